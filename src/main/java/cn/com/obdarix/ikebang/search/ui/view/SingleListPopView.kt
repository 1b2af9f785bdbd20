/*
 * Builds and at once shows a drop-down PopupWindow with one list of SearchClassyDataModel names,
 * reusing the two-list layout with its second column hidden. The adapter marks one row in red. The
 * constructor's selectedRoot sets that row first. A click moves the highlight to the clicked row
 * and reports its index through onRootSelected. dismiss() puts the highlight back on row 0. Unlike
 * DoubleListPopView, the adapter's items are fixed when the popup is built and cannot be replaced.
 */
package cn.com.obdarix.ikebang.search.ui.view

import android.app.Activity
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.obdarix.ikebang.search.R
import cn.com.obdarix.ikebang.search.data.model.SearchClassyDataModel

/**
 * Drop-down popup with a single selectable list.
 */
abstract class SingleListPopView(
        private val context: Activity,
        private val view: View,
        roots: List<SearchClassyDataModel>,
        selectedRoot: Int) {

    /**
     * Assigned only in init and never cleared, so the later !! uses always find an adapter.
     */
    private var rootAdapter: RootListViewAdapter<in SearchClassyDataModel>? = null

    private var popupWindow: PopupWindow? = null

    init {
        val popView = LayoutInflater.from(context).inflate(R.layout.lay_double_listview, null, true) as LinearLayout
        val LinearLayout = popView.findViewById<FrameLayout>(R.id.fl_pop_double_list)
        // The list area gets the same background colour as in DoubleListPopView.
        LinearLayout.setBackgroundResource(R.color.Statusbar10)
        val rootRecyclerView = popView.findViewById<RecyclerView>(R.id.recyclerview_search_root_choice)
        val backView = popView.findViewById<View>(R.id.fl_back)
        // Tapping the back area closes the popup if it is open.
        backView.setOnClickListener {
            if (popupWindow != null) {
                if (popupWindow!!.isShowing) {
                    popupWindow!!.dismiss()
                }
            }

        }
        // Only one list is used here, so the second list's container is hidden
        val secondLayout = popView.findViewById<FrameLayout>(R.id.fl_search_unit_choice)
        secondLayout.visibility = View.GONE

        rootAdapter = object : RootListViewAdapter<SearchClassyDataModel>(context, roots) {
            override fun bindItem(holder: ViewHolder, i: Int) {
                // Row i always shows roots[i].name from the constructor list.
                holder.label.text = roots[i].name
            }
        }
        rootRecyclerView.adapter = rootAdapter

        // With outside touches enabled and a background drawable set, a tap outside closes the
        // popup. Closing this way skips dismiss(), so the highlight is not reset to row 0.
        popupWindow = PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
        popupWindow!!.isOutsideTouchable = true
        popupWindow!!.setBackgroundDrawable(BitmapDrawable())
        // Shown as soon as the object is built, 5 px left of and 5 px below the anchor.
        popupWindow!!.showAsDropDown(view, -5, 5)
        popupWindow!!.update()

        rootAdapter!!.setItemClickListener(object : OnItemClickListener {
            override fun onItemClick(position: Int) {
                // The index is reported before the adapter moves the highlight to it.
                onRootSelected(view, position)
            }

        })
        // Runs after the adapter is attached, so the highlight is applied through the adapter's
        // redraw. An index outside the list leaves no row red.
        selectRoot(selectedRoot)
    }

    /**
     * Reopens the popup under the anchor, with no offset, after it has been closed. Does nothing
     * while it is showing.
     */
    fun show() {
        if (popupWindow != null) {
            if (!popupWindow!!.isShowing) {
                popupWindow!!.showAsDropDown(view)
            }
        }
    }

    /**
     * Moves the highlight without calling onRootSelected.
     */
    fun selectRoot(position: Int) {
        rootAdapter!!.setSelectedPosition(position)
    }

    fun setDismissListener(listener: PopupWindow.OnDismissListener) {
        if (popupWindow != null) {
            popupWindow!!.setOnDismissListener { listener.onDismiss() }
        }
    }

    /**
     * Resets the highlight to row 0 only when it closes a popup that is showing. The next show()
     * then starts on the first row unless selectRoot is called.
     */
    fun dismiss() {
        if (popupWindow != null) {
            if (popupWindow!!.isShowing) {
                popupWindow!!.dismiss()
                rootAdapter!!.setSelectedPosition(0)
            }
        }
    }

    abstract fun onRootSelected(view: View, position: Int)

    /**
     * Holds fixed rows, a click listener and one highlighted index, which starts at 0.
     */
    abstract inner class RootListViewAdapter<T>(private val context: Context, private val items: List<T>?) : RecyclerView.Adapter<ViewHolder>() {
        private var itemClickListener: OnItemClickListener? = null
        private var selectedPosition: Int = 0

        // Redraws every row, so both the old and the new highlighted rows get their new colours.
        fun setSelectedPosition(selectedPosition: Int) {
            this.selectedPosition = selectedPosition
            notifyDataSetChanged()
        }

        fun setItemClickListener(listener: OnItemClickListener) {
            this.itemClickListener = listener
        }

        // The click handler keeps the position from bind time. It runs only when a listener is
        // set: it calls the listener first, then moves the highlight.
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.container.setOnClickListener {
                val listener = itemClickListener
                if (listener != null) {
                    listener.onItemClick(position)
                    setSelectedPosition(position)
                }
            }
            this.bindItem(holder, position)
            if (position == selectedPosition) {
                holder.label.setTextColor(context.resources.getColor(R.color.red))
            } else {
                holder.label.setTextColor(context.resources.getColor(R.color.textColor))
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val itemView = LayoutInflater.from(context).inflate(R.layout.item_tv, parent, false)
            return ViewHolder(itemView)
        }

        override fun getItemCount(): Int {
            // A null list counts as zero rows.
            return items?.size ?: 0
        }

        // Subclasses fill in the label. onBindViewHolder sets the colour after this call.
        abstract fun bindItem(holder: ViewHolder, position: Int)
    }

    /**
     * The whole item_tv row takes clicks, and tv_text shows the name.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val container: View = view
        val label: TextView = view.findViewById(R.id.tv_text)
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

}
