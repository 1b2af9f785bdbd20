/*
 * Adapts one CollectDataModel to ResourceItemAdapter so that a list can show and open a collected
 * resource. Every method reads the wrapped model directly and keeps no state of its own, so the
 * methods may be called in any order and any number of times. The text methods build plain strings
 * or spannables from the model's fields, the given Context's string resources and its theme
 * colours. open() picks a router function from the model's type string and passes it the url or
 * typeId, turning a null into an empty string.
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

class CollectItemModel(private val collectModel: CollectDataModel) : ResourceItemAdapter {
    override fun getIconUrl(): String = collectModel.icon ?: ""

    /**
     * Joins five fields with single spaces. A Kotlin template writes a null field as the text
     * null, and an empty field still leaves its spaces.
     */
    override fun getSummary(): String =
            collectModel.run { "$stageName $subjectName $versionName $bookName $unitName" }

    /**
     * Only type "3" can get a coloured tip after the name, and each call appends at most one tip.
     * It appends the combined tip when the item is both original and recommended, and otherwise
     * the recommended tip or the original tip. The else branch runs only when those two flags are
     * not both set. Every other type, null included, gets just the name.
     */
    override fun buildStatsText(context: Context): CharSequence {
        val stats = SpannableStringBuilder()
        when (collectModel.type) {
            "3" -> {
                stats.searchTagHelper(
                        unescapeHtml(collectModel.resourceName),
                        getResourceColor(context, R.attr.R_C1)
                )
                if (collectModel.isOriginal && collectModel.recommend == "1") {
                    context.getString(2131755504).let { tip ->
                        // the span leaves out the first character of the appended tip
                        val start = stats.length
                        // append returns the same builder, so setSpan applies to stats with the
                        // tip already in place. That is why start has to be read before the
                        // append.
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
                    if (collectModel.recommend == "1") {
                        // With 10 characters already in stats and a 4-character tip, the span
                        // covers offsets 11 to 14. The tip's colour is R_C3 here, R_C1 for the
                        // combined tip and R_C9 for the original tip, each paired with RA_C1.
                        context.getString(2131755503).let { tip ->
                            val start = stats.length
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

                    if (collectModel.isOriginal) {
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
                stats.searchTagHelper(unescapeHtml(collectModel.name), getResourceColor(context, R.attr.R_C1))
            }
        }
        return stats
    }

    /**
     * Formats collect_label with createTimeStr. The status line uses uploadTimeStr instead.
     */
    override fun getDisplayName(context: Context): String = context.getString(R.string.collect_label, collectModel.createTimeStr)

    /**
     * Type "1" shows no read or download counts. Any other type, null included, formats
     * collect_stats with readNum and then downloadNum.
     */
    override fun getLabel(context: Context): String =
            if (collectModel.type != "1")
                context.getString(R.string.collect_stats, collectModel.readNum, collectModel.downloadNum)
            else ""

    override fun buildStatusText(context: Context): CharSequence {
        return SpannableStringBuilder("上传人：${collectModel.nickname}").run {
            if (collectModel.type == "1") {
                // start is the length just after the space. The placeholder text appended next is
                // what the ImageSpan covers. For example, a 6-character prefix plus the space
                // gives a start of 7 and a span from 7 to 16.
                append(" ").length.let { start ->
                    append("imageSpan")
                    val drawable = context.resources.getDrawable(R.mipmap.official)
                    // An ImageSpan takes its size from the drawable's bounds, so this sets a 16dp
                    // square at the origin.
                    drawable.setBounds(0, context.dip(0), context.dip(16), context.dip(16))
                    setSpan(ImageSpan(drawable), start, this@run.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                append("    ${collectModel.uploadTimeStr} 审定")
            } else {
                append("    ${collectModel.uploadTimeStr} 上传")
            }
        }
    }

    /**
     * Types other than "1", "2" and "3", including null, do nothing. A fileType of 4 sends type
     * "3" to openMinicoursePlay with typeId instead of url.
     */
    override fun open() {
        when (collectModel.type) {
            "1" -> openPrepareDetail(collectModel.url ?: "")
            "2" -> openDesignDetail(collectModel.url ?: "")
            "3" -> {
                if (collectModel.fileType == 4) {
                    openMinicoursePlay(collectModel.typeId ?: "")
                } else {
                    openMaterialDetail(collectModel.url ?: "")
                }
            }
        }
    }

    private companion object
}
