// Stand-in for UMeng's UMConfigure (common SDK set-up). It lives in stubs/libs; there is no SDK to
// configure, so it does nothing.
package com.umeng.commonsdk;

public class UMConfigure {

    public static void setLogEnabled(boolean enabled) {
    }
}
