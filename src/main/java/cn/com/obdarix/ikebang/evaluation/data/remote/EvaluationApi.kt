/*
 * Declares the evaluation endpoints for Retrofit. Each method POSTs a form-encoded body to a path
 * relative to the service's base URL. Each returns an RxJava Single that emits the parsed response
 * once or fails. fetchPaperInfo and fetchPaperResult send the same lesson_id field and both parse
 * into ExaminationPaper.
 */
package cn.com.obdarix.ikebang.evaluation.data.remote

import cn.com.obdarix.ikebang.evaluation.data.model.EvaluationModel
import cn.com.obdarix.ikebang.evaluation.data.model.ExaminationPaper
import cn.com.obdarix.ikebang.evaluation.data.model.ExaminationPaperResult

import io.reactivex.Single

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface EvaluationApi {

    @POST("getpaperinfo")
    @FormUrlEncoded fun fetchPaperInfo(@Field("lesson_id") lessonId: Int): Single<ExaminationPaper>

    /**
     * The whole payload goes as one string form field, so the caller must serialize it first.
     */
    @POST("paperinfolog")
    @FormUrlEncoded fun fetchPaperInfoLog(@Field("paper_question_info") paperQuestionInfo: String): Single<ExaminationPaperResult>

    @POST("getspecialpaperlist")
    @FormUrlEncoded fun fetchSpecialPaperList(@Field("page") page: Int): Single<List<EvaluationModel>>

    @POST("getpaperresult")
    @FormUrlEncoded fun fetchPaperResult(@Field("lesson_id") lessonId: Int): Single<ExaminationPaper>
}
