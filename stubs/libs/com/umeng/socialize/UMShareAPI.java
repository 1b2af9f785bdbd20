// Stand-in for UMeng share's UMShareAPI (third-party sign-in and platform checks). UMeng share is
// not served by Maven Central; this lives in stubs/libs. There are no platform apps here:
// - getPlatformInfo answers at once, on the calling thread: onStart, then onComplete with the
//   profile a test stored through setPlatformInfo(platform, map), or onCancel when none is stored
//   (the user backed out). profileFor(platform) builds a plain profile whose values come from the
//   platform's name (uid, openid, unionid, name, iconurl, gender, accessToken).
// - isInstall answers false unless a test called setInstalled(platform, true).
// - deleteOauth reports completion to its listener, if any; onActivityResult and release do nothing.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class UMShareAPI {
    private static final int ACTION_DELETE = 1;
    private static final int ACTION_GET_INFO = 2;

    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static final Map<SHARE_MEDIA, Map<String, String>> platformInfo = new EnumMap<>(SHARE_MEDIA.class);
    private static final Map<SHARE_MEDIA, Boolean> installed = new EnumMap<>(SHARE_MEDIA.class);

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // no platform app hands anything back
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        Map<String, String> info;
        synchronized (platformInfo) {
            info = platform == null ? null : platformInfo.get(platform);
        }
        if (info == null) {
            listener.onCancel(platform, ACTION_GET_INFO);
        } else {
            listener.onComplete(platform, ACTION_GET_INFO, new HashMap<>(info));
        }
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener != null) {
            listener.onStart(platform);
            listener.onComplete(platform, ACTION_DELETE, new HashMap<String, String>());
        }
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        synchronized (installed) {
            Boolean value = platform == null ? null : installed.get(platform);
            return value != null && value;
        }
    }

    public void release() {
        // nothing is held per activity
    }

    // ---- set-up for tests ----

    /** The profile getPlatformInfo hands back for this platform; null removes it. */
    public static void setPlatformInfo(SHARE_MEDIA platform, Map<String, String> info) {
        synchronized (platformInfo) {
            if (info == null) {
                platformInfo.remove(platform);
            } else {
                platformInfo.put(platform, new HashMap<>(info));
            }
        }
    }

    /** Whether isInstall answers true for this platform. */
    public static void setInstalled(SHARE_MEDIA platform, boolean value) {
        synchronized (installed) {
            installed.put(platform, value);
        }
    }

    /** Forgets every stored profile and installed flag. */
    public static void resetForTests() {
        synchronized (platformInfo) {
            platformInfo.clear();
        }
        synchronized (installed) {
            installed.clear();
        }
    }

    /** A plain profile for the platform, e.g. for WEIXIN: uid "weixin-uid", name "weixin-user". */
    public static Map<String, String> profileFor(SHARE_MEDIA platform) {
        String key = platform.name().toLowerCase(Locale.ROOT);
        Map<String, String> map = new HashMap<>();
        map.put("uid", key + "-uid");
        map.put("openid", key + "-openid");
        map.put("unionid", key + "-unionid");
        map.put("name", key + "-user");
        map.put("iconurl", "http://127.0.0.1/avatar/" + key + ".png");
        map.put("gender", "男");
        map.put("accessToken", key + "-token");
        return map;
    }
}
