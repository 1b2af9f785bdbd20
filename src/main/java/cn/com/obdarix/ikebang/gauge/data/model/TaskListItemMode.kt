/*
 * Maps one entry of a task list from JSON through Gson and exposes its evaluation period as a
 * single display string.
 */
package cn.com.obdarix.ikebang.gauge.data.model

import com.google.gson.annotations.SerializedName

data class TaskListItemMode(
    @SerializedName("task_id")
    val taskId: String?,
    @SerializedName("title")
    val name: String?,
    @SerializedName("lesson_info")
    val lessonInfo: String?,
    @SerializedName("task_status")
    val taskStatus: Int,
    @SerializedName("lesson_comment_start_time")
    private val startTime: String?,
    @SerializedName("lesson_comment_end_time")
    private val endTime: String?,
    @SerializedName("course_evaluat_start_time_format")
    private val startTimeFormat: String?,
    @SerializedName("course_evaluat_end_time_format")
    private val endTimeFormat: String?,
    @SerializedName("user_role")
    val userRole: String?,
    @SerializedName("main_uid")
    private val mainUid: Int
) {
    /**
     * Joins the formatted start and end with a dash, so "09:00" and "10:00" give "09:00—10:00". A
     * null side is rendered as the text null.
     */
    fun getCourseEvaluatTimeRange(): String {
        return "${startTimeFormat}—$endTimeFormat"
    }

}
