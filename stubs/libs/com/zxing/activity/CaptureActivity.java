// Stand-in for the QR-code scanner screen com.zxing.activity.CaptureActivity (a local module of
// the original build, not in this source). It lives in stubs/libs. A camera is a device this build
// does not have, so nothing is scanned: if the starting intent carries a String extra "scan_text"
// (a test's hand-off), onCreate reports it at once through onScanResult as a QR code, with a
// blank 1x1 bitmap as the barcode image (the Kotlin override declares the bitmap non-null).
// Subclasses (activity/ScanCodeActivity.kt) override onScanResult.
package com.zxing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

public class CaptureActivity extends AppCompatActivity {
    public static final String EXTRA_SCAN_TEXT = "scan_text";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String text = getIntent() == null ? null : getIntent().getStringExtra(EXTRA_SCAN_TEXT);
        if (text != null) {
            Bitmap barcode = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            onScanResult(new Result(text, null, null, BarcodeFormat.QR_CODE), barcode);
        }
    }

    /** Called with each decoded code; the base does nothing. */
    public void onScanResult(Result result, Bitmap barcode) {
    }
}
