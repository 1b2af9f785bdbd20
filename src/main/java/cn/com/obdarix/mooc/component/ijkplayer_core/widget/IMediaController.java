/*
 * Contract between the player view and its control overlay. The player passes itself in as
 * MediaPlayerControl, and the overlay drives playback and reads duration, position and buffering
 * through that interface.
 */
package cn.com.obdarix.mooc.component.ijkplayer_core.widget;

import android.view.View;

/**
 * 播放控制层
 */
public interface IMediaController {
    void hide();

    boolean isShowing();

    void setAnchorView(View view);

    void setEnabled(boolean enabled);

    void setMediaPlayer(MediaPlayerControl player);

    void show(int timeout);

    void show();

    /**
     * 控制层可操作的播放器
     */
    interface MediaPlayerControl {
        void seekToPosition(long toPosition);

        void pausePlayback();

        void startPlayback();

        int getDuration();

        int getCurrentPosition();

        int getBufferPercentage();

        int getAudioSessionId();
    }
}
