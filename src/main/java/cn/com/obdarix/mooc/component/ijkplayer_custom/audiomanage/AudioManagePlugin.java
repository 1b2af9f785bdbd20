/*
 * attach registers one plugin on the view's start, pause, completion and release events. Starting
 * playback asks for full audio focus on the music stream, and the other three events give it back.
 * Only a permanent focus loss during actual playback pauses the view; transient losses are
 * ignored. Nothing else holds the plugin, so it lives as long as the view keeps its listeners.
 */
package cn.com.obdarix.mooc.component.ijkplayer_custom.audiomanage;

import android.content.Context;
import android.media.AudioManager;

import cn.com.obdarix.mooc.component.ijkplayer_core.OnCompletionListener;
import cn.com.obdarix.mooc.component.ijkplayer_core.OnPauseListener;
import cn.com.obdarix.mooc.component.ijkplayer_core.OnReleaseListener;
import cn.com.obdarix.mooc.component.ijkplayer_core.OnStartListener;
import cn.com.obdarix.mooc.component.ijkplayer_core.widget.IjkVideoView;
import cn.com.obdarix.mooc.component.ijkplayer_custom.IjkPlayerPlugin;

/**
 * 音频焦点：播放时请求，暂停、完成或释放时归还；失去焦点时暂停。
 */
public class AudioManagePlugin implements IjkPlayerPlugin, OnStartListener, OnPauseListener,
        OnCompletionListener, OnReleaseListener, AudioManager.OnAudioFocusChangeListener {
    private final IjkVideoView videoView;
    private final AudioManager audioManager;

    private AudioManagePlugin(IjkVideoView videoView) {
        this.videoView = videoView;
        // Taken from the application context rather than the view's own context.
        this.audioManager = (AudioManager) videoView.getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public static void attach(IjkVideoView videoView) {
        // A null view attaches nothing and reports no error.
        if (videoView == null) {
            return;
        }
        AudioManagePlugin plugin = new AudioManagePlugin(videoView);
        videoView.addOnStartListener(plugin);
        videoView.addOnPauseListener(plugin);
        videoView.addOnCompletionListener(plugin);
        videoView.addOnReleaseListener(plugin);
    }

    @Override
    public void onStart() {
        audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    @Override
    public void onPause() {
        audioManager.abandonAudioFocus(this);
    }

    @Override
    public void onCompletion() {
        audioManager.abandonAudioFocus(this);
    }

    @Override
    public void onRelease() {
        audioManager.abandonAudioFocus(this);
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Transient losses and ducking fall through. A view that is already paused is left alone.
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS && videoView.isActuallyPlaying()) {
            videoView.pausePlayback();
        }
    }
}
