/*
 * Callback that receives the player's error codes, what and extra.
 */
package cn.com.obdarix.mooc.component.ijkplayer_core;

/**
 * 播放错误事件监听器，返回 true 表示已处理
 */
public interface OnErrorListener {
    boolean onError(int what, int extra);
}
