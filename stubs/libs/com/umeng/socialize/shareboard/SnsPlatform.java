// Stand-in for UMeng share's SnsPlatform (one entry of the share board). It lives in stubs/libs;
// the app reads and writes these public fields from Kotlin (social/Social.kt, ShareActivity.kt,
// share/ViewHolder.kt).
package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class SnsPlatform {
    public String mShowWord;
    public String mKeyword;
    /** Drawable resource name, looked up through ResContainer. */
    public String mIcon;
    public String mGrayIcon;
    public int mIndex;
    /** Null for entries that are not a platform (e.g. "copy link"). */
    public SHARE_MEDIA mPlatform;
}
