/*
 * Caps an edit's total length at maxLength characters, trimming inserted text to the room left and
 * showing a toast when none remains.
 */
package cn.com.obdarix.ikebang.support.text

import android.content.Context
import android.text.InputFilter
import android.text.Spanned
import android.widget.Toast
import cn.com.obdarix.ikebang.support.R

class LengthFilter(private val context: Context, private val maxLength: Int) : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        // Room left after the replaced span is removed, e.g. maxLength 10, dest length 8,
        // replacing 2 chars gives 10 - (8 - 2) = 4.
        val remaining = maxLength - (dest.length - (dend - dstart))
        if (remaining <= 0) {
            Toast.makeText(context, context.getString(R.string.support_input_too_long_content), Toast.LENGTH_SHORT).show()
            return ""
        }

        // Null tells the framework to keep the insertion unchanged.
        if (remaining >= end - start) {
            return null
        } else {
            var keep = remaining + start
            // Don't cut a surrogate pair in half
            if (Character.isHighSurrogate(source[keep - 1])) {
                --keep
                // If the only character that fitted was a high surrogate, nothing is inserted.
                if (keep == start) {
                    return ""
                }
            }
            return source.subSequence(start, keep)
        }
    }
}
