/*
 * Collects the fields of a certificate submission: name and ID number from the view, a stage and
 * subject picked from the list that fetcher loads, and an uploaded certificate image. save only
 * submits after uploadCertificate and selectStageSubject have filled certificateUrl, stage and
 * subject. It checks the fields in order and posts the first problem to errorMessage. It then
 * submits, reloads user info and finishes the Activity. loading4 is true while an upload or a
 * submission is running.
 */
package cn.com.obdarix.ikebang.viewmodel

import android.app.Activity
import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.netlib.rx.IKBCompletableObserver
import cn.com.obdarix.ikebang.netlib.rx.IKBSingleObserver
import cn.com.obdarix.ikebang.support.mvvm.viewmodel.FetchViewModel
import cn.com.obdarix.ikebang.teachsubject.data.model.StageModel
import cn.com.obdarix.ikebang.teachsubject.data.model.SubjectModel
import cn.com.obdarix.ikebang.teachsubject.inject.Inject
import cn.com.obdarix.ikebang.widget.uploadimg.uploadImage

import io.reactivex.Single
import io.reactivex.functions.Action

import java.io.File
import java.util.regex.Pattern

class TakeCertificateViewModel : FetchViewModel<List<Pair<StageModel, List<SubjectModel>>>>() {

    override val fetcher: () -> Single<List<Pair<StageModel, List<SubjectModel>>>>
        get() = {
            Inject.teachSubjectDataSource.fetchGradeWithSubject()
        }

    /**
     * Holds the second value of the last upload result, and save requires it to be non-empty.
     */
    private var certificateUrl: String? = null
    private val name = MutableLiveData<String>()
    private val idNumber = MutableLiveData<String>()
    private val subjectText = MutableLiveData<String>()
    private val imageUrl = MutableLiveData<String>()
    private val stateWithSubject : LiveData<List<Pair<StageModel, List<SubjectModel>>>>
    private val loading4: MutableLiveData<Boolean> = MutableLiveData()

    private var stage : StageModel? = null
    private var subject : SubjectModel? = null

    init {
        // An identity map over the inherited data, exposed as read-only LiveData; it is assigned
        // here because the property has no initializer.
        stateWithSubject = Transformations.map(data) { it }
    }


    fun getLoading4() = loading4

    fun getIdNumber() = idNumber

    fun getName() = name

    fun getImageUrl() = imageUrl

    fun getStateWithSubject() = stateWithSubject

    fun getSubjectText() = subjectText

    fun save(context: Context) {
        if (name.value.isNullOrEmpty()) {
            errorMessage.postValue(context.getString(R.string.please_input_name))
        } else if (idNumber.value.isNullOrEmpty() || !Pattern.matches("(^[0-9]{15}$)|(^[0-9]{17}([0-9]|X|x)$)", idNumber.value)) {
            errorMessage.postValue(context.getString(R.string.validate_id_number))
        } else if ((stage == null) or (subject == null)) {
            errorMessage.postValue(context.getString(R.string.please_select_certificate_subject))
        } else if (certificateUrl.isNullOrEmpty()) {
            errorMessage.postValue(context.getString(R.string.please_upload_certificate))
        } else {
            loading4.postValue(true)
            // The !! assertions hold because the branches above have ruled out null or empty
            // values, and doFinally clears loading4 on success and on failure.
            Inject.teachSubjectDataSource.setCertificate(name.value!!, idNumber.value!!, stage!!.id, subject!!.id, certificateUrl!!)
                .doFinally(Action { getLoading4().postValue(false) })
                .subscribe(object : IKBCompletableObserver() {
                    override fun onFailure(code: Int, s: String) {
                        errorMessage.postValue(s)
                    }

                    override fun onComplete() {
                        // User info is reloaded through the app-level Inject, and the Activity
                        // finishes once that call ends, whether or not it succeeds; its failure is
                        // ignored.
                        cn.com.obdarix.ikebang.inject.Inject.userDataSource.userInfo()
                            .doFinally(Action {
                                if (context is Activity) context.finish()
                            })
                            .subscribe(object : IKBCompletableObserver() {
                                override fun onFailure(code: Int, s: String) {
                                }
                            })
                    }
                })
        }

    }

    fun uploadCertificate(context: Context, file: File) {

        loading4.postValue(true)

        uploadImage(context, file)
            .doFinally(Action { getLoading4().postValue(false) })
            .subscribe(object : IKBSingleObserver<Pair<String?, String?>>() {
                // The first value goes to imageUrl and the second is kept for save.
                override fun onSuccess(t: Pair<String?, String?>) {
                    getImageUrl().postValue(t.first)
                    certificateUrl = t.second
                }

                override fun onFailure(code: Int, s: String) {
                    errorMessage.postValue(s)
                }
            })

    }

    fun selectStageSubject(stage: StageModel, subject: SubjectModel) {
        this.stage = stage
        this.subject = subject
        // The two names are joined with a full-width comma, so stage A and subject B give "A，B".
        subjectText.postValue("${stage.name}，${subject.name}")
    }
}
