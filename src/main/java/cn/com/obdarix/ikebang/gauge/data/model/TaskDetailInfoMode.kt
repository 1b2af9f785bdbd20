/*
 * Gson-mapped task details. The start and end times arrive twice: as raw Long values from the
 * lesson_comment keys and as ready-formatted strings from the course_evaluat keys. The two sets
 * are read separately, so nothing here keeps them in step. The two Teacher lists stay null when
 * absent.
 */
package cn.com.obdarix.ikebang.gauge.data.model

import com.google.gson.annotations.SerializedName

data class TaskDetailInfoMode(
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("requirement")
    var requirement: String? = null,
    @SerializedName("lesson_comment_start_time")
    var startTime: Long = 0,
    @SerializedName("lesson_comment_end_time")
    var endTime: Long = 0,
    @SerializedName("course_evaluat_start_time_format")
    var startTimeFormat: String? = null,
    @SerializedName("course_evaluat_end_time_format")
    var endTimeFormat: String? = null,
    @SerializedName("class_time_format")
    var classTimeFormat: String? = null,
    @SerializedName("class_room")
    var classRoom: String? = null,
    @SerializedName("lesson_info")
    var lessonInfo: String? = null,
    @SerializedName("speaker_teacher")
    var speakerTeacher: List<Teacher>? = null,
    @SerializedName("comments_teacher")
    var commentTeacher: List<Teacher>? = null,
)
