/*
 * Builds a bottom-anchored dialog in code: a white vertical column holding the title, message,
 * item list and cancel row. Title and message stay hidden until set to non-empty text. Items come
 * from setItems through a plain ArrayAdapter, and taps reach the listener given to
 * setOnItemClickListener. That listener must dismiss the sheet itself if it should close, since
 * only the cancel row dismisses it.
 */
package cn.com.obdarix.ikebang.support.actionsheet

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import cn.com.obdarix.ikebang.support.R

/**
 * A menu sliding up from the bottom: an optional title and message, the items, and a cancel row.
 */
class ActionSheet(context: Context) : Dialog(context) {

    private val titleView = TextView(context)
    private val messageView = TextView(context)
    private val listView = ListView(context)

    init {
        // 12dp in pixels: at density 2.0 this is 24px, and the message's top padding is half of
        // it, 12px.
        val padding = (12 * context.resources.displayMetrics.density).toInt()
        titleView.setPadding(padding, padding, padding, 0)
        titleView.gravity = Gravity.CENTER
        titleView.visibility = View.GONE
        messageView.setPadding(padding, padding / 2, padding, 0)
        messageView.gravity = Gravity.CENTER
        messageView.setTextColor(Color.GRAY)
        messageView.visibility = View.GONE
        val cancel = TextView(context).apply {
            setText(R.string.support_action_sheet_cancel)
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            setOnClickListener { dismiss() }
        }
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            addView(titleView)
            addView(messageView)
            addView(listView)
            addView(cancel)
        }
        setContentView(root)
        window?.apply {
            setGravity(Gravity.BOTTOM)
            // A transparent window background drops the dialog's default frame, so only the white
            // column shows, full width at the bottom.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * Overrides Dialog's title so the text shows in the sheet's own view; null or empty text hides
     * it.
     */
    override fun setTitle(title: CharSequence?) {
        titleView.text = title
        titleView.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setMessage(message: CharSequence?) {
        messageView.text = message
        messageView.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setItems(items: List<String>) {
        // Each call replaces the adapter, and with it the whole list.
        listView.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, items)
    }

    fun setOnItemClickListener(listener: AdapterView.OnItemClickListener) {
        listView.onItemClickListener = listener
    }
}
