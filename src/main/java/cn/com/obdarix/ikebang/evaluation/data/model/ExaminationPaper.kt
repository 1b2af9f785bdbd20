/*
 * Gson model of a test paper: its PaperInfo header, its question list, and a paper URL left
 * mutable after parsing.
 */
package cn.com.obdarix.ikebang.evaluation.data.model

import com.google.gson.annotations.SerializedName

data class ExaminationPaper(
    @SerializedName("paperInfo")
    val paperInfo: PaperInfo,
    @SerializedName("paper_url")
    var paperUrl: String,
    @SerializedName("paperQuestionInfo")
    val paperQuestionInfo: List<QuestionInfo>
)
