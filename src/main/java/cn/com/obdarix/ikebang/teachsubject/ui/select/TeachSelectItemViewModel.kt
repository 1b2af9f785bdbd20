/*
 * Wraps one selectable item with a title; performCheck passes the row to its owner's callback,
 * which decides its checked flag.
 */
package cn.com.obdarix.ikebang.teachsubject.ui.select

import androidx.databinding.ObservableBoolean

class TeachSelectItemViewModel<T>(val title: String, val item: T, private val checkInvoke: (TeachSelectItemViewModel<T>) -> Unit) {
    val checked = ObservableBoolean()

    fun performCheck() {
        checkInvoke(this)
    }
}
