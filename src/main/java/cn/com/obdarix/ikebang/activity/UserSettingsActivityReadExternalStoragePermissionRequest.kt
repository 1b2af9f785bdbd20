/*
 * Holds a pending storage-permission request while the activity shows its rationale, letting the
 * rationale either continue to the system dialog or drop the request.
 */
package cn.com.obdarix.ikebang.activity

import androidx.core.app.ActivityCompat
import cn.com.obdarix.ikebang.activity.UserSettingsActivityPermissionsDispatcher.readExternalStoragePermissions
import cn.com.obdarix.ikebang.activity.UserSettingsActivityPermissionsDispatcher.readExternalStorageRequestCode
import permissions.dispatcher.PermissionRequest
import java.lang.ref.WeakReference

internal class UserSettingsActivityReadExternalStoragePermissionRequest(target: UserSettingsActivity) : PermissionRequest {

    /**
     * The activity is held weakly so an open rationale does not keep a finished activity alive;
     * both callbacks do nothing once it is collected.
     */
    private val weakTarget: WeakReference<UserSettingsActivity> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        ActivityCompat.requestPermissions(target, readExternalStoragePermissions, readExternalStorageRequestCode)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        // Declining the rationale gives the same feedback as a plain denial in
        // onRequestPermissionsResult.
        target.showFirstErrorToast()
    }
}
