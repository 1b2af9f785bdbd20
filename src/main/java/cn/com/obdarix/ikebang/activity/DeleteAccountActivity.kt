/*
 * Shows the account-deletion page, registered with ARouter under a route path. Confirming goes on
 * to the verification screen only when the agreement checkbox is ticked; otherwise a toast asks
 * the user to tick it. Cancel and the title-bar icon just close the page. The agreement sentence
 * carries a coloured, clickable span over the agreement title that opens the FAQ page in the
 * browser.
 */
package cn.com.obdarix.ikebang.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.router.leaf.openBrowser
import cn.com.obdarix.ikebang.router.leaf.openDeleteAccountVerify
import cn.com.obdarix.ikebang.support.activity.BaseActivity
import cn.com.obdarix.ikebang.support.title.TitleBar
import cn.com.obdarix.ikebang.support.toast.IKBToast
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/user/delete_account")
class DeleteAccountActivity: BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_delete_account)

        bindEvents()
        setupAgreementText()
    }

    private fun bindEvents() {
        val titleBar = findViewById<TitleBar>(R.id.titleBar)
        titleBar.setLeftIconClickListener {
            finish()
        }

        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            if (findViewById<CheckBox>(R.id.checkbox).isChecked) {
                // Finishing after opening verification means back does not return to this page.
                openDeleteAccountVerify()
                finish()
            } else {
                IKBToast.show(this, "请勾选阅读并同意《账号注销协议》")
            }
        }

        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            finish()
        }
    }

    private fun setupAgreementText() {
        val agreement = "我已阅读并同意 《账号注销协议》"
        val spannable = SpannableString(agreement)

        // Offsets 8 to 16 cover the bracketed agreement title: seven characters, a space, then the
        // eight characters from the opening to the closing bracket.
        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor("#4a8edc")),
            8,
            16,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannable.setSpan(object: ClickableSpan() {
            override fun onClick(widget: View) {
                openFaq()
            }

            // Drops the default link underline and highlight background, so the span shows only
            // the colour set above.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                ds.bgColor = Color.TRANSPARENT
            }
        }, 8, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val textView = findViewById<TextView>(R.id.tv_confirm_content)
        // LinkMovementMethod is required for the ClickableSpan to receive taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.text = spannable
    }

    fun openFaq() {
        val link = "https://m.school-app.example/about/faq?t=2&id=23"
        openBrowser(link, null, false)
    }

}
