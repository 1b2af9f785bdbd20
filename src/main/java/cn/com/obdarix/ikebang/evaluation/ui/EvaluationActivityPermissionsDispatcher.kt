/*
 * Guards speech recognition on EvaluationActivity behind audio-recording and storage permissions.
 * With both held it calls recognizeSpeech at once. Otherwise it parks the call as a pending
 * request, then either shows the rationale or asks the system. onRequestPermissionsResult later
 * grants that request or shows a toast.
 */
@file:JvmName("EvaluationActivityPermissionsDispatcher")

package cn.com.obdarix.ikebang.evaluation.ui

import androidx.core.app.ActivityCompat
import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

private val PERMISSION_START_EVALUATOR = arrayOf("android.permission.RECORD_AUDIO"
    ,"android.permission.WRITE_EXTERNAL_STORAGE"
    )

private val REQUEST_START_EVALUATOR = 0

fun EvaluationActivity.recognizeSpeechWithPermissionCheck(index: Int, xunfeiContent: String) {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_START_EVALUATOR)) {
        recognizeSpeech(index, xunfeiContent)
    } else {
        // Store the pending request.
        pendingRequest =
            EvaluationActivityStartEvaluatorPermissionRequest(this, index, xunfeiContent)

        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_START_EVALUATOR)) {

            // Display a dialog with rationale.
            pendingRequest?.let {
                showRecordRationale(it)
            }
        } else {
            // Request the missing permissions.
            ActivityCompat
                .requestPermissions(this, PERMISSION_START_EVALUATOR, REQUEST_START_EVALUATOR)
        }
    }

}

fun EvaluationActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    if (requestCode == REQUEST_START_EVALUATOR) {
        if (PermissionUtils.verifyPermissions(*grantResults)) {
            pendingRequest?.grant()
        } else {
            showRecordPermissionToast()
        }
        // Cleared whether the permissions were granted or denied.
        pendingRequest = null
    }
}

/**
 * Held at file level, so only one pending request exists; a newer check replaces an older one.
 */
private var pendingRequest: GrantableRequest? = null

/**
 * Lets the request class ask again with the same permissions and code.
 */
fun getPermissions(): Array<String> {
    return PERMISSION_START_EVALUATOR
}

fun getRequestCode(): Int {
    return REQUEST_START_EVALUATOR
}
