// Stand-in for UMeng share's PlatformConfig (app keys of the share platforms). It lives in
// stubs/libs. There is no platform SDK behind it, so the keys are accepted and not used.
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
