// Stand-in for the iFlytek speech-evaluation (ISE) SDK, an outside cloud service that cannot be
// had. It lives in stubs/libs. Callbacks of one evaluation, on the main thread.
package com.iflytek.cloud;

/**
 * The SDK's listener also has onEvent, which this interface lacks, so implementations here need
 * not supply it.
 */
public interface EvaluatorListener {
    void onVolumeChanged(int volume, byte[] data);

    void onBeginOfSpeech();

    void onEndOfSpeech();

    void onResult(EvaluatorResult result, boolean isLast);

    void onError(SpeechError error);
}
