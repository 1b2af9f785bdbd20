/*
 * Single-method callback interface for the player starting to prepare its source.
 */
package cn.com.obdarix.mooc.component.ijkplayer_core;

/**
 * Media Player开始解析事件监听器
 */
public interface OnStartPrepareListener {

    void onStartPrepare();
}
