/*
 * Shows text messages as centered toasts through one shared object. Each show call cancels the
 * toast kept from the previous call, then builds a new styled TextView toast on the application
 * context and displays it, so the field always holds the latest toast. Empty messages return
 * before anything is built.
 */
package cn.com.obdarix.ikebang.support.toast

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import cn.com.obdarix.ikebang.support.R
import org.jetbrains.anko.dip

/**
 * 全局 toast
 */

object IKBToast {

    private var toast: ToastCompat? = null

    private fun createToast(context: Context, text: String, duration: Int) {
        toast = ToastCompat(context)
        val textView = TextView(context)
        textView.gravity = Gravity.CENTER
        textView.setTextColor(context.resources.getColor(R.color.resource_component_white))
        // getDimensionPixelSize already returns pixels, so the size is set in px units to keep it
        // from being scaled a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimensionPixelSize(R.dimen.resource_component_text_size_14).toFloat())
        textView.setBackgroundResource(R.drawable.view_component_toast_corners_bg)
        val paddingVertical = context.dip(10f)
        val paddingHorizontal = context.dip(16f)
        textView.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
        toast!!.view = textView

        toast!!.duration = duration
        toast!!.setGravity(Gravity.CENTER, 0, 0)
        textView.text = text
    }

    fun show(context: Context, msg: String, duration: Int) {
        if (TextUtils.isEmpty(msg)) return
        toast?.cancel()
        // The application context is used so that the toast kept in the object field does not
        // refer to the caller's context.
        val applicationContext = context.applicationContext
        createToast(applicationContext, msg, duration)
        toast!!.show()
    }

    /**
     * Accepts a null context and returns without showing anything; otherwise it shows the message
     * for Toast.LENGTH_SHORT.
     */
    fun show(context: Context?, msg: String) {
        if (context == null) return
        if (TextUtils.isEmpty(msg)) return
        show(context, msg, Toast.LENGTH_SHORT)
    }


}
