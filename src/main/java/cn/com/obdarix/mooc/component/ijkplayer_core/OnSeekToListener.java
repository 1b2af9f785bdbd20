/*
 * Callback with no arguments, run when a seek is requested.
 */
package cn.com.obdarix.mooc.component.ijkplayer_core;

/**
 * 拖动事件监听器
 */
public interface OnSeekToListener {
    void onSeekTo();
}
