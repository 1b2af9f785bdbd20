// Stand-in for UMeng share's SHARE_MEDIA (the share/sign-in platforms). UMeng share is not served
// by Maven Central; this lives in stubs/libs and has only the platforms and members the app uses.
// Keywords, default names and icon names are this stand-in's own; the app matches "sina" and
// "copyUrl" by keyword (social/ShareActivity.kt).
package com.umeng.socialize.bean;

import com.umeng.socialize.shareboard.SnsPlatform;

public enum SHARE_MEDIA {
    WEIXIN("wxsession", "微信", "umeng_socialize_wechat"),
    WEIXIN_CIRCLE("wxcircle", "微信朋友圈", "umeng_socialize_wxcircle"),
    QQ("qq", "QQ", "umeng_socialize_qq"),
    QZONE("qzone", "QQ空间", "umeng_socialize_qzone"),
    SINA("sina", "新浪微博", "umeng_socialize_sina");

    private final String keyword;
    private final String showWord;
    private final String icon;

    SHARE_MEDIA(String keyword, String showWord, String icon) {
        this.keyword = keyword;
        this.showWord = showWord;
        this.icon = icon;
    }

    /** A share-board entry for this platform (a new object each call, so callers may edit it). */
    public SnsPlatform toSnsPlatform() {
        SnsPlatform platform = createSnsPlatform(showWord, keyword, icon, icon, ordinal());
        platform.mPlatform = this;
        return platform;
    }

    /** A share-board entry that belongs to no platform (mPlatform stays null), e.g. "copy link". */
    public static SnsPlatform createSnsPlatform(String showWord, String keyword, String icon,
                                                String grayIcon, int index) {
        SnsPlatform platform = new SnsPlatform();
        platform.mShowWord = showWord;
        platform.mKeyword = keyword;
        platform.mIcon = icon;
        platform.mGrayIcon = grayIcon;
        platform.mIndex = index;
        return platform;
    }
}
