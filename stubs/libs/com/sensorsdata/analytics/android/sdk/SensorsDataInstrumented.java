// Stand-in for SensorsData's @SensorsDataInstrumented (a marker its bytecode plugin put on the
// methods it changed, kept by decompiling). It lives in stubs/libs and marks nothing at run time.
package com.sensorsdata.analytics.android.sdk;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.TYPE})
@Retention(RetentionPolicy.CLASS)
public @interface SensorsDataInstrumented {
}
