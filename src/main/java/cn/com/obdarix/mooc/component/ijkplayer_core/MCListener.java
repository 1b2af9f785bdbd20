/*
 * Declares one contract that mixes player event callbacks (preparation, errors, size, progress,
 * surface, buffering, seeking, completion, lifecycle) with playback commands, so one object can
 * both hear ijkplayer events and drive playback.
 */
package cn.com.obdarix.mooc.component.ijkplayer_core;

import cn.com.obdarix.mooc.component.ijkplayer_core.widget.IRenderView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public interface MCListener {

    void onPrepared();                       //准备播放

    void onError(int code, int extra);       //播放出错

    /**
     * sarNum over sarDen is the pixel aspect ratio; 1 and 1 mean square pixels.
     */
    void onVideoSizeChanged(int width, int height, int sarNum, int sarDen);  //视频比例改变

    void onProgress(long progress);              //播放进度变化

    void onSurfaceChanged(IRenderView.ISurfaceHolder holder, int width, int height);   // Surface变化回调

    void setMediaPlayer(IMediaPlayer mediaPlayer);

    void onPlayingChanged(boolean isPlaying);   //播放状态变更

    void onStop();                              //播放stop

    void onInfo(int what, int extra);

    void onReset();

    void onRelease();

    void onBufferingStart();

    void onBufferingEnd();

    void onSeekComplete();

    void onDestroy();

    void onCompletion();    //播放结束

    /**
     * Unlike the callbacks above, these four methods are playback commands.
     */
    void pause();

    void prepareAsync();

    void seekTo(long seek);

    void start();

}
