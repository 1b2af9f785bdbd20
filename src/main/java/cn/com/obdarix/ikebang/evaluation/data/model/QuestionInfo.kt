/*
 * Holds one question of an evaluation paper as Gson fills it from JSON, plus the answering state
 * the app adds later. Most properties have a private setter, so only Gson writes them. The ones
 * meant to change on the client are userAnswer, isSelected, answers, isCorrect, isFirst and
 * isLast, and these are what isAnswered and getUserAnswerText read. equals, hashCode and toString
 * cover all 26 backing fields, private ones included.
 */
package cn.com.obdarix.ikebang.evaluation.data.model

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

class QuestionInfo {

    /**
     * Read by isSpecialType, where only the values 3 and 4 count as special. When the key is
     * absent the value stays 0.
     */
    @SerializedName("question_type")
    var questionType = 0
        /**
         * Gson fills fields by reflection and skips setters, so a private set only stops writes
         * from Kotlin code, not from deserialization.
         */
        private set

    @SerializedName("question_type_name")
    var questionTypeName: String? = null
        private set

    @SerializedName("parent_question_id")
    var parentQuestionId = 0
        private set

    @SerializedName("answer_analysis")
    var answerAnalysis: String? = null
        private set

    /**
     * Has no getter, yet it still takes part in equals, hashCode and toString. The same holds for
     * questionId, limitWords, isAnswerSort and seqid.
     */
    @SerializedName("difficulty_level")
    private var difficultyLevel: String? = null

    @SerializedName("title")
    var title: String? = null
        private set

    @SerializedName("question_title")
    var questionTitle: String? = null
        private set

    @SerializedName("question_id")
    private var questionId = 0

    @SerializedName("limit_words")
    private var limitWords: String? = null

    @SerializedName("tip")
    var tip: String? = null
        private set

    @SerializedName("is_answer_sort")
    private var isAnswerSort = 0

    /**
     * This is an Int flag from JSON, not a Boolean, so callers compare it with a number.
     */
    @SerializedName("is_show_translation")
    var showTranslation = 0
        private set

    @SerializedName("translation")
    var translation: String? = null
        private set

    @SerializedName("question_index")
    var questionIndex: String? = null
        private set

    @SerializedName("score")
    var score = 0f
        private set

    @SerializedName("options")
    var options: List<Answer>? = null
        private set

    /**
     * The JSON key is camelCase, unlike the snake_case keys around it. The list is mutable and
     * publicly settable, and getUserAnswerText joins its entries with "、".
     */
    @SerializedName("userAnswer")
    var userAnswer: MutableList<String>? = null

    /**
     * isAnswered reads this together with isCorrect. For example, isSelected = true with isCorrect
     * = null still counts as answered.
     */
    @SerializedName("isSelected")
    var isSelected = false

    @SerializedName("is_combination")
    var isCombination = 0
        private set

    @SerializedName("url")
    var url: String? = null
        private set

    @SerializedName("seqid")
    private var seqid: String? = null

    /**
     * Kept as a raw JsonElement, so this class fixes no shape for it. Equality falls through to
     * JsonElement.equals.
     */
    @SerializedName("answers")
    var answers: JsonElement? = null

    @SerializedName("read_aloud_info")
    var readAloudInfo: ReadAloudInfo? = null
        private set

    /**
     * A null here differs from false. isAnswered treats false as answered and only null as not
     * answered.
     */
    @SerializedName("is_correct")
    var isCorrect: Boolean? = null

    @SerializedName("is_first")
    var isFirst: Boolean? = null

    @SerializedName("is_last")
    var isLast: Boolean? = null

    //是否答题
    val isAnswered: Boolean
        get() = isCorrect != null || isSelected

    /**
     * Compares every backing field, including the mutable answering state. Two copies of the same
     * question therefore stop being equal as soon as one gets a userAnswer or isCorrect.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuestionInfo) return false

        if (questionType != other.questionType) return false
        if (questionTypeName != other.questionTypeName) return false
        if (parentQuestionId != other.parentQuestionId) return false
        if (answerAnalysis != other.answerAnalysis) return false
        if (difficultyLevel != other.difficultyLevel) return false
        if (title != other.title) return false
        if (questionTitle != other.questionTitle) return false
        if (questionId != other.questionId) return false
        if (limitWords != other.limitWords) return false
        if (tip != other.tip) return false
        if (isAnswerSort != other.isAnswerSort) return false
        if (showTranslation != other.showTranslation) return false
        if (translation != other.translation) return false
        if (questionIndex != other.questionIndex) return false
        // Uses Float.compare rather than != so that NaN equals NaN and 0.0f differs from -0.0f.
        // This matches floatToIntBits in hashCode.
        if (java.lang.Float.compare(score, other.score) != 0) return false
        if (options != other.options) return false
        if (userAnswer != other.userAnswer) return false
        if (isSelected != other.isSelected) return false
        if (isCombination != other.isCombination) return false
        if (url != other.url) return false
        if (seqid != other.seqid) return false
        if (answers != other.answers) return false
        if (readAloudInfo != other.readAloudInfo) return false
        if (isCorrect != other.isCorrect) return false
        if (isFirst != other.isFirst) return false
        if (isLast != other.isLast) return false

        return true
    }

    /**
     * Folds the same fields in the same order as equals, multiplying by 31 at each step. A null
     * adds 0 and isSelected adds 1 or 0, so equal objects always hash alike.
     */
    override fun hashCode(): Int {
        var result = questionType
        result = 31 * result + (questionTypeName?.hashCode() ?: 0)
        result = 31 * result + parentQuestionId
        result = 31 * result + (answerAnalysis?.hashCode() ?: 0)
        result = 31 * result + (difficultyLevel?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (questionTitle?.hashCode() ?: 0)
        result = 31 * result + questionId
        result = 31 * result + (limitWords?.hashCode() ?: 0)
        result = 31 * result + (tip?.hashCode() ?: 0)
        result = 31 * result + isAnswerSort
        result = 31 * result + showTranslation
        result = 31 * result + (translation?.hashCode() ?: 0)
        result = 31 * result + (questionIndex?.hashCode() ?: 0)
        // Uses the float's bit pattern so the hash agrees with the Float.compare check in equals.
        result = 31 * result + java.lang.Float.floatToIntBits(score)
        result = 31 * result + (options?.hashCode() ?: 0)
        result = 31 * result + (userAnswer?.hashCode() ?: 0)
        result = 31 * result + (if (isSelected) 1 else 0)
        result = 31 * result + isCombination
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (seqid?.hashCode() ?: 0)
        result = 31 * result + (answers?.hashCode() ?: 0)
        result = 31 * result + (readAloudInfo?.hashCode() ?: 0)
        result = 31 * result + (isCorrect?.hashCode() ?: 0)
        result = 31 * result + (isFirst?.hashCode() ?: 0)
        result = 31 * result + (isLast?.hashCode() ?: 0)
        return result
    }


    /**
     * The labels do not all match the property names: questionIndex prints as testPaperId and
     * isCombination as combination.
     */
    override fun toString(): String {
        return "QuestionInfo(questionType=$questionType, questionTypeName=$questionTypeName, parentQuestionId=$parentQuestionId, answerAnalysis=$answerAnalysis, difficultyLevel=$difficultyLevel, title=$title, questionTitle=$questionTitle, questionId=$questionId, limitWords=$limitWords, tip=$tip, isAnswerSort=$isAnswerSort, showTranslation=$showTranslation, translation=$translation, testPaperId=$questionIndex, score=$score, options=$options, userAnswer=$userAnswer, isSelected=$isSelected, combination=$isCombination, url=$url, seqid=$seqid, answers=$answers, readAloudInfo=$readAloudInfo, isCorrect=$isCorrect, isFirst=$isFirst, isLast=$isLast)"
    }

    /**
     * The user's answers as one line, e.g. "1、3"; empty when unanswered.
     */
    fun getUserAnswerText(): String = userAnswer?.joinToString("、") ?: ""

    /**
     * True only when questionType is exactly 3 or 4. A question whose JSON lacked question_type
     * keeps 0 and gives false.
     */
    val isSpecialType: Boolean
        get() = questionType == 3 || questionType == 4
}
