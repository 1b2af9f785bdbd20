/*
 * Callback with no arguments, run when a seek has finished.
 */
package cn.com.obdarix.mooc.component.ijkplayer_core;

/**
 * 拖动完成事件监听器
 */
public interface OnSeekCompleteListener {
    void onSeekComplete();
}
