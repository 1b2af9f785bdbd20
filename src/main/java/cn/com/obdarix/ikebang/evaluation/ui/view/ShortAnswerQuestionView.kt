/*
 * Shows a short-answer question as one editable text field, 150dp tall, under questionTitle. The
 * field is prefilled from the first entry of questionInfo.userAnswer. As the user types, the list
 * is kept to either nothing or the one non-blank text. updateCorrectness counts any stored text as
 * correct and an empty list as unanswered. In analysis mode the field is shown read-only.
 */
package cn.com.obdarix.ikebang.evaluation.ui.view

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.EditText

import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.support.mvvm.bindingadapter.showInput

import org.jetbrains.anko.dip

class ShortAnswerQuestionView : BaseQuestionView {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun addOptions(): Int {

        // userAnswer must already be non-null. If it is empty it is swapped for a fresh list and
        // nothing is prefilled; otherwise the first entry fills the field.
        val answer: String? = when (questionInfo.userAnswer!!.size){
            0->{
                questionInfo.userAnswer = arrayListOf()
                null
            }else -> {
                val option = questionInfo.userAnswer!!
                option[0]
            }
        }

        val option0 = EditText(context).apply {
            id = resources.getIdentifier("tv_option0", "id", context.packageName)
            setBackgroundResource(R.drawable.shape_edit_text_normal)
            // The checked background is used only when a saved answer exists; otherwise the normal
            // one stays.
            if (answer != null) {
                setText(answer)
                setBackgroundResource(R.drawable.shape_edit_text_checked)
            }

            setTextColor(resources.getColor(R.color.C_000001))
            gravity = Gravity.NO_GRAVITY
            setHintTextColor(Color.parseColor("#FFB1B1B1"))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            hint = questionInfo.tip
            setPadding(dip(14), dip(14), dip(14), dip(14))
            val lp = LayoutParams(0, dip(150))
            lp.topToBottom = R.id.questionTitle
            lp.startToStart = LayoutParams.PARENT_ID
            lp.endToEnd = LayoutParams.PARENT_ID
            lp.topMargin = dip(12)
            layoutParams = lp
        }
        addView(option0)

        // Removing focus and the key listener keeps the text visible but stops editing while the
        // analysis is shown.
        if (isShowAnalysis()) {
            option0.isFocusable = false
            option0.keyListener = null
        }

        // A tap anywhere on the question view calls showInput on the field.
        setOnClickListener {
            option0.showInput()
        }


        // After each edit the list is cleared and refilled. Typing "abc" leaves ["abc"]; erasing
        // down to spaces leaves an empty list, though the checked background stays.
        option0.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                option0.setBackgroundResource(R.drawable.shape_edit_text_checked)
                val optionList =  questionInfo.userAnswer!!
                optionList.clear()
                if (!editable.toString().isBlank()) {
                    questionInfo.userAnswer!!.add(editable.toString())
                }
            }

            override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }
        })

        // The field's id is returned as the id of the last view added.
        return option0.id
    }

    override fun addAnswerSummary(): Int {
        return lastViewId
    }

    /**
     * Only whether an answer exists is checked, not its text. An empty list gives null and one
     * entry gives true.
     */
    override fun updateCorrectness() {
        when(questionInfo.userAnswer!!.size){
            0->{
                questionInfo.isCorrect = null
            }else -> questionInfo.isCorrect = true
        }
    }
}
