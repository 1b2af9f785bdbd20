/*
 * Base Completable observer whose subscribe and complete hooks do nothing unless overridden, while
 * its final onError converts every error to an ApiException and reports it through onFailure.
 */
package cn.com.obdarix.ikebang.netlib.rx

import cn.com.obdarix.ikebang.netlib.util.convert

import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable

abstract class IKBCompletableObserver : OnError, CompletableObserver {

    override fun onSubscribe(d: Disposable) {}

    override fun onComplete() {
    }

    final override fun onError(e: Throwable) {
        e.convert().also {
            notifyError(it, this)
        }
    }
}
