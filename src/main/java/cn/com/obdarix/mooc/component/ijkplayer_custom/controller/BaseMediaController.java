/*
 * A full-size, hidden overlay that adds itself to the given container. setMediaPlayer stores the
 * video view, and the first setAnchorView inflates the subclass layout. A main-thread handler runs
 * two messages: hide, and a progress tick that repeats every second while the overlay shows, the
 * user is not dragging and the video plays. Subclasses see every message through onMessage after
 * this built-in handling.
 */
package cn.com.obdarix.mooc.component.ijkplayer_custom.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.com.obdarix.mooc.component.ijkplayer_core.widget.IMediaController;
import cn.com.obdarix.mooc.component.ijkplayer_core.widget.IjkVideoView;

/**
 * 播放控制层基类：放入给定的容器，首次关联播放器时加载子类的布局；消息 1 隐藏控制层，消息 2 刷新进度。
 */
public abstract class BaseMediaController extends FrameLayout implements IMediaController {
    private static final int MSG_HIDE = 1;
    private static final int MSG_PROGRESS = 2;

    protected Context context;
    protected IjkVideoView videoView;
    protected View rootView;
    protected boolean dragging;
    private boolean showing;

    protected Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_HIDE) {
                hide();
            } else if (msg.what == MSG_PROGRESS) {
                // The result is discarded here, so a progress display updates only through an
                // override of getCurrentPosition or through onMessage.
                getCurrentPosition();
                if (showing && !dragging && videoView != null && videoView.isActuallyPlaying()) {
                    sendEmptyMessageDelayed(MSG_PROGRESS, 1000);
                }
            }
            onMessage(msg);
        }
    };

    public BaseMediaController(ViewGroup videoRootView) {
        super(videoRootView.getContext());
        this.context = videoRootView.getContext();
        // The overlay becomes the container's last child and so is drawn above the video. It
        // starts GONE until the first show.
        videoRootView.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setVisibility(GONE);
    }

    public abstract int getLayoutId();

    public abstract void onViewInflated(View rootView);

    public void onMessage(Message msg) {
    }

    public int getCurrentPosition() {
        return videoView == null ? 0 : videoView.getCurrentPosition();
    }

    @Override
    public void setMediaPlayer(MediaPlayerControl player) {
        // The controller must be an IjkVideoView; any other implementation fails this cast.
        videoView = (IjkVideoView) player;
    }

    @Override
    public void setAnchorView(View view) {
        // Later calls do nothing, so the layout is inflated and onViewInflated runs only once.
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(getLayoutId(), this, false);
            addView(rootView);
            onViewInflated(rootView);
        }
    }

    @Override
    public void show() {
        // Six seconds by default.
        showForTimeout(6000);
    }

    @Override
    public void show(int timeout) {
        showForTimeout(timeout);
    }

    /**
     * Shows the controller; a timeout of 0 keeps it shown.
     */
    public void showForTimeout(int timeout) {
        showing = true;
        setVisibility(VISIBLE);
        // Removing the pending hide restarts the timer: shown at 0 and again at 4000 ms, the
        // overlay hides at 10000 ms.
        handler.removeMessages(MSG_HIDE);
        handler.sendEmptyMessage(MSG_PROGRESS);
        if (timeout != 0) {
            handler.sendEmptyMessageDelayed(MSG_HIDE, timeout);
        }
    }

    @Override
    public void hide() {
        showing = false;
        setVisibility(GONE);
        // Both messages are removed, so no stale hide or progress tick runs after the overlay is
        // hidden.
        handler.removeMessages(MSG_HIDE);
        handler.removeMessages(MSG_PROGRESS);
    }

    @Override
    public boolean isShowing() {
        return showing;
    }

    public void togglePlayback() {
        if (videoView == null) {
            return;
        }
        if (videoView.isActuallyPlaying()) {
            videoView.pausePlayback();
        } else {
            videoView.startPlayback();
        }
    }
}
