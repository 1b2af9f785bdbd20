/*
 * Lets the user replace their phone number by entering the old and new numbers. The submit button
 * is enabled only when both fields hold exactly 11 characters. A tap with two differing numbers
 * sends the change request on an IO thread. On success it opens AuthCodeActivity with both
 * numbers. Independently, the activity watches the shared phone LiveData from onCreate until
 * onDestroy and closes itself when a later non-null phone value arrives.
 */
package cn.com.obdarix.ikebang.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.Observer
import cn.com.obdarix.ikebang.inject.Inject
import cn.com.obdarix.ikebang.netlib.rx.IKBCompletableObserver
import cn.com.obdarix.ikebang.support.activity.BaseActivity
import cn.com.obdarix.ikebang.support.toast.IKBToast
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_change_phone.*
import org.jetbrains.anko.startActivity

class ChangePhoneActivity : BaseActivity() {
    /**
     * Makes the observer skip its first callback, so only a later phone update can close the
     * screen.
     */
    var waitingForResult = true
    private val phoneObserver = object : Observer<String> {
        override fun onChanged(t: String?) {
            // Trace: first call → waiting is true, nothing happens, flag drops; second call with a
            // non-null number → finish(); a null value never finishes.
            if (!waitingForResult) t?.let { finish() }
            waitingForResult = false
        }
    }
    /**
     * A 10- or 12-character entry in either field disables the button, as does an empty one; no
     * other content check is done.
     */
    private fun updateSubmitState() {
        if (etOldPhone.text.isNullOrEmpty() || etOldPhone.text.length != 11 || etNewPhone.text.isNullOrEmpty() || etNewPhone.text.length != 11) {
            tvSubmit.setBackgroundResource(2131231175)
            tvSubmit.isEnabled = false
            return
        }
        tvSubmit.setBackgroundResource(2131231176)
        tvSubmit.isEnabled = true
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131492897)
        changPhoneTitleBar.setLeftIconClickListener {
            finish()
        }
        // observeForever is not tied to the lifecycle, so the matching removeObserver in onDestroy
        // keeps the observer from outliving this activity.
        Inject.userDataSource.getPhoneLiveData().observeForever(phoneObserver)
        etNewPhone.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateSubmitState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        etOldPhone.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateSubmitState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        tvSubmit.setOnClickListener {
            // Equal numbers stop here with a toast, so no request is sent.
            if (etOldPhone.text.toString() == etNewPhone.text.toString()) {
                //"手机号码一致"
                IKBToast.show(this@ChangePhoneActivity, getString(2131755417))
                return@setOnClickListener
            }
            changePhone(etOldPhone.text.toString(),etNewPhone.text.toString())
        }
    }

    override fun onDestroy() {
        Inject.userDataSource.getPhoneLiveData().removeObserver(phoneObserver)
        super.onDestroy()
    }

     fun changePhone(oldPhone: String, newPhone: String) {
         Inject.userDataSource.changePhone(oldPhone,newPhone)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : IKBCompletableObserver() {
                override fun onFailure(errorCode: Int, msg: String) {
                    IKBToast.show(this@ChangePhoneActivity, msg)
                }

                override fun onComplete() {
                    super.onComplete()
                    IKBToast.show(this@ChangePhoneActivity, getString(2131755432))
                    // The field texts are read at completion time, not at submit time.
                    startActivity<AuthCodeActivity>("new_phone" to etNewPhone.text.toString(), "old_phone" to etOldPhone.text.toString())
                }
            })
    }
}
