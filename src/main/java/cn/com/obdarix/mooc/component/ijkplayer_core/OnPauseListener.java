/*
 * Callback with no arguments, run when playback is paused.
 */
package cn.com.obdarix.mooc.component.ijkplayer_core;

/**
 * 暂停事件监听器
 */
public interface OnPauseListener {
    void onPause();
}
