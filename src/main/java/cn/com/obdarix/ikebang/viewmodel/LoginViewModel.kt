/*
 * Drives the login screen by exposing LiveData for the view to observe and switching between
 * password and SMS-code login. It also handles third-party sign-in. Password or code login goes
 * through requestLogin, which picks the request from smsMode. Third-party login first stores the
 * platform fields through saveLoginInfo and asks for bind info. loginWithThirdPlatCode later sends
 * those same fields. Both login paths report through the one shared loginObserver. The number
 * saved after a successful login is read back at construction into savedAccount.
 */
package cn.com.obdarix.ikebang.viewmodel

import android.os.SystemClock
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cn.com.obdarix.ikebang.activity.ForgotPwdActivity
import cn.com.obdarix.ikebang.data.model.BindInfo
import cn.com.obdarix.ikebang.data.model.LoginDataModel
import cn.com.obdarix.ikebang.inject.Inject
import cn.com.obdarix.ikebang.netlib.rx.IKBCompletableObserver
import cn.com.obdarix.ikebang.netlib.rx.IKBSingleObserver
import cn.com.obdarix.ikebang.utils.StoreHelper
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.jetbrains.anko.startActivity

class LoginViewModel : ViewModel() {
    private val loading = MutableLiveData<Boolean>()
    private val bindResult = MutableLiveData<String>()
    private val smsMode = MutableLiveData<Boolean>()
    private val inputEnabled = MutableLiveData<Boolean>()
    private val codeSending = MutableLiveData<Boolean>()
    private val loginResult = MutableLiveData<LoginDataModel>()
    private val errorMessage = MutableLiveData<String>()
    private val savedAccount = MutableLiveData<String>()

    /**
     * Platform fields stay empty strings until saveLoginInfo fills them; bindAccount and
     * loginWithThirdPlatCode both read them as stored.
     */
    private var openId = ""
    private var unionId = ""
    private var accessToken = ""
    private var nickName = ""
    private var sex = ""
    private var platform = ""
    private var platformData = ""

    /**
     * Every flag starts false so no getter begins null; requestLogin and togglePasswordVisible
     * rely on smsMode being non-null.
     */
    init {
        smsMode.value = false
        inputEnabled.value = false
        loading.value = false
        codeSending.value = false
        savedAccount.value = StoreHelper.instance.getLoginPhoneKey()
    }

    /**
     * Shared by login and loginWithThirdPlatCode, so both paths deliver results to the same
     * loginResult and errorMessage.
     */
    private val loginObserver by lazy {
        object : IKBSingleObserver<LoginDataModel>() {
            override fun onSuccess(t: LoginDataModel) {
                // Success waits on a background thread, checking every 200 ms until StoreHelper's
                // apsid LiveData has a value. Because this runs off the main thread, the result is
                // sent with postValue.
                Thread {
                    while (StoreHelper.instance.getApsidLiveData().value == null) {
                        SystemClock.sleep(200)
                    }
                    loginResult.postValue(t)
                }.start()
            }

            override fun onFailure(errorCode: Int, errorMsg: String) {
                errorMessage.value = errorMsg
                // Every failure sets the message; only error code 11016 also posts a null result
                // to loginResult.
                if (errorCode == 11016) {
                    loginResult.postValue(null)
                }
            }
        }
    }

    /**
     * Reads the platform fields that saveLoginInfo set just before; on success the bound phone
     * number goes to bindResult, on failure the message goes to errorMessage.
     */
    private fun bindAccount() {
        Inject.userDataSource.getBindInfo(platform, openId, platformData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : IKBSingleObserver<BindInfo>() {

                    override fun onSuccess(t: BindInfo) {
                        bindResult.postValue(t.phoneNumber)
                    }

                    override fun onFailure(errorCode: Int, errorMsg: String) {
                        errorMessage.postValue(errorMsg)
                    }
                })
    }

    /**
     * The number is saved in doOnSuccess, before loginObserver sees the result, and only on
     * success, so the next construction pre-fills it through savedAccount.
     */
    fun login(number: String, password: String) {
        loading.value = true
        requestLogin(number, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(Consumer {
                    // 成功登陆后存储登陆的用户名，用于下次登陆时带入
                    StoreHelper.instance.saveLoginPhoneKey(number)
                })
                .subscribe(loginObserver)
    }

    fun getErrorMessage(): MutableLiveData<String> {
        return errorMessage
    }

    fun getSavedAccount(): MutableLiveData<String> {
        return savedAccount
    }

    fun getLoginResult(): MutableLiveData<LoginDataModel> {
        return loginResult
    }

    fun getBindResult(): MutableLiveData<String> {
        return bindResult
    }

    fun getSmsMode(): MutableLiveData<Boolean> {
        return smsMode
    }

    fun getCodeSending(): MutableLiveData<Boolean> {
        return codeSending
    }

    fun getInputEnabled(): MutableLiveData<Boolean> {
        return inputEnabled
    }

    /**
     * smsMode false sends token as a password, true sends it as a verification code, and a null
     * mode throws NullPointerException.
     */
    private fun requestLogin(account: String, token: String): Single<LoginDataModel> {
        return Inject.userDataSource.run {
            when (smsMode.value) {
                false -> loginWithPassword(account, token)
                true -> loginWithVerifyCode(account, token)
                else -> throw NullPointerException()
            }
        }
    }

    /**
     * With the default arguments the phone and code are empty; the phone is saved for pre-fill
     * only when it is not empty.
     */
    fun loginWithThirdPlatCode(phone: String = "", code: String = "") {
        Inject.userDataSource.thirdPlatLogin(openId, unionId, accessToken, nickName, sex, platform, platformData, phone, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(Consumer {
                    if (phone.isNotEmpty()) {
                        StoreHelper.instance.saveLoginPhoneKey(phone)
                    }
                })
                .subscribe(loginObserver)
    }

    fun loginWithWeixin(openId: String?, unionId: String?, platformData: String?, accessToken: String?, nickName: String?, sex: Int) {
        saveLoginInfo(openId, unionId, accessToken, nickName, sex, "weixin", platformData ?: "")
    }

    fun loginWithQQ(openId: String?, unionId: String?, platformData: String?, accessToken: String?, nickName: String?, sex: Int) {
        saveLoginInfo(openId, unionId, accessToken, nickName, sex, "qq", platformData ?: "")
    }

    fun loginWithWeibo(openId: String?, unionId: String?, accessToken: String?, nickName: String?, sex: Int) {
        saveLoginInfo(openId, unionId, accessToken, nickName, sex, "weibo")
    }

    /**
     * Null fields become empty strings and sex becomes its decimal text, e.g. 1 becomes "1"; weibo
     * passes no platformData, so it stays empty. The fields must be set before bindAccount runs,
     * since it reads them.
     */
    private fun saveLoginInfo(openId: String?, unionId: String?, accessToken: String?, nickName: String?, sex: Int, platform: String, platformData: String = "") {
        this.openId = openId ?: ""
        this.unionId = unionId ?: ""
        this.accessToken = accessToken ?: ""
        this.nickName = nickName ?: ""
        this.sex = sex.toString()
        this.platform = platform
        this.platformData = platformData
        bindAccount()
    }

    // 键盘是否显示的标志
    fun onInputFocusChange(view: View, hasFocus: Boolean) {
        // The flag is the inverse of focus: focusing an input sets it false, and losing focus sets
        // it true.
        inputEnabled.value = !hasFocus
    }

    // 切换登录方式
    fun togglePasswordVisible(view: View) {
        // Flips smsMode between password and SMS-code login; the !! holds because init sets a
        // value.
        smsMode.value = !smsMode.value!!
    }

    // 找回密码
    fun openForgotPwd(view: View, hint: String) {
        view.context.startActivity<ForgotPwdActivity>("hint" to hint)
    }

    // 发送消息
    fun sendSmsCode(number: String) {
        // codeSending becomes true when the request completes and false on failure, together with
        // the error message; both run on the main thread.
        Inject.userDataSource.verifyPhone(number)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : IKBCompletableObserver() {
                    override fun onFailure(errorCode: Int, errorMsg: String) {
                        codeSending.value = false
                        errorMessage.value = errorMsg
                    }

                    override fun onComplete() {
                        super.onComplete()
                        codeSending.value = true
                    }
                })

    }
}
