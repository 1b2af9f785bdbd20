/*
 * Wraps TeachSubjectApi calls for a teacher's subjects, grades, stages and certificate. Most
 * methods move the request to the io scheduler and deliver results on the Android main thread.
 * getTeachSubjectInfo and fetchGradeWithSubject combine several requests into one result.
 * fetchGradeWithSubject applies no scheduler of its own. Grade ids are sent to the API as one
 * comma-joined string.
 */
package cn.com.obdarix.ikebang.teachsubject.data

import cn.com.obdarix.ikebang.teachsubject.data.model.CertificateModel
import cn.com.obdarix.ikebang.teachsubject.data.model.GradModel
import cn.com.obdarix.ikebang.teachsubject.data.model.StageModel
import cn.com.obdarix.ikebang.teachsubject.data.model.SubjectModel
import cn.com.obdarix.ikebang.teachsubject.data.model.SubjectWithGradeModel
import cn.com.obdarix.ikebang.teachsubject.data.model.TogetherStageSubject
import cn.com.obdarix.ikebang.teachsubject.data.remote.TeachSubjectApi
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

class TeachSubjectDataSource(private val remoteApi: TeachSubjectApi) {

    fun getTeachSubjects(): Single<List<SubjectWithGradeModel>> = remoteApi.getUserSubjects()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    fun subjectsWithGrade(): LiveData<List<SubjectWithGradeModel>> {
        val subjects = MutableLiveData<List<SubjectWithGradeModel>>()
        // A new LiveData and subscription are made on each call. Because results arrive on the
        // main thread, setting value directly is allowed. An error is posted as an empty list, so
        // observers still receive a value.
        getTeachSubjects().subscribe({ subjects.value = it }, { subjects.value = emptyList() })
        return subjects
    }

    fun getCertificate(): Single<CertificateModel> {
        return remoteApi.getCertificate()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 专用于查询认证中可选的学科和学段
     */
    fun getTeachSubjectInfo(): Single<TogetherStageSubject> {
        // zip waits for both requests and fails if either one fails. The lambda receives subjects
        // first, but the constructor takes stages first.
        return Single.zip<List<SubjectModel>, List<StageModel>, TogetherStageSubject>(
            remoteApi.getSubjects(),
            remoteApi.getStageGrades(),
            BiFunction { subjects: List<SubjectModel>, stages: List<StageModel> ->
                TogetherStageSubject(
                    stages,
                    subjects
                )
            }
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun fetchGradeWithSubject(): Single<List<Pair<StageModel, List<SubjectModel>>>> {
        // Makes one getSubjectsByStage request per stage, and flatMap runs them concurrently.
        // Pairs are added in completion order, so stages A then B may come back as [(B, ...), (A,
        // ...)]. Any failed request fails the whole Single.
        return remoteApi.getStageGrades()
            .flatMapObservable { it ->
                Observable.fromIterable(it)
                    .flatMap { stage ->
                        remoteApi.getSubjectsByStage(stage.id)
                            .map { subjects -> Pair(stage, subjects) }
                            .toObservable()
                    }
            }
            .collectInto(ArrayList<Pair<StageModel, List<SubjectModel>>>(),
                { list, pair -> list.add(pair) })
            .map { it.toList() }

    }

    fun addTeachSubject(
        subjectModel: SubjectModel,
        grads: List<GradModel>
    ): Completable {
        // Grade ids are joined with commas, so grades "3" and "5" are sent as "3,5".
        return remoteApi.setUserSubject(
            subjectModel.id,
            grads.joinToString(",") { it.id }
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun removeTeachSubject(model: SubjectWithGradeModel): Completable {
        // Deletes using the entry's subject id and all of its grade ids.
        return remoteApi.deleteUserSubject(
            model.subject.id,
            model.grads.joinToString(",") { it.id }
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun setCertificate(name: String, idNumber: String, stageId: String, subjectId: String, pic: String): Completable {
        return remoteApi.setCertificate(
            name, idNumber, stageId, subjectId, pic
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
