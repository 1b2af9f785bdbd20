/*
 * Implements every MCListener callback by writing one debug log line under the tag "MCListener"
 * and doing nothing else, so it holds no state and changes no player. The two progress callbacks
 * render their millisecond values through formatTime as mm:ss or hh:mm:ss before logging. Width,
 * height and error codes are logged as raw numbers.
 */
package cn.com.obdarix.mooc.component.ijkplayer_core;

import android.util.Log;

import cn.com.obdarix.mooc.component.ijkplayer_core.widget.IRenderView;

import java.util.Locale;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 默认实现，仅输出日志
 */
public class SimpleMCListener implements MCListener {
    @Override
    public void onSurfaceChanged(IRenderView.ISurfaceHolder holder, int width, int height) {
        Log.d("MCListener", "onSurfaceCreated: surface 创建完成");
    }

    @Override
    public void onInfo(int width, int height) {
        Log.d("MCListener", String.format("onSurfaceChanged:Surface大小改变: width=%s,height=%s", width, height));
    }

    @Override
    public void onReset() {
        Log.d("MCListener", "切换视频来源，重新创建MediaPlayer");
    }

    @Override
    public void onRelease() {
        Log.d("MCListener", "targetStart: 准备开始播放");
    }

    @Override
    public void onBufferingStart() {
        Log.d("MCListener", "createdRenderView: 初始化RenderView「完成」");
    }

    @Override
    public void onBufferingEnd() {
        Log.d("MCListener", "开始解析视频地址");
    }

    @Override
    public void onSeekComplete() {
        Log.d("MCListener", "loadLib: 加载native so库「完成」");
    }

    @Override
    public void onDestroy() {
        Log.d("MCListener", "setDataSource: 视频地址解析完毕");
    }

    @Override
    public void onCompletion() {
        Log.d("MCListener", "onCompletion: 播放完成");
    }

    @Override
    public void pause() {
        Log.d("MCListener", "pause: 已暂停");
    }

    @Override
    public void prepareAsync() {
        Log.d("MCListener", "prepareAsync: 开始缓存，异步准备");
    }

    @Override
    public void seekTo(long progress) {
        // The millisecond progress is turned into clock text before logging, for example 90000 ms
        // into "01:30".
        Log.d("MCListener", "seekTo: 跳转到指定进度=" + formatTime(progress));
    }

    @Override
    public void start() {
        Log.d("MCListener", "start: 开始播放");
    }

    @Override
    public void setMediaPlayer(IMediaPlayer mediaPlayer) {
        // The player is only announced in the log and is not stored.
        Log.d("MCListener", "createdMediaPlayer: media player 创建完成");
    }

    @Override
    public void onStop() {
        Log.d("MCListener", "onSurfaceDestroyed: surface已销毁");
    }

    /**
     * Truncates milliseconds to whole seconds, then splits them into fields. For 3725000 ms,
     * seconds is 3725, minutes is 62 % 60 = 2 and hours is 1, and the result is "01:02:05". For
     * 59999 ms, hours is 0, so the short form "00:59" is used. Hours are not wrapped, so values of
     * 100 or more simply print wider. Locale.US keeps the digits ASCII.
     */
    private static String formatTime(long mss) {
        int seconds = (int) (mss / 1000);
        int minutes = (seconds / 60) % 60;
        int hours = (seconds / (60 * 60));
        seconds %= 60;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            return String.format(Locale.US, "%02d:%02d", minutes, seconds);
        }
    }

    @Override
    public void onPrepared() {
        Log.d("MCListener", "onPrepared: 准备完成");
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int sarNum, int sarDen) {
        Log.d("MCListener", String.format("onVideoSizeChanged视频大小改变: width=%s,height=%s,sarNum=%s,sarDen=%s", width, height, sarNum, sarDen));
    }

    @Override
    public void onError(int what, int extra) {
        Log.d("MCListener", "播放错误: Error: " + what + "," + extra);
    }

    @Override
    public void onPlayingChanged(boolean isTargetPlaying) {
        Log.d("MCListener", "release: MediaPlayer已销毁，清除目标播放状态=" + isTargetPlaying);
    }

    @Override
    public void onProgress(long progress) {
        // Uses the same formatting as seekTo, so 3725000 ms logs as "01:02:05".
        Log.d("MCListener", "seekTo: 在准备完成后跳转到指定进度=" + formatTime(progress));
    }

}
