/*
 * Asks the data source for update info and, on success, shows a dialog with the description, a
 * close button and an update button. If storage permission is held, Update starts DownLoadService
 * with the url as the "url" extra. Otherwise, from API 23, it saves the url in pendingApkUrl and
 * requests permission with code 101. The activity's permission-result callback must then call
 * onUpdatePermissionResult to start the download.
 */
package cn.com.obdarix.ikebang.utils

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.data.model.UpdateModel
import cn.com.obdarix.ikebang.inject.AppInject
import cn.com.obdarix.ikebang.netlib.rx.IKBSingleObserver
import cn.com.obdarix.ikebang.notification.DownLoadService
import cn.com.obdarix.ikebang.support.dialog.IKBDialog
import cn.com.obdarix.ikebang.support.toast.IKBToast
import cn.com.obdarix.ikebang.support.utils.checkNotifications
import permissions.dispatcher.PermissionUtils

/** The update waiting for the storage permission asked under request code 101. */
private var pendingApkUrl: String? = null

/** Starts the waiting download once the storage permission asked by checkUpdate is granted. */
fun onUpdatePermissionResult(activity: Activity, requestCode: Int, grantResults: IntArray) {
    // On denial the url stays pending until the next update request replaces it.
    if (requestCode == 101 && PermissionUtils.verifyPermissions(*grantResults)) {
        pendingApkUrl?.let { activity.startService(Intent(activity, DownLoadService::class.java).putExtra("url", it)) }
        pendingApkUrl = null
    }
}

fun checkUpdate(activity: Activity) {
    // Failures stay silent in this form.
    checkUpdate(activity, false)
}

fun checkUpdate(activity: Activity, hasToast: Boolean) {
    AppInject.dataSource.checkUpdate().subscribe(object : IKBSingleObserver<UpdateModel>() {
        override fun onFailure(code: Int, message: String) {
            // Only failures are toasted; success always shows the dialog.
            if (hasToast) IKBToast.show(activity, message.toString())
        }

        override fun onSuccess(t: UpdateModel) {
            //初始化Dialog
            val contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_update, null)
            val dialog = IKBDialog.instance.createDialog(contentView, activity, false, R.style.IKBDialogStyle)
            dialog.show()
            //绑定布局
            contentView.findViewById<TextView>(R.id.tv_dialog_content).apply {
                text = t.description
            }

            //关闭自己
            contentView.findViewById<ImageView>(R.id.update_dialog_close_btn).apply {
                setOnClickListener {
                    dialog.dismiss()
                }
            }

            //点击更新
            contentView.findViewById<TextView>(R.id.update_dialog_right_btn).apply {
                text = activity.getString(R.string.update)

                setOnClickListener {
                    dialog.dismiss()
                    val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    if (!PermissionUtils.hasSelfPermissions(activity, *permissions)) {
                        // Activity.requestPermissions exists only from API 23, so on older
                        // versions nothing happens when the permission is missing.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // Saved before the request so that the result callback can find it.
                            pendingApkUrl = t.url
                            activity.requestPermissions(permissions, 101)
                        }
                    } else {
                        activity.startService(Intent(context, DownLoadService()::class.java).putExtra("url", t.url))
                    }

                }
            }
            // Runs as soon as the dialog is shown, not after a button press.
            checkNotifications(activity)
        }
    })
}
