/*
 * Retrofit declaration of the points endpoints, each a POST. The relative paths resolve against
 * the base URL that the service factory configures.
 */
package cn.com.obdarix.ikebang.points.data.remote

import cn.com.obdarix.ikebang.data.model.ScoreRule
import cn.com.obdarix.ikebang.points.data.model.PointsDetail
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface PointsApi {
    @POST("ajaxusercreditdetail")
    @FormUrlEncoded
    fun getCreditDetails(@Field("page") page : Int) : Single<List<PointsDetail>>

    @POST("getcreditrule")
    fun getCreditRules() : Single<List<ScoreRule>>

    /**
     * As a Completable, only success or failure reaches the caller and any response body is
     * dropped.
     */
    @POST("agreewith")
    @FormUrlEncoded
    fun agreeWith(@Field("type") type : Int,
                  @Field("type_id") typeId: String) : Completable
}
