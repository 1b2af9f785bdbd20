/*
 * Retrofit service for the material screens, with RxJava return types. Every endpoint is a
 * form-encoded POST whose relative path resolves against the base URL of the Retrofit instance
 * that creates it. Reads emit one parsed result as a Single. togglePublic and toggleCollect return
 * Completable, so callers learn only success or failure.
 */
package cn.com.obdarix.ikebang.resource.material.data.remote

import cn.com.obdarix.ikebang.data.model.ScoreCheckResult
import cn.com.obdarix.ikebang.resource.material.data.model.MiniCourseEvaluationModel
import cn.com.obdarix.ikebang.resource.material.data.model.ResourceWrapperModel
import cn.com.obdarix.ikebang.widget.teachingresouce.MaterialModel

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface MaterialApi {

    /**
     * The page number is sent unchanged; this interface adds no paging rules.
     */
    @POST("getmyres")
    @FormUrlEncoded
    fun getMyResources(@Field("page") page: Int): Single<List<MaterialModel>>

    @POST("ispublic")
    @FormUrlEncoded
    fun togglePublic(@Field("id") id: String): Completable

    /**
     * Kotlin callers that omit type send "3"; typeId and status must always be given.
     */
    @POST("collect")
    @FormUrlEncoded
    fun toggleCollect(
            @Field("type") type: String = "3",
            @Field("type_id") typeId: String,
            @Field("status") status: String
    ): Completable

    /**
     * All four fields are required, and tags travels as one string field.
     */
    @POST("comment")
    @FormUrlEncoded
    fun postComment(
            @Field("score") score: Int,
            @Field("resource_id") resourceId: String,
            @Field("tags") tags: String,
            @Field("lesson_id") lessonId: String
    ): Single<ScoreCheckResult>

    @POST("resource")
    @FormUrlEncoded
    fun getResource(@Field("resource_id") resourceId: String): Single<ResourceWrapperModel>

    /**
     * Pages through the comments of one resource, identified by resourceId.
     */
    @POST("listcomment")
    @FormUrlEncoded
    fun listComments(
            @Field("page") page: Int,
            @Field("resource_id") resourceId: String
    ): Single<List<MiniCourseEvaluationModel>>
}
