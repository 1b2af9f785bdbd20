/*
 * Declares the Retrofit endpoints for school gauge tasks: listing schools and a school's tasks,
 * reading task details and gauge tables, submitting gauge answers, and listing, uploading and
 * deleting classroom videos. Reads return RxJava Singles mapped to model types. Writes return
 * Completables, which carry only success or failure. Paths are relative, so they resolve against
 * the base URL of the Retrofit instance that creates the service.
 */
package cn.com.obdarix.ikebang.gauge.data.remote

import cn.com.obdarix.ikebang.gauge.data.model.School
import cn.com.obdarix.ikebang.gauge.data.model.TableListModel
import cn.com.obdarix.ikebang.gauge.data.model.TaskDetailInfoMode
import cn.com.obdarix.ikebang.gauge.data.model.TaskDetailMode
import cn.com.obdarix.ikebang.gauge.data.model.TaskListItemMode
import cn.com.obdarix.ikebang.gauge.data.model.VideoListModel
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.MultipartBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface GaugeApi {
    /* 量表 */
    @POST("myschoollist")
    fun getMySchoolList(): Single<List<School>>

    /**
     * Sends page, type and school id as form fields, with each int written as its decimal text.
     */
    @FormUrlEncoded
    @POST("getuserschooltask")
    fun getUserSchoolTasks(
        @Field("page") page: Int,
        @Field("type") type: Int,
        @Field("school_id") schoolId: Int
    ): Single<List<TaskListItemMode>>

    @FormUrlEncoded
    @POST("getuserschooltaskinfo")
    fun getUserSchoolTaskInfo(@Field("task_id") taskId: String): Single<TaskDetailMode>

    @FormUrlEncoded
    @POST("getuserschooltaskbaseinfo")
    fun getUserSchoolTaskBaseInfo(@Field("task_id") taskId: String): Single<TaskDetailInfoMode>

    @FormUrlEncoded
    @POST("mygaugeinfo")
    fun getMyGaugeInfo(
        @Field("task_id") taskId: String
    ): Single<TableListModel>

    /**
     * gauge_info goes out as one string, so the caller must serialize the answers before calling.
     */
    @FormUrlEncoded
    @POST("reportgauge")
    fun reportGauge(
        @Field("task_id") taskId: String,
        @Field("gauge_info") gaugeInfo: String
    ): Completable

    @FormUrlEncoded
    @POST("getclassroomvcr")
    fun getClassroomVcr(@Field("task_id") taskId: String): Single<VideoListModel>

    /**
     * The caller must build each part with its own form name, because a MultipartBody.Part
     * parameter carries its name inside the part.
     */
    @Multipart
    @POST("videoupload")
    fun uploadVideo(
        @Part video: MultipartBody.Part,
        @Part taskId: MultipartBody.Part,
        @Part identifier: MultipartBody.Part,
    ): Completable

    @FormUrlEncoded
    @POST("delvcr")
    fun deleteVcr(
        @Field("task_id") taskId: String,
        @Field("resource_id") vcrId: String
    ): Completable

    @FormUrlEncoded
    @POST("sendmessage")
    fun sendMessage(
        @Field("task_id") taskId: String,
        @Field("type") type: Int
    ): Completable
}
