/*
 * Extension setters for data binding that map flags onto a view's visibility or enabled state and
 * run small actions on it. Hidden always means GONE, so a hidden view takes no space in its
 * parent.
 */
package cn.com.obdarix.ikebang.support.mvvm.bindingadapter

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Shown when true, gone when false.
 */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Gone when true, shown when false.
 */
fun View.isGone(gone: Boolean) {
    visibility = if (gone) View.GONE else View.VISIBLE
}

fun View.enable(enabled: Boolean) {
    isEnabled = enabled
}

/**
 * Focuses the view and opens the soft keyboard for it.
 */
fun View.showInput() {
    // The keyboard opens only for a focused view, so focus is requested first.
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Hands the bound view to the callback, if there is one.
 */
fun View.bindOnViewCreated(callback: ((View) -> Unit)?) {
    callback?.invoke(this)
}
