/*
 * Contract for the view that shows video frames. The player pushes video size, sample ratio,
 * rotation, aspect mode and mirroring into it. Registered callbacks get an ISurfaceHolder on
 * surface creation and change, which binds the surface to an IMediaPlayer, and are told when the
 * surface is destroyed.
 */
package cn.com.obdarix.mooc.component.ijkplayer_core.widget;

import android.graphics.Bitmap;
import android.view.View;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 视频画面渲染层
 */
public interface IRenderView {

    View getView();

    boolean shouldWaitForResize();

    void setVideoSize(int videoWidth, int videoHeight);

    void setVideoSampleAspectRatio(int videoSarNum, int videoSarDen);

    void setVideoRotation(int degree);

    void setAspectRatio(int aspectRatio);

    void setMirror(boolean mirror);

    void addRenderCallback(IRenderCallback callback);

    void removeRenderCallback(IRenderCallback callback);

    Bitmap getBitmap();

    interface ISurfaceHolder {
        void bindToMediaPlayer(IMediaPlayer mp);

        IRenderView getRenderView();
    }

    /**
     * Width and height are the surface's size in pixels when it is created or changed.
     */
    interface IRenderCallback {
        void onSurfaceCreated(ISurfaceHolder holder, int width, int height);

        void onSurfaceChanged(ISurfaceHolder holder, int format, int width, int height);

        void onSurfaceDestroyed(ISurfaceHolder holder);
    }
}
