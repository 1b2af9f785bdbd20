/*
 * Holds one task's detail decoded from JSON by Gson. Each property is bound to the key in its
 * SerializedName annotation, so a Kotlin property can be renamed freely, but changing a key string
 * changes what is parsed.
 */
package cn.com.obdarix.ikebang.gauge.data.model

import com.google.gson.annotations.SerializedName

/**
 * Nullable strings accept JSON null or an absent key. Int and Boolean keys missing from the JSON
 * come out as 0 and false.
 */
data class TaskDetailMode(
    @SerializedName("title")
    val name: String?,
    @SerializedName("lesson_info")
    val lessonInfo: String?,
    @SerializedName("lesson_comment_start_time")
    private val startTime: String?,
    @SerializedName("lesson_comment_end_time")
    private val endTime: String?,
    @SerializedName("course_evaluat_start_time_format")
    val startTimeFormat: String?,
    @SerializedName("course_evaluat_end_time_format")
    val endTimeFormat: String?,
    @SerializedName("member_type")
    val memberType: Int,
    @SerializedName("is_upload_video")
    val isUploadVideo: Boolean,
    @SerializedName("listening_mode")
    val listeningMode: Int,
    @SerializedName("design_id")
    val designId: Int,
    @SerializedName("task_status")
    val taskStatus: Int,
    @SerializedName("completion_ratio")
    val progress: Int,
    @SerializedName("gauge_report_url")
    val tablesUrl: String?,
    @SerializedName("design_url")
    val designUrl: String?,
    @SerializedName("report_url")
    val reportUrl: String?,
    @SerializedName("is_pass_gauge")
    val isTableComplete: Boolean
)
