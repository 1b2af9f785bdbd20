/*
 * Base Single observer where onSubscribe is a no-op, onSuccess is left to subclasses, and the
 * final onError converts any error and reports it through onFailure.
 */
package cn.com.obdarix.ikebang.netlib.rx

import cn.com.obdarix.ikebang.netlib.util.convert

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

abstract class IKBSingleObserver<T> : OnError, SingleObserver<T> {

    override fun onSubscribe(d: Disposable) {}

    final override fun onError(e: Throwable) {
        e.convert().also {
            notifyError(it, this)
        }
    }
}
