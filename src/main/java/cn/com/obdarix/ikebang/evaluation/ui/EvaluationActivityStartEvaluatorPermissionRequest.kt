/*
 * Carries a deferred speech-recognition call for EvaluationActivity through the permission flow:
 * proceed asks the system again, cancel shows the permission toast, and grant runs recognizeSpeech
 * with the saved index and text. The activity is held only weakly, so each action does nothing
 * once it has been collected.
 */
package cn.com.obdarix.ikebang.evaluation.ui

import androidx.core.app.ActivityCompat
import permissions.dispatcher.GrantableRequest
import java.lang.ref.WeakReference

internal class EvaluationActivityStartEvaluatorPermissionRequest(target: EvaluationActivity, private val index: Int, private val xunfeiContent: String) : GrantableRequest {

    private val weakTarget: WeakReference<EvaluationActivity>

    init {
        this.weakTarget = WeakReference(target)
    }

    override fun proceed() {
        val target = weakTarget.get() ?: return
        ActivityCompat.requestPermissions(target,
            getPermissions(), getRequestCode())
    }

    override fun cancel() {

        val target = weakTarget.get() ?: return
        target
        .showRecordPermissionToast()

    }

    override fun grant() {
        val target = weakTarget.get() ?: return
        target.recognizeSpeech(index, xunfeiContent)
    }
}
