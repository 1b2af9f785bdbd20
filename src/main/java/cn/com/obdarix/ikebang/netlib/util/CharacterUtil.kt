/*
 * Reports whether a string has any char in the inclusive range U+4E00..U+9FA5. It returns true at
 * the first match and false for null or empty input.
 */
package cn.com.obdarix.ikebang.netlib.util

object CharacterUtil {
    fun containsChinese(str: String?): Boolean {
        str?.also {
            it
                .toCharArray()
                .forEach {
                    if (isChineseChar(it)) {
                        return true
                    }
                }
        } ?: return false
        return false
    }

    private fun isChineseChar(c: Char): Boolean {
        return c >= '\u4E00' && c <= '\u9FA5'
    }
}
