/*
 * Holds a task's video response: status, member type and a video list that stays null if its key
 * is absent.
 */
package cn.com.obdarix.ikebang.gauge.data.model

import com.google.gson.annotations.SerializedName

data class VideoListModel(
    @SerializedName("task_id")
    private val taskId: String?,
    @SerializedName("task_status")
    val taskStatus: Int,
    @SerializedName("member_type")
    val memberType: Int,
    @SerializedName("resource_list")
    val videoList: List<VideoItemModel>?
)
