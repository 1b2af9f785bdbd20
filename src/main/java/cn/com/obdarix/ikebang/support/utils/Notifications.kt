/*
 * Requests POST_NOTIFICATIONS with request code 102, only on API 33 and newer and only while it is
 * not granted; the user's answer arrives in the activity's permission-result callback.
 */
package cn.com.obdarix.ikebang.support.utils

import android.Manifest
import android.app.Activity
import android.os.Build
import permissions.dispatcher.PermissionUtils

/** Asks for the permission to post notifications where the system requires one (API 33+). */
fun checkNotifications(activity: Activity) {
    if (Build.VERSION.SDK_INT >= 33 && !PermissionUtils.hasSelfPermissions(activity, Manifest.permission.POST_NOTIFICATIONS)) {
        activity.requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), 102)
    }
}
