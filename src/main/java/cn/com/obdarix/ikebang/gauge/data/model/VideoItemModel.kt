/*
 * Parses one video resource from JSON and picks its playback URL and author label.
 */
package cn.com.obdarix.ikebang.gauge.data.model

import com.google.gson.annotations.SerializedName

data class VideoItemModel(
    @SerializedName("description")
    val description: String?,
    @SerializedName("resource_id")
    val id: String?,
    @SerializedName("create_uid")
    val authorUid: String?,
    @SerializedName("map_key")
    private val videoUrl: String,
    @SerializedName("preview_url")
    private val previewVideoUrl: String?,
    @SerializedName("pic")
    val coverUrl: String?,
    @SerializedName("realname")
    private val author: String?
) {
    /**
     * Falls back to the preview URL only when the main URL is empty, so an empty main URL with
     * preview p.mp4 yields p.mp4.
     */
    fun getPlayUrl(): String? {
        return if (videoUrl.length > 0) videoUrl else previewVideoUrl
    }

    fun getAuthorLabel(): String {
        return "作者：$author"
    }
}
