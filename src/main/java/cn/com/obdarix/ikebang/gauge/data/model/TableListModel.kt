/*
 * Carries the gauge_list tables together with the video_list videos; either list stays null when
 * its key is missing.
 */
package cn.com.obdarix.ikebang.gauge.data.model

import com.google.gson.annotations.SerializedName

data class TableListModel(
    @SerializedName("gauge_list")
    var tableList: List<TableModel>? = null,
    @SerializedName("video_list")
    var videoList: List<VideoItemModel>? = null
)
