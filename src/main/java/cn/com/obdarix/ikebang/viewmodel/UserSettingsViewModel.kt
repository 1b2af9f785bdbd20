/*
 * Backs a user settings screen by exposing the logged-in profile as separate LiveData fields,
 * sending edits (portrait, sex, education) to the user data source, and opening related activities
 * from view clicks. Every profile field is mapped from one LiveData taken from the user data
 * source, so each value that source publishes refreshes all fields together. The edit methods
 * never set those fields themselves. Failures from edits and from the education load go to
 * errorMessage, while score checks report through scoreSuccess or scoreFailure depending on the
 * caller's flag.
 */
package cn.com.obdarix.ikebang.viewmodel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import cn.com.obdarix.ikebang.activity.CertificateDetailActivity
import cn.com.obdarix.ikebang.activity.ProfessionalTitleSelectActivity
import cn.com.obdarix.ikebang.activity.TakeCertificateActivity
import cn.com.obdarix.ikebang.activity.openSchoolInfo
import cn.com.obdarix.ikebang.activity.editName
import cn.com.obdarix.ikebang.data.model.ScoreCheckResult
import cn.com.obdarix.ikebang.data.model.UserEducationDataModel
import cn.com.obdarix.ikebang.inject.Inject
import cn.com.obdarix.ikebang.netlib.rx.IKBCompletableObserver
import cn.com.obdarix.ikebang.netlib.rx.IKBSingleObserver
import cn.com.obdarix.ikebang.support.mvvm.ListLiveData
import cn.com.obdarix.ikebang.utils.StoreHelper
import org.jetbrains.anko.startActivity

class UserSettingsViewModel : ViewModel() {
    /**
     * Both score LiveData carry the same result type; the flag passed to checkScore decides which
     * one is set.
     */
    val scoreSuccess = MutableLiveData<ScoreCheckResult>()
    val scoreFailure = MutableLiveData<ScoreCheckResult>()
    /**
     * Assigned through value in the failure callbacks, which LiveData accepts only on the main
     * thread.
     */
    val errorMessage = MutableLiveData<String>()

    val nickname: LiveData<String>
    val schoolName: LiveData<String>
    val portrait: LiveData<String>
    val sex: LiveData<Int>
    val educationName: LiveData<String>
    val professionalTitle: LiveData<String>
    val examStatusName: LiveData<String>
    val certificateStatus: LiveData<Int>

    init {
        // All derived values are mapped from the same profile source
        val profile = Inject.userDataSource.getUserLiveData()
        // Each mapping yields null while the profile is null, so observers get null rather than
        // keeping an earlier value.
        nickname = Transformations.map(profile) {
            return@map it?.nickname
        }
        schoolName = Transformations.map(profile) {
            return@map it?.schoolName
        }
        portrait = Transformations.map(profile) {
            return@map it?.portrait
        }
        sex = Transformations.map(profile) {
            return@map it?.sex
        }
        educationName = Transformations.map(profile) {
            return@map it?.educationName
        }
        professionalTitle = Transformations.map(profile) {
            return@map it?.professionalTitle
        }
        // examStatusName reads userAuthName and certificateStatus reads authStatus, not fields
        // with matching names.
        examStatusName = Transformations.map(profile) {
            return@map it?.userAuthName
        }
        certificateStatus = Transformations.map(profile) {
            return@map it?.authStatus
        }
    }

    /**
     * Filled by loadEducations through postValue, which may be called from any thread.
     */
    val educationList = ListLiveData<UserEducationDataModel>()

    /**
     * Only failures are handled here; on success the new portrait reaches the portrait field only
     * if the data source publishes an updated profile.
     */
    fun updatePortrait(string: String) {
        Inject.userDataSource.newPhoto(string)
                .subscribe(object : IKBCompletableObserver() {
                    override fun onFailure(code: Int, message: String) {
                        errorMessage.value = message
                    }
                })
    }

    fun loadEducations() {
        Inject.userDataSource.getEducation().subscribe(object : IKBSingleObserver<List<UserEducationDataModel>>() {
            override fun onSuccess(list: List<UserEducationDataModel>) {
                educationList.postValue(list)
            }

            override fun onFailure(code: Int, message: String) {
                errorMessage.value = message
            }
        })
    }

    /**
     * Reads the current login value at call time instead of observing it; false when nobody is
     * logged in or userType is anything other than 2.
     */
    val isSpecialUser: Boolean
        get() {
            val loginUser = StoreHelper.instance.loginLiveData.value
            return loginUser?.userType == 2
        }

    fun randomPortrait() {
        Inject.userDataSource.randPhoto().subscribe(object : IKBCompletableObserver() {
            override fun onFailure(code: Int, message: String) {
                errorMessage.value = message
            }
        })
    }

    fun openSchoolChooser(view: View) {
        view.context.openSchoolInfo()
    }

    fun openNameEditor(view: View) {
        view.context.editName()
    }

    /**
     * The flag does not change the request, it only picks the target, e.g. checkScore(false) sets
     * scoreFailure; request failures are ignored, so neither LiveData changes and errorMessage
     * stays untouched.
     */
    fun checkScore(success: Boolean) {
        Inject.userDataSource.getScoreCheck()
                .subscribe(object : IKBSingleObserver<ScoreCheckResult>() {
                    override fun onSuccess(t: ScoreCheckResult) {
                        if (success) {
                            scoreSuccess.value = t
                        } else {
                            scoreFailure.value = t
                        }
                    }

                    override fun onFailure(code: Int, message: String) {
                    }
                })
    }

    fun openCertificate(view: View, status: Int) {
        // Status 0 opens TakeCertificateActivity; every other value, negatives included, opens
        // CertificateDetailActivity.
        when (status) {
            0 -> {
                view.context.startActivity<TakeCertificateActivity>()
            }
            else -> {
                view.context.startActivity<CertificateDetailActivity>()
            }
        }
    }

    fun openProfessionalTitle(view: View) {
        view.context.startActivity<ProfessionalTitleSelectActivity>()
    }

    /**
     * As with the portrait, success is not handled here, so the sex field changes only through the
     * shared profile source.
     */
    fun updateSex(sex: Int) {
        Inject.userDataSource.updateSex(sex)
                .subscribe(object : IKBCompletableObserver() {
                    override fun onFailure(code: Int, message: String) {
                        errorMessage.value = message
                    }
                })
    }

    fun updateEducation(educationId: Int, educationName: String) {
        Inject.userDataSource.updateEducation(educationId, educationName)
                .subscribe(object : IKBCompletableObserver() {
                    override fun onFailure(code: Int, message: String) {
                        errorMessage.value = message
                    }
                })
    }

}
