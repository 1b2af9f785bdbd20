/*
 * Runs a password-reset screen in which the user enters a phone number, requests a verification
 * code and submits a new password through PasswordResetViewModel. initData attaches a data binding
 * and the view model, then wires the text watchers, click handlers and LiveData observers. The
 * three text fields all feed updateSubmitButton, which recomputes the submit button's state after
 * each edit. The view model's LiveData drives the screen's reactions: the password mask, the
 * send-code countdown, the success toast that closes the screen, and error toasts.
 */
package cn.com.obdarix.ikebang.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.databinding.ActivityForgotPwdBinding
import cn.com.obdarix.ikebang.support.activity.BaseActivity
import cn.com.obdarix.ikebang.support.mvvm.bindingadapter.setVisible
import cn.com.obdarix.ikebang.utils.CheckUtils
import cn.com.obdarix.ikebang.utils.CountDownButtonUtils
import cn.com.obdarix.ikebang.viewmodel.PasswordResetViewModel

import kotlinx.android.synthetic.main.activity_forgot_pwd.*

class ForgotPwdActivity : BaseActivity() {

    // enable submit button only when every field is filled in with a valid length
    private fun updateSubmitButton() {
        val code = etResetVerificationCode.text
        val phone = etResetPhoneNum.text
        val password = etResetPassword.text
        // The lengths are strict comparisons. For example, code "1234", password "abcdef" and an
        // 11-character phone number pass, while a 3-character code or a 5-character password
        // leaves the button disabled.
        if (!code.isNullOrEmpty() && code.length > 3 && !password.isNullOrEmpty() && password.length
            > 5 &&
            !phone.isNullOrEmpty() && phone.length == 11
        ) {
            // Each branch sets the background and the enabled flag together, so the look always
            // matches whether the button can be clicked.
            btnResetPwdCommit.setBackgroundResource(2131231176)
            btnResetPwdCommit.isEnabled = true
        } else {
            btnResetPwdCommit.setBackgroundResource(2131231175)
            btnResetPwdCommit.isEnabled = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forgot_pwd)
        initData()
    }

    private fun initData() {
        val binding = DataBindingUtil.setContentView<ActivityForgotPwdBinding>(this, R.layout
            .activity_forgot_pwd)
        // Setting the lifecycle owner lets LiveData-bound expressions in the layout refresh while
        // this activity is active.
        binding.setLifecycleOwner(this)
        val viewModel = ViewModelProviders.of(this).get(PasswordResetViewModel::class.java)
        binding.viewModel = viewModel

        // An empty or absent "hint" extra leaves the field blank. The prefill runs before any
        // watcher is attached, so it does not update the clear icon or the button states.
        intent.getStringExtra("hint")?.let {
            if (it.isNotEmpty()) {
                binding.etResetPhoneNum.setText(it)
                binding.etResetPhoneNum.setSelection(it.length)
            }
        }

        // clear button visibility synced with input
        binding.etResetPhoneNum.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.ivClearPhone.setVisible(s != null && s.isNotEmpty())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        binding.etResetPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.ivClearPwd.setVisible(s != null && s.isNotEmpty())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        // Setting the text to "" fires every watcher on that field, which hides its clear icon and
        // rechecks the button states.
        binding.ivClearPwd.setOnClickListener {
            binding.etResetPassword.setText("")
        }
        binding.ivClearPhone.setOnClickListener {
            binding.etResetPhoneNum.setText("")
        }

        // toggle password visibility
        viewModel.hintVisible.observe(this, Observer {
            // The `!!` throws if hintVisible holds null. True shows the password as plain text and
            // false masks it. The cursor is then moved to the end of the text.
            val transformationMethod = if (it!!) HideReturnsTransformationMethod.getInstance() else
                PasswordTransformationMethod.getInstance()
            etResetPassword.transformationMethod = transformationMethod
            etResetPassword.setSelection(etResetPassword.text.toString().length)
        })

        // start code countdown when sent
        viewModel.codeSent.observe(this, Observer {
            // Only true starts a countdown on the send-code view, and false does nothing. A new
            // countdown object is built each time true arrives.
            if (it!!) {
                CountDownButtonUtils(tvResetSendVerCode, getString(2131755371), 60, 1).start()
            }
        })

        // password reset success -> toast and close
        viewModel.loginData.observe(this, Observer {
            // Any non-null value counts as success, and null is ignored.
            it?.run {
                Toast.makeText(this@ForgotPwdActivity, getString(2131755397),
                    Toast.LENGTH_LONG).show()
                finish()
            }
        })

        // error propagation
        viewModel.errorMessage.observe(this, Observer {
            // The message is shown exactly as the view model supplies it.
            Toast.makeText(this, it, Toast.LENGTH_LONG).show()
        })
        binding.titleBar.setLeftIconClickListener { finish() }
        // The view is enabled at 11 characters, but the number must also pass
        // CheckUtils.isMobileNumber before a code request goes to the view model.
        binding.tvResetSendVerCode!!.setOnClickListener {
            val phone = etResetPhoneNum.text.toString()
            if (!CheckUtils.isMobileNumber(phone)) {
                Toast.makeText(this@ForgotPwdActivity, this@ForgotPwdActivity.getText(2131755384),
                    Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }

            binding.viewModel!!.sendCode(phone)
        }

        binding.btnResetPwdCommit.setOnClickListener {
            val phone = etResetPhoneNum.text.toString()
            val password = etResetPassword.text.toString()
            val code = etResetVerificationCode.text.toString()
            // The checks run in a fixed order: phone format, then an empty code, then an empty
            // password. Only the first failure is toasted, and resetPassword is called only when
            // all three checks pass.
            if (!CheckUtils.isMobileNumber(phone)) {
                Toast.makeText(this@ForgotPwdActivity, this@ForgotPwdActivity.getText(2131755384),
                    Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }

            if (TextUtils.isEmpty(code)) {
                Toast.makeText(this, this.getText(2131755399), Toast
                    .LENGTH_LONG).show()
                return@setOnClickListener
            }

            if (TextUtils.isEmpty(password)) {
                Toast.makeText(this, this.getText(2131755398), Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }

            binding.viewModel!!.resetPassword(phone, password, code)
        }

        etResetPhoneNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // This is the second watcher on the phone field, alongside the one that toggles
                // the clear icon. It enables sending at exactly 11 characters without checking the
                // format.
                tvResetSendVerCode.isEnabled = !s.isNullOrEmpty() && s.length == 11
                updateSubmitButton() // update submit button state
            }

        })
        etResetPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Edits to the password only affect the submit button and never the send-code view.
            override fun afterTextChanged(s: Editable?) {
                updateSubmitButton() // update submit button state
            }

        })
        etResetVerificationCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateSubmitButton() // update submit button state
            }

        })
    }
}
