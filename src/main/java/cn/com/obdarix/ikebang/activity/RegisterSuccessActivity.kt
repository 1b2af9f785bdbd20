/*
 * Shown after registration, it invites the user to complete their profile and shows score bonuses.
 * Tapping improve opens the bind-info page with request code 1000, and a RESULT_OK coming back for
 * that code closes this screen. Tapping later shows a confirm dialog whose positive action sets
 * RESULT_OK and finishes. Each tip line is filled from StoreHelper's score rules, and the rule's
 * noOriginal value is enlarged inside the formatted string.
 */
package cn.com.obdarix.ikebang.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.widget.TextView
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.router.leaf.openBindInfoPage
import cn.com.obdarix.ikebang.support.activity.BaseActivity
import cn.com.obdarix.ikebang.support.dialog.IKBDialog
import cn.com.obdarix.ikebang.utils.StoreHelper
import kotlinx.android.synthetic.main.activity_register_success.*

class RegisterSuccessActivity : BaseActivity() {

    // Shared by the launch from tvImprove and the check in onActivityResult; results that carry
    // any other code are ignored.
    val requestCode = 1000

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register_success)

        titleBar.setLeftIconClickListener {
            finish()
        }

        tvImprove.setOnClickListener {
            openBindInfoPage(this@RegisterSuccessActivity, requestCode)
        }

        tvLater.setOnClickListener {
            tipUserInfoSetting()
        }

        val list = StoreHelper.getScoreRules()
        if (list != null) {
            // lastOrNull picks the final matching rule when several share item type 7. If none
            // matches, or the rule list is null, the text view keeps its layout text.
            val rule = list.lastOrNull { it.itemType == 7 }
            if (rule != null) {
                val spanStr = SpannableString(getString(R.string.top_tips, rule.noOriginal));
                // The span starts at character 14, so it covers the inserted value only if
                // top_tips places that value at that offset. For a noOriginal of "50", characters
                // 14 to 16 are drawn at 28dp. A null noOriginal gives an empty span.
                spanStr.setSpan(AbsoluteSizeSpan(28, true), 14, 14 + (rule.noOriginal?.length ?: 0), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                val tv = findViewById<TextView>(R.id.tv_register_success_tips)
                tv.text = spanStr
            }
        }

        val list1 = StoreHelper.getScoreRules()
        if (list1 != null) {
            // Same approach for item type 8, using the complete_tips string, offset 11 and 18dp.
            val rule = list1.lastOrNull { it.itemType == 8 }
            if (rule != null) {
                val spanStr = SpannableString(getString(R.string.complete_tips, rule.noOriginal));
                spanStr.setSpan(AbsoluteSizeSpan(18, true), 11, 11 + (rule.noOriginal?.length ?: 0), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                val tv = findViewById<TextView>(R.id.tv_complete_tips)
                tv.text = spanStr
            }
        }
    }

    private fun tipUserInfoSetting() {
        IKBDialog.showConfirmById(this@RegisterSuccessActivity,
                R.string.tip_score,
                {
                    // Reports RESULT_OK to the launching activity before closing, matching what a
                    // successful return from the bind-info page does here.
                    setResult(Activity.RESULT_OK)
                    finish()
                },
                null,
                R.string.tip_score_know,
                R.string.tip_score_cancel,
                false)
    }

}
