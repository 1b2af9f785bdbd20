/*
 * Touch layer over the player. It does nothing until setVideoView is called, because onDown claims
 * a gesture only when a video view is set. A confirmed single tap toggles the control overlay when
 * one exists. A double tap pauses or resumes playback from the view's actual playing state.
 */
package cn.com.obdarix.mooc.component.ijkplayer_custom.gesture;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;

import cn.com.obdarix.mooc.component.ijkplayer_core.widget.IjkVideoView;

/**
 * 播放器手势层：单击显示或隐藏控制层，双击暂停或继续播放。
 */
public class GestureView extends FrameLayout {
    /**
     * A negative screenBrightness means the window stops overriding the user's brightness setting.
     */
    private static final float SAVED_BRIGHTNESS = -1f;
    private IjkVideoView videoView;
    private final GestureDetector detector;

    public GestureView(Context context) {
        this(context, null);
    }

    public GestureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning false lets the touch go unclaimed, so without a video view no tap or
                // double tap is detected.
                return videoView != null;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (videoView != null && videoView.getMediaController() != null) {
                    videoView.toggleMediaControlsVisibility();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (videoView != null) {
                    if (videoView.isActuallyPlaying()) {
                        videoView.pausePlayback();
                    } else {
                        videoView.startPlayback();
                    }
                }
                return true;
            }
        });
    }

    public void setVideoView(IjkVideoView videoView) {
        this.videoView = videoView;
    }

    /**
     * With true the window keeps the system brightness.
     */
    public void setUseSavedBrightness(boolean useSaved) {
        // False changes nothing and leaves any earlier brightness override in place. The context
        // has to be the Activity itself; a wrapped context is skipped.
        if (useSaved && getContext() instanceof android.app.Activity) {
            android.app.Activity activity = (android.app.Activity) getContext();
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            params.screenBrightness = SAVED_BRIGHTNESS;
            activity.getWindow().setAttributes(params);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Unclaimed events fall back to the normal FrameLayout handling.
        return detector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
