/*
 * Callback with no arguments, run when the player is released.
 */
package cn.com.obdarix.mooc.component.ijkplayer_core;

/**
 * 播放器释放事件监听器
 */
public interface OnReleaseListener {
    void onRelease();
}
