/*
 * Gson model of one rating on a mini course, with the rater's profile and the tags they picked.
 * The tag list is private and is read only through the display helpers below.
 */
package cn.com.obdarix.ikebang.resource.material.data.model

import com.google.gson.annotations.SerializedName

data class MiniCourseEvaluationModel(
        @SerializedName("avg")
        val avg: Int?,
        @SerializedName("score")
        val score: Int,
        @SerializedName("score_persons")
        val scorePersons: Int?,
        @SerializedName("portrait")
        val headUrl: String?,
        @SerializedName("nickname")
        val name: String?,
        @SerializedName("uid")
        val uid: String?,
        @SerializedName("tags")
        private val labelList: List<MiniCourseEvaluationTagModel>?
){
    /**
     * A score of 4 gives "4分".
     */
    fun getScoreText(): String = score.toString() + "分"
    fun getTagNames(): List<String?>{
        return labelList?.map { it.tagName } ?: listOf()
    }
    /**
     * A tag named "清晰" with num 3 gives "清晰（3）". A null tagName is written as "null（3）".
     */
    fun getTagNamesWithCount(): List<String?>{
        return labelList?.map { it.tagName + "（${it.num}）" } ?: listOf()
    }
}
