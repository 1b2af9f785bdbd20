/*
 * Adapts one HistoryDataModel to ResourceItemAdapter so that a viewed resource can be listed and
 * reopened. The methods keep no state and only read the wrapped model, so they can be called in
 * any order. Type "5" gets the coloured tip after the name, and the official icon depends on the
 * isOfficial flag. The date comes from timeFlow in the display name and from createTime in the
 * status line. open() sends every type other than "4" and "5", null included, to
 * openPrepareDetail.
 */
package cn.com.obdarix.ikebang.data.model

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import cn.com.obdarix.ikebang.router.leaf.openDesignDetail
import cn.com.obdarix.ikebang.router.leaf.openMaterialDetail
import cn.com.obdarix.ikebang.router.leaf.openMinicoursePlay
import cn.com.obdarix.ikebang.router.leaf.openPrepareDetail
import cn.com.obdarix.ikebang.support.resouce.getResourceColor
import cn.com.obdarix.ikebang.support.text.RoundBackgroundSpan
import cn.com.obdarix.ikebang.widget.searchTagHelper
import cn.com.obdarix.ikebang.widget.unescapeHtml
import org.jetbrains.anko.dip

class HistoryItemModel(private val historyDataModel: HistoryDataModel) : ResourceItemAdapter {
    /**
     * A missing icon yields an empty string rather than null, so callers never receive a null URL.
     */
    override fun getIconUrl(): String = historyDataModel.icon ?: ""

    /**
     * Joins five fields with single spaces. A null field appears in the result as the text null.
     */
    override fun getSummary(): String =
            historyDataModel.run { "$stageName $subjectName $versionName $bookName $unitName" }

    /**
     * Only type "5" can get a tip. Each call appends at most one: the combined tip when the item
     * is original and recommended, and otherwise only the recommended tip or only the original
     * tip, because the else branch runs only when those two are not both true.
     */
    override fun buildStatsText(context: Context): CharSequence {
        val stats = SpannableStringBuilder()
        when (historyDataModel.type) {
            "5" -> {
                stats.searchTagHelper(
                        unescapeHtml(historyDataModel.name),
                        getResourceColor(context, R.attr.R_C1)
                )
                if (historyDataModel.isOriginal && historyDataModel.recommend == "1") {
                    context.getString(2131755504).let { tip ->
                        // the span leaves out the first character of the appended tip
                        val start = stats.length
                        stats.append(tip).setSpan(
                                RoundBackgroundSpan(
                                        context,
                                        getResourceColor(context, R.attr.R_C1),
                                        getResourceColor(context, R.attr.RA_C1)
                                ),
                                start + 1,
                                start + tip.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                } else {
                    if (historyDataModel.recommend == "1") {
                        // With 10 characters already in stats and a 4-character tip, the span runs
                        // from 11 to 14. The recommended tip uses R_C3, the combined tip uses R_C1
                        // and the original tip uses R_C9, all with RA_C1.
                        context.getString(2131755503).let { tip ->
                            val start = stats.length
                            // append returns the same builder, so the span lands on stats. start
                            // has to be read before the append, or the offsets would point past
                            // the tip.
                            stats.append(tip).setSpan(
                                    RoundBackgroundSpan(
                                            context,
                                            getResourceColor(context, R.attr.R_C3),
                                            getResourceColor(context, R.attr.RA_C1)
                                    ),
                                    start + 1,
                                    start + tip.length,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }

                    if (historyDataModel.isOriginal) {
                        context.getString(2131755498).let { tip ->
                            val start = stats.length
                            stats.append(tip).setSpan(
                                    RoundBackgroundSpan(
                                            context,
                                            getResourceColor(context, R.attr.R_C9),
                                            getResourceColor(context, R.attr.RA_C1)
                                    ),
                                    start + 1,
                                    start + tip.length,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                }
            }

            else -> {
                stats.searchTagHelper(unescapeHtml(historyDataModel.name), getResourceColor(context, R.attr.R_C1))
            }
        }
        return stats
    }

    /**
     * Formats history_label with timeFlow, while the status line shows createTime.
     */
    override fun getDisplayName(context: Context): String = context.getString(R.string.history_label, historyDataModel.timeFlow)
    /**
     * Type "1" gets an empty label. Any other type, including null, formats collect_stats with
     * readNum followed by downloadNum.
     */
    override fun getLabel(context: Context): String =
            if (historyDataModel.type != "1") context.getString(R.string.collect_stats, historyDataModel.readNum, historyDataModel.downloadNum)
            else ""

    override fun buildStatusText(context: Context): CharSequence {
        return SpannableStringBuilder("上传人：${historyDataModel.nickname}").run {
            // The icon follows the isOfficial flag, not the type. The closing word after the time
            // differs between official and other entries.
            if (historyDataModel.isOfficial) {
                // start is the length after the space. The placeholder text appended next is what
                // the ImageSpan hides. For example, a 6-character prefix gives a span from 7 to
                // 16.
                append(" ").length.let { start ->
                    append("imageSpan")
                    val drawable = context.resources.getDrawable(R.mipmap.official)
                    // An ImageSpan takes its size from these bounds: a 16dp square at the origin.
                    drawable.setBounds(0, context.dip(0), context.dip(16), context.dip(16))
                    setSpan(ImageSpan(drawable), start, this@run.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                append("    ${historyDataModel.createTime} 审定")
            } else {
                append("    ${historyDataModel.createTime} 上传")
            }
        }
    }

    /**
     * Type "4" goes to the design page. Type "5" opens openMinicoursePlay with typeId when
     * fileType is 4, and the material page otherwise. Every other type goes to openPrepareDetail.
     * A null url or typeId is passed on as an empty string.
     */
    override fun open() {
        when (historyDataModel.type) {
            "4" -> openDesignDetail(historyDataModel.url ?: "")
            "5" -> {
                if (historyDataModel.fileType == 4) {
                    openMinicoursePlay(historyDataModel.typeId ?: "")
                } else {
                    openMaterialDetail(historyDataModel.url ?: "")
                }
            }
            else -> {
                openPrepareDetail(historyDataModel.url ?: "")
            }
        }
    }

    private companion object
}
