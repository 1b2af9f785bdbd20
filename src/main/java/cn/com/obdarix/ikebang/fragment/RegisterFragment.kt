/*
 * Registration screen. createView inflates the layout, binds a RegisterViewModel and wires the
 * clear buttons. It also wires observers for rule text, password visibility, code sending, errors
 * and completion, then loads invite info. onActivityCreated, which runs once the view exists, adds
 * phone validation through CheckUtils before sending a code or registering. It also keeps the send
 * and register buttons enabled only for an 11-character phone and a password longer than 5
 * characters. A finished signal opens the main activity and closes the current one, and setPhone
 * prefills the number through the view model.
 */
package cn.com.obdarix.ikebang.fragment

import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.databinding.FragmentRegisterBinding
import cn.com.obdarix.ikebang.support.fragment.BaseFragment
import cn.com.obdarix.ikebang.support.mvvm.bindingadapter.setVisible
import cn.com.obdarix.ikebang.support.toast.IKBToast
import cn.com.obdarix.ikebang.utils.CheckUtils
import cn.com.obdarix.ikebang.utils.CountDownButtonUtils
import cn.com.obdarix.ikebang.utils.startMainActivity
import cn.com.obdarix.ikebang.viewmodel.RegisterViewModel
import kotlinx.android.synthetic.main.fragment_register.*
import org.jetbrains.anko.dip

class RegisterFragment : BaseFragment() {
    /**
     * Assigned in createView; reading it before onCreateView throws.
     */
    private lateinit var binding: FragmentRegisterBinding
    /**
     * Null until createView runs, so setPhone called earlier has no effect.
     */
    private var viewModel: RegisterViewModel? = null

    /**
     * Each input gets two TextWatchers: the ones here control button enabling, and the ones added
     * in createView control the clear icons. Both fire on every edit.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        if (binding != null) {
            // An invalid number only shows the phone hint toast; sendCode is never reached.
            binding.tvRegSendVerCode!!.setOnClickListener {
                val phoneNum = etRegPhoneNum.text.toString()
                if (!CheckUtils.isMobileNumber(phoneNum)) {
                    activity?.also { activity ->
                        IKBToast.show(activity, activity.getString(R.string.reg_phone_hint))
                    }
                    return@setOnClickListener
                }
                binding.viewModel!!.sendCode(phoneNum)
            }

            binding.btnRegister.setOnClickListener {
                val phoneNum = etRegPhoneNum.text.toString()
                if (!CheckUtils.isMobileNumber(phoneNum)) {
                    activity?.also { activity ->
                        IKBToast.show(activity, activity.getString(R.string.reg_phone_hint))
                    }
                    return@setOnClickListener
                }
                val password = etRegPassword.text.toString()
                val code = etVerificationCode.text.toString()
                val inviteCode = etInviteCode.text.toString()
                // Only the phone number is validated here; password, code and invite code are
                // passed to register as typed.
                binding.viewModel!!.register(phoneNum, password, code, inviteCode)
            }

            binding.etRegPhoneNum.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    // Enabled only at exactly 11 characters, so 10 or 12 characters leave the send
                    // button disabled.
                    tvRegSendVerCode.isEnabled = editable?.isNotEmpty() == true && editable!!.length == 11
                    // Example: an 11-character phone with the password "12345" (5 characters)
                    // keeps register disabled, and a sixth character enables it.
                    binding.btnRegister.isEnabled = etRegPassword.text?.isNotEmpty() == true && etRegPassword.text.length > 5 && editable?.isNotEmpty() == true && editable!!.length == 11
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            })

            binding.etRegPassword.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    // The next line assigns the same button again with the phone condition
                    // included, so that value is the one that remains.
                    btnRegister.isEnabled = editable?.isNotEmpty() == true && editable!!.length > 5
                    // Mirrors the phone watcher, so whichever field changes last rechecks both
                    // conditions.
                    binding.btnRegister.isEnabled = editable?.isNotEmpty() == true && editable!!.length > 5 && etRegPhoneNum.text?.isNotEmpty() == true && etRegPhoneNum.text.length == 11
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            })

            // Shift the form by 80dp while this field has focus and back when it loses it
            binding.codeInput.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus){
                    binding.scrollView.smoothScrollBy(0, activity!!.dip(80))
                } else {
                    binding.scrollView.smoothScrollBy(0, -activity!!.dip(80))
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return createView(inflater, container)
    }

    /**
     * Also installs the clear-icon watchers and the observers, and starts the invite-info load;
     * the view must be returned for onActivityCreated to wire the rest.
     */
    fun createView(inflater: LayoutInflater?, container: ViewGroup?): View {
        binding = DataBindingUtil.inflate(inflater!!, R.layout.fragment_register, container, false)
        viewModel = ViewModelProviders.of(this).get(RegisterViewModel::class.java)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        binding.etRegPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // The clear icon shows only while the password field is non-empty.
                binding.ivClearPwd.setVisible(editable?.isEmpty() == false)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

        })

        binding.etRegPhoneNum.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                binding.ivClearPhone.setVisible(editable?.isEmpty() == false)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

        })

        binding.ivClearPhone.setOnClickListener {
            binding.etRegPhoneNum.setText("")
        }

        binding.ivClearPwd.setOnClickListener {
            binding.etRegPassword.setText("")
        }

        viewModel!!.ruleText.observe(viewLifecycleOwner, Observer<String> {
            // With a rule text of "100" the string has 13 characters and the span covers indices
            // 10 to 13, which are exactly the digits.
            val str = SpannableString("新用户注册成功可获得${it}积分")
            // Enlarge the score that follows the 10-character prefix
            str.setSpan(AbsoluteSizeSpan(18, true), 10, it.length + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tvRegisterScoreTips.text = str
        })

        viewModel!!.hintVisible.observe(viewLifecycleOwner, Observer<Boolean> {
            // True shows the password in plain text and false masks it. A null value throws.
            binding.etRegPassword.transformationMethod = if (it!!) {
                HideReturnsTransformationMethod.getInstance()
            } else {
                PasswordTransformationMethod.getInstance()
            }
            // Puts the cursor back at the end of the text after the transformation is swapped.
            binding.etRegPassword.setSelection(binding.etRegPassword.text.toString().length)
        })

        viewModel!!.codeSent.observe(viewLifecycleOwner, Observer<Boolean> {
            // Only true starts a countdown on the send-code button, and each true value creates a
            // new helper.
            if (!it!!) {
                return@Observer
            }

            CountDownButtonUtils(
                binding.tvRegSendVerCode, getString(R.string.shiji),
                60, 1
            ).apply {
                start()
            }
        })

        // Null messages are ignored, and the toast appears only while an activity is attached.
        viewModel!!.errorMessage.observe(viewLifecycleOwner, Observer { message ->
            message?.let {
                activity?.also {
                    IKBToast.show(it, message.toString())
                }
            } ?: return@Observer

        })

        // Runs on every emitted value, true or false, and activity!! throws if the fragment is
        // detached.
        viewModel!!.finished.observe(viewLifecycleOwner, Observer<Boolean> {
            startMainActivity(activity!!)
            activity?.finish()
        })

        // Runs on each view creation, so a recreated view reloads the invite info.
        viewModel!!.loadInviteInfo()

        return binding.root
    }

    fun setPhone(phone: String) {
        // Writes into the view model's savedNumber, which the bound layout can read.
        viewModel?.savedNumber?.value = phone
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Creates the fragment with no arguments; all setup happens later in the view lifecycle.
         */
        fun newInstance(): RegisterFragment {
            return RegisterFragment()
        }
    }
}
