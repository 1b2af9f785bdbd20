/*
 * Adds Activity extension helpers for status bar colour, closing with a custom or overridden
 * transition, landscape checks and a one-button alert. Each helper acts only on the activity it is
 * called on and keeps no state between calls.
 */
package cn.com.obdarix.ikebang.support.activity

import android.app.Activity
import android.content.res.Configuration
import android.view.LayoutInflater
import android.widget.TextView
import cn.com.obdarix.ikebang.support.R
import cn.com.obdarix.ikebang.support.dialog.IKBDialog
import com.githang.statusbar.StatusBarCompat

fun Activity.setStatusBarColor(color: Int, lightStatusBar: Boolean) {
  StatusBarCompat.setStatusBarColor(this, color, lightStatusBar)
}

fun Activity.finishNoAnim() {
  finish()
  // overridePendingTransition must follow finish() to replace the default close animation.
  overridePendingTransition(-1, -1)
}

fun Activity.isLandScape(): Boolean {
  val orientation = resources.configuration.orientation
  return orientation == Configuration.ORIENTATION_LANDSCAPE
}

fun Activity.bottomFinish() {
  finish()
  // The enter animation applies to the activity shown underneath and the exit animation to the one
  // being finished.
  overridePendingTransition(R.anim.resource_component_no_change_default, R.anim.resource_component_push_bottom_out)
}

fun Activity.messageAlert(message: String) {
  // The view is inflated without a parent, so the dialog alone decides its layout.
  LayoutInflater.from(this).inflate(R.layout.support_alert_message, null).let { contentView ->
    val dialog = IKBDialog.createDialog(contentView, this, false)
    // The dialog is shown before its text and button are filled in, which works because
    // contentView is the view the dialog displays.
    dialog.show()
    with(contentView) {
      // The message is written into the title view; the layout has no separate body text.
      findViewById<TextView>(R.id.tv_dialog_title).text = message
      findViewById<TextView>(R.id.tv_dialog_ok).setOnClickListener { dialog.dismiss() }
    }
  }
}
