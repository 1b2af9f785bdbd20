/*
 * Shows a read-aloud question: the source text of the first content item in readAloudInfo, placed
 * under questionTitle. questionInfo.userAnswer holds JSON object strings, and an empty list gets a
 * "{}" placeholder. A result counts once an entry has a "totalScore" key: addQuestionTitleView
 * checks the first entry, and updateCorrectness scans all entries.
 */
package cn.com.obdarix.ikebang.evaluation.ui.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView

import cn.com.obdarix.ikebang.R

import com.google.gson.JsonElement
import com.google.gson.JsonParser

import org.jetbrains.anko.dip

class SingleSegmentSpeakingQuestionView : BaseQuestionView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun addOptions(): Int {
        // userAnswer must be non-null. The "{}" placeholder gives later parsing an object with no
        // score.
        if (questionInfo.userAnswer!!.size==0) {
            //添加默认的jsonString数据
            questionInfo.userAnswer = arrayListOf()
            questionInfo.userAnswer!!.add("{}")
        }
        val option0 = TextView(context).apply {
            id = resources.getIdentifier("tv_option0", "id", context.packageName)
            text = questionInfo.readAloudInfo?.contentInfo?.firstOrNull()?.proseInfo?.sourceContent
            // The text is centred only when every link in the chain exists and isCenter equals 1.
            // Any null gives start alignment.
            val isCenter:Boolean = (questionInfo.readAloudInfo!=null&&questionInfo.readAloudInfo?.contentInfo!=null
                    &&questionInfo.readAloudInfo?.contentInfo?.firstOrNull() != null
                    &&questionInfo.readAloudInfo?.contentInfo?.firstOrNull()?.isCenter == 1)
            gravity = if (isCenter) Gravity.CENTER_HORIZONTAL else Gravity.START
            setTextColor(resources.getColor(R.color.C_000001))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            val lp = LayoutParams(LayoutParams.WRAP_CONTENT, 0)
            lp.topToBottom = R.id.questionTitle
            lp.startToStart = LayoutParams.PARENT_ID
            lp.endToEnd = LayoutParams.PARENT_ID
            lp.topMargin = dip(10)
            layoutParams = lp
        }
        addView(option0)
        return option0.id
    }

    override fun addAnswerSummary(): Int {
        return lastViewId
    }

    /**
     * Returns true only when the first entry parses to a JSON object holding "totalScore". The
     * "{}" placeholder gives false. Each entry must be a JSON object, since asJsonObject fails on
     * anything else.
     */
    fun addQuestionTitleView():Boolean {
        return questionInfo.userAnswer!!.size>0&&JsonParser().parse(questionInfo.userAnswer!![0]).asJsonObject.has("totalScore")
    }

    /**
     * The first entry with "totalScore" decides the result, whatever its score. Example: ["{}"]
     * has none, so the list is cleared and isCorrect becomes null. ["{\"totalScore\":0}"] sets
     * isCorrect to true.
     */
    override fun updateCorrectness() {
        val jsonString:String? = questionInfo.userAnswer!!.firstOrNull {
            val element:JsonElement = JsonParser().parse(it)
            if (element.asJsonObject.has("totalScore")) return@firstOrNull true else return@firstOrNull false
        }


        when(jsonString){
            null->{
                val optionList =  questionInfo.userAnswer!!
                optionList.clear()
                questionInfo.isCorrect = null
            }else -> questionInfo.isCorrect = true
        }
    }
}
