/*
 * Runs the last step of account deletion, where the user confirms with an SMS code. Tapping send
 * calls viewModel.deleteAccount(), and each closeEvent then starts a 60-step countdown on the send
 * button and shows the phone number the code went to. Every keystroke in the code field is copied
 * into viewModel.account, while viewModel.valid decides whether confirm is enabled. Confirm asks
 * again in a dialog before calling viewModel.logout, and logoutEvent sends the user to login.
 * viewModel must be assigned before bindingEvents runs, because every observer and listener reads
 * it.
 */
package cn.com.obdarix.ikebang.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.router.leaf.openLoginActivity
import cn.com.obdarix.ikebang.support.activity.BaseActivity
import cn.com.obdarix.ikebang.support.dialog.IKBDialog
import cn.com.obdarix.ikebang.support.title.TitleBar
import cn.com.obdarix.ikebang.support.toast.IKBToast
import cn.com.obdarix.ikebang.support.keyboard.hideKeyboard
import cn.com.obdarix.ikebang.utils.CheckUtils
import cn.com.obdarix.ikebang.utils.CountDownButtonUtils
import cn.com.obdarix.ikebang.utils.StoreHelper
import cn.com.obdarix.ikebang.viewmodel.DeleteAccountVerifyViewModel
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/user/delete_account_verify")
class DeleteAccountVerifyActivity : BaseActivity() {
    /**
     * Set in onCreate before bindingEvents; reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: DeleteAccountVerifyViewModel

    private fun bindingEvents() {
        val titleBar = findViewById<TitleBar>(R.id.titleBar)
        titleBar.setLeftIconClickListener {
            finish()
        }

        viewModel.valid.observe(this, Observer {
            // A null value keeps confirm disabled.
            findViewById<TextView>(R.id.tv_confirm).isEnabled = it ?: false
        })

        viewModel.closeEvent.observe(this, Observer {
            CountDownButtonUtils(
                findViewById(R.id.tv_send),
                getString(R.string.resend),
                60,
                1,
                resources.getColor(2131099824),
                resources.getColor(2131099824)
            ).start()

            findViewById<TextView>(R.id.tv_code_tips).visibility = View.VISIBLE
            // The phone comes from StoreHelper, not the view model, and the !! throws if no phone
            // is stored.
            findViewById<TextView>(R.id.tv_code_tips).text =
                "短信验证码已经发送至${StoreHelper.phoneLiveData.value!!}，请查收"
        })

        viewModel.errorMessage.observe(this, Observer {
            // A null message shows an empty toast rather than being skipped.
            IKBToast.show(this, (it ?: "").toString())
        })

        viewModel.messageRes.observe(this, Observer {
            // The string resource id must be non-null, because the !! throws otherwise.
            IKBToast.show(this, getString(it!!))
        })

        viewModel.logoutEvent.observe(this, Observer {
            IKBDialog.instance.showSingleConfirm(this, "账号注销成功", {
                // Login opens first, then this screen finishes, so it is dropped from the back
                // stack.
                openLoginActivity(this)
                finish()
            }, "确定", false)
        })

        findViewById<TextView>(R.id.tv_send).setOnClickListener {
            viewModel.deleteAccount()
        }

        findViewById<ConstraintLayout>(R.id.ctrl_root).setOnClickListener {
            hideKeyboard(this)
        }

        findViewById<EditText>(R.id.et_verify_code).addTextChangedListener(object :
            TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The full current text replaces account on every change, not just the changed
                // characters.
                viewModel.account.value = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            // This check is separate from valid: text that fails isFourDigitCode makes the tap do
            // nothing, with no message.
            if(CheckUtils.isFourDigitCode(viewModel.account.value))
                IKBDialog.instance.showSimpleConfirm(
                    this,
                    "点击确认注销后，账号将立即注销",
                    {
                        viewModel.logout(this)
                    },
                    {},
                    "确认注销",
                    "取消",
                    true
                )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131492928)
        // Scoped to this activity, so the same view model survives configuration changes.
        viewModel = ViewModelProviders.of(this).get(DeleteAccountVerifyViewModel::class.java)
        bindingEvents()
    }
}
