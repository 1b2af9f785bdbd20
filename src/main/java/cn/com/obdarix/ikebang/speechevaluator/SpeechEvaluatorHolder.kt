/*
 * Wraps an iFlytek SpeechEvaluator: the constructor applies the category, speech-boundary and
 * timeout parameters, and setAudioPath tells the evaluator where to record. startEvaluating relays
 * the SDK callbacks to OnEvaluatorListener. Only the last result is used, and its total score and
 * the recording's path are packed into a JSON string for onResult. Call setAudioPath before
 * startEvaluating, since both the evaluator's audio path and audioFilePath in the result come from
 * audioFile.
 */
package cn.com.obdarix.ikebang.speechevaluator

import android.content.Context
import android.os.Environment
import com.google.gson.JsonObject
import com.iflytek.cloud.EvaluatorListener
import com.iflytek.cloud.EvaluatorResult
import com.iflytek.cloud.SpeechConstant
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SpeechEvaluator
import java.io.File

/**
 * Holds one speech evaluator and turns its XML result into the JSON the app stores with an answer:
 * totalScore (0–100) and audioFilePath (the recorded file).
 */
class SpeechEvaluatorHolder(
    private val listener: OnEvaluatorListener,
    context: Context,
    category: String,
    vadBos: String,
    vadEos: String,
    speechTimeout: String
) {

    interface OnEvaluatorListener {
        fun onBeginOfSpeech()
        fun onEndOfSpeech()
        fun onResult(score: String)
        fun onError(errorMsg: String)
        fun onVolumeChanged(index: Int)
    }

    private val evaluator: SpeechEvaluator = SpeechEvaluator.createEvaluator(context, null)
    /**
     * Null until setAudioPath runs; after that it is the file under external storage that the
     * evaluator records into.
     */
    private var audioFile: File? = null

    init {
        updateParams(category, vadBos, vadEos, speechTimeout)
    }

    /**
     * Can be called again to change the parameters for later evaluations.
     */
    fun updateParams(category: String, vadBos: String, vadEos: String, speechTimeout: String) {
        evaluator.setParameter(SpeechConstant.ISE_CATEGORY, category)
        evaluator.setParameter(SpeechConstant.VAD_BOS, vadBos)
        evaluator.setParameter(SpeechConstant.VAD_EOS, vadEos)
        evaluator.setParameter(SpeechConstant.KEY_SPEECH_TIMEOUT, speechTimeout)
    }

    /** path is relative to the external storage root, e.g. "/ikb/poem_ise.wav". */
    fun setAudioPath(path: String) {
        audioFile = File(Environment.getExternalStorageDirectory(), path)
        evaluator.setParameter(SpeechConstant.ISE_AUDIO_PATH, audioFile!!.absolutePath)
    }

    fun startEvaluating(text: String) {
        evaluator.startEvaluating(text, null, object : EvaluatorListener {
            // Only the volume is passed on; the audio data is dropped.
            override fun onVolumeChanged(volume: Int, data: ByteArray?) = listener.onVolumeChanged(volume)

            override fun onBeginOfSpeech() = listener.onBeginOfSpeech()

            override fun onEndOfSpeech() = listener.onEndOfSpeech()

            override fun onResult(result: EvaluatorResult, isLast: Boolean) {
                if (!isLast) return
                val json = JsonObject()
                // Example: total_score="87.6" in the XML gives totalScore 87, since the float is
                // cut toward zero; with no match, the key is left out.
                Regex("total_score=\"([0-9.]+)\"").find(result.resultString)?.let {
                    json.addProperty("totalScore", it.groupValues[1].toFloat().toInt())
                }
                json.addProperty("audioFilePath", audioFile?.absolutePath)
                listener.onResult(json.toString())
            }

            override fun onError(error: SpeechError) = listener.onError(error.errorDescription)
        })
    }

    fun cancel() {
        evaluator.cancel()
    }

    fun stop() {
        evaluator.stopEvaluating()
    }
}
