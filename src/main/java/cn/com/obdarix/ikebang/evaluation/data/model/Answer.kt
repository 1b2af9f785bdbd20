/*
 * Gson model for one answer option, holding its label, its order number and an is_answer integer
 * flag.
 */
package cn.com.obdarix.ikebang.evaluation.data.model

import com.google.gson.annotations.SerializedName

data class Answer(
    @SerializedName("is_answer")
    val isAnswer: Int,
    @SerializedName("name")
    val name: String?,
    @SerializedName("seqid")
    val seqId: Int
)
