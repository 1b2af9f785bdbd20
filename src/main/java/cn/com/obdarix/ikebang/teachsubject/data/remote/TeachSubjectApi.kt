package cn.com.obdarix.ikebang.teachsubject.data.remote

import cn.com.obdarix.ikebang.teachsubject.data.model.CertificateModel
import cn.com.obdarix.ikebang.teachsubject.data.model.StageModel
import cn.com.obdarix.ikebang.teachsubject.data.model.SubjectModel
import cn.com.obdarix.ikebang.teachsubject.data.model.SubjectWithGradeModel

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface TeachSubjectApi {
    @POST("getsubject")
    fun getSubjects(): Single<List<SubjectModel>>

    @POST("getstagegrade")
    fun getStageGrades(): Single<List<StageModel>>

    @POST("getusersubject")
    fun getUserSubjects(): Single<List<SubjectWithGradeModel>>

    @FormUrlEncoded
    @POST("getsubjectbystage")
    fun getSubjectsByStage(@Field("stage_id") stageId: String): Single<List<SubjectModel>>

    /**
     * Adds one subject with one grade per call; deleteUserSubject below takes the same field pair.
     */
    @FormUrlEncoded
    @POST("setusersubject")
    fun setUserSubject(@Field("subject_id") subjectId: String, @Field("grade") grade: String): Completable

    @FormUrlEncoded
    @POST("delusersubject")
    fun deleteUserSubject(@Field("subject_id") subjectId: String, @Field("grade") grade: String): Completable


    @POST("certificate")
    fun getCertificate(): Single<CertificateModel>

    /**
     * Stage and subject are sent as ids, and all five fields are plain strings.
     */
    @FormUrlEncoded
    @POST("setcertificate")
    fun setCertificate(
            @Field("real_name") realName: String,
            @Field("id_number") idNumPerson: String,
            @Field("stage_id") stageId: String,
            @Field("subject_id") subjectId: String,
            @Field("pic") pic: String
    ): Completable

}
