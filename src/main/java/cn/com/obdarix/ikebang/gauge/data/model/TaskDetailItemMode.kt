/*
 * Unlike the other models, name and progress are non-null and have no defaults. type and imageSrc
 * have no SerializedName, so Gson matches them by property name.
 */
package cn.com.obdarix.ikebang.gauge.data.model

import com.google.gson.annotations.SerializedName

data class TaskDetailItemMode(
    @SerializedName("school_name")
    val name: String,
    @SerializedName("upload")
    val isComplete: Boolean?,
    @SerializedName("progress")
    val progress: String,
    var type: Int,
    var imageSrc: Int
)
