/*
 * Implements PermissionRequest for the read-storage permissions: proceed asks the system for them
 * through the activity, cancel reports the denial to it, and both do nothing once the activity is
 * gone.
 */
package cn.com.obdarix.ikebang.activity

import androidx.core.app.ActivityCompat
import java.lang.ref.WeakReference
import permissions.dispatcher.PermissionRequest

internal class TakeCertificateActivityReadExternalStoragePermissionRequest(target: TakeCertificateActivity) : PermissionRequest {
    /**
     * The weak reference keeps a pending request from holding the activity in memory.
     */
    private val activityRef: WeakReference<TakeCertificateActivity> = WeakReference(target)

    override fun proceed() {
        val target = activityRef.get()
        if (target == null) return
        ActivityCompat.requestPermissions(target, TakeCertificateActivityPermissionsDispatcher.getReadExternalStoragePermissions(), TakeCertificateActivityPermissionsDispatcher.getReadExternalStorageRequestCode())
    }

    override fun cancel() {
        val target = activityRef.get()
        if (target == null) return
        target.showStorageDenied()
    }
}
