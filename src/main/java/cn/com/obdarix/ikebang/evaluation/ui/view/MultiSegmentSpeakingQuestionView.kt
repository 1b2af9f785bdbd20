/*
 * Lays out one text row and one record button per read-aloud segment under the question title, and
 * tracks which button is recording. A tap hands the segment's evaluation text and index to the
 * onItemInput listener. The host then calls startItemAnimation when recording starts and
 * resetLastClickView when it ends, so lastClickView and lastClickPosition must stay set between
 * those calls. Each button's icon depends on whether that segment's slot in
 * questionInfo.userAnswer holds a totalScore. updateCorrectness turns those slots into the
 * question's answered state.
 */
package cn.com.obdarix.ikebang.evaluation.ui.view

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView

import cn.com.obdarix.ikebang.R

import com.google.gson.JsonParser

import org.jetbrains.anko.dip

/**
 * Read-aloud question of several segments: each segment has its text and its own record button.
 * userAnswer holds one JSON string per segment ("{}" until that segment is scored).
 */
class MultiSegmentSpeakingQuestionView : BaseQuestionView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var onItemInput: ((String, Int) -> Unit)? = null
    private var onItemStop: (() -> Unit)? = null
    private var onItemCancel: (() -> Unit)? = null

    /** The record button tapped last, and its segment. */
    private var lastClickView: ImageView? = null
    private var lastClickPosition = -1

    fun setOnItemInput(listener: (xunfeiContent: String, position: Int) -> Unit) {
        onItemInput = listener
    }

    fun setOnItemStop(listener: () -> Unit) {
        onItemStop = listener
    }

    fun setOnItemCancel(listener: () -> Unit) {
        onItemCancel = listener
    }

    /**
     * Needs a non-null userAnswer, and each stored string must parse as a JSON object. A position
     * outside the list, such as -1 before any tap, gives false; "{}" gives false and
     * {"totalScore":80} gives true.
     */
    private fun isScored(position: Int): Boolean {
        val answer = questionInfo.userAnswer!!.getOrNull(position) ?: return false
        return JsonParser().parse(answer).asJsonObject.has("totalScore")
    }

    override fun addOptions(): Int {
        // Without readAloudInfo no rows are added, and the title id is returned as the anchor.
        val contentInfo = questionInfo.readAloudInfo?.contentInfo ?: emptyList()
        // One slot per segment, because the score of a segment is stored at its position.
        while (questionInfo.userAnswer!!.size < contentInfo.size) {
            questionInfo.userAnswer!!.add("{}")
        }
        var anchor = R.id.questionTitle
        contentInfo.forEachIndexed { index, content ->
            val inputId = generateViewId()
            val text = TextView(context).apply {
                // The id is looked up by name, so ids tv_option0, tv_option1 and so on must exist
                // as resources; the next row anchors to it.
                id = resources.getIdentifier("tv_option$index", "id", context.packageName)
                this.text = content.sourceContent ?: content.proseInfo?.sourceContent
                gravity = if (content.isCenter == 1) Gravity.CENTER_HORIZONTAL else Gravity.START
                setTextColor(resources.getColor(R.color.C_000001))
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                // Width 0 between the parent's start and the button makes the text fill the space
                // to the left of the button.
                val lp = LayoutParams(0, LayoutParams.WRAP_CONTENT)
                lp.topToBottom = anchor
                lp.startToStart = LayoutParams.PARENT_ID
                lp.endToStart = inputId
                lp.topMargin = dip(16)
                layoutParams = lp
            }
            addView(text)
            val input = ImageView(context).apply {
                id = inputId
                setBackgroundResource(if (isScored(index)) R.drawable.input_anim_right_stop
                else R.drawable.input_anim_error_stop)
                val lp = LayoutParams(dip(40), dip(40))
                lp.topToTop = text.id
                lp.endToEnd = LayoutParams.PARENT_ID
                layoutParams = lp
                setOnClickListener {
                    // isSelected is set only by startItemAnimation, so a second tap before
                    // recording has started falls through and sends the input again.
                    if (lastClickView == this && isSelected) {
                        // A second tap on the recording segment ends its recording.
                        onItemStop?.invoke()
                        return@setOnClickListener
                    }
                    if (lastClickView?.isSelected == true) {
                        // Another segment was recording: drop it before starting this one.
                        onItemCancel?.invoke()
                        resetLastClickView()
                    }
                    lastClickView = this
                    lastClickPosition = index
                    // Uses the segment's xunfeiContent, falling back to its proseInfo's.
                    onItemInput?.invoke(content.xunfeiContent ?: content.proseInfo?.xunfeiContent ?: "", index)
                }
            }
            addView(input)
            anchor = text.id
        }
        return anchor
    }

    /** Recording began: the tapped button animates. */
    fun startItemAnimation() {
        lastClickView?.apply {
            isSelected = true
            setBackgroundResource(R.drawable.input_anim_stop)
            (background as AnimationDrawable).start()
        }
    }

    /** Recording ended: the tapped button shows whether its segment has a score. */
    fun resetLastClickView() {
        lastClickView?.apply {
            isSelected = false
            // The score must already be stored at lastClickPosition for the button to show the
            // scored icon.
            setBackgroundResource(if (isScored(lastClickPosition)) R.drawable.input_anim_right_stop
            else R.drawable.input_anim_error_stop)
        }
    }

    override fun addAnswerSummary(): Int {
        return lastViewId
    }

    override fun updateCorrectness() {
        // Like a single segment: any scored segment counts as answered; none empties the list.
        if (questionInfo.userAnswer!!.indices.none { isScored(it) }) {
            questionInfo.userAnswer!!.clear()
            questionInfo.isCorrect = null
        } else {
            questionInfo.isCorrect = true
        }
    }
}
