// Stand-in for the iFlytek speech-evaluation (ISE) SDK, an outside cloud service that cannot be
// had. It lives in stubs/libs. It records from the microphone (16 kHz, 16-bit mono) until
// stopEvaluating(), the speech timeout, vad_bos ms of silence before speech or vad_eos ms of
// silence after it; writes the recording as WAV to ise_audio_path; and scores the recorded file
// plainly by its loudness (root mean square of the samples, 0..100) instead of by pronunciation.
// The result is the SDK's XML shape with total_score on the read_sentence element.
package com.iflytek.cloud;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Map;

public class SpeechEvaluator {
    private static final int RATE = 16000;
    private static final int SILENCE = 300;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<>();
    private volatile boolean stopped;
    private volatile boolean cancelled;
    private volatile Thread worker;

    private SpeechEvaluator() {
    }

    public static SpeechEvaluator createEvaluator(Context context, Object initListener) {
        // Both arguments are ignored and no init listener is ever called, while the SDK reports
        // initialisation through the listener's onInit.
        return new SpeechEvaluator();
    }

    public boolean setParameter(String key, String value) {
        params.put(key, value);
        return true;
    }

    public boolean isEvaluating() {
        return worker != null;
    }

    public void stopEvaluating() {
        stopped = true;
    }

    public void cancel() {
        cancelled = true;
        stopped = true;
    }

    /**
     * The second argument is ignored and 0 is always returned, even when recording then fails. The
     * SDK returns an error code at once, but here failures arrive only through onError.
     */
    public int startEvaluating(final String text, String unused, final EvaluatorListener listener) {
        stopped = false;
        cancelled = false;
        final String path = params.get(SpeechConstant.ISE_AUDIO_PATH);
        final long bos = number(SpeechConstant.VAD_BOS, 5000), eos = number(SpeechConstant.VAD_EOS, 1800);
        final long timeout = number(SpeechConstant.KEY_SPEECH_TIMEOUT, -1);
        Thread t = new Thread(() -> {
            ByteArrayOutputStream pcm = new ByteArrayOutputStream();
            AudioRecord record;
            try {
                int size = Math.max(AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO,
                        AudioFormat.ENCODING_PCM_16BIT), RATE / 5);
                record = new AudioRecord(MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO,
                        AudioFormat.ENCODING_PCM_16BIT, size);
                record.startRecording();
            } catch (RuntimeException e) {
                finish(listener, null, new SpeechError(20006, "启动录音失败"));
                return;
            }
            main.post(listener::onBeginOfSpeech);
            short[] chunk = new short[RATE / 10];
            long read = 0, lastVoice = -1;
            while (!stopped) {
                long before = SystemClock.uptimeMillis();
                int n = record.read(chunk, 0, chunk.length);
                long took = SystemClock.uptimeMillis() - before;
                if (n <= 0) break;
                int peak = 0;
                for (int i = 0; i < n; i++) {
                    peak = Math.max(peak, Math.abs(chunk[i]));
                    pcm.write(chunk[i] & 0xff);
                    pcm.write((chunk[i] >> 8) & 0xff);
                }
                read += n;
                long ms = read * 1000 / RATE;
                if (peak > SILENCE) lastVoice = ms;
                final int volume = Math.min(30, peak / 1000);
                // The data argument is always null, while the SDK hands the recorded audio to this
                // callback.
                main.post(() -> listener.onVolumeChanged(volume, null));
                if (timeout > 0 && ms >= timeout) break;
                if (lastVoice < 0 && ms >= bos) break;
                if (lastVoice >= 0 && ms - lastVoice >= eos) break;
                // A device blocks in read() for the chunk's time; where read returns at once, wait
                // that long here instead.
                if (took < 50) {
                    try {
                        Thread.sleep(100 - took);
                    } catch (InterruptedException e) {
                        break;
                    }
                }
            }
            record.stop();
            record.release();
            if (cancelled) {
                worker = null;
                return;
            }
            main.post(listener::onEndOfSpeech);
            byte[] data = pcm.toByteArray();
            try {
                if (path != null) writeWav(new File(path), data);
            } catch (IOException e) {
                finish(listener, null, new SpeechError(20010, "录音文件保存失败"));
                return;
            }
            finish(listener, new EvaluatorResult(xml(text, score(data), data.length / 2 * 1000L / RATE)), null);
        }, "ise-stand-in");
        worker = t;
        t.start();
        return 0;
    }

    private void finish(EvaluatorListener listener, EvaluatorResult result, SpeechError error) {
        main.post(() -> {
            worker = null;
            if (cancelled) return;
            if (error != null) listener.onError(error);
            else listener.onResult(result, true);
        });
    }

    private long number(String key, long otherwise) {
        try {
            return Long.parseLong(params.get(key));
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    /** Loudness of the recording: root mean square of the samples, scaled to 0..100. */
    static int score(byte[] pcm) {
        int samples = pcm.length / 2;
        if (samples == 0) return 0;
        double sum = 0;
        for (int i = 0; i < samples; i++) {
            short s = (short) ((pcm[2 * i] & 0xff) | (pcm[2 * i + 1] << 8));
            sum += (double) s * s;
        }
        return (int) Math.min(100, Math.round(Math.sqrt(sum / samples) * 100 / 10000));
    }

    private static String xml(String text, int score, long ms) {
        String content = text == null ? "" : text.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;");
        // The result always has the read_sentence shape, whatever ISE_CATEGORY says, while the
        // SDK's XML follows the category that was asked for.
        return "<?xml version=\"1.0\" ?><xml_result><read_sentence lan=\"cn\" type=\"study\" version=\"7,0,0,1024\">"
                + "<rec_paper><read_sentence content=\"" + content + "\" beg_pos=\"0\" end_pos=\"" + ms / 10
                + "\" total_score=\"" + score + "\"/></rec_paper></read_sentence></xml_result>";
    }

    private static void writeWav(File file, byte[] data) throws IOException {
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) throw new IOException("mkdirs " + dir);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[44]);
            out.write(data);
        }
        try (RandomAccessFile f = new RandomAccessFile(file, "rw")) {
            f.write("RIFF".getBytes("US-ASCII"));
            f.writeInt(Integer.reverseBytes(36 + data.length));
            f.write("WAVEfmt ".getBytes("US-ASCII"));
            f.writeInt(Integer.reverseBytes(16));
            f.writeShort(Short.reverseBytes((short) 1));
            f.writeShort(Short.reverseBytes((short) 1));
            f.writeInt(Integer.reverseBytes(RATE));
            f.writeInt(Integer.reverseBytes(RATE * 2));
            f.writeShort(Short.reverseBytes((short) 2));
            f.writeShort(Short.reverseBytes((short) 16));
            f.write("data".getBytes("US-ASCII"));
            f.writeInt(Integer.reverseBytes(data.length));
        }
    }
}
