/*
 * Row model with grade and stage fields; dispatchClick forwards the view and item to the optional
 * listener and does nothing when it is null.
 */
package cn.com.obdarix.ikebang.search.ui.main

import android.view.View

class SearchItemModel(
    val checked: Boolean,
    val gradeName: String,
    val id: String,
    val stageId: String,
    val stageName: String,
    private val itemClickListener: onItemClickListener?
) {

    fun dispatchClick(view: View, item: SearchItemModel) {
        itemClickListener?.onItemClick(view, item)
    }

    interface onItemClickListener {
        fun onItemClick(
            view: View,
            item: SearchItemModel
        )
    }

}
