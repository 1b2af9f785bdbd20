/*
 * Bottom dialog that shows a file's name, size and points cost, plus a tip text that embeds the
 * download URL. The four values arrive through the custom show overload, are saved in
 * onSaveInstanceState and are read back in onCreate after recreation. onCreateView inflates the
 * layout, and onViewCreated fills it and wires the buttons. onStart then stretches the window
 * across the bottom of the screen. Tapping download copies the URL to the clipboard, shows a toast
 * and dismisses the dialog.
 */
package cn.com.obdarix.ikebang.resource.material.ui.minicourse

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.router.leaf.openMyPoints
import cn.com.obdarix.ikebang.support.toast.IKBToast

class DownloadTipsDialogFragment : DialogFragment() {

    /**
     * These are set in show() and restored from the saved state when the fragment is recreated.
     * The dialog must be shown through that overload, or onViewCreated reads uninitialized fields
     * and throws.
     */
    lateinit var downloadUrl: String
    lateinit var name: String
    lateinit var size: String
    lateinit var points: String

    /**
     * Builds the tip from the format resource with downloadUrl inserted and attaches a color span
     * and a click span to the same tail. It calls requireView, so it may only run once the view
     * exists, as it does from onViewCreated.
     */
    private fun setSpannableString() {
        val source = getString(R.string.download_tip_from, downloadUrl)
        val spannable = SpannableString(source)
        val color = Color.parseColor("#3399FF")
        // the last six characters of the tip act as a link to the points page
        spannable.setSpan(ForegroundColorSpan(color), spannable.length - 6, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val morePointsClickSpan = object : ClickableSpan() {
            // Replaces ClickableSpan's default link styling without calling super, so the link
            // gets no underline and no link color. The color from the ForegroundColorSpan stays
            // visible.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                ds.bgColor = Color.TRANSPARENT
            }

            override fun onClick(widget: View) {
                openMyPoints()
            }
        }
        spannable.setSpan(morePointsClickSpan, spannable.length - 6, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod the TextView passes no taps to the ClickableSpan.
        requireView().findViewById<TextView>(R.id.tv_tips).apply {
            movementMethod = LinkMovementMethod.getInstance()
        }
        requireView().findViewById<TextView>(R.id.tv_tips).setText(spannable)
    }

    fun show(
        manager: FragmentManager,
        tag: String,
        downloadUrl: String,
        name: String,
        size: String,
        points: String
    ) {

        // The fields are assigned before super.show so they are already set when the committed
        // fragment runs onCreate and onViewCreated.
        this.downloadUrl = downloadUrl
        this.name = name
        this.size = size
        this.points = points

        super.show(manager, tag)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On first creation savedInstanceState is null, so the values from show() stay. Later,
        // each key restores its field only when it is present.
        savedInstanceState?.getString("downloadUrl")?.let { downloadUrl = it }
        savedInstanceState?.getString("name")?.let { name = it }
        savedInstanceState?.getString("size")?.let { size = it }
        savedInstanceState?.getString("points")?.let { points = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match the ones read back in onCreate.
        outState.putString("downloadUrl", downloadUrl)
        outState.putString("name", name)
        outState.putString("size", size)
        outState.putString("points", points)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Runs before DialogFragment gives the dialog its content view, which requestWindowFeature
        // requires. The dialog can be closed with Back or by touching outside it.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
        return inflater.inflate(R.layout.dialog_download_tips, container, false)
    }

    override fun onStart() {
        super.onStart()
        // The window exists by onStart, so the size and gravity are applied here. The !! throws if
        // the fragment has no dialog window.
        val window = dialog?.window!!
        val params = window.attributes

        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.BOTTOM

        window.attributes = params
        // The transparent background leaves only the inflated layout visible, at full width and
        // anchored to the bottom.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSpannableString()
        // Copies downloadUrl as plain text with a null label.
        requireView().findViewById<TextView>(R.id.tv_down_load).setOnClickListener {
            (context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                .setPrimaryClip(ClipData.newPlainText(null, downloadUrl))
            // The toast is shown only while an activity is attached.
            activity?.let { IKBToast.show(it, "已复制到剪贴板") }
            dismiss()
        }
        requireView().findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }

        requireView().findViewById<TextView>(R.id.tv_name).text = name
        requireView().findViewById<TextView>(R.id.tv_size).text = size
        // The fixed suffix is appended to the raw points text, so "20" is shown as "20积分".
        requireView().findViewById<TextView>(R.id.tv_points).text = "$points" + "积分"
    }
}
