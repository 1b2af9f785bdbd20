/*
 * Gson list item returned by loadEvaluations, holding a paper's id, title, name, link and
 * preformatted creation time; every field may be null.
 */
package cn.com.obdarix.ikebang.evaluation.data.model

import com.google.gson.annotations.SerializedName

data class EvaluationModel(
    @SerializedName("test_paper_id")
    val testPaperId: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("create_time_fromat")
    val createTimeFormat: String?,
    @SerializedName("name")
    val name : String?,
    @SerializedName("url")
    val url : String?
)
