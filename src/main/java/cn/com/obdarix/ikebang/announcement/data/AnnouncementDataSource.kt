/*
 * Wraps an AnnouncementApi and hands each call straight to it, so callers hold one object that
 * meets the same interface while the injected api does the requests.
 */
package cn.com.obdarix.ikebang.announcement.data

import cn.com.obdarix.ikebang.announcement.data.model.AnnouncementModel
import cn.com.obdarix.ikebang.announcement.data.model.MsgModel
import cn.com.obdarix.ikebang.announcement.data.remote.AnnouncementApi
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

class AnnouncementDataSource(private val api: AnnouncementApi) : AnnouncementApi {

    @POST("tipannouncement")
    override fun tipAnnouncement() = api.tipAnnouncement()

    @FormUrlEncoded
    @POST("getmessagelist")
    override fun getMessageList(@Field("page") page: Int): Single<List<MsgModel>>
            = api.getMessageList(page)

    @FormUrlEncoded
    @POST("listannouncement")
    override fun getAnnouncementList(@Field("page") page: Int): Single<List<AnnouncementModel>>
            = api.getAnnouncementList(page)
}
