/*
 * Holds a search item's display fields and an optional click listener, which receives clicks
 * passed through dispatchItemClick.
 */
package cn.com.obdarix.ikebang.search.data.model

import android.view.View

class SearchItemModel (
    val enabled: Boolean,
    val gradeName: String,
    val id: String,
    val stageId: String,
    val stageName: String,
    private val listener: onItemClickListener?
) {
    interface onItemClickListener {
        fun onItemClick(v: View?, data: SearchItemModel?)
    }

    fun dispatchItemClick(v: View, item: SearchItemModel) {
        // Does nothing when no listener was given.
        listener?.onItemClick(v, item)
    }
}
