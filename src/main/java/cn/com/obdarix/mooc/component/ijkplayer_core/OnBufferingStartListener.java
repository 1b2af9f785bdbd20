/*
 * Single-method callback interface for the start of player buffering.
 */
package cn.com.obdarix.mooc.component.ijkplayer_core;

/**
 * Media Player开始缓冲事件监听器
 */
public interface OnBufferingStartListener {
    void onBufferingStart();
}
