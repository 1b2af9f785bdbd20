// Stand-in for the iFlytek speech-evaluation (ISE) SDK, an outside cloud service that cannot be
// had. It lives in stubs/libs. Parameter names of the evaluator.
package com.iflytek.cloud;

public final class SpeechConstant {
    public static final String ISE_CATEGORY = "category";
    public static final String VAD_BOS = "vad_bos";
    public static final String VAD_EOS = "vad_eos";
    public static final String KEY_SPEECH_TIMEOUT = "speech_timeout";
    public static final String ISE_AUDIO_PATH = "ise_audio_path";

    private SpeechConstant() {
    }
}
