/*
 * Forwards an ApiException's code and message to onFailure; a null message throws
 * NullPointerException.
 */
@file:JvmName("IKBObserverKt")

package cn.com.obdarix.ikebang.netlib.rx

import cn.com.obdarix.ikebang.netlib.exception.ApiException

fun notifyError(e: ApiException, onError: OnError) {
    onError.onFailure(e.code, e.message!!)
}
