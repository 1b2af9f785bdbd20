/*
 * Builds and at once shows a drop-down PopupWindow holding two RecyclerViews: one list of root
 * filters and one list of the units that belong to the selected root. A click on a root reports it
 * to the subclass through onRootSelected, reloads the unit list from that root's unitList and
 * highlights its first unit. A click on a unit reports it through onUnitSelected. Both lists use
 * one adapter class, which colours the selected row red and every other row in the normal text
 * colour. The unit adapter's bind step and the unit click handler both read unitList, so unitList
 * must be set before the unit adapter gets new items.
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
import cn.com.obdarix.ikebang.search.data.model.SearchResultFilterDataModel
import cn.com.obdarix.ikebang.search.data.model.UnitDataModel

/**
 * Drop-down popup with two linked lists: the root filters and the units of the selected root.
 */
abstract class DoubleListPopView(
        private val context: Activity,
        private val view: View,
        private val roots: List<SearchResultFilterDataModel>) {

    /**
     * Units of the chosen root. It stays null until a root is picked, so the unit column starts
     * empty.
     */
    private var unitList: List<UnitDataModel>? = null

    private var rootAdapter: RootListViewAdapter<SearchResultFilterDataModel>? = null
    private var unitAdapter: RootListViewAdapter<UnitDataModel>? = null

    private var popupWindow: PopupWindow? = null

    init {
        val popView = LayoutInflater.from(context).inflate(R.layout.lay_double_listview, null, true) as LinearLayout
        val unitLayout = popView.findViewById<FrameLayout>(R.id.fl_search_unit_choice)
        val list = popView.findViewById<FrameLayout>(R.id.fl_pop_double_list)
        list.setBackgroundResource(R.color.Statusbar10)

        val rootRecyclerView = popView.findViewById<RecyclerView>(R.id.recyclerview_search_root_choice)
        val unitRecyclerView = popView.findViewById<RecyclerView>(R.id.recyclerview_search_unit_choice)
        val backView = popView.findViewById<View>(R.id.fl_back)
        // Tapping the back area closes the popup if it is open.
        backView.setOnClickListener {
            if (popupWindow != null) {
                if (popupWindow!!.isShowing) {
                    popupWindow!!.dismiss()
                }
            }

        }
        rootAdapter = object : RootListViewAdapter<SearchResultFilterDataModel>(context, roots) {
            override fun bindItem(holder: ViewHolder, i: Int) {
                // Row i of the root list is always roots[i], read straight from the constructor
                // list.
                holder.label.text = roots[i].name
            }
        }
        rootRecyclerView.adapter = rootAdapter

        // Built while unitList is still null, so getItemCount returns 0 until a root click or
        // selectRoot loads units.
        unitAdapter = object : RootListViewAdapter<UnitDataModel>(context, unitList) {
            override fun bindItem(holder: ViewHolder, i: Int) {
                // Reads the outer unitList, not the adapter's own items. Each handler below
                // assigns unitList before calling setItems, so the two stay in step.
                holder.label.text = unitList!![i].name
            }
        }
        unitRecyclerView.adapter = unitAdapter

        // The popup is not focusable. With outside touches enabled and a background drawable set,
        // a tap outside the popup closes it.
        popupWindow = PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
        popupWindow!!.isTouchable = true
        popupWindow!!.isOutsideTouchable = true
        popupWindow!!.setBackgroundDrawable(BitmapDrawable())
        // Shown as soon as the object is built, 5 px left of and 5 px below the anchor. show()
        // later reopens it with no offset.
        popupWindow!!.showAsDropDown(view, -5, 5)
        popupWindow!!.update()

        rootAdapter!!.setItemClickListener(object : OnItemClickListener {
            override fun onItemClick(position: Int) {
                // Hide and show the unit container again so it redraws for the new root
                unitLayout.visibility = View.INVISIBLE
                unitLayout.visibility = View.VISIBLE
                // The subclass is told before unitList changes, so during onRootSelected the
                // previous root's units are still loaded.
                onRootSelected(view, position)
                unitList = roots[position].unitList
                unitAdapter!!.setItems(unitList)
                // Highlights the first unit of the new root. After this listener returns, the
                // adapter's click handler moves the root highlight to the clicked row.
                unitAdapter!!.setSelectedPosition(0)
            }
        })
        unitAdapter!!.setItemClickListener(object : OnItemClickListener {
            override fun onItemClick(position: Int) {
                // position is the row index bound for the clicked unit, so unitList!![position] is
                // that unit.
                onUnitSelected(view, position, unitList!![position])
            }
        })
    }

    /**
     * Reopens the popup under the anchor after it has been closed. Does nothing while it is
     * showing.
     */
    fun show() {
        if (popupWindow != null) {
            if (!popupWindow!!.isShowing) {
                popupWindow!!.showAsDropDown(view)
            }
        }
    }

    /**
     * Sets the selection from outside without firing either callback. Root 0 clears the unit
     * column. Any other root loads its units and highlights cPosition: selectRoot(2, 1) shows the
     * units of roots[2] with the second one red.
     */
    fun selectRoot(position: Int, cPosition: Int) {
        rootAdapter!!.setSelectedPosition(position)
        if (position == 0) {
            unitAdapter!!.setItems(null)
        } else {
            unitList = roots[position].unitList
            unitAdapter?.setItems(unitList)
            unitAdapter?.setSelectedPosition(cPosition)
        }
    }

    /**
     * Installed only if the popup exists, which it always does after init.
     */
    fun setDismissListener(listener: PopupWindow.OnDismissListener) {
        if (popupWindow != null) {
            popupWindow!!.setOnDismissListener { listener.onDismiss() }
        }
    }

    fun dismiss() {
        if (popupWindow != null) {
            if (popupWindow!!.isShowing) {
                popupWindow!!.dismiss()
            }
        }
    }

    /**
     * Receives the anchor view and the clicked root's index, before the unit list is reloaded.
     */
    abstract fun onRootSelected(view: View, position: Int)

    /**
     * Receives the anchor view, the clicked unit's index and that unit.
     */
    abstract fun onUnitSelected(view: View, position: Int, unit: UnitDataModel)

    /**
     * Holds the rows, the click listener and one highlighted index. The index starts at 0, so the
     * first row is red until another row is chosen.
     */
    abstract inner class RootListViewAdapter<T>(private val context: Context, private var items: List<T>?) : RecyclerView.Adapter<ViewHolder>() {
        private var itemClickListener: OnItemClickListener? = null
        private var selectedPosition: Int = 0

        // Redraws every row, because both the old and the new highlighted rows must change colour.
        fun setSelectedPosition(selectedPosition: Int) {
            this.selectedPosition = selectedPosition
            notifyDataSetChanged()
        }

        fun setItemClickListener(listener: OnItemClickListener) {
            this.itemClickListener = listener
        }

        fun setItems(list: List<T>?) {
            items = list
            notifyDataSetChanged()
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
            return if (items != null) items!!.size else 0
        }

        // Subclasses fill in the label. onBindViewHolder sets the colour after this call.
        abstract fun bindItem(holder: ViewHolder, position: Int)
    }

    /**
     * The whole item_tv row takes clicks, and tv_text shows the name.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val container: View = view
        val label: TextView

        init {
            this.label = view.findViewById(R.id.tv_text)
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

}
