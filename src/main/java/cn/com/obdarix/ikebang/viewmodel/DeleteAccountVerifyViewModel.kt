/*
 * Handles account deletion in two steps. deleteAccount asks the server to verify the stored login
 * phone and, on success, posts a message resource and fires closeEvent. The user then types a
 * four-digit code into account, and logout checks it with the server, clearing the stored login
 * and firing logoutEvent when it passes. Failures in either step post the server's error text to
 * errorMessage.
 */
package cn.com.obdarix.ikebang.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import cn.com.obdarix.ikebang.inject.Inject
import cn.com.obdarix.ikebang.netlib.rx.IKBCompletableObserver
import cn.com.obdarix.ikebang.support.activity.BaseActivity
import cn.com.obdarix.ikebang.support.mvvm.SingleLiveEvent
import cn.com.obdarix.ikebang.utils.CheckUtils
import cn.com.obdarix.ikebang.utils.StoreHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DeleteAccountVerifyViewModel(application: Application) : AndroidViewModel(application) {
    val messageRes = MutableLiveData<Int>()
    val errorMessage = MutableLiveData<String>()
    var account = MutableLiveData<String>()
    val valid = MutableLiveData<Boolean>()
    val closeEvent = SingleLiveEvent<Void>()
    val logoutEvent = SingleLiveEvent<Void>()

    init {
        // Every value set on account recomputes valid, without needing a lifecycle owner, so valid
        // tracks the input even when no view observes account.
        account.observeForever { _ ->
            updateValid()
        }
    }

    private fun updateValid() {
        valid.postValue(CheckUtils.isFourDigitCode(account.value))
    }

    fun deleteAccount() {
        // Throws if no login phone is stored, before any request is made.
        val phone = StoreHelper.getLoginPhoneKey()!!
        Inject.userDataSource.verifyPhone(phone)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : IKBCompletableObserver() {
                override fun onFailure(code: Int, error: String) {
                    errorMessage.postValue(error)
                }

                override fun onComplete() {
                    // 字符串资源 id
                    messageRes.postValue(2131755488)
                    closeEvent.call()
                }
            })
    }

    fun logout(activity: BaseActivity) {
        val code = account.value
        // A code that is not four digits makes this do nothing, with no request sent and no error
        // shown.
        if (CheckUtils.isFourDigitCode(code)) {
            Inject.userDataSource.checkVerifyCode(code!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : IKBCompletableObserver() {
                    override fun onFailure(code: Int, error: String) {
                        errorMessage.postValue(error)
                    }

                    override fun onComplete() {
                        StoreHelper.logout()
                        logoutEvent.call()
                    }
                })
        }
    }
}
