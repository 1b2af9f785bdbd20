/*
 * Turns any Throwable into the ApiException that the observers report. An ApiException passes
 * through unchanged; anything else is logged and wrapped in a DataErrorException.
 */
@file:JvmName("ThrowableUtilKt")

package cn.com.obdarix.ikebang.netlib.util

import cn.com.obdarix.ikebang.netlib.exception.ApiException
import cn.com.obdarix.ikebang.netlib.exception.DataErrorException

import com.orhanobut.logger.Logger

fun Throwable.convert(): ApiException = this as? ApiException ?: run {
    val errorMsg = if (message.isNullOrBlank()) "" else message!!
    Logger.e(this, "接口异常")
    errorMsg.run {
        // The message is kept only if it has at most 50 chars and contains Chinese. A blank
        // message, a plain "timeout", or 60 Chinese chars all get the fixed fallback.
        DataErrorException(if (length > 50 || !CharacterUtil.containsChinese(errorMsg)) "获取数据失败" else errorMsg)
    }
}

val Throwable.netError get() = this is ApiException && code == -1

val Throwable.noData get() = this is ApiException && code == 5
