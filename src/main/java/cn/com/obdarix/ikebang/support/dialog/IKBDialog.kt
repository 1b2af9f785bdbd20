/*
 * Builds centered confirmation dialogs from fixed layouts. Each show method inflates a layout,
 * fills in its text, gets a Dialog from createDialog, and wires its buttons to dismiss the dialog
 * before running the caller's callback. The single-button variants hide the cancel button and the
 * divider. showConfirmById resolves string resources and passes them to showSimpleConfirm.
 */
package cn.com.obdarix.ikebang.support.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.StyleRes
import cn.com.obdarix.ikebang.support.R

object IKBDialog {

    /**
     * Returns the same singleton object, which holds no state.
     */
    val instance: IKBDialog get() = this


    /**
     * 单内容的按钮
     * label: 按钮内容
     * cancel: 按钮是否支持取消
     */
    fun showSingleConfirm(
        context: Context,
        message: String,
        invoke: () -> Unit,
        label: String,
        cancel: Boolean
    ) {
        val contentView = LayoutInflater.from(context)
            .inflate(R.layout.support_simple_confirm_dialog_layout, null)

        val titleTv = contentView.findViewById<TextView>(R.id.tv_dialog_title)
        titleTv.text = message
        val dialog = createDialog(contentView, context, cancel)
        val cancelTv = contentView.findViewById<TextView>(R.id.tv_dialog_cancel)
        // Hiding cancel and the divider leaves confirm as the only action; the cancel flag still
        // controls dismissal by back press or outside touch.
        cancelTv.visibility = View.GONE
        //分割线
        val dividerLine = contentView.findViewById<View>(R.id.view_divider)
        dividerLine.visibility = View.GONE
        //确定按钮
        val confirmTv = contentView.findViewById<TextView>(R.id.tv_dialog_ok)
        // An empty label keeps the button text defined in the layout.
        if (label.isNotEmpty()) confirmTv.text = label
        // Dismissing first means the callback runs after the dialog has been asked to close.
        confirmTv.setOnClickListener {
            dialog.dismiss()
            invoke()
        }
        dialog.show()
    }

    /**
     * 展示标题内容的按钮
     * label: 按钮内容
     * cancel: 按钮是否支持取消
     */
    fun showTitleSingleConfirm(
        context: Context,
        title: String,
        message: String,
        invoke: () -> Unit,
        label: String,
        cancel: Boolean
    ) {
        val contentView = LayoutInflater.from(context)
            .inflate(R.layout.support_title_simple_confirm_dialog_layout, null)

        // Uses the dialog2 ids of the titled layout; title and message go to separate views here,
        // unlike in showSingleConfirm.
        val titleTv = contentView.findViewById<TextView>(R.id.tv_dialog2_title)
        titleTv.text = title

        val contentTv = contentView.findViewById<TextView>(R.id.tv_dialog2_msg)
        contentTv.text = message

        val dialog = createDialog(contentView, context, cancel)
        val cancelTv = contentView.findViewById<TextView>(R.id.tv_dialog2_cancel)
        // Same single-button setup as showSingleConfirm, applied to the titled layout's views.
        cancelTv.visibility = View.GONE
        //分割线
        val dividerLine = contentView.findViewById<View>(R.id.view_dialog2_divider2)
        dividerLine.visibility = View.GONE
        //确定按钮
        val confirmTv = contentView.findViewById<TextView>(R.id.tv_dialog2_ok)
        if (label.isNotEmpty()) confirmTv.text = label
        confirmTv.setOnClickListener {
            dialog.dismiss()
            invoke()
        }
        dialog.show()
    }

    fun showConfirmById(
        context: Context,
        messageId: Int,
        invoke: () -> Unit,
        cancel: (() -> Unit)? = null,
        confirmText: Int = 0,
        cancelText: Int = 0,
        cancelable: Boolean = true
    ) {

        val message = context.getString(messageId)
        // A resource id of 0 means no custom text, so null is passed and the layout's default
        // button text stays.
        val confirmMessage = if (confirmText != 0) context.getString(confirmText) else null
        val cancelMessage = if (cancelText != 0) context.getString(cancelText) else null

        showSimpleConfirm(context, message, invoke, cancel, confirmMessage, cancelMessage, cancelable)
    }

    fun showSimpleConfirm(
        context: Context,
        message: String,
        invoke: () -> Unit,
        cancel: (() -> Unit)? = null,
        confirm: String? = null,
        cancelTxt: String? = null,
        cancelable: Boolean
    ) {
        val contentView = LayoutInflater.from(context)
            .inflate(R.layout.support_simple_confirm_dialog_layout, null)

        val titleTv = contentView.findViewById<TextView>(R.id.tv_dialog_title)
        titleTv.text = message
        val dialog = createDialog(contentView, context, cancelable)
        //取消按钮
        val cancelTv = contentView.findViewById<TextView>(R.id.tv_dialog_cancel)
        // Null or empty text leaves the layout's default label.
        if (cancelTxt.isNullOrEmpty().not()) cancelTv.text = cancelTxt
        // The cancel callback is optional; closing by back press or outside touch runs neither
        // callback, because no cancel listener is set.
        cancelTv.setOnClickListener {
            dialog.dismiss()
            cancel?.invoke()
        }
        //确定按钮
        val confirmTv = contentView.findViewById<TextView>(R.id.tv_dialog_ok)
        if (confirm.isNullOrEmpty().not()) confirmTv.text = confirm
        confirmTv.setOnClickListener {
            dialog.dismiss()
           invoke()
        }
        dialog.show()
    }

    fun createDialog(
        contentView: View,
        context: Context,
        cancelable: Boolean = true,
        @StyleRes theme: Int = R.style.DialogTheme
    ): Dialog {
        val dialog = Dialog(context, theme)
        // The window can be null; when present, its attributes are read and reassigned after it is
        // centered.
        dialog.window?.let {
            //设置窗口属性
            val params = it.attributes
            it.setGravity(Gravity.CENTER)
            it.setAttributes(params)
        }
        dialog.setContentView(contentView)
        // One flag governs both back-press cancellation and dismissal by touching outside.
        dialog.setCancelable(cancelable)
        dialog.setCanceledOnTouchOutside(cancelable)
        // The dialog is shown here, so callers receive it already on screen.
        dialog.show()
        return dialog
    }
}
