/*
 * Callback that receives the player's buffered amount as a percentage.
 */
package cn.com.obdarix.mooc.component.ijkplayer_core;

/**
 * 缓冲进度事件监听器
 */
public interface OnBufferingUpdateListener {
    void onBufferingUpdate(int percent);
}
