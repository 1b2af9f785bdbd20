/*
 * Drops an inserted chunk whole, returning an empty replacement, if any of its characters falls
 * into a rejected type; otherwise the source is returned.
 */
package cn.com.obdarix.ikebang.support.text

import android.text.InputFilter
import android.text.Spanned

class EmojiFilter : InputFilter {
    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence {
        for (index in start until end) {
            // A null source also yields an empty replacement.
            val type = Character.getType(source?.get(index) ?: return@filter "")
            // Reject surrogate (19) and other-symbol (28) characters
            if (listOf(19, 28).contains(type)) {
                return ""
            }
        }
        return source ?: ""
    }
}
