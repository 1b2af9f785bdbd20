/*
 * Callback that receives the player's info event codes, what and extra.
 */
package cn.com.obdarix.mooc.component.ijkplayer_core;

/**
 * 播放信息事件监听器
 */
public interface OnInfoListener {
    void onInfo(int what, int extra);
}
