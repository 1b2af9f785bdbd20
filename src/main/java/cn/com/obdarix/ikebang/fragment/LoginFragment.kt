/*
 * Runs a login form with a phone number and either an SMS code or a password. The view model comes
 * from the activity, so its mode, sending and error state are shared with anything else in that
 * activity using LoginViewModel. The mode observer sets the password field's keyboard, masking and
 * maximum length and writes minPasswordLength. Both text watchers read that field to enable the
 * login button only for an 11-character phone number and a long enough password or code. The click
 * handlers check the phone number before asking the view model to send a code or log in.
 */
package cn.com.obdarix.ikebang.fragment

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.databinding.FragmentLoginBinding
import cn.com.obdarix.ikebang.support.fragment.BaseFragment
import cn.com.obdarix.ikebang.support.mvvm.bindingadapter.setVisible
import cn.com.obdarix.ikebang.support.toast.IKBToast
import cn.com.obdarix.ikebang.support.utils.isClickAllowed
import cn.com.obdarix.ikebang.utils.CheckUtils
import cn.com.obdarix.ikebang.utils.CountDownButtonUtils
import cn.com.obdarix.ikebang.viewmodel.LoginViewModel

import kotlinx.android.synthetic.main.fragment_login.*

/**
 * 用户登录模块
 */
class LoginFragment : BaseFragment() {
    // Set only through setNumChangeListener; while it is null, phone edits notify no one.
    private var listener:LoginNumChangeListener? = null
    // Shared between the mode observer, which writes it, and both text watchers, which read it. It
    // is 6 in password mode and 4 in SMS mode.
    private var minPasswordLength = 6

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return initBinding(inflater,container)
    }


    fun initBinding(inflater: LayoutInflater?,container: ViewGroup?): View {
        val binding = DataBindingUtil.inflate<FragmentLoginBinding>(inflater!!, cn.com.obdarix.ikebang.R.layout.fragment_login,container,false)
        // Throws if the fragment is not attached to an activity.
        val viewModel = ViewModelProviders.of(activity!!).get(LoginViewModel::class.java)

        // 数据绑定
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        
        // viewModel 相关监控
        viewModel.apply {

            // Clearing the field fires the password watcher before the new minimum is set, but an
            // empty field disables the login button whatever the minimum is.
            getSmsMode().observe(this@LoginFragment, Observer { isSmsMode ->
                // 切换时清空密码输入框
                etPassword.setText("")
                
                // 根据登录模式设置输入框属性
                if (isSmsMode!!) {
                    // 验证码模式：使用数字键盘，输入长度限制4位
                    etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    etPassword.inputType = InputType.TYPE_CLASS_NUMBER
                    // With a 4-character cap and a minimum of 4, the button needs exactly four
                    // digits in SMS mode. In password mode the range is 6 to 16.
                    etPassword.filters = arrayOf(InputFilter.LengthFilter(4))
                    minPasswordLength = 4
                } else {
                    // 密码模式：输入长度限制16位，至少6位
                    etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                    etPassword.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    etPassword.filters = arrayOf(InputFilter.LengthFilter(16))
                    minPasswordLength = 6
                }




            })
            // Shows or masks the typed text. Swapping the transformation method can move the
            // cursor, so it is put back at the end of the text.
            getInputEnabled().observe(this@LoginFragment, Observer { enabled ->
                etPassword.transformationMethod = if (enabled!!) {
                    HideReturnsTransformationMethod.getInstance()
                } else {
                    PasswordTransformationMethod.getInstance()
                }
                etPassword.setSelection(etPassword.text.toString().length)
            })

            getCodeSending().observe(this@LoginFragment, Observer {
                if (it!!) {
                    // Starts the send-code button's countdown only when the view model reports
                    // true.
                    CountDownButtonUtils(binding.tvSendVerCode,getString(R.string.user_component_send_ems_verification_code), 60, 1).start()
                }
            })

            // Errors are shown only while the fragment has an activity, so a message that arrives
            // after detaching is dropped.
            getErrorMessage().observe(this@LoginFragment, Observer {
                // 将错误消息显示为Toast
                it?.let {
                    activity?.let { activity ->
                        IKBToast.show(activity, it)
                    }
                }
            })
        }

        // 按钮事件监听
        binding.apply {
            tvSendVerCode.setOnClickListener {
                // Taps are ignored whenever isClickAllowed returns false.
                if(isClickAllowed()){
                    val phoneNum = this@LoginFragment.etPhoneNum.text.toString()
                    // An invalid number shows a toast and sends no request.
                    if (!CheckUtils.isMobileNumber(phoneNum)){
                        val errorMessage = getString(R.string.user_component_phone_num_error)
                        activity?.let { activity ->
                            IKBToast.show(activity, errorMessage)
                        }
                        return@setOnClickListener
                    }
                    viewModel.sendSmsCode(phoneNum)

                }
            }
            // Only the phone number is checked here. Password length is enforced by the watchers,
            // which keep the button disabled until it is met.
            btnLogin.setOnClickListener {
                if(isClickAllowed()){
                    val phoneNum = this@LoginFragment.etPhoneNum.text.toString()
                    if (!CheckUtils.isMobileNumber(phoneNum)){
                        activity?.let { activity ->
                            IKBToast.show(activity, activity.getString(R.string.user_component_phone_num_error))
                        }
                        return@setOnClickListener
                    }
                    val passWord = this@LoginFragment.etPassword.text.toString()
                    viewModel.login(phoneNum, passWord)
                }
            }

            etPassword.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Example in password mode: an 11-digit phone number with a 5-character password
                // fails the check because 5 < 6, so the button stays disabled. In SMS mode, a
                // 4-digit code with the same number enables it.
                override fun afterTextChanged(s: Editable?) {
                    // 检查用户名、密码是否满足条件置灰登录按钮
                    btnLogin.isEnabled  = !(this@LoginFragment.etPhoneNum.text.isNullOrEmpty() || this@LoginFragment.etPhoneNum.text.length != 11 || s.isNullOrEmpty() || s.length < minPasswordLength)

                    // 检查当前输入内容（只检查密码）并设置清除按钮可见性
                    val hasPasswordContent = !s.isNullOrEmpty()
                    // A mode that has not been set counts as password mode, so the clear icon is
                    // shown.
                    val isSmsMode = viewModel.getSmsMode().value ?: false
                    // 验证码模式不显示密码清除按钮
                    binding.ivClearPwd.setVisible(hasPasswordContent && !isSmsMode)
                }
            })

            etPhoneNum.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Repeats the password watcher's rule from the phone side, so editing either field
                // updates the button.
                override fun afterTextChanged(s: Editable?) {
                    // 检查用户名、密码是否满足条件置灰登录按钮
                    btnLogin.isEnabled  = !(this@LoginFragment.etPassword.text.isNullOrEmpty() || this@LoginFragment.etPassword.text.length < minPasswordLength || s.isNullOrEmpty() || s.length != 11)
                    // The listener gets the full phone text after each edit.
                    listener?.onNumChanged(s.toString())

                    // 控制清除手机号图标(如果输入框为空则隐藏；如果有内容则显示)
                    binding.ivClearPhone.setVisible(!(binding.etPhoneNum.text.isNullOrEmpty()))

                }

            })

            // Setting empty text fires the phone watcher, which hides this icon and disables the
            // login button.
            ivClearPhone.setOnClickListener {
                etPhoneNum.setText("")
            }
            
            // 清除密码按钮点击事件
            ivClearPwd.setOnClickListener {
                etPassword.setText("")
            }
        }

        return binding.root
    }

    // Returns the fragment itself so the call can be chained after newInstance.
    fun setNumChangeListener(listener:LoginNumChangeListener):LoginFragment{
        this.listener = listener
        return this
    }

    interface LoginNumChangeListener{
        fun onNumChanged(pwd:String)
    }

    companion object {

        fun newInstance() =
            LoginFragment()
    }

}
