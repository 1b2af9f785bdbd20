// Stand-in for Android-PickerView's OnOptionsSelectListener (not served by Maven Central). It
// lives in stubs/libs; activity/TakeCertificateActivity.kt implements it. v is always null here.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
