/*
 * Receives the new video width and height and the sample aspect ratio as a numerator and
 * denominator.
 */
package cn.com.obdarix.mooc.component.ijkplayer_core;

/**
 * 视频尺寸变化事件监听器
 */
public interface OnVideoSizeChangedListener {
    void onVideoSizeChanged(int width, int height, int sarNum, int sarDen);
}
