/*
 * Response to submitting answers, carrying only a URL string.
 */
package cn.com.obdarix.ikebang.evaluation.data.model

import com.google.gson.annotations.SerializedName

data class ExaminationPaperResult(
    @SerializedName("url")
    val url: String
)
