/*
 * Holds a video's numeric status code and its readable name from status_name.
 */
package cn.com.obdarix.ikebang.material.data.model

import com.google.gson.annotations.SerializedName

data class VideoState(
        @SerializedName("status")
        var status: Int = 0,

        @SerializedName("status_name")
        var statusInfo: String? = null
)
