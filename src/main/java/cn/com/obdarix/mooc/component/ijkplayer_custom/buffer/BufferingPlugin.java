/*
 * attach hides the given view and registers one plugin on five player events. Preparing and
 * buffering start show the view; prepared, buffering end and error hide it again. The plugin holds
 * only the loading view, so several video views can each get their own.
 */
package cn.com.obdarix.mooc.component.ijkplayer_custom.buffer;

import android.view.View;

import cn.com.obdarix.mooc.component.ijkplayer_core.OnBufferingEndListener;
import cn.com.obdarix.mooc.component.ijkplayer_core.OnBufferingStartListener;
import cn.com.obdarix.mooc.component.ijkplayer_core.OnErrorListener;
import cn.com.obdarix.mooc.component.ijkplayer_core.OnPreparedListener;
import cn.com.obdarix.mooc.component.ijkplayer_core.OnStartPrepareListener;
import cn.com.obdarix.mooc.component.ijkplayer_core.widget.IjkVideoView;
import cn.com.obdarix.mooc.component.ijkplayer_custom.IjkPlayerPlugin;

/**
 * 加载中提示：准备与缓冲时显示给定的视图，准备好、缓冲结束或出错时隐藏。
 */
public class BufferingPlugin implements IjkPlayerPlugin, OnStartPrepareListener, OnPreparedListener,
        OnBufferingStartListener, OnBufferingEndListener, OnErrorListener {
    private final View loadingView;

    private BufferingPlugin(View loadingView) {
        this.loadingView = loadingView;
    }

    public static void attach(IjkVideoView videoView, View loadingView) {
        // A missing view or loading view attaches nothing.
        if (videoView == null || loadingView == null) {
            return;
        }
        BufferingPlugin plugin = new BufferingPlugin(loadingView);
        // Hidden at first, so the view does not appear before preparing begins.
        loadingView.setVisibility(View.GONE);
        videoView.addOnStartPrepareListener(plugin);
        videoView.addOnPreparedListener(plugin);
        videoView.addOnBufferingStartListener(plugin);
        videoView.addOnBufferingEndListener(plugin);
        videoView.addOnErrorListener(plugin);
    }

    @Override
    public void onStartPrepare() {
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPrepared() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onBufferingStart() {
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBufferingEnd() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public boolean onError(int what, int extra) {
        loadingView.setVisibility(View.GONE);
        // False leaves the error unhandled, so the view only hides the indicator and other error
        // handling still applies.
        return false;
    }
}
