/*
 * Builds a question card inside a ConstraintLayout from a QuestionInfo, and subclasses supply the
 * option rows and the correct-answer summary. bind stores the data and the analysis flag.
 * renderViews then clears the layout and rebuilds it from top to bottom: the type header, the
 * question title, the subclass's options, optionally the answer summary, and the analysis block.
 * Each block returns or takes the view id that the next block is constrained below, and lastViewId
 * keeps that id so subclasses can anchor to it. Any rendering before bind throws, because
 * questionInfo is lateinit.
 */
package cn.com.obdarix.ikebang.evaluation.ui.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import cn.com.obdarix.ikebang.evaluation.R
import cn.com.obdarix.ikebang.evaluation.data.model.QuestionInfo

import org.jetbrains.anko.dip

/**
 * 问题视图基类
 */
abstract class BaseQuestionView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Set only through bind; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var questionInfo: QuestionInfo
    /**
     * renderViews adds the answer summary only when this is true, and the analysis block stays
     * hidden while it is false.
     */
    private var showAnalysis: Boolean = false
    /**
     * Id of the lowest view placed so far, starting at -1. renderViews sets it from addOptions
     * before it calls addAnswerSummary, so subclasses can read it there as their anchor.
     */
    var lastViewId = -1

    /**
     * 设置所有UI显示
     */
    protected open fun renderViews() {
        // 底部留白
        setPadding(paddingLeft, paddingTop, paddingRight, context.dip(15))
        // Clearing first lets bind run again on the same view without stacking duplicate children,
        // since every helper adds new views with fixed ids.
        removeAllViews()

        // 添加问题题目UI
        if (questionInfo.userAnswer == null) {
            // Guarantees a mutable list, so option rendering, click handling and updateCorrectness
            // can use userAnswer!! safely after a render.
            questionInfo.userAnswer = ArrayList()
        }
        addUserAnswerView()
        addQuestionTitleView()

        // 添加选项UI，解析UI
        lastViewId = addOptions()
        // When analysis is off, the analysis block is anchored directly to the last option.
        if (showAnalysis) {
            lastViewId = addAnswerSummary()
        }
        addAnalysisViews(lastViewId)
    }

    fun isShowAnalysis() = showAnalysis
    /**
     * Only stores the flag and does not re-render; the change shows on the next bind.
     */
    fun setShowAnalysis(showAnalysis: Boolean) {
        this.showAnalysis = showAnalysis
    }
    /**
     * 标注正误
     */
    abstract fun updateCorrectness()

    /**
     * 绑定数据
     */
    open fun bind(questionInfo: QuestionInfo, showAnalysis: Boolean) {
        this.showAnalysis = showAnalysis
        this.questionInfo = questionInfo

        renderViews()
    }

    /**
     * 显示题型
     */
    protected open fun addUserAnswerView() {
        // The line icon is vertically centred on the type title by id. It can be added before that
        // title exists because ConstraintLayout resolves ids during layout.
        val imageView = ImageView(context)
        imageView.setImageResource(R.drawable.icon_question_line)
        val imageView_LP = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        imageView_LP.topToTop = R.id.title
        imageView_LP.bottomToBottom = R.id.title
        imageView_LP.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        imageView_LP.marginStart = context.dip(5)
        imageView.layoutParams = imageView_LP
        addView(imageView)

        val titleView = TextView(context)
        titleView.id = R.id.title
        titleView.text = questionInfo.questionTypeName
        titleView.setTextColor(resources.getColor(R.color.face_text_title))
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        val titleView_lp = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        // 0 is ConstraintLayout's PARENT_ID, so the title is pinned 18dp below the top of this
        // view.
        titleView_lp.topToTop = 0
        titleView_lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        titleView_lp.marginStart = context.dip(15)
        titleView_lp.topMargin = context.dip(18)
        titleView.layoutParams = titleView_lp
        addView(titleView)
    }

    /**
     * 显示问题题目
     */
    private fun addQuestionTitleView() {
        val titleView = TextView(context)
        // The first option row in subclasses is constrained below this id.
        titleView.id = R.id.questionTitle
        titleView.text = questionInfo.title
        titleView.setTextColor(resources.getColor(R.color.face_text_title))
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
        val titleView_lp = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT, 0
        )
        titleView_lp.topToBottom = R.id.title
        titleView_lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        titleView_lp.topMargin = context.dip(10)
        titleView.layoutParams = titleView_lp
        addView(titleView)
    }

    /**
     * 显示选项们
     */
    abstract fun addOptions(): Int

    /**
     * 显示答案汇总
     */
    abstract fun addAnswerSummary(): Int

    /**
     * 显示正确答案
     */
    protected fun addCorrectAnswerView(anchor: Int): Int {
        // The "正确答案" heading sits 18dp below anchor. The method returns the heading's id,
        // R.id.answerSummary, so the caller can place its summary text under it.
        val imageView = ImageView(context)
        imageView.setImageResource(R.drawable.icon_question_line)
        val imageView_lp = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        imageView_lp.topToTop = R.id.answerSummary
        imageView_lp.bottomToBottom = R.id.answerSummary
        imageView_lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        imageView_lp.marginStart = context.dip(5)
        imageView.layoutParams = imageView_lp
        addView(imageView)

        val correctAnswerTitle = TextView(context)
        correctAnswerTitle.id = R.id.answerSummary
        correctAnswerTitle.text = "正确答案"
        correctAnswerTitle.setTextColor(resources.getColor(R.color.face_text_title))
        correctAnswerTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        val correctAnswerTitle_lp = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        correctAnswerTitle_lp.topToBottom = anchor
        correctAnswerTitle_lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        correctAnswerTitle_lp.marginStart = context.dip(15)
        correctAnswerTitle_lp.topMargin = context.dip(18)
        correctAnswerTitle.layoutParams = correctAnswerTitle_lp
        addView(correctAnswerTitle)

        return correctAnswerTitle.id
    }

    /**
     * 显示解析等信息
     */
    private fun addAnalysisViews(anchor: Int) {
        // Adds the heading and text under anchor. The heading's bottom points to the text's top,
        // and the text's bottom is held 45dp above the parent's bottom, which sets the card's
        // bottom gap.
        val imageView = ImageView(context)
        imageView.setImageResource(R.drawable.icon_question_line)
        val imageView_lp = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        imageView_lp.topToTop = R.id.questionAnalysis
        imageView_lp.bottomToBottom = R.id.questionAnalysis
        imageView_lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        imageView_lp.marginStart = context.dip(5)
        imageView.layoutParams = imageView_lp
        addView(imageView)

        val analysisTitle = TextView(context)
        analysisTitle.id = R.id.questionAnalysis
        analysisTitle.text = "解析"
        analysisTitle.setTextColor(resources.getColor(R.color.face_text_title))
        analysisTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        val analysisTitle_lp = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        analysisTitle_lp.topToBottom = anchor
        analysisTitle_lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        analysisTitle_lp.marginStart = context.dip(15)
        analysisTitle_lp.topMargin = context.dip(16)
        // Applies only when answerAnalysis is GONE, so the card keeps its 45dp bottom gap without
        // the text.
        analysisTitle_lp.goneBottomMargin = context.dip(45)
        analysisTitle_lp.bottomToTop = R.id.answerAnalysis
        analysisTitle.layoutParams = analysisTitle_lp
        addView(analysisTitle)

        val analysisTextView = TextView(context)
        analysisTextView.id = R.id.answerAnalysis
        analysisTextView.text = questionInfo.answerAnalysis
        analysisTextView.setTextColor(resources.getColor(R.color.face_text_title))
        analysisTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
        val analysisTextView_lp = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        analysisTextView_lp.topToBottom = R.id.questionAnalysis
        analysisTextView_lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        analysisTextView_lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        analysisTextView_lp.bottomMargin = context.dip(45)
        analysisTextView_lp.topMargin = context.dip(10)
        analysisTextView.layoutParams = analysisTextView_lp
        addView(analysisTextView)

        // The icon and heading become INVISIBLE rather than GONE, so they still take space and
        // hold the bottom constraint. The text becomes GONE, so the goneBottomMargin above takes
        // effect. The block is hidden both in answering mode and when there is no analysis text.
        if (!showAnalysis || questionInfo.answerAnalysis.isNullOrEmpty()) {
            imageView.visibility = View.INVISIBLE
            analysisTitle.visibility = View.INVISIBLE
            analysisTextView.visibility = View.GONE
        }
    }
}
