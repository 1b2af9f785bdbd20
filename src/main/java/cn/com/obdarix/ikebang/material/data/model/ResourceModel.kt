/*
 * Describes a single resource record as Gson maps it from JSON, renaming several keys (ext, size,
 * uid, download_num, score_persons, video_pic, ident) to Kotlin property names. Each property is a
 * mutable var with a default, so a missing key leaves null, zero or false.
 */
package cn.com.obdarix.ikebang.material.data.model

import com.google.gson.annotations.SerializedName

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor,
 * which Gson can use so those defaults apply to keys absent from the JSON.
 */
data class ResourceModel(
        @SerializedName("id")
        var id: String? = null,

        @SerializedName("name")
        var name: String? = null,

        @SerializedName("description")
        var description: String? = null,

        @SerializedName("type")
        var type: Int = 0,

        @SerializedName("ext")
        var fileExt: String? = null,

        @SerializedName("size")
        var fileSize: Long = 0L,

        @SerializedName("uid")
        var authorId: String? = null,

        @SerializedName("collect_num")
        var collectNum: Int = 0,

        @SerializedName("view_num")
        var viewNum: Int = 0,

        @SerializedName("download_num")
        var downNum: Int = 0,

        @SerializedName("score")
        var score: Double = 0.0,

        @SerializedName("score_persons")
        var scoreNum: Int = 0,

        @SerializedName("create_time")
        var createTime: String? = null,

        @SerializedName("update_time")
        var updateTime: String? = null,

        @SerializedName("video_url")
        var videoUrl: String? = null,

        @SerializedName("video_pic")
        var videoCover: String? = null,

        @SerializedName("ident")
        var certify: Boolean = false,

        @SerializedName("share_url")
        var shareUrl: String? = null,

        @SerializedName("subject_name")
        var subjectName: String? = null
)
