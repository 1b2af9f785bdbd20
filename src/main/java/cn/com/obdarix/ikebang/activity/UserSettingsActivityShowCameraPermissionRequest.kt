/*
 * Holds a pending camera-permission request while the activity shows its rationale, so the user's
 * choice either opens the system dialog or ends the request with a hint.
 */
package cn.com.obdarix.ikebang.activity

import androidx.core.app.ActivityCompat
import cn.com.obdarix.ikebang.activity.UserSettingsActivityPermissionsDispatcher.cameraPermissions
import cn.com.obdarix.ikebang.activity.UserSettingsActivityPermissionsDispatcher.cameraRequestCode
import permissions.dispatcher.PermissionRequest
import java.lang.ref.WeakReference

internal class UserSettingsActivityShowCameraPermissionRequest(target: UserSettingsActivity) : PermissionRequest {

    /**
     * A weak reference lets the activity be collected while the rationale is open; afterwards
     * proceed and cancel simply return.
     */
    private val weakTarget: WeakReference<UserSettingsActivity> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        // Uses cameraRequestCode so that the result lands in the camera branch of
        // onRequestPermissionsResult.
        ActivityCompat.requestPermissions(target, cameraPermissions, cameraRequestCode)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.showFirstHintToast()
    }
}
