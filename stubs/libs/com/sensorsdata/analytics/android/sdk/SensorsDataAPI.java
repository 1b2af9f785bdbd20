// Stand-in for SensorsData's SensorsDataAPI (analytics). It lives in stubs/libs; analytics are not
// collected here, so login does nothing.
package com.sensorsdata.analytics.android.sdk;

public class SensorsDataAPI {
    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();

    private SensorsDataAPI() {
    }

    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    public void login(String loginId) {
    }
}
