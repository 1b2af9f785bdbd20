/*
 * Draws one input per blank, each placed below the previous one starting under the question title,
 * and keeps the typed texts in questionInfo.userAnswer. In analysis mode the inputs are read-only,
 * and addAnswerSummary lists the expected texts below the correct-answer area. updateCorrectness
 * compares the trimmed answers with the trimmed expected texts in order.
 */
package cn.com.obdarix.ikebang.evaluation.ui.view

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.EditText
import android.widget.TextView

import cn.com.obdarix.ikebang.evaluation.R

import org.jetbrains.anko.dip

/**
 * Fill-in-the-blanks: one input per blank. The options hold the expected text of each blank, in
 * order; userAnswer holds the typed text of each blank at the same index.
 */
class FillInBlanksQuestionView : BaseQuestionView {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun addOptions(): Int {
        val options = questionInfo.options ?: emptyList()
        // userAnswer must be non-null here; it may be shorter than options, for example after
        // updateCorrectness emptied it.
        val userAnswer = questionInfo.userAnswer!!
        // One slot per blank, so each input writes its own index.
        while (userAnswer.size < options.size) {
            userAnswer.add("")
        }

        var anchor = R.id.questionTitle
        options.forEachIndexed { index, _ ->
            val input = EditText(context).apply {
                // Ids resolve by name (tv_option0, tv_option1 and so on), so each input can serve
                // as the anchor for the next.
                id = resources.getIdentifier("tv_option$index", "id", context.packageName)
                setText(userAnswer[index])
                // A non-blank saved answer starts with the checked background.
                setBackgroundResource(if (userAnswer[index].isBlank()) R.drawable.shape_edit_text_normal
                else R.drawable.shape_edit_text_checked)
                setTextColor(resources.getColor(R.color.face_text_title))
                setHintTextColor(Color.parseColor("#FFB1B1B1"))
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
                // With tip "填空" and three blanks the hints read "填空 (1)" to "填空 (3)"; a single
                // blank gets the bare tip.
                hint = if (options.size > 1) "${questionInfo.tip ?: ""} (${index + 1})" else questionInfo.tip
                setSingleLine()
                setPadding(dip(14), dip(10), dip(14), dip(10))
                // Width 0 with start and end pinned to the parent stretches the input across it.
                val lp = LayoutParams(0, LayoutParams.WRAP_CONTENT)
                lp.topToBottom = anchor
                lp.startToStart = LayoutParams.PARENT_ID
                lp.endToEnd = LayoutParams.PARENT_ID
                lp.topMargin = dip(12)
                layoutParams = lp
            }
            addView(input)
            anchor = input.id

            if (isShowAnalysis()) {
                // Read-only in analysis mode.
                input.isFocusable = false
                input.keyListener = null
            } else {
                input.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(editable: Editable?) {
                        // Any edit, even one that clears the text, switches to the checked
                        // background.
                        input.setBackgroundResource(R.drawable.shape_edit_text_checked)
                        // Writes by index into the list padded above, so every blank already has
                        // its slot.
                        questionInfo.userAnswer!![index] = editable.toString()
                    }

                    override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                    }

                    override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                    }
                })
            }
        }
        // Id of the last input, or the title's id when there are no options, for the next view to
        // sit below.
        return anchor
    }

    override fun addAnswerSummary(): Int {
        // Without options nothing is added and the previous anchor is returned.
        val options = questionInfo.options ?: return lastViewId
        val answerArea = addCorrectAnswerView(lastViewId)

        val answerSummaryTextView = TextView(context)
        answerSummaryTextView.id = R.id.answerSummaryText
        // Names are joined with "、": ["3", "5"] becomes "3、5", and a null name adds an empty part.
        answerSummaryTextView.text = options.joinToString("、") { it.name ?: "" }
        answerSummaryTextView.setTextColor(resources.getColor(R.color.face_text_title))
        answerSummaryTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
        val lp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        lp.topToBottom = answerArea
        lp.startToStart = LayoutParams.PARENT_ID
        lp.marginStart = context.dip(15)
        lp.topMargin = context.dip(10)
        answerSummaryTextView.layoutParams = lp
        addView(answerSummaryTextView)
        return answerSummaryTextView.id
    }

    override fun updateCorrectness() {
        val userAnswer = questionInfo.userAnswer!!
        // Every blank empty means unanswered: the list is emptied and correctness is null.
        if (userAnswer.all { it.isBlank() }) {
            userAnswer.clear()
            questionInfo.isCorrect = null
            return
        }
        val expected = questionInfo.options?.map { it.name?.trim() } ?: emptyList()
        // List equality needs the same length and order: [" 3", "5 "] against ["3", "5"] is
        // correct, while a null expected name never equals a typed text.
        questionInfo.isCorrect = userAnswer.map { it.trim() } == expected
    }
}
