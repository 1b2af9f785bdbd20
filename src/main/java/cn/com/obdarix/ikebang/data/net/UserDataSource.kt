/*
 * Wraps the UserApi calls for login, registration, account binding and profile editing, and keeps
 * the user state shared through StoreHelper in step with server results. Usernames, phone numbers
 * and passwords are passed through enCrypt before they are sent. Most login-style calls pass their
 * LoginDataModel to loginAfter, which stores the apsid and token, registers a token parameter on
 * IKeBangNetwork and then loads the profile into loginLiveData. The nickname, title, school, sex
 * and education setters edit the cached LoginUserModel in place once the server call completes.
 * Calls without explicit schedulers return the UserApi stream unchanged.
 */
package cn.com.obdarix.ikebang.data.net

import androidx.lifecycle.LiveData

import cn.com.obdarix.ikebang.data.model.AccountBindingStatusDataModel
import cn.com.obdarix.ikebang.data.model.BindInfo
import cn.com.obdarix.ikebang.data.model.CollectDataModel
import cn.com.obdarix.ikebang.data.model.HistoryDataModel
import cn.com.obdarix.ikebang.data.model.LoginDataModel
import cn.com.obdarix.ikebang.data.model.LoginUserModel
import cn.com.obdarix.ikebang.data.model.ProfessionalTitleDataModel
import cn.com.obdarix.ikebang.data.model.RegisterInviteDataModel
import cn.com.obdarix.ikebang.data.model.SchoolDataModel
import cn.com.obdarix.ikebang.data.model.ScoreCheckResult
import cn.com.obdarix.ikebang.data.model.UserEducationDataModel
import cn.com.obdarix.ikebang.netlib.IKeBangNetwork
import cn.com.obdarix.ikebang.netlib.rx.IKBCompletableObserver
import cn.com.obdarix.ikebang.support.utils.enCrypt
import cn.com.obdarix.ikebang.utils.StoreHelper

import com.orhanobut.logger.Logger

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

import java.io.File

import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * Keeps no user state of its own; every cached value lives in StoreHelper, so all instances read
 * and write the same LiveData.
 */
class UserDataSource(private val userApi: UserApi) {

    /**
     * The same object as StoreHelper.loginLiveData, which the other methods use directly;
     * getUserLiveData hands it out typed as read-only LiveData.
     */
    private val userLiveData = StoreHelper.loginLiveData
    private val phoneLiveData = StoreHelper.phoneLiveData

    fun getBindInfo(tp: String, sid: String, unionId: String): Single<BindInfo> {
        return userApi.checkThirdPartyBindPhoneUse(tp, sid, unionId)
    }

    fun loginWithPassword(username: String, password: String): Single<LoginDataModel> {
        // Nothing is sent until the Single is subscribed; loginAfter runs only on success, so a
        // failed login leaves the stored token as it was.
        return userApi.login(enCrypt(username), enCrypt(password))
            .doOnSuccess { loginAfter(it) }
    }

    fun loginWithVerifyCode(username: String, mobileverify: String): Single<LoginDataModel> {
        return userApi.loginWithoutPassword(enCrypt(username), mobileverify)
            .doOnSuccess { loginAfter(it) }
    }

    /**
     * Login state depends only on a non-empty token. loginAfter sets the token with postValue, so
     * right after a login succeeds this can still return false until the main thread handles the
     * post.
     */
    fun isLoggedIn() = StoreHelper.tokenLiveData.value.isNullOrEmpty().not()

    fun sendVerifyCode(username: String, type: String): Completable {
        // Sends the reset-password code endpoint; type is passed through unchanged.
        return userApi.sendResetPasswordCode(enCrypt(username), type)
    }

    fun sendPhoneVerifyCode(number: String,type:String): Completable {
        return userApi.sendRegisterCode(enCrypt(number),type)
    }

    fun getPhoneLiveData(): LiveData<String> = phoneLiveData

    fun randPhoto(): Completable {
        return userApi.getRandomImage()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                // The portrait is updated only when the response has a non-null imgPath and a user
                // is already cached; toCompletable then drops the response.
                it?.imgPath?.let { path ->
                    (StoreHelper.loginLiveData.value)?.apply {
                        this.portrait = path
                        StoreHelper.loginLiveData.postValue(this)
                    }
                }
            }.toCompletable()
    }

    fun userInfo(): Completable {
        return userApi.getUser()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                // setValue is used here, not postValue, because observeOn puts doOnSuccess on the
                // main thread, which LiveData.setValue requires.
                StoreHelper.loginLiveData.setValue(it)
                Logger.d("userinfo get:${it.nickname}")
            }.toCompletable()
    }

    fun thirdPlatLogin(
        sid: String,
        accessToken: String,
        nickname: String,
        img: String,
        sex: String,
        tp: String,
        unionid: String,
        phone: String,
        code: String
    ): Single<LoginDataModel> {
        // Only the phone is encrypted; sid, token, unionid and code are sent as given.
        return userApi.thirdPlatLogin(sid, accessToken, nickname, img, sex, tp, unionid, phone = enCrypt(phone), code = code)
            .doOnSuccess { loginAfter(it) }
    }

    fun verifyPhone(number: String): Completable {
        return userApi.checkLoginPhone(enCrypt(number))
    }

    fun updateNickName(string: String): Completable {
        return userApi.setNickname(string)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete {
                (StoreHelper.loginLiveData.value)?.let { data ->
                    data.nickname = string
                    // The cached object is changed in place before it is posted, so readers of
                    // value see the new nickname at once, and observers are notified even though
                    // the reference is the same.
                    StoreHelper.loginLiveData.postValue(data)
                }
            }
    }

    fun getRegisterInvite(): Single<RegisterInviteDataModel> {
        return userApi.hasInviteActivity()
    }

    fun getUserLiveData(): LiveData<LoginUserModel> = userLiveData

    fun updateProfessionalTitle(id: String, title: String): Completable {
        return userApi.setProfessionalTitle(id)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete {
                (StoreHelper.loginLiveData.value)?.let { data ->
                    data.professionalTitle = title
                    StoreHelper.loginLiveData.postValue(data)
                }
            }
    }

    fun deleteCollect(collectId: Int): Completable {
        return userApi.setUserAccess(collectId)
    }

    fun newPhoto(string: String): Completable {
        // The string is a local file path and the body is always typed image/jpeg. OkHttp reads
        // the file only when it writes the body, so a missing file shows up as an error on the
        // returned Completable rather than here.
        val requestFile = RequestBody.create(MediaType.parse("image/jpeg"), File(string))
        return userApi.uploadPortrait(requestFile)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                it?.imgPath?.let { path ->
                    (StoreHelper.loginLiveData.value)?.apply {
                        this.portrait = path
                        StoreHelper.loginLiveData.postValue(this)
                    }
                }
            }
            .toCompletable()
    }

    fun checkPhoneRegistered(phone: String): Completable {
        return userApi.sendBindPhoneCode(enCrypt(phone))
    }


    fun thirdPlatLoginSimple(
        sid: String,
        accessToken: String,
        nickname: String,
        img: String,
        sex: String,
        tp: String,
        unionid:String
        ): Single<LoginDataModel> {
        // Fills the last three parameters with "1" and two empty strings. Unlike thirdPlatLogin it
        // does not call loginAfter, so no token or profile is stored.
        return userApi.thirdPlatLogin(sid, accessToken, nickname, img, sex, tp, unionid,  "1","","")
    }

    fun resetPwd(username: String, password: String, mobileverify: String, type: String): Single<LoginDataModel> {
        // A successful reset is treated as a login: the returned model goes through loginAfter.
        return userApi.resetPassword(enCrypt(username), enCrypt(password), mobileverify, type)
            .doOnSuccess { loginAfter(it) }
    }

    fun getProfessionalTitles(): Single<List<ProfessionalTitleDataModel>> {
        return userApi.getProfessionalTitles()
    }

    fun loginOut(localOnly: Boolean) {
        if (localOnly) {
            // Local-only logout clears the stored session at once, with no server call.
            StoreHelper.logout()
        } else {
            // The call is fire-and-forget, so this method returns before logout ends. doFinally
            // clears local state after success, failure or disposal, so the device is logged out
            // even if the server call fails.
            userApi.logout()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { StoreHelper.logout() }
                .subscribe(object : IKBCompletableObserver() {
                    override fun onFailure(code: Int, message: String) {
                        Logger.e("logout error $code $message")
                    }
                })
        }
    }


    fun getSchool(type: String, id: String): Single<SchoolDataModel> {
        return userApi.getCity(type, id)
    }

    fun resetPassword(oldpass: String, newpass: String): Completable {
        // Only the server is updated here; the cached hasLoginPwd flag is set separately through
        // setPasswordChanged.
        return userApi.changePassword(enCrypt(oldpass), enCrypt(newpass))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete { }
    }

    /**
     * Does nothing when no user is cached.
     */
    fun setPasswordChanged(changed: Boolean) {
        (StoreHelper.loginLiveData.value)?.let { data ->
            data.hasLoginPwd = changed
            StoreHelper.loginLiveData.postValue(data)
        }
    }

    fun updateSchoolInfo(provenceid: String, cityid: String, countryid: String, schoolName: String, schoolId: String): Completable {
        // All five ids and names go to the server, but only schoolName is copied into the cached
        // user.
        return userApi.setSchool(provenceid, cityid, countryid, schoolName, schoolId)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete {
                (StoreHelper.loginLiveData.value)?.let { data ->
                    data.schoolName = schoolName
                    StoreHelper.loginLiveData.postValue(data)
                }
            }
    }

    /** Saves the user's role (user_type: 1 teacher, 2 student). */
    fun updateUserType(userType: Int): Completable = userApi.setUserAccess(userType)

    fun updateSex(sex: Int): Completable {
        return userApi.setGender(sex)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete {
                (StoreHelper.loginLiveData.value)?.let { data ->
                    data.sex = sex
                    // The cached sex field holds the same Int that was sent.
                    StoreHelper.loginLiveData.postValue(data)
                }
            }
    }

    fun getAccountBindingStatus(): Single<AccountBindingStatusDataModel> {
        return userApi.getAccountBindingStatus()
    }

    /**
     * Subscribes on io and delivers on the main thread, unlike getCollects and getHistory, which
     * leave threading to the caller.
     */
    fun getEducation(): Single<List<UserEducationDataModel>> {
        return userApi.getEducations()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getCollects(type: Int, page: Int): Single<List<CollectDataModel>> {
        return userApi.getCollects(type, page)
    }

    fun phoneRegister(number: String, password: String, type: String, code: String, mobileverify: String): Single<LoginDataModel> {
        // Registration logs the user in directly through loginAfter when it succeeds.
        return userApi.registerByPhone(enCrypt(number), enCrypt(password), type, code, mobileverify)
            .doOnSuccess { loginAfter(it) }
    }

    fun changePhone(oldPhone: String, newPhone: String): Completable {
        // Both numbers are encrypted; changePhoneWithCode below also sends a verification code.
        return userApi.setCheckPhone(enCrypt(oldPhone), enCrypt(newPhone))
    }

    fun changePhoneWithCode(oldPhone: String, newPhone: String, code: String): Completable {
        return userApi.changePhone(enCrypt(oldPhone), enCrypt(newPhone), code)
    }

    /**
     * Order matters: the apsid and token are posted, the token provider is registered, and only
     * then is the profile request subscribed. This runs wherever the network result arrives, so
     * the posts use postValue.
     */
    private fun loginAfter(it: LoginDataModel) {
        StoreHelper.apsidLiveData.postValue(it.apsid)
        StoreHelper.tokenLiveData.postValue(it.token)
        // The lambda captures this login's model, so it keeps supplying this token, or an empty
        // string if it is null, until another provider replaces it.
        IKeBangNetwork.instance.registerParamProvider("token") { it.token.orEmpty() }
        userInfo().subscribe(object : IKBCompletableObserver() {
            override fun onFailure(code: Int, message: String) {
                // A failed profile fetch is only logged; the login Single has already succeeded
                // and is not affected.
                Logger.e("请求用户信息失败：$message")
            }
        })
    }

    fun updateEducation(educationId: Int, educationName: String): Completable {
        return userApi.setEducation(educationId)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete {
                (StoreHelper.loginLiveData.value)?.let { data ->
                    data.educationName = educationName
                    StoreHelper.loginLiveData.postValue(data)
                }
            }
    }

    //二维码登录
    fun loginByScancode(codeid:String,keyid:String,uuid:String,status:String="0"): Completable {
        // status defaults to "0" when the caller leaves it out; the result is delivered on the
        // main thread.
        return userApi.scanCode(codeid, keyid, uuid, status)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    //注销校验用户身份
    fun checkVerifyCode(verifyCode:String):Completable{
        // Sends the code to the cancelAccount endpoint; completing means the code was accepted
        // there.
        return userApi.cancelAccount(verifyCode)
    }

    fun getScoreCheck(): Single<ScoreCheckResult> {
        // Subscribes on io and delivers on the main thread.
        return  userApi.checkUserMaterial()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Returns the API Single as is, with no scheduler set.
     */
    fun getHistory(type:Int): Single<List<HistoryDataModel>> {
        return userApi.getHistory(type)
    }
}
