// Stand-in for UMeng share's UMImage (an image to share: a URL or a drawable resource). It lives
// in stubs/libs and only holds what it is given, so a test can read the last share back.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final String imageUrl;
    private final int resId;
    private UMImage thumb;

    public UMImage(Context context, String imageUrl) {
        this.imageUrl = imageUrl;
        this.resId = 0;
    }

    public UMImage(Context context, int resId) {
        this.imageUrl = null;
        this.resId = resId;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public UMImage getThumb() {
        return thumb;
    }

    /** The URL given to the constructor, or null for a resource image. */
    public String getImageUrl() {
        return imageUrl;
    }

    /** The drawable resource given to the constructor, or 0 for a URL image. */
    public int getResId() {
        return resId;
    }
}
