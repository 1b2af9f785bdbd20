/*
 * Backs the personal page by mirroring the shared user LiveData into one field per display item
 * and routing the page's click callbacks to screens. applyUserModel is the only writer of those
 * fields. It runs once at construction and again on each user change, through userObserver
 * registered with observeForever. A logged-in user also triggers a fresh user-info request at
 * construction. The teacher school flow lives in teacherTaskAction, created in init and run
 * through the user service's safeLoginRun. onCleared drops that action and removes userObserver;
 * observeForever has no lifecycle owner, so only that removal ends the observation.
 */
package cn.com.obdarix.ikebang.viewmodel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.activity.CertificateDetailActivity
import cn.com.obdarix.ikebang.activity.TakeCertificateActivity
import cn.com.obdarix.ikebang.data.model.LoginUserModel
import cn.com.obdarix.ikebang.gauge.data.model.School
import cn.com.obdarix.ikebang.inject.Inject
import cn.com.obdarix.ikebang.netlib.rx.IKBCompletableObserver
import cn.com.obdarix.ikebang.netlib.rx.IKBSingleObserver
import cn.com.obdarix.ikebang.router.leaf.getUserService
import cn.com.obdarix.ikebang.router.leaf.openAccountSecurity
import cn.com.obdarix.ikebang.router.leaf.openAnnouncementList
import cn.com.obdarix.ikebang.router.leaf.openBrowser
import cn.com.obdarix.ikebang.router.leaf.openMyPoints
import cn.com.obdarix.ikebang.router.leaf.openMySetting
import cn.com.obdarix.ikebang.router.leaf.openSchoolList
import cn.com.obdarix.ikebang.router.leaf.openTeacherTasks
import cn.com.obdarix.ikebang.router.leaf.openUserSetting
import cn.com.obdarix.ikebang.router.service.UserService
import cn.com.obdarix.ikebang.support.Otherwise
import cn.com.obdarix.ikebang.support.WithData
import cn.com.obdarix.ikebang.support.resouce.stringOf
import com.alibaba.android.arouter.launcher.ARouter
import com.orhanobut.logger.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers
import org.jetbrains.anko.startActivity

class MyViewModel : ViewModel() {

    private val nickName = MutableLiveData<String>()

    private val avatarUrl = MutableLiveData<String>()

    private val mobile = MutableLiveData<String>()

    private val isLoggedIn = MutableLiveData<Boolean>()

    private val isTeacher = MutableLiveData<Boolean>()

    private val isStudent = MutableLiveData<Boolean>()

    private val isVerified = MutableLiveData<Boolean>()

    private val schoolName = MutableLiveData<String>()

    private val userLevel = MutableLiveData<String>()

    private val signature = MutableLiveData<String>()

    // 发生错误后的消息
    private val toastMessage = MutableLiveData<String>()

    /**
     * Starting false gives getLoading a value before any request runs.
     */
    private val loading = MutableLiveData<Boolean>().apply {
        value = false
    }
    private val refreshAction: () -> Unit = {
        loadUserInfo()
    }

    // 在onCleared中移除
    private val userObserver = Observer<LoginUserModel?> { applyUserModel(it) }

    // 在onCleared中置为null
    private var teacherTaskAction: (() -> Unit)?

    private fun loadUserInfo() {
        // loading stays true while the request runs; doFinally resets it after either success or
        // failure, and a failure message goes to toastMessage.
        loading.value = true
        Inject.userDataSource
                .userInfo()
                .doFinally(Action { loading.value = false })
                .subscribe(object : IKBCompletableObserver() {
                    override fun onFailure(i: Int, message: String) {
                        toastMessage.postValue(message)
                    }
                })
    }

    init {
        // The current value is applied first, null when nobody is logged in, so every field starts
        // set. observeForever also delivers an existing value, so this first apply may run twice.
        applyUserModel(Inject.userDataSource.getUserLiveData().value)
        Inject.userDataSource.getUserLiveData().observeForever(userObserver)

        // A failure here is both shown through toastMessage and written to the log.
        if (Inject.userDataSource.isLoggedIn()) {
            // 更新最新的用户信息
            Inject.userDataSource.userInfo().subscribe(object : IKBCompletableObserver() {
                override fun onFailure(i: Int, message: String) {
                    toastMessage.postValue(message)
                    Logger.e("请求用户信息失败：$message")
                }
            })
            WithData(Unit)
        } else {
            Otherwise
        }

        // A list of more than one school opens the school list. A single school uses t[0], and an
        // empty list opens nothing.
        this.teacherTaskAction = {
            cn.com.obdarix.ikebang.gauge.inject.Inject
                    .gaugeDataSource.fetchSchools()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(object : IKBSingleObserver<List<School>>() {
                        // Runs on the main thread because of observeOn, while the fetch itself is
                        // subscribed on io.
                        override fun onSuccess(t: List<School>) {
                            if (t.size > 1) {
                                // 老师关联多个学校，手动选择
                                openSchoolList(t)
                            } else if (t.isNotEmpty()) {
                                // 老师关联一个学校，直接进入认证
                                openTeacherTasks(t[0].id)
                            }
                        }

                        override fun onFailure(i: Int, message: String) {
                            toastMessage.postValue(message)
                        }

                    })
        }
    }

    fun getNickName(): MutableLiveData<String> {
        return nickName
    }

    fun getAvatarUrl(): MutableLiveData<String> {
        return avatarUrl
    }

    fun getSchoolName(): MutableLiveData<String> {
        return schoolName
    }

    fun getMobile(): MutableLiveData<String> {
        return mobile
    }
    fun getSignature(): MutableLiveData<String> {
        return signature
    }

    fun getToastMessage(): MutableLiveData<String> {
        return toastMessage
    }

    fun getLoggedIn(): MutableLiveData<Boolean> {
        return isLoggedIn
    }

    fun getStudent(): MutableLiveData<Boolean> {
        return isStudent
    }

    fun getTeacher(): MutableLiveData<Boolean> {
        return isTeacher
    }

    fun getVerified(): MutableLiveData<Boolean> {
        return isVerified
    }

    fun getLoading(): LiveData<Boolean> {
        return loading
    }

    /**
     * Opens login through the ARouter UserService, passing null.
     */
    fun openLogin() {
        ARouter.getInstance().navigation(UserService::class.java).login(null)
    }

    /**
     * Makes the same request as init but ignores any failure instead of showing it.
     */
    fun refreshUserInfo() {
        if (Inject.userDataSource.isLoggedIn()) {
            // 更新最新的用户信息
            Inject.userDataSource.userInfo().subscribe(object : IKBCompletableObserver() {
                override fun onFailure(i: Int, message: String) {
                }
            })
            WithData(Unit)
        } else {
            Otherwise
        }
    }

    // 查看证书的回调
    fun openCertificates(view: View) {
        // A missing user or a missing authStatus counts as 0.
        openCertificateDetail(view, Inject.userDataSource.getUserLiveData().value?.authStatus ?: 0)
    }

    // 查看订单的回调
    fun openOrderPage(view: View) {
        // Orders lead to the points screen.
        openMyPoints()
    }

    // 个人信息的回调
    fun openProfile(view: View) {
        // Logged-in users go to user settings; everyone else is sent to login instead.
        if (getUserService().isLogin()) {
            openUserSetting()
        } else {
            getUserService().login()
        }
    }

    // 消息的回调
    fun openMessages(view: View) {
        openAnnouncementList()
    }

    // FAQ回调
    fun openFaq(view: View) {
        openBrowser("http://m.site.example/about/faq", stringOf(view, R.string.my_faq), false)
    }

    // 设置的回调
    fun openSettings(view: View) {
        openMySetting()
    }

    // 学校验证的回调
    fun runSafeLogin(view: View) {
        // After onCleared the action is null, so this throws NullPointerException instead of
        // running it.
        getUserService().safeLoginRun(teacherTaskAction ?: throw NullPointerException())
    }

    // 我的学校的回调
    fun openSchoolPage(view: View) {
        // The school page reuses the teacher flow of runSafeLogin.
        runSafeLogin(view)
    }

    // 设置用户的Models
    private fun applyUserModel(user: LoginUserModel?) {
        // postValue lets this run from any thread; a null user clears every text field and sets
        // every flag false.
        nickName.postValue(user?.nickname)
        avatarUrl.postValue(user?.portrait)
        mobile.postValue(user?.phoneNumber)
        isLoggedIn.postValue(user != null)
        // userType 1 sets the teacher flag and 2 the student flag; any other value sets neither.
        isTeacher.postValue(user != null && user.userType == 1)
        isStudent.postValue(user != null && user.userType == 2)
        schoolName.postValue(user?.schoolName)
        userLevel.postValue(user?.userCreditSum)
        // Elvis binds tighter than &&, so this reads (isSchUser ?: false) && user != null &&
        // userType == 1. Only a teacher with isSchUser true counts as verified; a student with
        // isSchUser true still gets false.
        isVerified.postValue(user?.isSchUser ?: false && user != null && user.userType == 1)
        signature.postValue(user?.signName)
    }

    // 用户的等级
    fun getUserLevel(): MutableLiveData<String> {
        return userLevel
    }

    // 意见反馈
    fun openFeedback(view: View) {
        openBrowser("http://m.site.example/user/feedback", stringOf(view, R.string.my_feedback), false)
    }

    // 账户信息
    fun openAccountPage(view: View) {
        openAccountSecurity()
    }

    // 清空任务
    override fun onCleared() {
        super.onCleared()
        // After this the shared user LiveData no longer holds userObserver, and the action can no
        // longer be run.
        teacherTaskAction = null
        Inject.userDataSource.getUserLiveData().removeObserver(userObserver)
    }

    // 我的证书
    fun openCertificateDetail(view: View, type: Int) {
        // Only 0 opens TakeCertificateActivity; every other value, e.g. 1, opens
        // CertificateDetailActivity.
        when (type) {
            0 -> view.context.startActivity<TakeCertificateActivity>()
            else -> view.context.startActivity<CertificateDetailActivity>()
        }

    }

}
