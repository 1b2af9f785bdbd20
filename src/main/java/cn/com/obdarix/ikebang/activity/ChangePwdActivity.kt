/*
 * Lets the user set a new password, asking for the current one only if the stored login state says
 * one exists. Every visible field must hold at least 6 characters before submit is enabled. The
 * two new entries must match before resetPassword is called. On success the activity marks the
 * password as changed and, one second later, sends the user to LoginActivity and closes itself.
 * The forgot-password link replaces this screen with ForgotPwdActivity.
 */
package cn.com.obdarix.ikebang.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import cn.com.obdarix.ikebang.inject.Inject
import cn.com.obdarix.ikebang.netlib.rx.IKBCompletableObserver
import cn.com.obdarix.ikebang.support.activity.BaseActivity
import cn.com.obdarix.ikebang.support.toast.IKBToast
import cn.com.obdarix.ikebang.utils.StoreHelper
import kotlinx.android.synthetic.main.activity_change_pwd.*
import org.jetbrains.anko.startActivity

class ChangePwdActivity : BaseActivity() {
    /**
     * Read once when the activity is constructed; a missing login value counts as no password, and
     * later changes to the login data are not picked up.
     */
    private val hasOldPassword: Boolean = StoreHelper.instance.getLoginLiveData().value?.hasLoginPwd ?: false

    private fun updateSubmitState() {
        val oldPwd = etOldPwd.text.toString()
        val newPwdOne = etNewPwdOne.text.toString()
        val newPwdTwo = etNewPwdTwo.text.toString()
        // Without an old password this check always passes, so two new entries such as "abcdef"
        // and "abcdef" are enough to enable submit, while a 5-character entry keeps it off.
        val oldInput = if (hasOldPassword) {
            !oldPwd.isNullOrEmpty() && oldPwd.length >= 6
        } else {
            true
        }
        val oneInput = !newPwdOne.isNullOrEmpty() && newPwdOne.length >= 6
        val twoInput = !newPwdTwo.isNullOrEmpty() && newPwdTwo.length >= 6

        if (oldInput && oneInput && twoInput) {
            tvChangePwdSubmit.setBackgroundResource(2131231176)
            tvChangePwdSubmit.isEnabled = true
        } else {
            tvChangePwdSubmit.setBackgroundResource(2131231175)
            tvChangePwdSubmit.isEnabled = false
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131492898)
        initView()
    }


    private fun initView() {
        changePwdTitleBar.setLeftIconClickListener {
            finish()
        }
        // The old-password watcher is attached only when that field is shown; otherwise the field
        // and its divider are removed from the layout.
        if (hasOldPassword) {
            etOldPwd.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    updateSubmitState()
                }

                override fun afterTextChanged(s: Editable?) {

                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }
            })
        } else {
            etOldPwd.visibility = View.GONE
            view_divider_line1.visibility = View.GONE
        }

        etNewPwdOne.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateSubmitState()
            }

            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

        })
        etNewPwdTwo.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateSubmitState()
            }

            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

        })
        tvForgetPwd.setOnClickListener {
            startActivity<ForgotPwdActivity>()
            finish()
        }
        tvChangePwdSubmit.setOnClickListener {
            val oldPwd = etOldPwd.text.toString()
            val newPwdOne = etNewPwdOne.text.toString()
            val newPwdTwo = etNewPwdTwo.text.toString()
            // Only equality of the two new entries is checked here; length was already enforced by
            // the button's enabled state.
            if (newPwdOne != newPwdTwo) {
                IKBToast.show(this@ChangePwdActivity, getString(2131755425))
                return@setOnClickListener
            }
            // When the old field is hidden, oldPwd is whatever text that gone field holds.
            Inject.userDataSource.resetPassword(oldPwd, newPwdOne).subscribe(object : IKBCompletableObserver() {
                override fun onComplete() {
                    super.onComplete()
                    IKBToast.show(this@ChangePwdActivity, getString(2131755430))
                    // Records the change in the user data source before the screen moves on.
                    Inject.userDataSource.setPasswordChanged(true)
                    // Posts to the view's message queue, so LoginActivity starts 1000 ms after the
                    // success toast, on the UI thread.
                    etOldPwd.postDelayed(object : Runnable {
                        override fun run() {
                            startActivity<LoginActivity>()
                            finish()
                        }
                    }, 1000)

                }

                // Shows the failure message as received and leaves the screen open for another
                // attempt.
                override fun onFailure(errorCode: Int, msg: String) {
                    IKBToast.show(this@ChangePwdActivity, msg)
                }
            })

        }
    }
}
