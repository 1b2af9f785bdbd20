/*
 * Turns one published resource's fields into the texts a list row shows and into the navigation
 * call made when the row is chosen. The type string selects how buildLabel decorates the file name
 * and which router function open calls. resourceType and status choose the stats and status
 * wording. buildLabel and buildStatusText resolve colors and strings from resource IDs through the
 * passed Context.
 */
package cn.com.obdarix.ikebang.data.model

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import cn.com.obdarix.ikebang.router.leaf.openDesignDetail
import cn.com.obdarix.ikebang.router.leaf.openMaterialDetail
import cn.com.obdarix.ikebang.router.leaf.openMinicoursePlay
import cn.com.obdarix.ikebang.router.leaf.openPrepareDetail
import cn.com.obdarix.ikebang.support.resouce.getResourceColor
import cn.com.obdarix.ikebang.support.text.RoundBackgroundSpan
import cn.com.obdarix.ikebang.widget.applyColorSpan
import cn.com.obdarix.ikebang.widget.searchTagHelper
import cn.com.obdarix.ikebang.widget.unescapeHtml

/**
 * Defaults are kind 0, id "0", resourceType 2 and status -1; status -1 makes buildStatusText
 * choose its text by resourceType instead.
 */
class PublishItemModel(
    private val type: String,
    private val isNew: Boolean,
    private val isHot: Boolean,
    private val stageName: String,
    private val subjectName: String,
    private val versionName: String,
    private val bookName: String,
    private val unitName: String,
    private val fileName: String,
    private val kind: Int = 0,
    private val id: String = "0",
    private val url: String,
    val iconUrl: String,
    private val uploadTimeStr: String,
    private val viewCount: Int,
    private val downloadCount: Int,
    private val resourceType: Int = 2,
    private var showStatus: Boolean = false,
    private var status: Int = -1
) {

    /**
     * Returns an empty string for any type other than "1", "2" or "3". Types "1" and "2" give the
     * same result: the HTML-unescaped file name passed to searchTagHelper with one color.
     */
    fun buildLabel(context: Context): CharSequence {
        return when (type) {
            "1" -> {
                val builder = SpannableStringBuilder()
                builder.searchTagHelper(unescapeHtml(fileName), context.getResourceColor(2131099821))
                builder
            }
            "2" -> {
                val builder = SpannableStringBuilder()
                builder.searchTagHelper(unescapeHtml(fileName), context.getResourceColor(2131099821))
                builder
            }
            "3" -> {
                val builder = SpannableStringBuilder()

                builder.searchTagHelper(unescapeHtml(fileName), context.getResourceColor(2131099821))

                // Hot and new together append one badge and return at once, so the hot badge below
                // is never added on top; new alone falls through to an isHot check that is then
                // false.
                if (isHot && isNew) {
                    val label = context.getString(2131755504)
                    builder.append(label)
                    // The span starts one character past the label's start: with 10 characters
                    // before and a 3-character label, length becomes 13 and the span covers 11 to
                    // 13. An empty label would put start past end, which setSpan rejects.
                    builder.setSpan(
                        RoundBackgroundSpan(
                            context,
                            context.getResourceColor(2131099821),
                            context.getResourceColor(2131099824)
                        ),
                        builder.length - label.length + 1,
                        builder.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    return builder
                } else if (isNew) {
                    val label = context.getString(2131755503)
                    builder.append(label)
                    builder.setSpan(
                        RoundBackgroundSpan(
                            context,
                            context.getResourceColor(2131099793),
                            context.getResourceColor(2131099824)
                        ),
                        builder.length - label.length + 1,
                        builder.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                if (isHot) {
                    val label = context.getString(2131755498)
                    builder.append(label)
                    builder.setSpan(
                        RoundBackgroundSpan(
                            context,
                            context.getResourceColor(2131099800),
                            context.getResourceColor(2131099824)
                        ),
                        builder.length - label.length + 1,
                        builder.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                return builder
            }
            else -> {
                return ""
            }
        }
    }

    /**
     * Joins the five names with single spaces and no trimming, so stage "A", an empty subject and
     * "B", "C", "D" give "A  B C D".
     */
    fun summaryText(): String {
        return "$stageName $subjectName $versionName $bookName $unitName"
    }

    /**
     * Appends the upload time and the view count, each with a fixed label. Only when resourceType
     * is 2 does it add the download count and its label; other resource types end after the view
     * label.
     */
    fun buildStatsText(context: Context): CharSequence {
        return buildString {
            append("$uploadTimeStr 上传    ")
            append(viewCount)
            if (resourceType == 2) {
                append(" 浏览    ")
                append(downloadCount)
                append(" 下载")
            } else {
                append(" 浏览")
            }
        }
    }

    /**
     * Stays empty unless showStatus is set. Status -1 picks text and color by resourceType 0 to 3;
     * otherwise status 0, 1 or 2 picks them. Values outside these ranges also return the empty
     * result.
     */
    fun buildStatusText(context: Context): CharSequence {
        var statusCharSequence: CharSequence = ""
        if (showStatus) {
            if (status == -1) {
                when (resourceType) {
                    0 -> {
                        statusCharSequence =
                            applyColorSpan(context.getResourceColor(2131099871), context.getString(2131755508))
                    }
                    1 -> {
                        statusCharSequence =
                            applyColorSpan(context.getResourceColor(2131099869), context.getString(2131755506))
                    }
                    2 -> {
                        statusCharSequence =
                            applyColorSpan(context.getResourceColor(2131099870), context.getString(2131755507))
                    }
                    3 -> {
                        statusCharSequence =
                            applyColorSpan(context.getResourceColor(2131099868), context.getString(2131755505))
                    }
                }
            } else {
                when (status) {
                    0 -> {
                        statusCharSequence =
                            applyColorSpan(context.getResourceColor(2131099869), context.getString(2131755495))
                    }
                    1 -> {
                        statusCharSequence =
                            applyColorSpan(context.getResourceColor(2131099870), context.getString(2131755496))
                    }
                    2 -> {
                        statusCharSequence =
                            applyColorSpan(context.getResourceColor(2131099868), context.getString(2131755497))
                    }
                }
            }
        }
        return statusCharSequence
    }

    /**
     * Types "1" and "2" pass url to their detail openers, and "3" opens by id when kind is 4 and
     * by url otherwise. Any other type does nothing.
     */
    fun open() {
        when (type) {
            "1" -> {
                openPrepareDetail(url)
            }
            "2" -> {
                openDesignDetail(url)
            }
            "3" -> {
                when (kind) {
                    4 -> openMinicoursePlay(id)
                    else -> openMaterialDetail(url)
                }
            }
        }
    }

    companion object
}
