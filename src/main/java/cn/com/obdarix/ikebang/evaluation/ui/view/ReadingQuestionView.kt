/*
 * Shows a reading question. A 48dp row at the top holds the user's answer text. Below it, an
 * inflated panel shows the passage page in a WebView and a scroll view for one sub-question, split
 * by a guideline the user can drag. renderViews builds all of this on its first call, using a null
 * questionNameTextView as the sign that nothing is built yet. Later calls only refresh the text
 * and the page, and move the guideline back to the middle. addSubQuestionView and the drag
 * listener rely on the views and guideline params that addOptions sets up.
 */
package cn.com.obdarix.ikebang.evaluation.ui.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline

import cn.com.obdarix.ikebang.R

import org.jetbrains.anko.dip

class ReadingQuestionView : BaseQuestionView {

    /**
     * Height given to ctrl_sub_question. renderViews sets it before addOptions reads
     * it.
     */
    var subQuestionHeight = 0

    /**
     * On ACTION_DOWN it records the finger's raw screen Y. On each ACTION_MOVE it shifts the
     * guideline by the distance moved since the last event. Returning true consumes every event,
     * so the drag icon keeps getting the rest of the gesture.
     */
    private val touchListener = object :OnTouchListener {
        override fun onTouch(v: View, eve: MotionEvent): Boolean {
            val action = eve.action
            when(action){
                MotionEvent.ACTION_DOWN -> lastY = eve.rawY
                MotionEvent.ACTION_MOVE -> {
                    val diffY = eve.rawY - lastY
                    // Needs addOptions to have run first; otherwise
                    // guidelineLayoutParams is null and this throws. Example: guideBegin 300 with
                    // a finger moved 12px down gives 312.
                    var currentGuideLineY = guidelineLayoutParams!!.guideBegin + diffY.toInt()

                    val dragIcon = findViewById<ImageView>(R.id.iv_drag)

                    // Half the icon's height is kept as a margin at both ends. Example: with
                    // ctrl_sub_question 800px tall and a 40px icon, the margin is 20, so 795
                    // clamps to 780 and 5 clamps to 20.
                    val dragIconHeight = dragIcon.height / 2

                    //上下限屏蔽
                    if (currentGuideLineY > findViewById<ConstraintLayout>(R.id.ctrl_sub_question).height - dragIconHeight) {
                        currentGuideLineY = findViewById<ConstraintLayout>(R.id.ctrl_sub_question).height - dragIconHeight
                    } else if (currentGuideLineY < dragIconHeight) {
                        currentGuideLineY = dragIconHeight
                    }

                    findViewById<Guideline>(R.id.guideline).setGuidelineBegin(currentGuideLineY)

                    // Storing the current Y makes the next move apply only the new change, not the
                    // total since ACTION_DOWN.
                    lastY = eve.rawY
                }
            }
            return true
        }
    }

    /**
     * Set by addOptions from the guideline's params; the drag code reads guideBegin from it.
     */
    var guidelineLayoutParams: ConstraintLayout.LayoutParams? = null
    /**
     * Raw screen Y of the last touch event handled by touchListener.
     */
    var lastY = 0f

    /**
     * Stays null until addUserAnswerView runs; renderViews uses this to tell a first build from a
     * refresh.
     */
    var questionNameTextView:TextView?= null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Adds a background image and a 48dp-tall text view with id tv_question_name. The image is
     * constrained to that id's top and bottom, so it is centred vertically behind the text, which
     * sits 15dp further in.
     */
    override fun addUserAnswerView() {
        //用户答案视图
        val userAnswerImageView = ImageView(context)
        userAnswerImageView.setImageResource(R.drawable.shape_answer_bg)
        val imageViewParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        imageViewParams.topToTop = R.id.tv_question_name
        imageViewParams.bottomToBottom = R.id.tv_question_name
        imageViewParams.startToStart = LayoutParams.PARENT_ID
        imageViewParams.setMarginStart(context.dip(15))
        userAnswerImageView.layoutParams = imageViewParams
        addView(userAnswerImageView)

        val optionView = TextView(context).apply {
            id = R.id.tv_question_name
            text = questionInfo.getUserAnswerText()
            gravity = Gravity.CENTER_VERTICAL
            setTextColor(resources.getColor(R.color.C_000001))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, dip(48))
            layoutParams.topToTop = LayoutParams.PARENT_ID
            layoutParams.startToStart = LayoutParams.PARENT_ID
            layoutParams.setMarginStart(dip(30))
            this.layoutParams = layoutParams
        }

        questionNameTextView = optionView
        addView(questionNameTextView)
    }

    /**
     * Inflates layout_sub_question into this view and places ctrl_sub_question under the answer
     * row, with height subQuestionHeight. It then sets up the WebView, starts the guideline at
     * half that height, attaches the drag listener and loads questionInfo.url. It returns
     * lastViewId unchanged.
     */
    override fun addOptions(): Int {
        LayoutInflater.from(context).inflate(R.layout.layout_sub_question, this,true)

        //设置子视图的布局参数
        val layoutParams = findViewById<ConstraintLayout>(R.id.ctrl_sub_question).layoutParams as LayoutParams
        layoutParams.height = subQuestionHeight
        layoutParams.topToBottom = R.id.tv_question_name

        val webView = findViewById<WebView>(R.id.web_view)
        // Any link the page opens loads in this same WebView; returning true tells WebView the
        // client has handled the URL.
        webView.webViewClient = object :WebViewClient(){
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                webView.findViewById<WebView>(R.id.web_view).loadUrl(url)
                return true
            }
        }
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.useWideViewPort = true
        webView.settings.loadWithOverviewMode = true


        val guideLine = findViewById<Guideline>(R.id.guideline)
        guidelineLayoutParams = guideLine.layoutParams as LayoutParams
        guidelineLayoutParams?.guideBegin = subQuestionHeight / 2
        findViewById<ImageView>(R.id.iv_drag).setOnTouchListener(touchListener)

        findViewById<WebView>(R.id.web_view).loadUrl(questionInfo.url)
        return lastViewId
    }

    /**
     * Adds no summary views and returns lastViewId unchanged.
     */
    override fun addAnswerSummary(): Int {
        return lastViewId
    }


    /**
     * The parent must be a ViewGroup that is already laid out, because its height sets the panel
     * size. Example: parent 1200px at density 2 gives 1200 - 96 - 40 = 1064, and the guideline
     * starts at 532.
     */
    override fun renderViews() {
        if (questionNameTextView==null) {
            subQuestionHeight = (parent as ViewGroup).height - context.dip(48) - context.dip(20)
            addUserAnswerView()
            addOptions()
        } else {
            // On later calls subQuestionHeight keeps the value from the first build and no views
            // are added again.
            questionNameTextView?.text = questionInfo.getUserAnswerText()
            findViewById<WebView>(R.id.web_view).loadUrl(questionInfo.url)
            findViewById<Guideline>(R.id.guideline).setGuidelineBegin(subQuestionHeight / 2)
        }

    }

    /**
     * Left empty, so questionInfo.isCorrect is never set by this view.
     */
    override fun updateCorrectness() {
    }

    /**
     * Keeps the child's vertical padding and sets 8dp on each side. The old child is removed first
     * because a ScrollView holds one direct child. The scroll view exists only after addOptions
     * has inflated the layout.
     */
    fun addSubQuestionView(questionView:BaseQuestionView){
        questionView.setPadding(context.dip(8),questionView.paddingTop,context.dip(8),questionView.paddingBottom)
        findViewById<ScrollView>(R.id.scroll_view_sub_question).removeAllViews()
        findViewById<ScrollView>(R.id.scroll_view_sub_question).addView(questionView)
    }


}
