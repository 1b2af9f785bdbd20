/*
 * Renders single- and multiple-choice questions on top of BaseQuestionView. addOptions builds a
 * row and a letter badge for each option, and colours the badges from the user's answer list and,
 * in review mode, from the correct answers. In answering mode each row gets a click handler that
 * edits questionInfo.userAnswer in place and repaints badges directly, without a re-render.
 * addAnswerSummary turns the correct answer numbers into letters, and updateCorrectness compares
 * the two lists and writes questionInfo.isCorrect. singleChoice is set in addOptions and read by
 * the click handler and updateCorrectness, so both depend on a prior render.
 */
package cn.com.obdarix.ikebang.evaluation.ui.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView

import cn.com.obdarix.ikebang.evaluation.R
import cn.com.obdarix.ikebang.evaluation.data.model.Answer

import com.google.gson.JsonArray
import com.google.gson.JsonParser

import org.jetbrains.anko.dip

/**
 * 单/多选题UI
 */
class ChoiceQuestionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseQuestionView(context, attrs, defStyleAttr) {
    /**
     * Set on each addOptions call: questionType 0 means single choice, and any other value means
     * multiple choice.
     */
    private var singleChoice = true

    override fun addOptions(): Int {
        val options = questionInfo.options
        val correctAnswers = questionInfo.answers

        // 正确答案为空时使用空数组
        if (correctAnswers == null) {
            // Writes an empty JSON array back into questionInfo, so the cast below succeeds and no
            // option counts as correct.
            questionInfo.answers = JsonParser().parse("[]")
        }

        singleChoice = questionInfo.questionType == 0
        val correctAnswerNumberList = ArrayList<Int>()
        // The cast expects a JSON array, and asInt expects each element to be numeric.
        val correctAnswerNumberJSONArray = questionInfo.answers as JsonArray
        println("------ questionInfo.questionType ${questionInfo.questionType} questionTypeName ${questionInfo.questionTypeName}")
        println("------ questionInfo.answers ${questionInfo.answers}")
        for (number in correctAnswerNumberJSONArray) {
            correctAnswerNumberList.add(number.asInt)
        }

        // options must be non-null. Rows are chained vertically: the first below the question
        // title, each later one below the previous row.
        options!!.forEachIndexed { index, answer ->
            val textView = TextView(context)
            // Row ids are looked up by name, so ids named tv_option0, tv_option1 and so on must
            // exist as resources. The same lookup below finds the previous row to chain to.
            textView.id = resources.getIdentifier("tv_option$index", "id", context.packageName)
            textView.text = answer.name
            textView.setBackgroundResource(R.drawable.bg_question_option_item)
            textView.setTextColor(resources.getColor(R.color.face_text_title))
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
            textView.setPadding(
                context.dip(63), context.dip(12),
                0, context.dip(12)
            )
            // Width 0 with start and end on the parent stretches each row across the full width.
            val textView_lp = LayoutParams(0, LayoutParams.WRAP_CONTENT)
            textView_lp.topToBottom = if (index == 0) {
                R.id.questionTitle
            } else {
                resources.getIdentifier(
                    "tv_option${index - 1}",
                    "id",
                    context.packageName
                )
            }
            textView_lp.startToStart = LayoutParams.PARENT_ID
            textView_lp.endToEnd =
                LayoutParams.PARENT_ID
            textView_lp.topMargin = context.dip(12)
            textView.layoutParams = textView_lp
            addView(textView)

            val tv = TextView(context)
            // The tag lets the single-choice click handler find every badge with findViewWithTag.
            tv.tag = answer.seqId
            // The letter comes from the position: index 0 gives code 65, 'A', and index 1 gives
            // 'B'.
            tv.text = (index + 65).toChar().toString()
            tv.gravity = Gravity.CENTER
            // Selections are stored as seqId strings, while correctness here compares seqId as an
            // int against the numbers from answers.
            val isChecked = questionInfo.userAnswer!!.contains(answer.seqId.toString())
            val contains = correctAnswerNumberList.contains(answer.seqId)
            if (singleChoice) {
                // In review mode only the options the user picked are marked right or wrong;
                // unpicked options use the checked/default look.
                if (isShowAnalysis() && isChecked) {
                    // 是否正确
                    tv.setBackgroundResource(if (contains) {
                        // 正确
                        R.drawable.bg_question_option_correct
                    } else {
                        // 错误
                        R.drawable.bg_question_option_error
                    })
                } else {
                    tv.setBackgroundResource(if (isChecked) {
                        // 选中
                        R.drawable.bg_question_option_checked
                    } else {
                        // 未选中
                        R.drawable.bg_question_option_default
                    })
                }
                tv.setTextColor(if (isChecked) {
                    resources.getColor(R.color.white)
                } else {
                    // 未选中
                    resources.getColor(R.color.face_text_title)
                })
            } else {
                if (isShowAnalysis() && isChecked) {
                    tv.setBackgroundResource(if (contains) {
                        // 正确
                        R.drawable.bg_question_option_square_correct
                    } else {
                        // 错误
                        R.drawable.bg_question_option_square_error
                    })
                } else {
                    tv.setBackgroundResource(if (isChecked) {
                        // 选中
                        R.drawable.icon_question_chosen
                    } else {
                        // 未选中
                        R.drawable.icon_question_unchosen
                    })
                }
                tv.setTextColor(if (isChecked) {
                    resources.getColor(R.color.white)
                } else {
                    // 未选中
                    resources.getColor(R.color.face_text_title)
                })
            }

            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
            val tv_lp = LayoutParams(LayoutParams.WRAP_CONTENT, 0)
            tv_lp.topToTop = textView.id
            tv_lp.startToStart = LayoutParams.PARENT_ID
            tv_lp.marginStart = context.dip(12)
            tv.layoutParams = tv_lp
            addView(tv)

            // Clicks are wired only in answering mode, so a review card cannot change userAnswer.
            if (!isShowAnalysis()) {
                setOptionClickListener(textView, tv, answer)
            }
        }

        // Returns the last row's id as the anchor for the next block.
        return resources.getIdentifier(
            "tv_option${options.size - 1}",
            "id",
            context.packageName
        )
    }

    override fun addAnswerSummary(): Int {
        var correctAnswerNumberJSONArray = questionInfo.answers
        if (correctAnswerNumberJSONArray == null) {
            // lastViewId still holds the id from addOptions, because renderViews assigns it before
            // this call, so the analysis block attaches below the options.
            return lastViewId
        }
        correctAnswerNumberJSONArray = correctAnswerNumberJSONArray.asJsonArray ?: return lastViewId

        var answerSummary = ""
        for (number in correctAnswerNumberJSONArray.asJsonArray) {
            // Each correct number n maps to the character with code 64 + n, so 1 gives 'A' and [1,
            // 3] gives "AC".
            answerSummary = answerSummary.plus((number.asInt.plus(64)).toChar().toString())
        }
        // Places the "正确答案" heading below the last option row.
        val answerArea = addCorrectAnswerView(lastViewId)

        val answerSummaryTextView = TextView(context)
        answerSummaryTextView.id = R.id.answerSummaryText
        answerSummaryTextView.text = answerSummary
        answerSummaryTextView.setTextColor(resources.getColor(R.color.face_text_title))
        answerSummaryTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
        val titleView_lp = LayoutParams(LayoutParams.WRAP_CONTENT, 0)
        titleView_lp.topToBottom = answerArea
        titleView_lp.startToStart = LayoutParams.PARENT_ID
        titleView_lp.topMargin = context.dip(10)
        answerSummaryTextView.layoutParams = titleView_lp
        addView(answerSummaryTextView)

        // Becomes the anchor for the analysis block.
        return answerSummaryTextView.id
    }

    private fun setOptionClickListener(
        textView: TextView,
        childView: TextView,
        answer: Answer
    ) {
        // isChecked is read from the current list at click time, not at render time, so repeated
        // clicks toggle.
        textView.setOnClickListener { view ->
            val isChecked = questionInfo.userAnswer!!.contains(answer.seqId.toString())

            if (singleChoice) {
                // 单选
                if (questionInfo.userAnswer != null) {
                    // Clearing before adding keeps at most one entry in a single-choice answer.
                    questionInfo.userAnswer!!.clear()
                    if (!isChecked) {
                        // 点一下就选中，再点一下就反选
                        questionInfo.userAnswer!!.add(answer.seqId.toString())
                    }
                }
                // Every badge is reset first so the previous choice loses its highlight; then only
                // the clicked badge is repainted for its new state.
                questionInfo.options!!.forEach { option ->
                    // 按tag查找并重置bg
                    val childTextView =
                        findViewWithTag(option.seqId) as TextView
                    childTextView.setBackgroundResource(R.drawable.bg_question_option_default)
                    childTextView.setTextColor(resources.getColor(R.color.face_text_title))

                    if (option.seqId == answer.seqId) {
                        // 仅点击的option才做处理
                        childTextView.setBackgroundResource(
                            if (!isChecked) {
                                // 此前未选中，当前设为选中
                                R.drawable.bg_question_option_checked
                            } else {
                                // 此前已选中，当前设为未选中
                                R.drawable.bg_question_option_default
                            }
                        )
                        childTextView.setTextColor(
                            if (isChecked) {
                                resources.getColor(R.color.face_text_title)
                            } else {
                                // 选中
                                resources.getColor(R.color.white)
                            }
                        )
                    }
                }
            } else {
                // 多选
                if (isChecked) {
                    // 选中 -> 未选中
                    questionInfo.userAnswer!!.remove(answer.seqId.toString())

                    // In multiple choice only this option's badge changes, and the other
                    // selections stay.
                    childView.setBackgroundResource(R.drawable.icon_question_unchosen)
                    childView.setTextColor(resources.getColor(R.color.face_text_title))
                } else {
                    // 未选中 -> 选中
                    questionInfo.userAnswer!!.add(answer.seqId.toString())

                    childView.setBackgroundResource(R.drawable.icon_question_chosen)
                    childView.setTextColor(resources.getColor(R.color.white))
                }
            }
            println("------ questionInfo.userAnswer ${questionInfo.userAnswer}")
        }
    }

    override fun updateCorrectness() {
        // false stays as the result when answers is an empty array.
        questionInfo.isCorrect = false

        if (questionInfo.answers != null) {
            // 正确答案
            if (questionInfo.answers!!.asJsonArray.size() > 0 &&
                questionInfo.userAnswer!!.size > 0) {
                // 用户选择的答案
                if (singleChoice) {
                    // 单选
                    val correctAnswer = (questionInfo.answers as JsonArray)[0].asString
                    // Only first elements are compared: answers [2] gives asString "2", so
                    // userAnswer ["2"] is correct.
                    val userAnswer = questionInfo.userAnswer!![0]
                    questionInfo.isCorrect = correctAnswer == userAnswer
                } else {
                    // 多选
                    val correctAnswerList = ArrayList<String>()
                    // asString turns numeric elements into strings so they compare with the stored
                    // seqId strings.
                    for (item in questionInfo.answers!! as JsonArray) {
                        val itemRecord = item.asString
                        correctAnswerList.add(itemRecord)
                    }
                    // The two lists are compared sorted, as strings, e.g. "[1, 3]", so the order
                    // of choosing does not matter.
                    val correctAnswer = correctAnswerList.sorted().toString()
                    val userAnswer = questionInfo.userAnswer!!.sorted().toString()
                    questionInfo.isCorrect = correctAnswer == userAnswer
                }
            }
        }

        // An empty answer overrides the result with null, marking the question unanswered rather
        // than wrong; renderViews has already made userAnswer non-null.
        if (questionInfo.userAnswer!!.size == 0) {
            questionInfo.isCorrect = null
        }
    }
}
