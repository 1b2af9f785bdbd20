/*
 * Gson model of a test paper's header, with ids as nullable strings plus timing, repeat and
 * submission counts, scores and integer flags; userScore and userDuration are mutable.
 */
package cn.com.obdarix.ikebang.evaluation.data.model

import com.google.gson.annotations.SerializedName

data class PaperInfo(
    @SerializedName("id")
    val id: String?,
    @SerializedName("book_id")
    val bookId: String?,
    @SerializedName("unit_id")
    val unitId: String?,
    @SerializedName("lesson_id")
    val lessonId: String?,
    @SerializedName("lesson_pack_id")
    val lessonPackId: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("grade_id")
    val gradeId: String?,
    @SerializedName("duration")
    val duration: Long,
    @SerializedName("is_repeat")
    val isRepeat: Int,
    @SerializedName("repeat_num")
    val repeatNum: Int,
    @SerializedName("submit_count")
    val submitCount: Int,
    @SerializedName("is_compare")
    val isCompare: Int,
    @SerializedName("max_score")
    val maxScore: Float,
    @SerializedName("user_score")
    var userScore: Int,
    @SerializedName("user_duration")
    var userDuration: Long,
    @SerializedName("type")
    val type: Int
) {
    /**
     * Recomputed on each read by appending 分 to userScore, so a score of 85 gives "85分" and later
     * changes to the score show up.
     */
    val scoreText: String
        get() = "${userScore}分"
}
