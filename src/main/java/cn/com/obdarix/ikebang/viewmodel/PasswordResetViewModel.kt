/*
 * Drives a password-reset screen in two steps: it requests a verification code, then submits the
 * new password together with that code. Each request runs on an IO thread and delivers its result
 * on the main thread. The view learns of outcomes only through LiveData: codeSent and errorMessage
 * for the code request, and loginData and errorMessage for the reset. The init block sets the
 * flags to false and prefills savedNumber with the stored login phone.
 */
package cn.com.obdarix.ikebang.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cn.com.obdarix.ikebang.data.model.LoginDataModel
import cn.com.obdarix.ikebang.inject.Inject
import cn.com.obdarix.ikebang.netlib.rx.IKBCompletableObserver
import cn.com.obdarix.ikebang.netlib.rx.IKBSingleObserver
import cn.com.obdarix.ikebang.utils.StoreHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PasswordResetViewModel : ViewModel() {

    private val loading = MutableLiveData<Boolean>()
    val hintVisible = MutableLiveData<Boolean>()
    val codeSent = MutableLiveData<Boolean>()
    val loginData = MutableLiveData<LoginDataModel>()

    val errorMessage = MutableLiveData<String>()
    val savedNumber = MutableLiveData<String>()


    init {
        hintVisible.value = false
        loading.value = false
        codeSent.value = false
        savedNumber.value = StoreHelper.getLoginPhoneKey()
    }

    /**
     * Stores the opposite of visible: passing true sets hintVisible to false, and passing false
     * sets it to true.
     */
    fun setHintVisible(view: View, visible: Boolean) {
        hintVisible.value = !visible
    }

  fun sendCode(number: String) {
    Inject.userDataSource.sendVerifyCode(number,"0")
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : IKBCompletableObserver() {
          override fun onFailure(code: Int, message: String) {
            // Setting false on failure lets observers tell a failed request apart from a
            // successful one.
            codeSent.value = (false)
            errorMessage.value = (message)
          }

          override fun onComplete() {
            super.onComplete()
            codeSent.value = (true)
          }
        })
  }

  fun resetPassword(number: String, password: String, mobileverify: String) {
    loading.value = (true)
    Inject.userDataSource.resetPwd(number, password, mobileverify,"1")
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : IKBSingleObserver<LoginDataModel>() {
          override fun onFailure(code: Int, message: String) {
            // Setting null on failure tells observers the reset did not produce login data, and
            // errorMessage carries the server's reason.
            loginData.value = (null)
            errorMessage.value = (message)
          }

          override fun onSuccess(t: LoginDataModel) {
            loginData.value = (t)
          }
        })
  }

}
