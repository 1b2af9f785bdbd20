/*
 * Gates the user settings screen's image-picker and camera actions behind runtime permission
 * checks, in the shape used by the PermissionsDispatcher library. A caller invokes one of the
 * WithPermissionCheck extensions. If the permission is already held, the action runs at once. If
 * the system advises a rationale, the activity receives a request object whose proceed or cancel
 * continues the flow. Otherwise the system dialog opens with a request code. The activity must
 * forward its permission result to onRequestPermissionsResult, which matches that code against the
 * shared constants to run the action or show one of two toasts.
 */
package cn.com.obdarix.ikebang.activity

import androidx.core.app.ActivityCompat
import cn.com.obdarix.ikebang.activity.UserSettingsActivityPermissionsDispatcher.cameraPermissions
import cn.com.obdarix.ikebang.activity.UserSettingsActivityPermissionsDispatcher.cameraRequestCode
import cn.com.obdarix.ikebang.activity.UserSettingsActivityPermissionsDispatcher.readExternalStoragePermissions
import cn.com.obdarix.ikebang.activity.UserSettingsActivityPermissionsDispatcher.readExternalStorageRequestCode
import permissions.dispatcher.PermissionUtils

internal object UserSettingsActivityPermissionsDispatcher {
/**
 * Request codes are the only link between a request and its result, so the two constants must stay
 * distinct; the request classes in the other files reuse them too.
 */
internal const val readExternalStorageRequestCode = 5
internal val readExternalStoragePermissions =
    arrayOf("android.permission.READ_EXTERNAL_STORAGE")

internal const val cameraRequestCode = 6
internal val cameraPermissions =
    arrayOf("android.permission.CAMERA")
}

fun UserSettingsActivity.readExternalStorageWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *readExternalStoragePermissions)) {
        openImagePicker()
    } else {
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *readExternalStoragePermissions)) {
            showRationaleForReadExternalStorage(UserSettingsActivityReadExternalStoragePermissionRequest(this))
        } else {
            // With no rationale advised, the system is asked directly, and the answer arrives
            // later through onRequestPermissionsResult with code 5.
            ActivityCompat.requestPermissions(this, readExternalStoragePermissions, readExternalStorageRequestCode)
        }
    }
}

fun UserSettingsActivity.showCameraWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *cameraPermissions)) {
        openCamera()
    } else {
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *cameraPermissions)) {
            showRationaleForCamera(UserSettingsActivityShowCameraPermissionRequest(this))
        } else {
            ActivityCompat.requestPermissions(this, cameraPermissions, cameraRequestCode)
        }
    }
}

/**
 * Request codes other than the two constants match no branch and are ignored.
 */
fun UserSettingsActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        cameraRequestCode -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                openCamera()
            } else {
                // no rationale to show: the user chose not to be asked again
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *cameraPermissions)) {
                    showSecondHintToast()
                } else {
                    // Here a rationale is still advised, so the denial was a plain one and a later
                    // request can show the dialog again.
                    showFirstHintToast()
                }
            }
        }
        readExternalStorageRequestCode -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                openImagePicker()
            } else {
                // This is the same split as for the camera, but with the error toasts instead of
                // the hint toasts.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *readExternalStoragePermissions)) {
                    showSecondErrorToast()
                } else {
                    showFirstErrorToast()
                }
            }
        }
    }
}
