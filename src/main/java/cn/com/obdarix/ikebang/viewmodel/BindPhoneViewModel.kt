/*
 * Asks the server whether a phone number is registered and reports the result through bindSuccess
 * and errorMessage.
 */
package cn.com.obdarix.ikebang.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cn.com.obdarix.ikebang.inject.Inject
import cn.com.obdarix.ikebang.netlib.rx.IKBCompletableObserver
import cn.com.obdarix.ikebang.support.utils.isClickAllowed
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class BindPhoneViewModel : ViewModel() {
    private val codeSending = MutableLiveData<Boolean>()
    private val bindSuccess = MutableLiveData<Boolean>()
    private val errorMessage = MutableLiveData<String>()

    init {
        codeSending.setValue(false)
        bindSuccess.setValue(false)
    }

    fun sendBindCode(number: String) {
        // A tap that isClickAllowed rejects returns early without starting a request.
        if (!isClickAllowed()) {
            return
        }
        val obx = object : IKBCompletableObserver() {
            override fun onComplete() {
                super.onComplete()
                // bindSuccess reflects only the outcome of the registration check; a failure
                // resets it to false and publishes the server's error text.
                bindSuccess.setValue(true)
            }

            override fun onFailure(errorCode: Int, errorData: String) {
                bindSuccess.setValue(false)
                errorMessage.setValue(errorData)
            }
        }

        Inject.userDataSource.checkPhoneRegistered(number)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(obx)
    }

    fun getErrorMessage(): MutableLiveData<String> = errorMessage

    fun getBindSuccess(): MutableLiveData<Boolean> = bindSuccess
}
