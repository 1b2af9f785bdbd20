/*
 * Carries a pending storage-permission request through the rationale step: proceed re-issues the
 * system request using the dispatcher's getters, and cancel shows the photo error toast.
 */
package cn.com.obdarix.ikebang.activity

import androidx.core.app.ActivityCompat
import java.lang.ref.WeakReference
import permissions.dispatcher.PermissionRequest

internal class FullFillProfileActivityReadExternalStoragePermissionRequest (target: FullFillProfileActivity) : PermissionRequest {
    /**
     * Held weakly so the activity can be collected; both methods then return without doing
     * anything.
     */
    private val weakTarget: WeakReference<FullFillProfileActivity> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        ActivityCompat.requestPermissions(target, readExternalStoragePermissions, readExternalStorageRequestCode)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.showPhotoErrorToast()
    }
}
