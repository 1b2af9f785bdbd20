// Stand-in for ijkplayer's IjkMediaPlayer, a native (.so) media player that Maven Central does not
// serve and that could not run under Robolectric anyway. It lives in stubs/libs and decodes
// nothing: it keeps the data source, reports "prepared" on the main Looper and runs a position
// clock on SystemClock.uptimeMillis(), so start/pause/seekTo/getCurrentPosition and completion
// behave like a player playing a stream of known length.
//
// The length comes from a "duration" query parameter of the data source URI, in milliseconds
// (for example http://host/v.mp4?duration=5000); without one the duration is 0, meaning unknown,
// and the clock then runs without ever completing. The "start-on-prepared" player option is
// honoured (default 1, as MediaPlayerConfig sends it): when it is non-zero, playback starts by
// itself once prepared. Other options are kept but have no effect. The statistics getters return
// plain numbers (0, or the figures the clock knows).
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.util.HashMap;
import java.util.Map;

import tv.danmaku.ijk.media.player.misc.ITrackInfo;

public class IjkMediaPlayer implements IMediaPlayer {

    public static final int IJK_LOG_SILENT = 8;
    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_PLAYER = 4;

    private static final int STATE_IDLE = 0;
    private static final int STATE_INITIALIZED = 1;
    private static final int STATE_PREPARING = 2;
    private static final int STATE_PREPARED = 3;
    private static final int STATE_RELEASED = 4;

    private static int logLevel = IJK_LOG_SILENT;

    /**
     * Callbacks always run on the main Looper, whereas ijkplayer delivers them on the Looper of
     * the thread that created the player when that thread has one.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Object> options = new HashMap<>();

    private int state = STATE_IDLE;
    private String dataSource;
    private Uri dataUri;
    private long durationMs;
    private boolean looping;
    private boolean playing;
    /** Position at the last anchor (start, pause, seek). */
    private long positionMs;
    /** uptimeMillis when playback last resumed. */
    private long anchorUptimeMs;

    /**
     * Of these listeners only prepared, seek-complete and completion are ever called, while
     * ijkplayer also reports video size changes, buffering, info codes such as
     * MEDIA_INFO_VIDEO_RENDERING_START, and errors.
     */
    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnBufferingUpdateListener onBufferingUpdateListener;
    private OnSeekCompleteListener onSeekCompleteListener;
    private OnVideoSizeChangedListener onVideoSizeChangedListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;
    private OnNativeInvokeListener onNativeInvokeListener;
    private OnCodecSelectedListener onCodecSelectedListener;

    private final Runnable completionCheck = new Runnable() {
        @Override
        public void run() {
            onClockTick();
        }
    };

    public IjkMediaPlayer() {
    }

    // ---- statics ----

    /** Nothing to load: the stand-in has no native code. The argument (a library loader) is ignored. */
    public static void loadLibrariesOnce(Object libLoader) {
    }

    public static void native_setLogLevel(int level) {
        // Only stores the level, and nothing reads it, whereas ijkplayer's native call sets how
        // much its native code logs.
        logLevel = level;
    }

    // ---- options ----

    public void setOption(int category, String name, long value) {
        options.put(category + ":" + name, value);
    }

    public void setOption(int category, String name, String value) {
        options.put(category + ":" + name, value);
    }

    private boolean startOnPrepared() {
        Object value = options.get(OPT_CATEGORY_PLAYER + ":start-on-prepared");
        if (value instanceof Long) {
            return (Long) value != 0L;
        }
        if (value instanceof String) {
            return !"0".equals(value);
        }
        return true;
    }

    // ---- listeners ----

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        onVideoSizeChangedListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnNativeInvokeListener(OnNativeInvokeListener listener) {
        onNativeInvokeListener = listener;
    }

    /** The stand-in picks no decoder, so the listener is kept but never called. */
    public void setOnCodecSelectedListener(OnCodecSelectedListener listener) {
        onCodecSelectedListener = listener;
    }

    // ---- source and preparation ----

    @Override
    public void setDisplay(SurfaceHolder holder) {
        // nothing is drawn
    }

    @Override
    public void setSurface(Surface surface) {
        // nothing is drawn
    }

    @Override
    public void setDataSource(Context context, Uri uri, Map<String, String> headers) {
        if (state == STATE_RELEASED) {
            throw new IllegalStateException("player released");
        }
        dataUri = uri;
        dataSource = uri == null ? null : uri.toString();
        state = STATE_INITIALIZED;
    }

    @Override
    public String getDataSource() {
        return dataSource;
    }

    @Override
    public void prepareAsync() {
        if (state != STATE_INITIALIZED) {
            throw new IllegalStateException("prepareAsync called in state " + state);
        }
        state = STATE_PREPARING;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (state != STATE_PREPARING) {
                    return; // reset or released meanwhile
                }
                durationMs = readDuration(dataUri);
                positionMs = 0;
                state = STATE_PREPARED;
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(IjkMediaPlayer.this);
                }
                if (state == STATE_PREPARED && !playing && startOnPrepared()) {
                    start();
                }
            }
        });
    }

    private static long readDuration(Uri uri) {
        if (uri == null) {
            return 0;
        }
        try {
            String value = uri.getQueryParameter("duration");
            if (value == null) {
                return 0;
            }
            long parsed = Long.parseLong(value.trim());
            return parsed > 0 ? parsed : 0;
        } catch (RuntimeException e) {
            // opaque URI or not a number: unknown length
            return 0;
        }
    }

    // ---- playback clock ----

    @Override
    public void start() {
        if (state != STATE_PREPARED || playing) {
            return;
        }
        if (durationMs > 0 && positionMs >= durationMs) {
            positionMs = 0; // starting again after completion plays from the beginning
        }
        playing = true;
        anchorUptimeMs = SystemClock.uptimeMillis();
        scheduleCompletion();
    }

    @Override
    public void pause() {
        if (!playing) {
            return;
        }
        positionMs = getCurrentPosition();
        playing = false;
        mainHandler.removeCallbacks(completionCheck);
    }

    @Override
    public void seekTo(long msec) {
        if (state != STATE_PREPARED) {
            return;
        }
        long target = Math.max(0, msec);
        if (durationMs > 0) {
            target = Math.min(target, durationMs);
        }
        positionMs = target;
        anchorUptimeMs = SystemClock.uptimeMillis();
        if (playing) {
            scheduleCompletion();
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (state == STATE_PREPARED && onSeekCompleteListener != null) {
                    onSeekCompleteListener.onSeekComplete(IjkMediaPlayer.this);
                }
            }
        });
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public long getCurrentPosition() {
        if (!playing) {
            return positionMs;
        }
        long position = positionMs + (SystemClock.uptimeMillis() - anchorUptimeMs);
        return durationMs > 0 ? Math.min(position, durationMs) : position;
    }

    @Override
    public long getDuration() {
        return state == STATE_PREPARED ? durationMs : 0;
    }

    private void scheduleCompletion() {
        mainHandler.removeCallbacks(completionCheck);
        if (playing && durationMs > 0) {
            long remaining = durationMs - getCurrentPosition();
            mainHandler.postDelayed(completionCheck, Math.max(0, remaining));
        }
    }

    private void onClockTick() {
        if (!playing || durationMs <= 0) {
            return;
        }
        if (getCurrentPosition() < durationMs) {
            scheduleCompletion();
            return;
        }
        if (looping) {
            positionMs = 0;
            anchorUptimeMs = SystemClock.uptimeMillis();
            scheduleCompletion();
            return;
        }
        positionMs = durationMs;
        playing = false;
        if (onCompletionListener != null) {
            onCompletionListener.onCompletion(this);
        }
    }

    @Override
    public boolean isLooping() {
        return looping;
    }

    @Override
    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        // no audio output
    }

    // ---- reset / release ----

    @Override
    public void reset() {
        mainHandler.removeCallbacksAndMessages(null);
        if (state == STATE_RELEASED) {
            return;
        }
        state = STATE_IDLE;
        dataSource = null;
        dataUri = null;
        durationMs = 0;
        positionMs = 0;
        playing = false;
        looping = false;
    }

    @Override
    public void release() {
        reset();
        state = STATE_RELEASED;
        onPreparedListener = null;
        onCompletionListener = null;
        onBufferingUpdateListener = null;
        onSeekCompleteListener = null;
        onVideoSizeChangedListener = null;
        onErrorListener = null;
        onInfoListener = null;
        onNativeInvokeListener = null;
        onCodecSelectedListener = null;
    }

    // ---- video facts (nothing is decoded, so no picture size) ----

    @Override
    public int getVideoWidth() {
        return 0;
    }

    @Override
    public int getVideoHeight() {
        return 0;
    }

    @Override
    public int getVideoSarNum() {
        return 1;
    }

    @Override
    public int getVideoSarDen() {
        return 1;
    }

    @Override
    public int getAudioSessionId() {
        return 1;
    }

    @Override
    public MediaInfo getMediaInfo() {
        return new MediaInfo();
    }

    @Override
    public ITrackInfo[] getTrackInfo() {
        return new ITrackInfo[0];
    }

    // ---- statistics ----

    public float getSpeed(float defaultSpeed) {
        return playing ? 1.0f : defaultSpeed;
    }

    public long getTcpSpeed() {
        return 0;
    }

    public long getBitRate() {
        return 0;
    }

    public long getSeekLoadDuration() {
        return 0;
    }

    public long getTrafficStatisticByteCount() {
        return 0;
    }

    public long getCacheStatisticCountBytes() {
        return 0;
    }

    public long getCacheStatisticFilePos() {
        return 0;
    }

    public long getCacheStatisticFileForwards() {
        return 0;
    }

    public long getAsyncStatisticBufForwards() {
        return 0;
    }

    public long getAsyncStatisticBufBackwards() {
        return 0;
    }

    public long getAsyncStatisticBufCapacity() {
        return 0;
    }

    /** Everything up to the end counts as cached: there is no network. */
    public long getVideoCachedDuration() {
        return Math.max(0, durationMs - getCurrentPosition());
    }

    public long getAudioCachedDuration() {
        return Math.max(0, durationMs - getCurrentPosition());
    }

    public long getVideoCachedBytes() {
        return 0;
    }

    public long getAudioCachedBytes() {
        return 0;
    }

    public long getVideoCachedPackets() {
        return 0;
    }

    public long getAudioCachedPackets() {
        return 0;
    }

    public float getVideoDecodeFramesPerSecond() {
        return 0f;
    }

    public float getVideoOutputFramesPerSecond() {
        return 0f;
    }

    public int getVideoDecoder() {
        return 0;
    }

    public float getDropFrameRate() {
        return 0f;
    }

    public long getFileSize() {
        return 0;
    }

    // ---- native callbacks (never fired: there is no native side) ----

    public interface OnNativeInvokeListener {
        boolean onNativeInvoke(int what, Bundle args);
    }

    public interface OnCodecSelectedListener {
        void onMediaCodecSelect(String codecName);
    }
}
