/*
 * Single-method callback interface for the player starting playback.
 */
package cn.com.obdarix.mooc.component.ijkplayer_core;

/**
 * Media Player准开始播放事件监听器
 */
public interface OnStartListener {

    void onStart();
}
