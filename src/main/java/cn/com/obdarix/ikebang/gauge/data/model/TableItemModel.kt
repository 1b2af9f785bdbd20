/*
 * Gson-mapped row of a table that holds its own Option list. Because every property has a default,
 * Kotlin generates a no-arg constructor. Gson uses that constructor, so JSON without a key keeps
 * the default: formatTime stays "", count and time stay 0, and isTimeRunning stays false.
 */
package cn.com.obdarix.ikebang.gauge.data.model

import com.google.gson.annotations.SerializedName

data class TableItemModel(
    @SerializedName("item_id")
    var item_id: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("task_listening_template_id")
    var taskListeningTemplateId: String? = null,
    @SerializedName("gange_time")
    var time: Long = 0,
    @SerializedName("format_time")
    var formatTime: String = "",
    @SerializedName("gange_sum")
    var count: Int = 0,
    @SerializedName("options")
    var optionList: List<Option>? = null,
    @SerializedName("is_running")
    var isTimeRunning: Boolean = false,
    @SerializedName("last_timestamp")
    var lastTimestamp: Long = 0,
)
