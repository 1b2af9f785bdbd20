/*
 * Turns one teaching resource into the pieces a list item shows: a styled title with recommend or
 * original badges, a colored review-state label, and a click action. The title is unescaped once
 * at construction. buildTitle styles it for a given Context on each call. buildStateText reads
 * showStatus, modifyStatus and state, and open picks a route from fileType.
 */
package cn.com.obdarix.ikebang.widget.teachingresouce

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder

import cn.com.obdarix.ikebang.router.leaf.openMaterialDetail
import cn.com.obdarix.ikebang.router.leaf.openMinicoursePlay
import cn.com.obdarix.ikebang.support.resouce.getResourceColor
import cn.com.obdarix.ikebang.support.text.RoundBackgroundSpan
import cn.com.obdarix.ikebang.widget.R
import cn.com.obdarix.ikebang.widget.searchTagHelper
import cn.com.obdarix.ikebang.widget.applyColorSpan
import cn.com.obdarix.ikebang.widget.unescapeHtml

/**
 * With the defaults (state 2 and modifyStatus -1), a showStatus of true makes buildStateText
 * return the public label.
 */
class ItemViewModel(
        private val resourceId: String,
        private val fileType: Int,
        private val isRecommend: Boolean,
        private val isOriginal: Boolean?,
        private var title: String,
        val readNum: Int,
        val downloadNum: Int,
        val iconUrl: String,
        private val url: String,
        private val state: Int = 2,
        private var showStatus: Boolean = false,
        private var modifyStatus: Int = -1
) {
    init {
        title = unescapeHtml(title)
    }

    fun buildTitle(context: Context): CharSequence {
        val builder = SpannableStringBuilder()
        // The title goes through searchTagHelper with the red-light color first, so any badge
        // appended after it starts at the title's styled length.
        builder.searchTagHelper(unescapeHtml(title), getResourceColor(context, R.color.resource_component_red_light))
        // A resource that is both original and recommended gets one combined red-light badge
        // instead of two. isOriginal is nullable, so null counts as not original.
        if (isOriginal == true && isRecommend) {
            val originalStr = context.getString(R.string.widget_recommend_original)
            val originalStrStart = builder.length
            builder.append(originalStr)
            // The span starts one character past the append point, so the badge string's first
            // character stays outside the rounded background. For example, a 10-character title
            // and a 4-character badge give a span from 11 to 14, which covers three characters.
            builder.setSpan(
                    RoundBackgroundSpan(
                            context,
                            getResourceColor(context, R.color.resource_component_red_light),
                            getResourceColor(context, R.color.resource_component_white)),
                    originalStrStart + 1,
                    originalStrStart + originalStr.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            // In this branch at most one flag is set. Recommended gets the 8833ff badge and
            // original the blue-light one, each with the same one-character offset.
            if (isRecommend) {
                val originalStr = context.getString(R.string.widget_recommend)
                val originalStrStart = builder.length
                builder.append(originalStr)
                builder.setSpan(
                        RoundBackgroundSpan(
                                context,
                                getResourceColor(context, R.color.resource_component_8833ff),
                                getResourceColor(context, R.color.resource_component_white)),
                        originalStrStart + 1,
                        originalStrStart + originalStr.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            }
            if (isOriginal == true) {
                val originalStr = context.getString(R.string.widget_original)
                val originalStrStart = builder.length
                builder.append(originalStr)
                builder.setSpan(
                        RoundBackgroundSpan(
                                context,
                                getResourceColor(context, R.color.resource_component_blue_light),
                                getResourceColor(context, R.color.resource_component_white)),
                        originalStrStart + 1,
                        originalStrStart + originalStr.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return builder
    }

    /**
     * Returns empty text when showStatus is false or when the chosen code falls outside its known
     * range.
     */
    fun buildStateText(context: Context): CharSequence {
        var result: CharSequence = ""
        if (showStatus) {
            // A modifyStatus of -1 means no modification is pending, so state 0 to 3 picks
            // unpublished, checking, public or check-failed. Otherwise modifyStatus 0 to 2 picks
            // modification checking, passed or not passed, reusing the checking, public and fail
            // colors.
            result = if (modifyStatus == -1) {
                when (state) {
                    0 -> applyColorSpan(getResourceColor(context, R.color.widget_state_un_public), context.getString(R.string.widget_state_un_public))
                    1 -> applyColorSpan(getResourceColor(context, R.color.widget_state_checking), context.getString(R.string.widget_state_checking))
                    2 -> applyColorSpan(getResourceColor(context, R.color.widget_state_public), context.getString(R.string.widget_state_public))
                    3 -> applyColorSpan(getResourceColor(context, R.color.widget_state_check_fail), context.getString(R.string.widget_state_check_fail))
                    else -> ""
                }
            } else {
                when (modifyStatus) {
                    0 -> applyColorSpan(getResourceColor(context, R.color.widget_state_checking), context.getString(R.string.widget_modify_checking))
                    1 -> applyColorSpan(getResourceColor(context, R.color.widget_state_public), context.getString(R.string.widget_modify_passed))
                    2 -> applyColorSpan(getResourceColor(context, R.color.widget_state_check_fail), context.getString(R.string.widget_modify_un_pass))
                    else -> ""
                }
            }
        }
        return result
    }

    /**
     * fileType 4 opens the minicourse player by resourceId. Every other type opens the material
     * detail page by url.
     */
    fun open(context: Context) {
        if (fileType == 4) {
            openMinicoursePlay(resourceId)
        } else {
            openMaterialDetail(url)
        }
    }
}
