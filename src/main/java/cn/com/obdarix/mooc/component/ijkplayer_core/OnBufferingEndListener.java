/*
 * Single-method callback interface for the end of player buffering.
 */
package cn.com.obdarix.mooc.component.ijkplayer_core;

/**
 * Media Player缓冲完成监听器
 */
public interface OnBufferingEndListener {

    void onBufferingEnd();
}
