/*
 * Carries a pending camera-permission request through the rationale step: proceed re-issues the
 * system request with code 2 via the dispatcher getters, and cancel shows the invalid-info toast.
 */
package cn.com.obdarix.ikebang.activity

import androidx.core.app.ActivityCompat
import java.lang.ref.WeakReference
import permissions.dispatcher.PermissionRequest

internal class FullFillProfileActivityShowCameraPermissionRequest (target: FullFillProfileActivity) : PermissionRequest {
    /**
     * Held weakly so a destroyed activity can be collected; both methods then return without
     * effect.
     */
    private val weakTarget: WeakReference<FullFillProfileActivity> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        ActivityCompat.requestPermissions(target, cameraPermissions, showCameraRequestCode)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.showInvalidInfoToast()
    }
}
