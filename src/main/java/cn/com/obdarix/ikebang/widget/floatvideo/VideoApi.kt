/*
 * Retrofit form-encoded POST endpoints that fetch a lesson's playlist record and unlock content.
 */
package cn.com.obdarix.ikebang.widget.floatvideo

import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface VideoApi {
    /**
     * Kotlin fills cdn and type with their defaults when a caller omits them, as getM3u8ByMongoId
     * does.
     */
    @FormUrlEncoded
    @POST("playlist")
    fun getVideoByMongoId(
        @Field("_id") mongoId: String,
        @Field("cdn") cdn: String = "",
        @Field("type") type: String = "m3u8"
    ): Single<VideoModel>

    @FormUrlEncoded
    @POST("unlock")
    fun unlock(
        @Field("type") type: Int,
        @Field("relate_id") relate_id: String
    ): Completable
}
