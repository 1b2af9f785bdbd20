/*
 * Shows the result of a read-aloud speaking question: a rating message, an averaged score, a grid
 * of up to six tappable recording icons and a hint line. renderViews is the entry point. It clears
 * the view, makes sure userAnswer is a list, then calls createViews, which parses each answer
 * string as a JSON object holding a score and an audio URL. Tapping an icon animates it, restores
 * the previously tapped icon and passes the icon and URL to onAudioItemClick. lastClickView is the
 * only state shared between click handling and visibility changes.
 */
package cn.com.obdarix.ikebang.evaluation.ui.view

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import cn.com.obdarix.ikebang.evaluation.R

import com.google.gson.JsonObject
import com.google.gson.JsonParser

import org.jetbrains.anko.dip

class SpeakingQuestionAnalysisView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : BaseQuestionView(context, attrs, defStyle) {

    /**
     * Receives the tapped icon and that recording's audio URL; because it is lateinit, a tap
     * before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var onAudioItemClick: (ImageView, String) -> Unit
    /**
     * The icon currently showing the animated background; it goes back to the static stroke when
     * another icon is tapped or the window becomes GONE.
     */
    var lastClickView: ImageView? = null

    override fun updateCorrectness() {
    }

    /**
     * Builds the whole layout from questionInfo, and relies on renderViews having emptied the view
     * and replaced a null userAnswer first.
     */
    private fun createViews() {

        val tvEvaluate = TextView(context).apply {
            id = R.id.tv_evaluate
            setTextColor(resources.getColor(R.color.color_ike_main))
            typeface = Typeface.DEFAULT_BOLD
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22f)
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                topMargin = dip(30)
            }
        }
        addView(tvEvaluate)
        val tvScore = TextView(context).apply {
            setBackgroundResource(R.drawable.shape_choice_score)
            setTextColor(resources.getColor(R.color.color_ike_main))
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 42f)
            gravity = Gravity.CENTER
            id = R.id.tv_score
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                topToBottom = R.id.tv_evaluate
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                topMargin = dip(30f)
            }
        }
        addView(tvScore)
        val clAudios = ConstraintLayout(context).also {
            it.id = R.id.cl_audios
            // The fixed 250dp width means each row of icons is spread across this width, not the
            // full view.
            val size = dip(250)
            it.layoutParams = ConstraintLayout.LayoutParams(size, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                topToBottom = R.id.tv_score
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            }
        }
        addView(clAudios)
        // Ids are looked up by name so that each slot has an id the chain constraints below can
        // reference before the neighbouring icons exist.
        val viewIdList = mutableListOf<Int>()
        viewIdList.add(resources.getIdentifier("tv_option0", "id", context.packageName))
        viewIdList.add(resources.getIdentifier("tv_option1", "id", context.packageName))
        viewIdList.add(resources.getIdentifier("tv_option2", "id", context.packageName))
        viewIdList.add(resources.getIdentifier("tv_option3", "id", context.packageName))
        viewIdList.add(resources.getIdentifier("tv_option4", "id", context.packageName))
        viewIdList.add(resources.getIdentifier("tv_option5", "id", context.packageName))
        val parser = JsonParser()
        // After the loop this holds the last icon created, or null when there are no answers; the
        // chain fix-up and the hint text both depend on it.
        var child: ImageView? = null
        var totalScore = 0
        // renderViews replaces a null userAnswer with an empty list, so this never throws there.
        // At most six recordings fit: a seventh index is outside viewIdList and throws.
        questionInfo.userAnswer!!.forEachIndexed { index, option ->
            val jsonElement = parser.parse(option)
            // Each answer must be a JSON object with a numeric totalScore; anything else throws
            // here or on the next line.
            val jsonObject = jsonElement as JsonObject
            totalScore += jsonObject.get("totalScore").asInt
            child = ImageView(context).apply {
                id = viewIdList[index]
                setTag(R.id.tag_index, index)
                setOnClickListener {
                    // The previous icon is restored first, so tapping the same icon again resets
                    // it and then re-animates it.
                    lastClickView?.setBackgroundResource(R.drawable.anim_radio_stroke)
                    lastClickView = this
                    lastClickView?.setBackgroundResource(R.drawable.anim_words_voice)
                    (lastClickView!!.background as AnimationDrawable).start()
                    // The URL is read at tap time from the object captured for this icon.
                    onAudioItemClick.invoke(this, jsonObject["audioURL"].asString)
                }
                setBackgroundResource(R.drawable.anim_radio_stroke)
                layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    // Two rows of three items, each row chained horizontally
                    when (index) {
                        // Slots 0 and 3 head their rows: they start a spread chain and point
                        // end-to-start at the next slot, even if that slot is never created.
                        0 -> {
                            horizontalChainStyle = ConstraintLayout.LayoutParams.CHAIN_SPREAD
                            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                            topMargin = dip(30f)
                            endToStart = viewIdList[1]
                        }
                        1 -> {
                            startToEnd = viewIdList[0]
                            topToTop = viewIdList[0]
                            endToStart = viewIdList[2]
                        }
                        2 -> {
                            startToEnd = viewIdList[1]
                            topToTop = viewIdList[0]
                            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        }
                        3 -> {
                            horizontalChainStyle = ConstraintLayout.LayoutParams.CHAIN_SPREAD
                            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                            topToBottom = viewIdList[0]
                            topMargin = dip(30f)
                            endToStart = viewIdList[4]
                        }
                        4 -> {
                            topToTop = viewIdList[3]
                            startToEnd = viewIdList[3]
                            endToStart = viewIdList[5]
                        }
                        5 -> {
                            startToEnd = viewIdList[4]
                            topToTop = viewIdList[3]
                            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        }
                    }
                }
            }
            clAudios.addView(child)
        }

        // The last item closes its chain at the parent's end
        if (child != null) {
            child?.let {
                (it.layoutParams as ConstraintLayout.LayoutParams).apply {
                    // Example: with two answers, icon 1's endToStart points at slot 2, which does
                    // not exist, so it is swapped for an end-to-parent constraint.
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    endToStart = ConstraintLayout.LayoutParams.UNSET
                }
            }
        }

        // Average score per content item
        if (totalScore > 0) {
            // Integer division truncates. Scores of 80, 90 and 80 sum to 250, and three content
            // items give 83. A missing or empty content list divides by 1.
            totalScore /= questionInfo.readAloudInfo?.contentInfo?.size?.takeIf { it > 0 } ?: 1
        }

        // With no answers the score is 0 and falls in the first band; anything above 85 takes the
        // last branch.
        tvEvaluate.text = when (totalScore) {
            in 0..50 -> "还能更好哦！"
            in 51..70 -> "真好，加油！"
            in 71..85 -> "棒极了，再接再厉！"
            else -> "哇，无敌了！"
        }
        tvScore.text = "${totalScore}分"

        // Runs only when at least one icon exists. Inside this block addView resolves to this
        // view, not the ImageView, so the hint joins the outer layout.
        child?.apply {
            val textView = TextView(context)
            textView.setTextColor(resources.getColor(R.color.color_practice_options_number))
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            textView.text = "点击听取录音"
            textView.layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                topToBottom = R.id.cl_audios
                topMargin = dip(20)
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                // Anchoring to the parent's bottom with this margin makes the hint set the view's
                // bottom edge.
                bottomMargin = dip(45)
            }
            addView(textView)
        }
    }

    /**
     * Adds no option views and returns the inherited lastViewId unchanged.
     */
    override fun addOptions(): Int {
        return lastViewId
    }

    /**
     * Adds nothing and passes lastViewId back unchanged.
     */
    override fun addAnswerSummary(): Int {
        return lastViewId
    }

    override fun renderViews() {
        setPadding(paddingLeft, paddingTop, paddingRight, dip(15))
        // Clearing first lets renderViews run again without duplicating the layout.
        removeAllViews()
        if (questionInfo.userAnswer == null) {
            questionInfo.userAnswer = mutableListOf()
        }
        createViews()
    }

    /**
     * When the window becomes GONE, the tapped icon returns to the static stroke drawable, so its
     * animation is no longer shown.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility == View.GONE) {
            lastClickView?.setBackgroundResource(R.drawable.anim_radio_stroke)
        }
    }

}
