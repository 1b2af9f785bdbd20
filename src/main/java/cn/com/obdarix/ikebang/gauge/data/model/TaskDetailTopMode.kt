/*
 * Plain value holder for a task's heading: name, lesson text, time and status.
 */
package cn.com.obdarix.ikebang.gauge.data.model

data class TaskDetailTopMode(
    val taskName: String,
    val lessonInfo: String,
    val time: String,
    private val status: Int
)
