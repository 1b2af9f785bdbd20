package cn.com.obdarix.ikebang.announcement.data.model

import com.google.gson.annotations.SerializedName

/**
 * 消息
 */
data class MsgModel(
    @SerializedName("title") val bindTitle: String? = null,
    @SerializedName("time") val bindTime: String? = null,
    @SerializedName("content") val bindContent: String? = null
)
