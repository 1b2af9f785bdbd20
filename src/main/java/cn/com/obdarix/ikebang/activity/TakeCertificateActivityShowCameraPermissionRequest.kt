/*
 * Implements PermissionRequest for the camera permissions: proceed starts the system request with
 * the dispatcher's permission list and request code, while cancel calls the activity's
 * camera-denied handler.
 */
package cn.com.obdarix.ikebang.activity

import androidx.core.app.ActivityCompat
import java.lang.ref.WeakReference
import permissions.dispatcher.PermissionRequest

internal class TakeCertificateActivityShowCameraPermissionRequest(target: TakeCertificateActivity) : PermissionRequest {
    private val activityRef: WeakReference<TakeCertificateActivity> = WeakReference(target)

    override fun proceed() {
        val target = activityRef.get()
        // If the activity has already been collected, the request is dropped silently.
        if (target == null) return
        ActivityCompat.requestPermissions(target, TakeCertificateActivityPermissionsDispatcher.getCameraPermissions(), TakeCertificateActivityPermissionsDispatcher.getCameraRequestCode())
    }

    override fun cancel() {
        val target = activityRef.get()
        if (target == null) return
        target.showCameraDenied()
    }
}
