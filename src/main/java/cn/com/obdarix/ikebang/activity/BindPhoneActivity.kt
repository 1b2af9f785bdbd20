/*
 * Collects a phone number and its verification code for binding, and can be reached through the
 * ARouter path "/user/bind". This activity does not bind anything itself: the commit button
 * returns the two values to the caller as "phone" and "code" extras with RESULT_OK, and the back
 * icon returns 0. Sending a code goes through BindPhoneViewModel.sendBindCode, and a true
 * bind-success value starts a countdown on the send button. Watchers on both text fields recompute
 * the state of the send and commit buttons after each edit.
 */
package cn.com.obdarix.ikebang.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.databinding.ActivityBindPhoneBinding
import cn.com.obdarix.ikebang.support.activity.BaseActivity
import cn.com.obdarix.ikebang.support.mvvm.bindingadapter.setVisible
import cn.com.obdarix.ikebang.support.toast.IKBToast
import cn.com.obdarix.ikebang.utils.CheckUtils
import cn.com.obdarix.ikebang.utils.CountDownButtonUtils
import cn.com.obdarix.ikebang.viewmodel.BindPhoneViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.android.synthetic.main.activity_bind_phone.*

@Route(path = "/user/bind")
class BindPhoneActivity : BaseActivity() {

    private fun updateCommitButton(){
        val pwd = etResetVerificationCode.text
        val phone = etResetPhoneNum.text

        // The commit button needs a phone number of exactly 11 characters and a code of more than
        // 3; with 11 digits, "123" keeps it disabled and "1234" enables it.
        if(pwd.isNullOrEmpty() || pwd.length <= 3 ||  phone.isNullOrEmpty() || phone.length != 11 ){
            btnResetPwdCommit.setBackgroundResource(2131231175)
            btnResetPwdCommit.isEnabled = false
        }else{
            btnResetPwdCommit.setBackgroundResource(2131231176)
            btnResetPwdCommit.isEnabled = true
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before iniData, so injected values are set before any view or listener
        // uses them.
        ARouter.getInstance().inject(this)
        iniData()
    }

    private fun iniData(){
        val binding:ActivityBindPhoneBinding = DataBindingUtil.setContentView(this@BindPhoneActivity,R.layout.activity_bind_phone)
        binding.setLifecycleOwner(this)
        val viewModel = ViewModelProviders.of(this).get(BindPhoneViewModel::class.java)
        binding.setViewModel(viewModel)

        titleBar.setLeftIconClickListener {
            // 0 equals RESULT_CANCELED, so the caller gets no phone or code.
            setResult(0)
            finish()
        }


        // This watcher only toggles the clear icon; a second watcher on the same field, added
        // below, handles the buttons, and both run on every edit.
        binding.etResetPhoneNum.addTextChangedListener(object: TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                binding.ivClearPhone.setVisible(s.isNullOrEmpty() != true)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        binding.ivClearPhone.setOnClickListener {
            // Clearing the field fires both watchers, which hides the icon and disables the send
            // and commit buttons.
            binding.etResetPhoneNum.setText("")
        }

        viewModel.getBindSuccess().observe(this, object: Observer<Boolean?> {
            override fun onChanged(success: Boolean?){
                // Only a true value starts the countdown; the countdown runs on the send button
                // itself.
                if (success!!) {
                    CountDownButtonUtils(tvResetSendVerCode!!,
                            getString(2131755371), 60, 1).start()
                }
            }

        })

        viewModel.getErrorMessage().observe(this, object: Observer<String> {
            override fun onChanged(msg: String?){
                IKBToast.show(this@BindPhoneActivity, msg!!.toString())
            }

        })

        binding.tvResetSendVerCode.setOnClickListener {
            val phoneNum = etResetPhoneNum.text.toString()
            // Eleven characters enable the button, but the number must still pass
            // CheckUtils.isMobileNumber before a code is requested.
            if (!CheckUtils.isMobileNumber(phoneNum)) {

                IKBToast.show(this@BindPhoneActivity,getString(2131755384))
                return@setOnClickListener
            }

            // binding.viewModel is the instance set in iniData, the same one whose LiveData is
            // observed above.
            binding.viewModel!!.sendBindCode(phoneNum)
        }

        binding.btnResetPwdCommit.setOnClickListener {
            val phoneNum = etResetPhoneNum.text.toString()
            val phoneCode = etResetVerificationCode.text.toString()
            if (!CheckUtils.isMobileNumber(phoneNum)) {

                IKBToast.show(this@BindPhoneActivity,getString(2131755384))
                return@setOnClickListener
            }

            // Empty input is checked here as well, even though the enable rule already requires
            // more than 3 characters.
            if (TextUtils.isEmpty(phoneCode)) {
                IKBToast.show(this@BindPhoneActivity,getString(2131755399))
                return@setOnClickListener
            }

            val intent = Intent()
            intent.putExtra("phone", phoneNum)
            intent.putExtra("code", phoneCode)
            // The caller reads the result from the "phone" and "code" extras.
            setResult(android.app.Activity.RESULT_OK, intent)
            finish()
        }

        etResetPhoneNum.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // Enabled only at exactly 11 characters; 10 or 12 disable it.
                tvResetSendVerCode.isEnabled = !s.isNullOrEmpty() && s.length == 11
                updateCommitButton()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        etResetVerificationCode.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // Every edit to the code re-checks both fields, because either one can change the
                // commit state.
                updateCommitButton()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }
}
