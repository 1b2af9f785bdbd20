/*
 * Runs the screen where a four-digit code is typed to confirm a change from an old phone number to
 * a new one, both taken from the launching intent. onCreate wires AuthCodeViewModel LiveData to
 * the page: message streams show toasts, and phone-exists or phone-number changes can close it.
 * Four one-character boxes form a chain in which each box's TextWatcher moves focus forward on
 * input and back on clearing, and then calls updateSubmitButton. Submitting joins the four boxes
 * into one code and passes it to verifyCode with both numbers.
 */
package cn.com.obdarix.ikebang.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.databinding.ActivityAuthCodeBinding
import cn.com.obdarix.ikebang.support.activity.BaseActivity
import cn.com.obdarix.ikebang.support.toast.IKBToast
import cn.com.obdarix.ikebang.viewmodel.AuthCodeViewModel
import kotlinx.android.synthetic.main.activity_auth_code.*

class AuthCodeActivity : BaseActivity()
{
    /* the first phone number value is ignored, later ones close the page */
    var pendingFinish = true

    private fun updateSubmitButton(){
        // The button is enabled only when every box holds exactly one character; for lengths
        // 1,1,1,2 it stays disabled, although the watchers treat any non-empty box as filled.
        if(etAuthCodeOne.text.length == 1 &&
            etAuthCodeTwo.text.length == 1 &&
                etAuthCodeThree.text.length == 1 &&
                etAuthCodeFour.text.length == 1){
            // One background resource goes with the enabled state and a different one with the
            // disabled state, so both properties must be changed together.
            tvSubmitButton.setBackgroundResource(2131231176)
            tvSubmitButton.isEnabled = true
        }else{
            tvSubmitButton.setBackgroundResource(2131231175)
            tvSubmitButton.isEnabled = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding owns the content view; the synthetic view references used below resolve
        // against this layout.
        val binding: ActivityAuthCodeBinding = DataBindingUtil.setContentView(this, R.layout.activity_auth_code)
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        binding.setLifecycleOwner(this)

        /* bind viewModel */
        val authCodeViewModel: AuthCodeViewModel = ViewModelProviders.of(this).get(AuthCodeViewModel::class.java)
        // The layout reads from the same ViewModel instance that the observers below listen to.
        binding.setViewModel(authCodeViewModel)

        /* get extras */
        val newPhone = intent.getStringExtra("new_phone")
        // Both extras may be null; the phone-number observer below is registered only when both
        // are present.
        val oldPhone = intent.getStringExtra("old_phone")

        authCodeTitleBar.setLeftIconClickListener { finish() }
        // replaceRange swaps indices 4 to 8 (five characters) for four asterisks, so "abcdefghijk"
        // shows as "abcd****jk"; newPhone must have at least 9 characters.
        tvAuthTip.text = getString(2131755413, newPhone.replaceRange(4,9,"****"))

        if(newPhone != null && oldPhone != null)
        {
            // LiveData delivers its current value when the observer becomes active, and that first
            // delivery is the one skipped.
            authCodeViewModel.phoneNum.observe(this, object : Observer<String> {
                override fun onChanged(phone: String?) {
                    if (!pendingFinish && phone != null) {
                        finish()
                    }
                    // This is reset after every call, so from the second change on, any non-null
                    // value finishes the page; a null first value also uses up the skip.
                    pendingFinish = false
                }
            })
        }


        // Every error message becomes a toast, with no null filtering.
        authCodeViewModel.getErrorMessage().observe(this, object : Observer<String>
        {
            override fun onChanged(msg: String?) {
                IKBToast.show(this@AuthCodeActivity, msg!!.toString())
            }
        })

        authCodeViewModel.getSendMessage().observe(this, object : Observer<String>
        {
            override fun onChanged(msg: String?) {
                if(msg != null){
                    IKBToast.show(this@AuthCodeActivity, msg.toString())
                }
            }
        })

        authCodeViewModel.getVerifyMessage().observe(this, object : Observer<String>
        {
            override fun onChanged(msg: String?) {
                if(msg != null){
                    IKBToast.show(this@AuthCodeActivity, msg.toString())
                }
            }
        })

        // Only true closes the page; false or null leaves it open.
        authCodeViewModel.getPhoneExists().observe(this, object : Observer<Boolean>
        {
            override fun onChanged(exists: Boolean?) {
                if(exists != null){
                    if(exists){
                        finish()
                    }
                }
            }
        })

        // For each box, afterTextChanged decides the focus move, updateSubmitButton recomputes the
        // button state, and the box background records filled or empty.
        etAuthCodeOne.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    // Any non-empty text moves focus to box two, which sets the typing order.
                    if(s.toString().length >= 1)
                    {
                        etAuthCodeTwo.requestFocus()
                        updateSubmitButton()
                        // The filled background is set after the focus moves, so the box that just
                        // lost focus shows as filled.
                        etAuthCodeOne.setBackgroundResource(2131231194)

                    }else{
                        // The first box has no earlier box, so clearing it resets its
                        // background and keeps focus.
                        etAuthCodeOne.setBackgroundResource(2131231193)
                        updateSubmitButton()
                    }
                }
            }
        })

        // The next three watchers repeat the pattern, but on clearing they also move focus back
        // one box so that backspacing walks left.
        etAuthCodeTwo.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    if(s.toString().length >= 1)
                    {
                        etAuthCodeThree.requestFocus()
                        updateSubmitButton()
                        etAuthCodeTwo.setBackgroundResource(2131231194)
                    }else{
                        // Moving focus back does not clear box one; the user must delete it
                        // separately.
                        etAuthCodeOne.requestFocus()
                        etAuthCodeTwo.setBackgroundResource(2131231193)
                        updateSubmitButton()
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        etAuthCodeThree.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    if(s.toString().length >= 1)
                    {
                        // Filling box three hands focus to box four.
                        etAuthCodeFour.requestFocus()
                        updateSubmitButton()
                        etAuthCodeThree.setBackgroundResource(2131231194)
                    }else{
                        etAuthCodeTwo.requestFocus()
                        etAuthCodeThree.setBackgroundResource(2131231193)
                        updateSubmitButton()
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        etAuthCodeFour.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    if(s.toString().length >= 1)
                    {
                        // The last box passes focus to the submit button, since there is no
                        // further box.
                        tvSubmitButton.requestFocus()
                        updateSubmitButton()
                        etAuthCodeFour.setBackgroundResource(2131231194)
                    }else{
                        // Clearing box four returns focus to box three.
                        etAuthCodeThree.requestFocus()
                        etAuthCodeFour.setBackgroundResource(2131231193)
                        updateSubmitButton()
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        tvNotReceiveTip.setOnClickListener {
            // Passes both phone numbers and the application context, which does not hold this
            // activity.
            authCodeViewModel.changePhone(oldPhone, newPhone, applicationContext)
        }

        // Pressing the button requires it to be enabled, which means every box holds one
        // character.
        tvSubmitButton.setOnClickListener {

            "${etAuthCodeOne.text}${etAuthCodeTwo.text}${etAuthCodeThree.text}${etAuthCodeFour.text}"
                    .let{
                        // Boxes holding "1","2","3","4" join into "1234", which is sent with
                        // oldPhone and newPhone.
                        authCodeViewModel.verifyCode(oldPhone, newPhone,
                                it, applicationContext)
                    }
        }

    }
}
