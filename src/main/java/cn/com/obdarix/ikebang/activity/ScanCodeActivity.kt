/*
 * Handles a decoded barcode for scan-to-login. A code whose text splits on "ma=" into exactly two
 * parts yields the part after the marker. That part is sent to userDataSource.loginByScancode
 * along with the current uid and two encrypted values. On success ScanCodeLoginActivity opens with
 * the code under the "scanCode" extra. Every branch, whether success, failure or an unusable scan,
 * ends by closing this scanner.
 */
package cn.com.obdarix.ikebang.activity

import android.graphics.Bitmap
import android.text.TextUtils
import cn.com.obdarix.ikebang.inject.Inject
import cn.com.obdarix.ikebang.netlib.rx.IKBCompletableObserver
import cn.com.obdarix.ikebang.support.toast.IKBToast
import cn.com.obdarix.ikebang.support.utils.encrypt
import cn.com.obdarix.ikebang.utils.StoreHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.zxing.Result
import com.zxing.activity.CaptureActivity
import org.jetbrains.anko.startActivity

@Route(path = "/zxing/scancode")
class ScanCodeActivity : CaptureActivity() {
    override fun onScanResult(result: Result, barcode: Bitmap) {
        super.onScanResult(result, barcode)
        val resultString = result.text
        if (TextUtils.isEmpty(resultString)) {
            IKBToast.show(this@ScanCodeActivity, "Scan failed!")
            this@ScanCodeActivity.finish()
        } else {

            // Requires exactly one "ma=" occurrence. "x?ma=abc" splits into ["x?", "abc"] and is
            // accepted, text with the marker twice splits into three parts and is rejected, and
            // "x?ma=" gives ["x?", ""] and passes with an empty code.
            if (resultString.contains("ma=") && resultString.split("ma=").size == 2) {
                val scanCode = resultString.split("ma=")[1]
                // With no logged-in user the uid is empty, and both encrypted values are built
                // from the remaining parts alone.
                val uid = StoreHelper.loginLiveData.value?.uid ?: ""
                Inject.userDataSource
                        .loginByScancode(scanCode, ("YOUR_APP_SECRET" + uid + scanCode).encrypt(),
                                (uid + "YOUR_APP_SECRET" + "key").encrypt())
                        .subscribe(object : IKBCompletableObserver() {
                            override fun onComplete() {
                                super.onComplete()

                                // Only the scanned code is passed on. The confirmation screen
                                // sends it again together with the user's choice.
                                startActivity<ScanCodeLoginActivity>("scanCode" to scanCode)

                                this@ScanCodeActivity.finish()
                            }

                            override fun onFailure(code: Int, message: String) {

                                // The server's message is shown and the scanner closes, so
                                // retrying needs a new scan.
                                IKBToast.show(this@ScanCodeActivity, message)
                                this@ScanCodeActivity.finish()
                            }

                        })
            } else {
                IKBToast.show(this@ScanCodeActivity, "Scan failed!")
                this@ScanCodeActivity.finish()
            }
        }

    }
}
