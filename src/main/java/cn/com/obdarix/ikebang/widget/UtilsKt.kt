/*
 * Helpers that turn text into colored spans. applyColorSpan colors a whole string, unescapeHtml
 * replaces a fixed set of HTML entities, and searchTagHelper appends text to a builder while
 * coloring the parts wrapped in highlight span tags.
 */
package cn.com.obdarix.ikebang.widget

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

/**
 * Matches the literal highlight span tag, with two spaces before class. The lazy group captures
 * the shortest inner text, so adjacent tags are matched one by one.
 */
private val highlightPattern = Regex("<span  class='highlight'>(.+?)</span>")

/**
 * A null text gives an empty string. Otherwise every character of the text gets one foreground
 * color span.
 */
fun applyColorSpan(color: Int, text: String?): CharSequence {
    return text?.let {
        SpannableStringBuilder(it).apply {
            setSpan(ForegroundColorSpan(color), 0, it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    } ?: ""
}

/**
 * A null source gives "". Each replacement works on the output of the one before it, so "&amp;lt;"
 * ends as "<".
 */
fun unescapeHtml(source: String?): String {
    if (source == null) return ""

    return source
            .replace("&amp;", "&")
            .replace("&lt;", "<")
            .replace("&gt;", ">")
            .replace("&quot;", "\"")
            .replace("&apos;", "'")
            .replace("&nbsp;", " ")
            .replace("&#039;", "'")
}

/**
 * The regex runs over the builder's current text plus input, but only text from the old end onward
 * is appended. The builder itself is returned with the new text added. For example, a builder
 * holding "ab" and the input "x<span  class='highlight'>hi</span>y" give "abxhiy", and only "hi"
 * is colored.
 */
fun SpannableStringBuilder.searchTagHelper(input: String, color: Int): CharSequence
{
    var lastEnd = length
    val source = toString() + input
    highlightPattern.findAll(source).toList().map {
        // Plain text between the previous match and this one is copied unchanged.
        if (it.range.start > lastEnd)
            append(source.substring(lastEnd, it.range.start))
        val start = length
        append(it.groupValues[1])
        setSpan(ForegroundColorSpan(color), start, start + it.groupValues[1].length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The range end is inclusive, so the next copy starts one past the closing tag.
        lastEnd = it.range.endInclusive + 1
    }

    if (lastEnd < source.length)
        append(source.substring(lastEnd))

    return this
}
