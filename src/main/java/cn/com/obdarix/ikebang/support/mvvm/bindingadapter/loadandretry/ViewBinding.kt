/*
 * Extension functions that wrap a view in a load-and-retry layout and switch it between content,
 * empty and retry states. Every public function first calls getLoadingManager. That function
 * reuses the manager of a LoadingAndRetryLayout parent, or else generates a new wrapper and stores
 * a ParamsHolder in the view's tag. The empty and retry callbacks fill that holder with the tip
 * views and send retry clicks to its callback, so setOnRetry and setEmptyText write into the same
 * holder.
 */
package cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadandretry

import android.view.View
import android.view.ViewGroup

import androidx.core.widget.NestedScrollView

import cn.com.obdarix.ikebang.support.R
import cn.com.obdarix.mooc.component.loadandretry.LoadingAndRetryLayout
import cn.com.obdarix.mooc.component.loadandretry.LoadingAndRetryManager
import cn.com.obdarix.mooc.component.loadandretry.OnLoadingAndRetryListener

fun View.setOnRetry(callback: () -> Any) {
    // Makes sure the wrapper and the tag holder exist before the holder is read. On a later call
    // the parent is already the wrapper, so the holder stored by the first call is reused.
    getLoadingManager()
    val holder = getParamsHolder()

    holder?.let { it.retryCallback = callback }
}

private fun View.getParamsHolder(): ParamsHolder? {
    return getTag(R.id.support_empty_and_retry_holder) as? ParamsHolder
}

fun View.setEmptyText(text: String) {
    getLoadingManager()
    // If setEmptyEvent has not yet filled tipTextView, the safe calls drop the text without
    // effect.
    getParamsHolder()?.tipTextView?.text = text
}

fun View.setLoadingState(isEmpty: Boolean, isNetError: Boolean) {
    getLoadingManager().also {
        // The retry view wins over empty when both flags are true.
        if (isNetError) {
            it.showRetry()
        } else if (isEmpty) {
            it.showEmpty()
        } else {
            it.showContent()
        }
    }
}

// Reuses the manager of an existing wrapper layout, otherwise wraps the view and keeps its params in a tag
private fun View.getLoadingManager(): LoadingAndRetryManager {
    val loadManager = parent.let {
        if (it is LoadingAndRetryLayout) {
            it.manager
        } else {
            ParamsHolder().also {
                setTag(R.id.support_empty_and_retry_holder, it)
            }.let { holder ->
                LoadingAndRetryManager.generate(this, object : OnLoadingAndRetryListener {
                    override fun generateEmptyLayoutId(): Int {
                        return R.layout.support_layout_empty
                    }

                    override fun setEmptyEvent(emptyView: View?) {
                        holder.tipTextView = emptyView!!.findViewById(R.id.tv_tip_text)
                        holder.tipImageView = emptyView.findViewById(R.id.iv_tip_image)
                    }

                    override fun generateRetryLayoutId(): Int {
                        return R.layout.support_layout_retry
                    }

                    override fun setRetryEvent(retryView: View) {
                        // In a NestedScrollView retry layout the click listener goes on its first
                        // child rather than on the scroll view.
                        if (retryView is NestedScrollView) {
                            (retryView as ViewGroup).getChildAt(0).setOnClickListener {
                                holder.retryCallback?.invoke()
                            }
                        } else {
                            retryView.setOnClickListener {
                                holder.retryCallback?.invoke()
                            }
                        }

                    }

                })
            }
        }
    }

    return loadManager
}
