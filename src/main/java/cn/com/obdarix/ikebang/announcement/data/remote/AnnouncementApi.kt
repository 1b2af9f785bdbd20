/*
 * Declares the three announcement endpoints as Retrofit POST calls that return RxJava Singles.
 */
package cn.com.obdarix.ikebang.announcement.data.remote

import cn.com.obdarix.ikebang.announcement.data.model.AnnouncementModel
import cn.com.obdarix.ikebang.announcement.data.model.MsgModel
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AnnouncementApi {

    @POST("tipannouncement")
    fun tipAnnouncement(): Single<Boolean>

    @FormUrlEncoded
    @POST("getmessagelist")
    fun getMessageList(@Field("page") page: Int): Single<List<MsgModel>>

    @FormUrlEncoded
    @POST("listannouncement")
    fun getAnnouncementList(@Field("page") page: Int): Single<List<AnnouncementModel>>
}
