/*
 * Single-method callback interface invoked when media playback completes.
 */
package cn.com.obdarix.mooc.component.ijkplayer_core;

/**
 * Media Player完成播放事件监听器
 */
public interface OnCompletionListener {

    void onCompletion();
}
