/*
 * Both functions return encryptAes applied to the given string.
 */
package cn.com.obdarix.ikebang.support.utils

fun enCrypt(content: String): String = encryptAes(content)

fun String.encrypt(): String = enCrypt(this)
