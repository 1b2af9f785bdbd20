/*
 * Keeps the user's token, phone, apsid and login model in LiveData that mirror SafeKeyStore
 * entries. It also holds a cached string and score rules in memory and stores an agreement flag.
 * The init block gives each LiveData a forever-observer and then loads its stored value, so any
 * later assignment from anywhere is persisted. Because init sets LiveData values, the object must
 * first be touched on the main thread.
 */
package cn.com.obdarix.ikebang.utils

import androidx.lifecycle.MutableLiveData
import cn.com.obdarix.ikebang.data.model.LoginUserModel
import cn.com.obdarix.ikebang.data.model.ScoreRule
import cn.com.obdarix.ikebang.support.mvvm.SingleLiveEvent
import cn.com.obdarix.ikebang.support.safeKeyStore.SafeKeyStore
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

object StoreHelper {
    /**
     * Returns the object itself, which gives Java callers an instance accessor.
     */
    val instance: StoreHelper get() = this

    /**
     * These JvmName renames keep the generated accessors from clashing with the explicit getX and
     * setX functions below, as for the LiveData getters and scoreRules.
     */
    @set:JvmName("cachedStringSet") @get:JvmName("cachedStringValue")
    var cachedString: String? = null
    // The first value of each LiveData is the one loaded from storage; it is not written back.
    private var tokenInited = false
    private var apsidInited = false
    private var phoneInited = false
    private var loginInited = false
    @get:JvmName("tokenLiveData") val tokenLiveData = MutableLiveData<String>()
    @get:JvmName("phoneLiveData") val phoneLiveData = MutableLiveData<String>()
    @get:JvmName("apsidLiveData") val apsidLiveData = MutableLiveData<String>()
    @get:JvmName("loginLiveData") val loginLiveData = MutableLiveData<LoginUserModel>()
    @set:JvmName("scoreRulesSet") @get:JvmName("scoreRulesValue")
    var scoreRules: List<ScoreRule>? = null

    private val logoutEvent = SingleLiveEvent<Void>()

    fun getTokenLiveData(): MutableLiveData<String> {
        return tokenLiveData
    }

    fun getLoginLiveData(): MutableLiveData<LoginUserModel> {
        return loginLiveData
    }
    fun getPhoneLiveData(): MutableLiveData<String> {
        return phoneLiveData
    }
    fun getApsidLiveData(): MutableLiveData<String> {
        return apsidLiveData
    }
    init {
        // Each observer skips its first call and saves every later one. For example, assigning
        // "abc" to phoneLiveData calls savePhone("abc"), whose equality check prevents a second
        // set.
        phoneLiveData.observeForever {
            if (!phoneInited) {
                phoneInited = true
            } else {
                savePhone(it)
            }
        }
        phoneLiveData.value = loadPhone()

        tokenLiveData.observeForever {
            if (!tokenInited) {
                tokenInited = true
            } else {
                saveToken(it)
            }
        }
        tokenLiveData.value = loadToken()

        apsidLiveData.observeForever {
            if (!apsidInited) {
                apsidInited = true
            } else {
                saveApsid(it)
            }
        }
        apsidLiveData.value = loadApsid()

        loginLiveData.observeForever {
            if (!loginInited) {
                loginInited = true
            } else {
                saveLoginUser(it)
            }
        }
        loginLiveData.value = loadLoginUser()
    }


    /**
     * Each null reaches the observers, which store null under every key. saveLoginUser skips the
     * analytics login for null.
     */
    fun logout() {
        logoutEvent.call()

        tokenLiveData.value = null
        apsidLiveData.value = null
        loginLiveData.value = null
        phoneLiveData.value = null
        saveLoginPhoneKey("")
    }

    fun setCachedString(string: String?) {
        cachedString = string
    }

    fun getCachedString(): String? {
        return cachedString
    }

    //cookie 值，用户不登陆的时候为空串，登陆之后为有效cookie
    private fun loadToken(): String {
        // A missing entry gives the empty string. A stored value that isn't a String makes the
        // cast throw.
        return SafeKeyStore.get("user_token") as String? ?: ""
    }

    private fun saveToken(token: String?) {
        // When this is reached from the observer, the value already equals token, so the check
        // stops it being set again and looping back through the observer.
        if (tokenLiveData.value != token) {
            tokenLiveData.value = token
        }
        SafeKeyStore.put("user_token", token)
    }

    fun getLoginPhoneKey(): String? {
        return SafeKeyStore.get("login_phone_key") as String?
    }

    fun saveLoginPhoneKey(phoneKey: String?) {
        SafeKeyStore.put("login_phone_key", phoneKey)
    }

    private fun loadLoginUser(): LoginUserModel? {
        return SafeKeyStore.get("user_login") as LoginUserModel?
    }

    private fun saveLoginUser(value: LoginUserModel?) {
        SafeKeyStore.put("user_login", value)
        // Only a non-null user is reported to SensorsData, using its uid.
        value?.let {
            SensorsDataAPI.sharedInstance().login(it.uid)
        }
    }

    //手机号，用户不登陆时为空串。
    private fun loadPhone(): String {
        return SafeKeyStore.get("user_phone") as String? ?: ""
    }

    private fun savePhone(loginPhone: String?) {
        if (phoneLiveData.value != loginPhone) {
            phoneLiveData.value = loginPhone
        }
        SafeKeyStore.put("user_phone", loginPhone)
    }

    //apsid 值，用户不登陆的时候为空串
    private fun loadApsid(): String {
        return SafeKeyStore.get("user_apsid") as String? ?: ""

    }

    private fun saveApsid(id: String?) {
        SafeKeyStore.put("user_apsid", id)
    }

    //积分规则
    fun setScoreRules(value: List<ScoreRule>?) {
        scoreRules = value
    }

    fun getScoreRules(): List<ScoreRule>? {
        return scoreRules
    }

    //更新用户注册状态
    fun updateLoginUserField(registState: Int) {
        // Changes the current model in place without reassigning the LiveData value, so observers
        // aren't notified and the stored copy isn't rewritten. Nothing happens when no user is
        // loaded.
        loginLiveData?.value?.userType = registState
    }

    /**
     * 是否已同意声明
     */
    fun isAgreementConfirmed(): Boolean = SafeKeyStore.getWithDefault("agreement_confirme", false)

    /**
     * Stores true under the key that isAgreementConfirmed reads; that check returns false until
     * this is called.
     */
    fun confirmAgreement() = SafeKeyStore.put("agreement_confirme", true)
}
