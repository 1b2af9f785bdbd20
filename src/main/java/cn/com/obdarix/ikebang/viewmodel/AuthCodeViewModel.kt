/*
 * Drives a two-step phone change: changePhone asks the server to start the change, and verifyCode
 * confirms it with the code the user received. Results are reported through separate LiveData:
 * sendMessage after the first step, verifyMessage after the second, errorMessage for any failure,
 * and phoneExists for one specific server error code. A confirmed change also pushes a masked
 * number into StoreHelper's phone LiveData and stores the full number as the login phone.
 */
package cn.com.obdarix.ikebang.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.inject.Inject
import cn.com.obdarix.ikebang.netlib.rx.IKBCompletableObserver
import cn.com.obdarix.ikebang.utils.StoreHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AuthCodeViewModel : ViewModel() {
    private val phoneExists = MutableLiveData<Boolean>()

    private val sendMessage = MutableLiveData<String>()

    fun getSendMessage(): MutableLiveData<String> = sendMessage

    private val verifyMessage = MutableLiveData<String>()

    fun getVerifyMessage(): MutableLiveData<String> = verifyMessage

    private val errorMessage = MutableLiveData<String>()

    fun getErrorMessage(): MutableLiveData<String> = errorMessage

    fun getPhoneExists(): MutableLiveData<Boolean> = phoneExists

    /**
     * Points to the same phone LiveData that StoreHelper exposes.
     */
    lateinit var phoneNum: LiveData<String>

    init {
        phoneNum = StoreHelper.instance.getPhoneLiveData()
        // phoneExists starts as false so that observers see a defined value before any request
        // fails.
        phoneExists.setValue(false)
    }

    fun changePhone(oldPhone: String, newPhone: String, ctx: Context) {
        val changePhoneObserver = object : IKBCompletableObserver() {
            override fun onComplete() {
                super.onComplete()
                getSendMessage().setValue(ctx.getString(R.string.text_success))
            }

            override fun onFailure(errorCode: Int, errorData: String) {
                // Only error code 10124 sets phoneExists; every failure, including that one, still
                // publishes its error text.
                if (errorCode == 10124) {
                    getPhoneExists().setValue(true)
                }
                getErrorMessage().setValue(errorData)
            }
        }
        Inject.userDataSource.changePhone(oldPhone, newPhone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(changePhoneObserver)
    }

    fun verifyCode(oldPhone: String, newPhone: String, code: String, ctx: Context) {
        Inject.userDataSource.changePhoneWithCode(oldPhone, newPhone, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : IKBCompletableObserver() {
                    override fun onComplete() {
                        super.onComplete()
                        getVerifyMessage().setValue(ctx.getString(R.string.text_success3))
                        val livedata = StoreHelper.instance.getPhoneLiveData()
                        // This masks indices 4 through 8, so "13812345678" becomes "1381****78"; a
                        // number shorter than 9 characters makes replaceRange throw.
                        livedata.postValue(newPhone.replaceRange(4, 9, "****"))
                        // The full number is what gets saved; only the displayed LiveData value is
                        // masked.
                        StoreHelper.instance.saveLoginPhoneKey(newPhone)
                    }

                    override fun onFailure(errorCode: Int, errorData: String) {
                        getErrorMessage().setValue(errorData)
                    }
                })
    }
}
