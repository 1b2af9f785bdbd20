/*
 * Asks the user to confirm or cancel a login started by scanning a code. The code arrives as the
 * "scanCode" extra from ScanCodeActivity. Both buttons call sendScanLogin, which repeats the
 * loginByScancode request with the same uid-based encrypted values plus the chosen status. Success
 * closes the screen. On failure the screen stays open with no message, so the user can tap again.
 */
package cn.com.obdarix.ikebang.activity

import android.os.Bundle
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.inject.Inject
import cn.com.obdarix.ikebang.netlib.rx.IKBCompletableObserver
import cn.com.obdarix.ikebang.support.activity.BaseActivity
import cn.com.obdarix.ikebang.support.utils.encrypt
import cn.com.obdarix.ikebang.utils.StoreHelper
import kotlinx.android.synthetic.main.activity_scan_code_login.*

class ScanCodeLoginActivity : BaseActivity() {

    //1 确定 2 取消
    fun sendScanLogin(resultString: String, status: String) {
        // Empty when no user is logged in, the same as in ScanCodeActivity, so the encrypted
        // values match the ones sent during the scan.
        val uid = StoreHelper.loginLiveData.value?.uid ?: ""
        Inject.userDataSource
                .loginByScancode(resultString, ("YOUR_APP_SECRET" + uid + resultString).encrypt(), (uid + "YOUR_APP_SECRET" + "key").encrypt(), status)
                .subscribe(object : IKBCompletableObserver() {
                    override fun onComplete() {
                        this@ScanCodeLoginActivity.finish()
                    }

                    override fun onFailure(code: Int, message: String) {
                    }

                })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan_code_login)
        val codeMessage = intent.getStringExtra("scanCode")
        scanCodeTitleBar.setLeftIconClickListener {
            finish()
        }
        tvConfirmScanCodeLogin.setOnClickListener {
            sendScanLogin(codeMessage, "1")
        }
        tvCancelScanCodeLogin.setOnClickListener {
            sendScanLogin(codeMessage, "2")
        }
    }
}
