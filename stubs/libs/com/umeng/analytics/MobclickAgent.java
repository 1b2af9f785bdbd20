// Stand-in for UMeng analytics' MobclickAgent. It lives in stubs/libs; analytics are not collected
// here, so every call does nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEvent(Context context, String eventId) {
    }
}
