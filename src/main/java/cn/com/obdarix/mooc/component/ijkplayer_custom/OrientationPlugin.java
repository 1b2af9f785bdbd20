/*
 * Ties a player view's playback events to an OrientationUtils. The orientation listener is enabled
 * when playback starts, and disabled when the surface is destroyed, the player is released or an
 * error occurs. install builds the plugin and registers it with the view.
 */
package cn.com.obdarix.mooc.component.ijkplayer_custom;

import cn.com.obdarix.mooc.component.ijkplayer_core.OnErrorListener;
import cn.com.obdarix.mooc.component.ijkplayer_core.OnReleaseListener;
import cn.com.obdarix.mooc.component.ijkplayer_core.OnStartListener;
import cn.com.obdarix.mooc.component.ijkplayer_core.OnSurfaceDestroyedListener;
import cn.com.obdarix.mooc.component.ijkplayer_core.widget.IjkVideoView;
import cn.com.obdarix.mooc.component.ijkplayer_custom.common.OrientationUtils;

/**
 * 播放器IjkPlayer插件-定向
 */
public class OrientationPlugin implements
        IjkPlayerPlugin,
        OnStartListener,
        OnReleaseListener,
        OnErrorListener,
        OnSurfaceDestroyedListener {
    /**
     * IjkVideoView
     */
    private IjkVideoView videoView;

    /**
     * OrientationUtils
     */
    private OrientationUtils orientationUtils;

    /**
     * 初始化
     *
     * @param videoView         IjkVideoView
     * @param orientationUtils  OrientationUtils
     */
    public OrientationPlugin(IjkVideoView videoView, OrientationUtils orientationUtils) {
        this.videoView = videoView;
        this.orientationUtils = orientationUtils;
    }

    /**
     * 安装
     *
     * @param videoView        IjkVideoView
     * @param orientationUtils OrientationUtils
     */
    public static void install(IjkVideoView videoView, OrientationUtils orientationUtils) {
        OrientationPlugin orientationPlugin = new OrientationPlugin(videoView,orientationUtils);
        // No reference is returned, so the plugin stays reachable only through the view's listener
        // lists.
        orientationPlugin.registerListeners();
    }

    /**
     * 注册监听
     */
    public void registerListeners() {
        // Registers the same object four times, once for each listener type.
        videoView.addOnStartListener((OnStartListener) this);
        videoView.addOnReleaseListener((OnReleaseListener) this);
        videoView.addOnErrorListener((OnErrorListener) this);
        videoView.addOnSurfaceDestroyedListener((OnSurfaceDestroyedListener) this);
    }

    /**
     * onSurface销毁
     */
    @Override
    public void onSurfaceDestroyed(){
        orientationUtils.disable();
    }

    /**
     * 释放
     */
    @Override
    public void onRelease(){
        orientationUtils.disable();
    }

    /**
     * 开始
     */
    @Override
    public void onStart() {
        // Only start enables the listener; pausing or completing leaves it running, since this
        // plugin registers for neither event.
        orientationUtils.enableOrientationListener();
    }

    /**
     * 错误
     *
     * @param what  what
     * @param extra extra
     */
    @Override
    public boolean onError(int what, int extra) {
        // Tracking stops on error, and this plugin's result is always false.
        orientationUtils.disable();
        return false;
    }
}
