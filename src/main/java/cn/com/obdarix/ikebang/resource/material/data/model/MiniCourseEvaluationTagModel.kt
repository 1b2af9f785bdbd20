/*
 * Gson model of one evaluation tag: its id, its display name and num, which the evaluation model
 * prints as a count.
 */
package cn.com.obdarix.ikebang.resource.material.data.model

import com.google.gson.annotations.SerializedName

data class MiniCourseEvaluationTagModel(
        @SerializedName("tag_name")
        val tagName: String?,
        @SerializedName("tag_id")
        val tagId: Int,
        @SerializedName("num")
        val num: Int
)
