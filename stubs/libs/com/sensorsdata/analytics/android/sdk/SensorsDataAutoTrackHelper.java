// Stand-in for SensorsData's SensorsDataAutoTrackHelper (the calls its bytecode plugin put into
// the app, kept by decompiling). It lives in stubs/libs; analytics are not collected here, so
// every call does nothing.
package com.sensorsdata.analytics.android.sdk;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

public final class SensorsDataAutoTrackHelper {

    private SensorsDataAutoTrackHelper() {
    }

    public static void trackViewOnClick(View view) {
    }

    public static void trackMenuItem(Object object, MenuItem menuItem) {
    }

    public static void trackOnHiddenChanged(Object fragment, boolean hidden) {
    }

    public static void trackFragmentResume(Object fragment) {
    }

    public static void onFragmentViewCreated(Object fragment, View rootView, Bundle savedInstanceState) {
    }

    public static void trackFragmentSetUserVisibleHint(Object fragment, boolean isVisibleToUser) {
    }
}
