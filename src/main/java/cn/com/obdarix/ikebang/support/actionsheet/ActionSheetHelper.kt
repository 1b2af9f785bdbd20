/*
 * Shows a modal list of text choices built on ActionSheet and reports the user's pick to a
 * callback. showMenuByResId turns optional string resource ids into text and hands off to
 * showMenu. showMenu fills the sheet's title, message and items, wires a click listener that
 * closes the sheet first and then calls back, and finally shows it.
 */
package cn.com.obdarix.ikebang.support.actionsheet

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.AdapterView
import cn.com.obdarix.ikebang.support.Otherwise
import cn.com.obdarix.ikebang.support.WithData
import java.security.InvalidParameterException

fun showMenu(context: Context, items: List<String>, invoke: (String, Int) -> Unit, title: String?, message: String?) {
  // Any non-Activity context, such as the application context, fails here before a sheet is built.
  if (context !is Activity) {
    throw InvalidParameterException("showMenu context param should be activity context")
  }

  val actionSheet = ActionSheet(context)

  // Null and empty titles are treated alike: in both cases setTitle is never called.
  if (title != null && title.isNotEmpty()) {
    actionSheet.setTitle(title)
    WithData(actionSheet)
  } else {
    Otherwise
  }

  if (message != null && message.isNotEmpty()) {
    actionSheet.setMessage(message)
    WithData(actionSheet)
  } else {
    Otherwise
  }

  actionSheet.setItems(items)

  actionSheet.setOnItemClickListener(object : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
      // The sheet is closed before the callback runs, so the callback may open another sheet or
      // dialog.
      actionSheet.dismiss()
      // The click position indexes the same list handed to setItems, so the callback gets, for
      // example, ("Delete", 2) when the third entry is tapped.
      invoke(items[position], position)
    }
  })

  actionSheet.show()
}

fun showMenuByResId(context: Context, items: List<String>, invoke: (String, Int) -> Unit, titleResId: Int? = null, messageResId: Int? = null) {
  // A missing resource id becomes a null title or message, which showMenu then leaves off the
  // sheet.
  showMenu(context, items, invoke, titleResId?.let { context.getString(it) }, messageResId?.let { context.getString(it) })
}
