/*
 * Gates two FullFillProfileActivity actions, picking an image and opening the camera, behind
 * runtime permission checks. Each *WithPermissionCheck extension runs the action at once if the
 * permission is already held. Otherwise it either hands a PermissionRequest object to the
 * activity's rationale method or asks the system directly. The system's answer comes back through
 * onRequestPermissionsResult, which the activity must call from its own override. Request codes 1
 * and 2 then route that answer to the matching action or to a failure toast.
 */
@file:JvmName("FullFillProfileActivityPermissionsDispatcher")

package cn.com.obdarix.ikebang.activity

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

private const val REQUEST_READEXTERNALSTORAGE = 1

private val PERMISSION_READEXTERNALSTORAGE = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

private const val REQUEST_SHOWCAMERA = 2

private val PERMISSION_SHOWCAMERA = arrayOf(Manifest.permission.CAMERA)

/**
 * These public getters expose the private arrays and codes so the PermissionRequest classes in
 * their own files can repeat exactly the same request.
 */
val readExternalStoragePermissions: Array<String>
    get() = PERMISSION_READEXTERNALSTORAGE

val cameraPermissions: Array<String>
    get() = PERMISSION_SHOWCAMERA

val readExternalStorageRequestCode: Int
    get() = REQUEST_READEXTERNALSTORAGE

val showCameraRequestCode: Int
    get() = REQUEST_SHOWCAMERA

fun FullFillProfileActivity.readExternalStorageWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_READEXTERNALSTORAGE)) {
        pickImage()
    } else {
        // This is true when the user denied the permission before without blocking further
        // prompts, so the activity explains first and then calls proceed or cancel on the request
        // object.
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_READEXTERNALSTORAGE)) {
            showRationaleForReadExternalStorage(FullFillProfileActivityReadExternalStoragePermissionRequest(this))
        } else {
            ActivityCompat.requestPermissions(this, PERMISSION_READEXTERNALSTORAGE, REQUEST_READEXTERNALSTORAGE)
        }
    }
}

fun FullFillProfileActivity.showCameraWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_SHOWCAMERA)) {
        openCamera()
    } else {
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_SHOWCAMERA)) {
            showRationaleForCamera(FullFillProfileActivityShowCameraPermissionRequest(this))
        } else {
            ActivityCompat.requestPermissions(this, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA)
        }
    }
}

fun FullFillProfileActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_SHOWCAMERA -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                openCamera()
            } else {
                // After a denial, a false rationale check usually means the user blocked further
                // prompts, and that case gets a different toast than a plain denial.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_SHOWCAMERA)) {
                    showRequiredInfoToast()
                } else {
                    showInvalidInfoToast()
                }
            }
        }
        REQUEST_READEXTERNALSTORAGE -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                pickImage()
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_READEXTERNALSTORAGE)) {
                    showUploadFailedToast()
                } else {
                    showPhotoErrorToast()
                }
            }
        }
    }
}
