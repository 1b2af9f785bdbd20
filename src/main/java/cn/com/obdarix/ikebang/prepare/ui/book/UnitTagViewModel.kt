/*
 * Handles a click on a unit tag, but only when isClickAllowed() returns true. A paperStatus of 3
 * or 4 shows a one-button dialog whose title depends on the status and whose message gives the
 * begin and end times. Any other status opens the unit's detail page.
 */
package cn.com.obdarix.ikebang.prepare.ui.book

import android.view.View
import cn.com.obdarix.ikebang.prepare.data.model.UnitItemDataModel
import cn.com.obdarix.ikebang.router.leaf.openPrepareDetail
import cn.com.obdarix.ikebang.support.dialog.IKBDialog
import cn.com.obdarix.ikebang.support.utils.isClickAllowed

class UnitTagViewModel(val item: UnitItemDataModel) {

    fun openUnit(view: View) {
        if (isClickAllowed()) {
            // Status 3: not started yet, status 4: already finished
            if (item.paperStatus == 3 || item.paperStatus == 4) {
                IKBDialog.instance.showTitleSingleConfirm(view.context,
                    title = if (item?.paperStatus == 3) "测评未开始" else "测评已结束",
                    message = "测评时间：${item.beginTimeFormat}——${item.endTimeFormat}",
                    invoke = {},
                    label = "确定",
                    cancel = true
                )
            } else
                openPrepareDetail(item.url!!)
        }
    }
}
