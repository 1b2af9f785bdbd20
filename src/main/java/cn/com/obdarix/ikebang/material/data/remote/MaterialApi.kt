/*
 * Declares Retrofit form-encoded POST endpoints to fetch a resource, make one public, toggle its
 * collect status and page through the user's own resources. The calls return RxJava Single or
 * Completable, so no request is sent until something subscribes.
 */
package cn.com.obdarix.ikebang.material.data.remote

import cn.com.obdarix.ikebang.material.data.model.ResourceWrapperModel
import cn.com.obdarix.ikebang.widget.teachingresouce.MaterialModel
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface MaterialApi {
    @FormUrlEncoded @POST("resource")
    fun fetchResource(@Field("resource_id") resourceId: String): Single<ResourceWrapperModel>

    @FormUrlEncoded @POST("ispublic")
    fun setPublic(@Field("id") resourceId: String): Completable

    /**
     * The type field defaults to "3", so callers pass id and collect by name and omit it.
     */
    @FormUrlEncoded @POST("collect")
    fun toggleCollect(@Field("type") type: String = "3",
                      @Field("type_id") id: String,
                      @Field("status") collect: String): Completable

    @FormUrlEncoded @POST("getmyres")
    fun fetchMyResources(@Field("page") page: Int): Single<List<MaterialModel>>
}
