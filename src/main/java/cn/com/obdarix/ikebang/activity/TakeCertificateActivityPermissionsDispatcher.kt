/*
 * Runs the camera and gallery actions of TakeCertificateActivity behind runtime permission checks,
 * using PermissionsDispatcher helpers. Each check either calls the action at once, shows a
 * rationale dialog that holds a request object, or asks the system directly with its own request
 * code. The activity forwards onRequestPermissionsResult here, and the result is dispatched by
 * that code.
 */
package cn.com.obdarix.ikebang.activity

import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

/**
 * The request codes 3 and 4 must differ, because the result handler tells storage and camera apart
 * only by this number.
 */
private val REQUEST_READEXTERNALSTORAGE = 3

private val PERMISSION_READEXTERNALSTORAGE = arrayOf("android.permission.READ_EXTERNAL_STORAGE")

fun TakeCertificateActivity.readExternalStorageWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_READEXTERNALSTORAGE)) {
        readExternalStorage()
    } else {
        // A rationale is shown only when the system says so; otherwise the permission is requested
        // with no explanation.
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_READEXTERNALSTORAGE)) {
            showRationaleForReadExternalStorage(TakeCertificateActivityReadExternalStoragePermissionRequest(this))
        } else {
            ActivityCompat.requestPermissions(this, PERMISSION_READEXTERNALSTORAGE, REQUEST_READEXTERNALSTORAGE)
        }
    }
}

private val REQUEST_SHOWCAMERA = 4

private val PERMISSION_SHOWCAMERA = arrayOf("android.permission.CAMERA")

fun TakeCertificateActivity.showCameraWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_SHOWCAMERA)) {
        showCamera()
    } else {
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_SHOWCAMERA)) {
            showRationaleForCamera(TakeCertificateActivityShowCameraPermissionRequest(this))
        } else {
            ActivityCompat.requestPermissions(this, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA)
        }
    }
}

/**
 * Request codes other than 3 or 4 are ignored.
 */
fun TakeCertificateActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_READEXTERNALSTORAGE -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                readExternalStorage()
            } else {
                // If the request was refused and no rationale is offered any more, the denial is
                // treated as permanent. Otherwise it is a plain denial.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_READEXTERNALSTORAGE)) {
                    showStoragePermanentlyDenied()
                } else {
                    showStorageDenied()
                }
            }
        }
        REQUEST_SHOWCAMERA -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                showCamera()
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_SHOWCAMERA)) {
                    showCameraPermanentlyDenied()
                } else {
                    showCameraDenied()
                }
            }
        }
    }
}

/**
 * Exposes the private permission arrays and request codes to other code in the same module.
 */
internal object TakeCertificateActivityPermissionsDispatcher {
    fun getCameraPermissions() = PERMISSION_SHOWCAMERA
    fun getCameraRequestCode() = REQUEST_SHOWCAMERA
    fun getReadExternalStoragePermissions() = PERMISSION_READEXTERNALSTORAGE
    fun getReadExternalStorageRequestCode() = REQUEST_READEXTERNALSTORAGE
}
