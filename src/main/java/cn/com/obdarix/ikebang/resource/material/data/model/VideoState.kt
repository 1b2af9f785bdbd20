/*
 * Gson model for the "video_data" object: a numeric status code plus an optional display name,
 * which is null when the key is absent.
 */
package cn.com.obdarix.ikebang.resource.material.data.model

import com.google.gson.annotations.SerializedName

data class VideoState(
        @SerializedName("status") val status: Int,
        @SerializedName("status_name") val statusInfo: String?
) {
    override fun toString(): String {
        return "VideoState(status=$status, statusInfo=$statusInfo)"
    }
}
