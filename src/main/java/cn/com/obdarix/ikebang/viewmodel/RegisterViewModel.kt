/*
 * Drives phone registration. On creation it fetches score rules. It can check whether an invite
 * code should be shown, send a verification code and register, then confirm the new session by
 * loading user info. register and sendCode return early when isClickAllowed reports false. A
 * successful register stores the phone number in StoreHelper.phoneLiveData and chains into
 * checkRegistration, whose result lands in finished.
 */
package cn.com.obdarix.ikebang.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cn.com.obdarix.ikebang.data.model.LoginDataModel
import cn.com.obdarix.ikebang.data.model.RegisterInviteDataModel
import cn.com.obdarix.ikebang.data.model.ScoreRule
import cn.com.obdarix.ikebang.netlib.rx.IKBCompletableObserver
import cn.com.obdarix.ikebang.netlib.rx.IKBSingleObserver
import cn.com.obdarix.ikebang.points.inject.Inject
import cn.com.obdarix.ikebang.router.service.UrlService
import cn.com.obdarix.ikebang.support.utils.isClickAllowed
import cn.com.obdarix.ikebang.utils.StoreHelper
import com.alibaba.android.arouter.launcher.ARouter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class RegisterViewModel : ViewModel() {

  private val loading = MutableLiveData<Boolean>()
  val hintVisible = MutableLiveData<Boolean>()
  val inviteValid = MutableLiveData<Boolean>()
  val codeSent = MutableLiveData<Boolean>()
  val finished = MutableLiveData<Boolean>()
  val errorMessage = MutableLiveData<String>()
  val savedNumber = MutableLiveData<String>()
  val ruleText = MutableLiveData<String>()

  init {
    hintVisible.value = false
    loading.value = false
    codeSent.value = false
    inviteValid.value = false
    savedNumber.value = StoreHelper.getLoginPhoneKey()
    // Rules are requested as soon as the ViewModel is built, so ruleText can be filled before the
    // screen needs it.
    loadScoreRules()
  }

  private fun loadScoreRules() {
    Inject.pointsDataSource.loadRules()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : IKBSingleObserver<List<ScoreRule>>() {
          override fun onFailure(code: Int, message: String) {
            errorMessage.value = message
          }

          override fun onSuccess(ruleList: List<ScoreRule>) {
            // The whole list is cached in StoreHelper before a single rule is picked from it.
            StoreHelper.setScoreRules(ruleList.toMutableList())
            // lastOrNull picks the last rule with itemType 7. For example, with types [7, 3, 7]
            // the third element is chosen. When no rule matches, ruleText is left unchanged.
            val rule: ScoreRule? = ruleList.lastOrNull { it.itemType == 7 }
            if (rule != null) {
              ruleText.postValue(rule.noOriginal)
            }
          }
        })
  }

  fun register(number: String, password: String, mobileverify: String, code: String) {
    // Returns without sending a request when isClickAllowed() is false.
    if (!isClickAllowed()) {
      return
    }
    loading.value = (true)

    // Uses the fully qualified Inject from the main inject package, because the imported Inject is
    // the points one.
    cn.com.obdarix.ikebang.inject.Inject.userDataSource.phoneRegister(number, password, "1", code, mobileverify)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : IKBSingleObserver<LoginDataModel>() {
          override fun onFailure(code: Int, message: String) {
            errorMessage.value = message
          }

          override fun onSuccess(t: LoginDataModel) {
            // The stored number comes from register's own argument, not from the response.
            StoreHelper.phoneLiveData.value = number
            checkRegistration()
          }
        })
  }

  fun checkRegistration() {
    val userDataSource = cn.com.obdarix.ikebang.inject.Inject.userDataSource
    // No subscribeOn or observeOn is applied here, so the callbacks may run off the main thread,
    // which is why they use postValue.
    userDataSource.userInfo()
        .subscribe(object : IKBCompletableObserver() {
          override fun onFailure(code: Int, message: String) {
            errorMessage.postValue(message)
            finished.postValue(false)
          }

          override fun onComplete() {
            finished.postValue(true)
          }
        })
  }

  fun loadInviteInfo() {
    cn.com.obdarix.ikebang.inject.Inject.userDataSource.getRegisterInvite()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : IKBSingleObserver<RegisterInviteDataModel>() {
          override fun onSuccess(t: RegisterInviteDataModel) {
            // Only the exact string "1" marks the invite as valid. Any other value, including
            // null, gives false.
            inviteValid.value = t.showCode == "1"
          }

          override fun onFailure(code: Int, message: String) {
            inviteValid.value = false
            errorMessage.value = message
          }
        })
  }

  fun setHintVisible(view: View, visible: Boolean) {
    hintVisible.value = !visible
  }

  fun sendCode(number: String) {
    // Returns without requesting a code when isClickAllowed() is false.
    if (!isClickAllowed()) {
      return
    }
    cn.com.obdarix.ikebang.inject.Inject.userDataSource.sendPhoneVerifyCode(number,"0")
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : IKBCompletableObserver() {
          override fun onFailure(code: Int, message: String) {
            codeSent.value = false
            errorMessage.value = message
          }

          override fun onComplete() {
            super.onComplete()
            codeSent.value = true
          }
        })
  }

  /**
   * Looks up the UrlService registered at the router path and asks it to open the FAQ page,
   * passing false as the second argument.
   */
  fun openFaq(view: View) {
    (ARouter.getInstance().build("/router/service/urlTransfer")
        .navigation() as UrlService).open("http://m.app.example/about/faq?t=2&id=5", false)
  }

}
