/*
 * Backs one teaching-design list row. buildRecommendText appends colored rounded badges after the
 * highlighted title according to the recommend and original flags. buildStateText picks a colored
 * status label from state or modifyStatus, and openUrl passes the url to openDesignDetail. The
 * build methods only read the constructor values, so they can be called repeatedly and in any
 * order.
 */
package cn.com.obdarix.ikebang.widget.teachingdesign

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import cn.com.obdarix.ikebang.router.leaf.openDesignDetail
import cn.com.obdarix.ikebang.support.resouce.getResourceColor
import cn.com.obdarix.ikebang.support.text.RoundBackgroundSpan
import cn.com.obdarix.ikebang.widget.R
import cn.com.obdarix.ikebang.widget.searchTagHelper
import cn.com.obdarix.ikebang.widget.applyColorSpan
import cn.com.obdarix.ikebang.widget.unescapeHtml

/**
 * original is nullable and only an explicit true counts. state defaults to 2 and modifyStatus to
 * -1, and while modifying stays false, buildStateText returns an empty string.
 */
class ItemViewModel constructor(private val recommend: Boolean, private val original: Boolean?,
                                title: String,
                                val description: String,
                                val readNum: Int,
                                private val url: String,
                                private val state: Int = 2,
                                private var modifying: Boolean = false,
                                private var modifyStatus: Int = -1) {
    private var title: String = unescapeHtml(title)

    fun openUrl() {
        openDesignDetail(url)
    }

    fun buildRecommendText(context: Context): CharSequence {
        val builder = SpannableStringBuilder()
        builder.searchTagHelper(unescapeHtml(title), getResourceColor(context, R.color.resource_component_red_light))
        // When both flags hold, one combined badge in light red takes the place of the two
        // separate badges built below.
        if (recommend && original == true) {
            val recommendText = context.getString(R.string.widget_recommend_original)
            // start is the builder length before the append, so the span runs from the badge
            // text's second character to its end. With a 10-character title and 4-character text
            // it covers offsets 11 through 13 and leaves offset 10 unstyled.
            var start = builder.length
            builder.append(recommendText)
            // EXCLUSIVE_EXCLUSIVE keeps text appended later out of this span.
            builder.setSpan(RoundBackgroundSpan(context, getResourceColor(context, R.color.resource_component_red_light), getResourceColor(context, R.color.resource_component_white)), start + 1, start + recommendText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            if (recommend) {
                val recommendText = context.getString(R.string.widget_recommend)
                var start = builder.length
                builder.append(recommendText)
                builder.setSpan(RoundBackgroundSpan(context, getResourceColor(context, R.color.resource_component_8833ff), getResourceColor(context, R.color.resource_component_white)), start + 1, start + recommendText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // In this branch at most one of the two badges is added, since the case with both
            // flags takes the branch above; a null original counts as false.
            if (original == true) {
                val originalText = context.getString(R.string.widget_original)
                var start = builder.length
                builder.append(originalText)
                builder.setSpan(RoundBackgroundSpan(context, getResourceColor(context, R.color.resource_component_blue_light), getResourceColor(context, R.color.resource_component_white)), start + 1, start + originalText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return builder
    }

    fun buildStateText(context: Context): CharSequence {
        var stateText:CharSequence = ""
        // Outside modifying mode no label is produced, whatever state holds.
        if (modifying) {
            // modifyStatus -1 selects the label from state. For example, state 3 gives the
            // check-fail text in the check-fail color, and any state outside 0..3 gives an empty
            // string.
            if(modifyStatus == -1) {
                stateText = when (state) {
                    0 -> applyColorSpan(getResourceColor(context, R.color.widget_state_un_public), context.getString(R.string.widget_state_un_public))
                    1 -> applyColorSpan(getResourceColor(context, R.color.widget_state_checking), context.getString(R.string.widget_state_checking))
                    2 -> applyColorSpan(getResourceColor(context, R.color.widget_state_public), context.getString(R.string.widget_state_public))
                    3 -> applyColorSpan(getResourceColor(context, R.color.widget_state_check_fail), context.getString(R.string.widget_state_check_fail))
                    else -> ""
                }
            }
            else {
                // Otherwise modifyStatus alone picks the label and state is ignored. For example,
                // 1 gives the modify-passed text in the public color, and values outside 0..2 give
                // an empty string.
                stateText = when(modifyStatus) {
                    0 -> applyColorSpan(getResourceColor(context, R.color.widget_state_checking), context.getString(R.string.widget_modify_checking))
                    1 -> applyColorSpan(getResourceColor(context, R.color.widget_state_public), context.getString(R.string.widget_modify_passed))
                    2 -> applyColorSpan(getResourceColor(context, R.color.widget_state_check_fail), context.getString(R.string.widget_modify_un_pass))
                    else -> ""
                }
            }

        }
        return stateText
    }
}
