/*
 * Both decrey overloads return their data unchanged and ignore the context; only the String
 * overload turns null into an empty string.
 */
package cn.com.obdarix.ikebang.support.decode

import android.content.Context

/**
 * Pass-through: the playlist `info` and the keys are handed on exactly as the server gives them.
 * No decoding of any kind happens here.
 */
object Decode {
    @JvmStatic
    fun decrey(data: ByteArray?, context: Context?): ByteArray? = data

    @JvmStatic
    fun decrey(context: Context?, data: String?): String = data ?: ""
}
