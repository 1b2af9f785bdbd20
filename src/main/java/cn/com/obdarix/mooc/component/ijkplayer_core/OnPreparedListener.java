/*
 * Single-method callback interface for the player finishing its preparation step.
 */
package cn.com.obdarix.mooc.component.ijkplayer_core;

/**
 * Media Player准备完成事件监听器
 */
public interface OnPreparedListener {

    void onPrepared();
}
