/*
 * Backs the account security screen. It exposes the phone number and three third-party binding
 * flags, sends clicks to the phone, password and account-deletion pages, and binds WeChat, QQ or
 * Weibo accounts. Creating the view model requests the binding status at once. The success handler
 * writes the phone number into StoreHelper's phone LiveData and sets each bound flag. All three
 * bind methods go through bindAccount, whose shared observer reloads the binding status after a
 * successful bind, and failures from either request land in message as the server's error text.
 */
package cn.com.obdarix.ikebang.viewmodel

import android.app.Activity
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.activity.ChangePhoneActivity
import cn.com.obdarix.ikebang.activity.ChangePwdActivity
import cn.com.obdarix.ikebang.data.model.AccountBindingStatusDataModel
import cn.com.obdarix.ikebang.data.model.LoginDataModel
import cn.com.obdarix.ikebang.inject.Inject
import cn.com.obdarix.ikebang.netlib.rx.IKBSingleObserver
import cn.com.obdarix.ikebang.router.leaf.openBindPage
import cn.com.obdarix.ikebang.router.leaf.openDeleteAccount
import cn.com.obdarix.ikebang.support.toast.IKBToast
import cn.com.obdarix.ikebang.utils.StoreHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.jetbrains.anko.startActivity

class AccountSecurityViewModel : ViewModel() {
    private val phoneNumber: LiveData<String>

    fun getPhoneNumber(): LiveData<String> = phoneNumber

    init {
        // phoneNumber is taken from StoreHelper rather than created here, so its value follows
        // whatever StoreHelper holds.
        phoneNumber = StoreHelper.phoneLiveData
    }

    private val weixinBound = MutableLiveData<Boolean>()
    fun getWeixinBound() = weixinBound

    private val qqBound = MutableLiveData<Boolean>()
    fun getQqBound() = qqBound

    private val weiboBound = MutableLiveData<Boolean>()
    fun getWeiboBound() = weiboBound

    private val message = MutableLiveData<String>()
    fun getMessage() = message

    fun onPhoneClick(v: View) {
        // A null or empty phone means none is bound, so the user goes to the bind page instead of
        // the change-phone screen; the cast requires the view's context to be an Activity.
        if (!TextUtils.isEmpty(phoneNumber.value)) {
            v.context.startActivity<ChangePhoneActivity>()
        } else {
            openBindPage(v.context as Activity, 0)
        }
    }

    /**
     * This observer is created on the first bind and reused by all three bind methods; after a
     * successful bind it reloads the binding status so the bound flags show the new account.
     */
    private val bindObserver by lazy {
        object : IKBSingleObserver<LoginDataModel>() {
            override fun onSuccess(t: LoginDataModel) {
                message.postValue(t.token)
                loadBindingStatus()
            }

            override fun onFailure(errorCode: Int, errorData: String) {
                message.postValue(errorData)
            }
        }
    }

    fun bindWeixin(
            unionId: String?,
            openId: String?,
            sex: String?,
            iconUrl: String?,
            username: String?,
            genderCode: Int) {
        bindAccount(unionId, openId, iconUrl, username, genderCode, "weixin", sex ?: "")
    }

    fun onPasswordClick(view: View) {
        view.context.startActivity<ChangePwdActivity>()
    }

    fun onGuardClick(view: View) {
        // Account deletion opens only when a login phone is stored locally; otherwise a toast is
        // shown and nothing else happens.
        val localNumber = StoreHelper.getLoginPhoneKey()
        if (localNumber.isNullOrEmpty()) {
            val context = view.context
            IKBToast.show(context, context.getString(R.string.not_found_local_phone_number))
        } else {
            openDeleteAccount()
        }
    }

    fun bindQq(
            unionId: String?,
            openId: String?,
            sex: String?,
            iconUrl: String?,
            username: String?,
            genderCode: Int) {
        bindAccount(unionId, openId, iconUrl, username, genderCode, "qq", sex ?: "")
    }

    fun bindWeibo(
            unionId: String?,
            openId: String?,
            iconUrl: String?,
            username: String?,
            genderCode: Int
            ) {
        // Weibo supplies no sex value, so gender falls back to the empty-string default of
        // bindAccount.
        bindAccount(unionId, openId, iconUrl, username, genderCode, "weibo")
    }

    private fun bindAccount(unionId: String?,
                            openId: String?,
                            iconUrl: String?,
                            username: String?,
                            genderCode: Int,
                            thirdPartyType: String, gender: String = "") {
        // Null arguments are sent as empty strings and genderCode is sent as text, so 1 becomes
        // "1"; the request runs on the IO scheduler and its result is delivered on the main
        // thread.
        Inject.userDataSource.thirdPlatLoginSimple(unionId ?: "", openId ?: "", iconUrl ?: "", username ?: "",
                genderCode.toString(), thirdPartyType, gender)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bindObserver)
    }

    init {
        // This block runs after the field initializers above it, so the status request starts as
        // soon as the view model is constructed.
        loadBindingStatus()
    }

    private fun loadBindingStatus() {
        val remoteObserver = object : IKBSingleObserver<AccountBindingStatusDataModel>() {
            // The callback runs on the main thread because of observeOn, which is why setValue can
            // be used here rather than postValue.
            override fun onSuccess(t: AccountBindingStatusDataModel) {
                StoreHelper.getPhoneLiveData().setValue(t.phoneNum)
                // A platform counts as bound only when its id is neither null nor empty.
                weixinBound.setValue(t.weixinSid != null && t.weixinSid != "")
                qqBound.setValue(t.qqSid != null && t.qqSid != "")
                weiboBound.setValue(t.weiboSid != null && t.weiboSid != "")
            }

            override fun onFailure(errorCode: Int, errorData: String) {
                message.postValue(errorData)
            }
        }
        Inject.userDataSource.getAccountBindingStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(remoteObserver)
    }
}
