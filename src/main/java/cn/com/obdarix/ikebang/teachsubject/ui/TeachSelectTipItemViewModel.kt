package cn.com.obdarix.ikebang.teachsubject.ui

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.StringRes

/**
 * A subtitleRes of 0 means no subtitle, and subtitleColor is then never read.
 */
class TeachSelectTipItemViewModel(
        @StringRes private val titleRes: Int,
        @ColorRes private val titleColor: Int,
        @StringRes private val subtitleRes: Int = 0,
        @ColorRes private val subtitleColor: Int = 0,
        private val titleSize: Int = 14,
        private val subtitleSize: Int = 12
) {
    fun buildSpannableText(view: View): SpannableStringBuilder {
        val context = view.context
        val text = SpannableStringBuilder()
        text.append(context.getString(titleRes))
        var color = context.resources.getColor(titleColor)
        text.setSpan(
                ForegroundColorSpan(color),
                0, text.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        // The end is inclusive, so the title spans stretch over the subtitle appended below, which
        // therefore also turns bold.
        text.setSpan(
                StyleSpan(Typeface.BOLD),
                0, text.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        // size in dip
        text.setSpan(
                AbsoluteSizeSpan(titleSize, true),
                0, text.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        // The subtitle is appended right after the title with no separator. For a 4-character
        // title, start is 4 and the subtitle spans begin there.
        if (subtitleRes > 0) {

            val start = text.length
            text.append(context.getString(subtitleRes))
            color = context.resources.getColor(subtitleColor)
            text.setSpan(
                    ForegroundColorSpan(color),
                    start, text.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
            // size in dip
            text.setSpan(
                    AbsoluteSizeSpan(subtitleSize, true),
                    start, text.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        return text
    }
}
