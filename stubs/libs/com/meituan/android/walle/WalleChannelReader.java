// Stand-in for Walle's WalleChannelReader (com.meituan.android.walle; not served by Maven Central).
// It lives in stubs/libs. Walle reads a channel name written into the APK signing block; a build
// of this project has none, so getChannel always answers null (the app then reports "0").
package com.meituan.android.walle;

import android.content.Context;

public final class WalleChannelReader {

    private WalleChannelReader() {
    }

    public static String getChannel(Context context) {
        return null;
    }
}
