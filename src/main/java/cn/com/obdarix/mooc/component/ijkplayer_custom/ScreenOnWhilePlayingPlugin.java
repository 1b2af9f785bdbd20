/*
 * Keeps the screen awake only while a player view is playing. Start turns on the view's
 * keep-screen-on flag, and pause, completion, error and release turn it off. The keepScreenOn
 * option gates every change, so a plugin installed with false only ever clears the flag. install
 * creates the plugin and registers it for all five events on the view.
 */
package cn.com.obdarix.mooc.component.ijkplayer_custom;

import cn.com.obdarix.mooc.component.ijkplayer_core.OnCompletionListener;
import cn.com.obdarix.mooc.component.ijkplayer_core.OnErrorListener;
import cn.com.obdarix.mooc.component.ijkplayer_core.OnPauseListener;
import cn.com.obdarix.mooc.component.ijkplayer_core.OnReleaseListener;
import cn.com.obdarix.mooc.component.ijkplayer_core.OnStartListener;
import cn.com.obdarix.mooc.component.ijkplayer_core.widget.IjkVideoView;

/**
 * 播放器IjkPlayer插件-正在播放时亮屏
 *
 */

public class ScreenOnWhilePlayingPlugin implements
        IjkPlayerPlugin,
        OnStartListener,
        OnPauseListener,
        OnCompletionListener,
        OnErrorListener,
        OnReleaseListener {
    /**
     * IjkVideoView
     */
    private IjkVideoView videoView;

    /**
     * 是否常亮
     */
    private boolean keepScreenOn;

    /**
     * 初始化
     *
     * @param videoView     IjkVideoView
     * @param keepScreenOn  是否常亮
     */
    public ScreenOnWhilePlayingPlugin(IjkVideoView videoView, boolean keepScreenOn) {
        this.videoView = videoView;
        this.keepScreenOn = keepScreenOn;
    }

    /**
     * 安装
     *
     * @param videoView    IjkVideoView
     * @param keepScreenOn 是否常亮
     */
    public static void install(IjkVideoView videoView, boolean keepScreenOn) {
        // The plugin is not returned; it stays reachable only through the view's listener lists.
        ScreenOnWhilePlayingPlugin screenOnWhilePlayingPlugin = new ScreenOnWhilePlayingPlugin(videoView, keepScreenOn);
        screenOnWhilePlayingPlugin.registerListeners();
    }

    /**
     * 注册监听
     */
    public void registerListeners() {
        videoView.addOnStartListener((OnStartListener) this);
        videoView.addOnPauseListener((OnPauseListener) this);
        videoView.addOnCompletionListener((OnCompletionListener) this);
        videoView.addOnErrorListener((OnErrorListener) this);
        videoView.addOnReleaseListener((OnReleaseListener) this);
    }

    /**
     * 开始
     */
    @Override
    public void onStart() {
        setScreenOn(true);
    }

    /**
     * 暂停
     */
    @Override
    public void onPause() {
        setScreenOn(false);
    }

    /**
     * 完成
     */
    @Override
    public void onCompletion() {
        // Completion, like pause, lets the screen sleep again.
        setScreenOn(false);
    }

    /**
     * 释放
     */
    @Override
    public void onRelease() {
        setScreenOn(false);
    }

    /**
     * 错误
     *
     * @param what  what
     * @param extra extra
     */
    @Override
    public boolean onError(int what, int extra) {
        setScreenOn(false);
        // Always returns false.
        return false;
    }

    /**
     * 是否让屏幕常亮
     *
     * @param screenOn 屏幕是否常亮
     */
    private void setScreenOn(boolean screenOn) {
        // The null check makes events on a plugin built with a null view do nothing. The flag is
        // the AND of the option and the requested state: with the option true, start gives true
        // and pause gives false; with it false, every event gives false.
        if (videoView != null)
            videoView.setKeepScreenOn(keepScreenOn && screenOn);
    }
}
