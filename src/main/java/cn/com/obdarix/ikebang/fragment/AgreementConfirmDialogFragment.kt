/*
 * Shows a centred dialog that cannot be cancelled and asks the user to accept two agreements
 * before continuing. A caller passes a result callback to showAgreementDialog, which stores it and
 * shows the dialog. After the view is inflated, onViewCreated builds the agreement text with two
 * tappable titles and wires the two buttons. Accepting calls StoreHelper.confirmAgreement and then
 * reports true, while cancelling reports false. Both buttons dismiss the dialog first.
 */
package cn.com.obdarix.ikebang.fragment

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
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.router.leaf.openBrowser
import cn.com.obdarix.ikebang.utils.StoreHelper
import org.jetbrains.anko.dip

class AgreementConfirmDialogFragment : DialogFragment() {
    /**
     * This is only assigned through showAgreementDialog. If it is still null, both buttons just
     * dismiss the dialog.
     */
    var resultCallback: ((Boolean) -> Unit)? = null
        private set

    // Colours the two agreement titles and makes them open their pages
    private fun setAgreementAgree() {
        // The first line plus its newline fills offsets 0–11, so the first 《…》 title spans 12 up
        // to 23 (exclusive). After the space and 和, the second title spans 25 up to 31. Changing
        // the text means recounting these offsets for both the colour spans and the click spans.
        val spannableString = SpannableString("注册/登录即代表您同意\n" +
                "《本应用用户注册协议》 和《隐私政策》")
        spannableString.setSpan(ForegroundColorSpan(
                Color.parseColor("#4a8edc")),
                12, 23,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(
                Color.parseColor("#4a8edc")),
                25,
                31,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // This click span covers the same range as the colour span. updateDrawState does not call
        // super, so the default link colour and underline are never applied and the blue from the
        // ForegroundColorSpan stays visible.
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                openBrowser("https://m.edu-site.example/about/faq?t=2&id=5", null, false)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                ds.bgColor = Color.TRANSPARENT
            }
        }, 12, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                openBrowser("https://m.edu-site.example/about/faq?t=2&id=24", null, false)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                ds.bgColor = Color.TRANSPARENT
            }
        }, 25, 31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val agreementTV = requireView().findViewById<TextView>(R.id.tv_agreement_enter)
        // Without LinkMovementMethod the TextView does not send taps to the ClickableSpans.
        agreementTV.movementMethod = LinkMovementMethod.getInstance()
        agreementTV.text = spannableString
    }

    /**
     * The callback is stored before show(), so the listeners wired later in onViewCreated can see
     * it.
     */
    fun showAgreementDialog(manager: FragmentManager, tag: String?,
                            callback: (Boolean) -> Unit) {
        resultCallback = callback
        show(manager, tag)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // A window feature must be requested before the dialog's content is set, which is why this
        // runs here rather than in onStart.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        return inflater.inflate(2131492921, container, false)
    }

    /**
     * The dialog window exists by onStart, so its layout is set here. It is centred and 348dp
     * wide, converted to pixels with Anko's dip. Setting isCancelable to false also stops the back
     * key from closing it.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog?.window!!
        val params = window.attributes
        params.gravity = Gravity.CENTER
        params.width = context!!.dip(348)
        window.attributes = params
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isCancelable = false
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setAgreementAgree()
        requireView().findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
            resultCallback?.invoke(false)
        }
        requireView().findViewById<TextView>(R.id.tv_agreement).setOnClickListener {
            dismiss()
            // The acceptance is recorded before the callback gets true, so code run by the
            // callback already sees the confirmed state.
            StoreHelper.instance.confirmAgreement()
            resultCallback?.invoke(true)
        }

    }

    /**
     * This override only delegates to super.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
