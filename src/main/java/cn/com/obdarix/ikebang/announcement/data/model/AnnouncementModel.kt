package cn.com.obdarix.ikebang.announcement.data.model

import com.google.gson.annotations.SerializedName

/**
 * 通知公告
 */
data class AnnouncementModel(
    @SerializedName("title") val title: String? = null,
    @SerializedName("summary") val summary: String? = null,
    @SerializedName("date") val date: String? = null
)
