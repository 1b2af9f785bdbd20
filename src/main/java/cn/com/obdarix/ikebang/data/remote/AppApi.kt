/*
 * Declares the app-level Retrofit endpoints. Each one is a form or empty-body POST that returns an
 * RxJava Single or Completable. They cover the version check, the device report, suppressing
 * today's popup and fetching bonus points.
 */
package cn.com.obdarix.ikebang.data.remote

import cn.com.obdarix.ikebang.data.model.BonusPointsInfo
import cn.com.obdarix.ikebang.data.model.UpdateModel
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AppApi {

    @FormUrlEncoded
    @POST("checkversion")
    fun checkversion(@Field("version") version: String ,
                     @Field("platform_id") type :String = "2") : Single<UpdateModel>

    @FormUrlEncoded
    @POST("gatherdevice")
    fun reportRun(@Field("channel_id") channel_id : String ,
                  @Field("version") version : String  ,
                  @Field("code") code : String  ,
                  @Field("brand") brand : String  ,
                  @Field("os") os : String  ,
                  @Field("os_version") os_version : String  ,
                  @Field("screen_size") screen_size : String  ,
                  @Field("platform_id") type :String = "2") : Completable

    /**
     * 今天不再弹出
     */
    @POST("ajaxtodaynopop")
    fun markTodayNoPop(): Completable

    /**
     * 获取用户加分
     */
    @POST("ajaxusercreditpopv27")
    fun fetchBonusPoints(): Single<BonusPointsInfo>
}
