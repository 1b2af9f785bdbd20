/*
 * Controller overlay for a video preview that binds the inflated control layout (play/pause, a
 * 0–1000 seek bar, played and total time labels, full-screen and close buttons) to the videoView
 * inherited from BaseMediaController. Button and seek actions re-show the controls for a timeout
 * and refresh both icons. getCurrentPosition returns the playback position and maps it onto the
 * seek bar scale. A one-time guide overlay can cover the controller, pausing playback and hiding
 * the control root until it is tapped or dismissed, after which playback starts again.
 */
package cn.com.obdarix.ikebang.support.video;

import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.com.obdarix.ikebang.support.R;
import cn.com.obdarix.ikebang.support.safeKeyStore.SafeKeyStore;
import cn.com.obdarix.mooc.component.ijkplayer_core.widget.IjkVideoView;
import cn.com.obdarix.mooc.component.ijkplayer_custom.common.OrientationUtils;
import cn.com.obdarix.mooc.component.ijkplayer_custom.common.PlayerUtil;
import cn.com.obdarix.mooc.component.ijkplayer_custom.controller.BaseMediaController;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PreviewMediaController extends BaseMediaController {

    /**
     * Called at the end of onViewInflated, so it only fires if set before the layout is inflated.
     */
    private InflateListener inflateListener;

    private ImageView playPauseButton;
    private SeekBar seekBar;
    private TextView playedTimeView;
    private TextView totalTimeView;
    private ImageView fullScreenButton;

    private OrientationUtils orientationUtils;
    private View.OnClickListener closeClickListener;
    private ImageView closeButton;
    /**
     * Non-null only while the guide overlay is attached; dismissGuide checks it and clears it.
     */
    private View guideView;

    private OnClickListener playPauseClickListener = new OnClickListener() {
        @SensorsDataInstrumented
        public void onClick(View v) {
            togglePlayback();
            showForTimeout(6000);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    private OnClickListener fullScreenClickListener = new OnClickListener() {
        @SensorsDataInstrumented
        public void onClick(View v) {
            toggleFullScreen();
            showForTimeout(6000);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    private SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {

        public void onStartTrackingTouch(SeekBar bar) {
            // A very large timeout keeps the controls from hiding during the drag; pending message
            // 2 is removed here and sent again in onStopTrackingTouch.
            showForTimeout(3600000);
            dragging = true;

            handler.removeMessages(2);

        }

        @SensorsDataInstrumented
        public void onStopTrackingTouch(SeekBar bar) {

            dragging = false;
            // Progress is in thousandths of the duration: progress 250 on a 120000 duration gives
            // 120000*250/1000 = 30000; casting to long before multiplying avoids int overflow.
            long newPosition = (long) videoView.getDuration() * bar.getProgress() / 1000L;
            videoView.seekToPosition(newPosition);
            playedTimeView.setText(PlayerUtil.formatTime(newPosition));
            totalTimeView.setText(PlayerUtil.formatTime(videoView.getDuration()));
            // Called for its side effect of resyncing the seek bar and labels with the player now
            // that dragging is false.
            getCurrentPosition();
            updatePlayPauseIcon();
            updateFullScreenIcon();
            showForTimeout(6000);
            handler.sendEmptyMessage(2);
            SensorsDataAutoTrackHelper.trackViewOnClick(bar);
        }

        public void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {
            // Only user drags update the labels here; programmatic setProgress calls from
            // getCurrentPosition return early, and no seek happens until the touch ends.
            if (videoView == null || !fromuser) {
                return;
            }
            long newPosition = (long) videoView.getDuration() * progress / 1000L;
            playedTimeView.setText(PlayerUtil.formatTime(newPosition));
            totalTimeView.setText(PlayerUtil.formatTime(videoView.getDuration()));
        }
    };

    public PreviewMediaController(ViewGroup videoRootView, OrientationUtils orientationUtils, OnClickListener closeClickListener) {
        super(videoRootView);
        this.orientationUtils = orientationUtils;
        this.closeClickListener = closeClickListener;
    }

    private void updatePlayButtonState() {
        if (videoView == null) {
            return;
        }
        try {
            if (playPauseButton != null && !videoView.isPauseAllowed()) {
                playPauseButton.setEnabled(false);
            }
        } catch (IncompatibleClassChangeError ex) {
            //ignore
        }
    }

    private void toggleFullScreen() {
        if (this.videoView == null) return;
        // Full screen is driven by the orientation helper; the icon then follows from
        // PlayerUtil.isLandscape in updateFullScreenIcon.
        orientationUtils.syncOrientationWithDisplay();
    }

    private void dismissGuide() {
        if (guideView != null) {
            try {
                // These steps undo setGuideVisible: hide the controls, remove the overlay, make
                // the control root visible again and resume playback.
                hide();
                removeView(guideView);
                if (rootView != null) {
                    rootView.setVisibility(VISIBLE);
                }
                if (videoView != null) {
                    videoView.startPlayback();
                }
                guideView = null;
            } catch (Exception e) {
                Log.w("MediaController", "remove guide view fail, make true is exists");
            }
        }

    }

    @Override
    public int getCurrentPosition() {
        // While dragging it returns 0 and leaves the seek bar alone, so progress updates cannot
        // move the thumb under the user's finger.
        if (videoView == null || dragging) {
            return 0;
        }
        int position = videoView.getCurrentPosition();
        int duration = videoView.getDuration();
        if (seekBar != null) {
            // Skipped when duration is not positive to avoid dividing by zero; position 45000 of
            // 90000 sets progress 500.
            if (duration > 0) {
                long pos = 1000L * position / duration;
                seekBar.setProgress((int) pos);
            }
        }
        playedTimeView.setText(PlayerUtil.formatTime(position));
        totalTimeView.setText(PlayerUtil.formatTime(videoView.getDuration()));
        return position;
    }

    public void updateFullScreenIcon() {
        if (rootView == null || fullScreenButton == null) {
            return;
        }
        if (videoView == null) {
            return;
        }

        if (PlayerUtil.isLandscape(context)) {
            fullScreenButton.setImageResource(R.drawable.ijkplayer_custom_vector_fullscreen_exit);
        } else {
            fullScreenButton.setImageResource(R.drawable.ijkplayer_custom_vector_fullscreen);
        }
    }

    public void updatePlayPauseIcon() {
        if (rootView == null || playPauseButton == null) {
            return;
        }
        if (videoView == null) {
            return;
        }
        if (videoView.isActuallyPlaying()) {
            playPauseButton.setImageResource(R.drawable.ijkplayer_custom_vector_pause);
        } else {
            playPauseButton.setImageResource(R.drawable.ijkplayer_custom_vector_play);
        }

    }

    public ImageView getCloseButton() {
        return closeButton;
    }

    @Override
    public void hide() {
        super.hide();
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (playPauseButton != null) {
            playPauseButton.setEnabled(enabled);
        }
        if (seekBar != null) {
            seekBar.setEnabled(enabled);
        }
        // Runs after the buttons are enabled so that a video which cannot be paused still leaves
        // play/pause disabled.
        updatePlayButtonState();
        super.setEnabled(enabled);
    }

    public void setInflateListener(InflateListener listener) {
        inflateListener = listener;
    }

    @Override
    public void onViewInflated(View rootView) {

        playPauseButton = rootView.findViewById(R.id.iv_start_pause);
        if (playPauseButton != null) {
            playPauseButton.requestFocus();
            playPauseButton.setOnClickListener(playPauseClickListener);
        }
        seekBar = rootView.findViewById(R.id.sb_progress);
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(seekBarChangeListener);
            // Max 1000 fixes the progress scale used by onStopTrackingTouch, onProgressChanged and
            // getCurrentPosition.
            seekBar.setMax(1000);
        }
        playedTimeView = rootView.findViewById(R.id.tv_played);
        totalTimeView = rootView.findViewById(R.id.tv_total);
        // Unlike play/pause and the seek bar, the full-screen and close views are used without a
        // null check, so the layout is expected to define them.
        fullScreenButton = rootView.findViewById(R.id.iv_full_screen);
        fullScreenButton.setOnClickListener(fullScreenClickListener);
        closeButton = rootView.findViewById(R.id.iv_close);
        closeButton.setOnClickListener(closeClickListener);

        if (inflateListener != null) {
            // Fires after all views are bound, so the listener can rely on getCloseButton
            // returning the inflated view.
            inflateListener.onInflated();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.support_media_control_preview;
    }

    public interface InflateListener {
        void onInflated();
    }

    @Override
    public void showForTimeout(int timeout) {
        super.showForTimeout(timeout);
        updatePlayPauseIcon();
        updateFullScreenIcon();
    }

    @Override
    public void togglePlayback() {
        super.togglePlayback();
        updatePlayPauseIcon();
        updateFullScreenIcon();
        handler.sendEmptyMessage(2);
    }

    @Override
    public void onMessage(Message msg) {
        int what = msg.what;
    }

    public void setGuideVisible(boolean visible) {
        // Hiding goes through dismissGuide, which does nothing when no guide is attached.
        if (!visible) {
            dismissGuide();
            return;
        }
        // the guide is shown only once
        if (!(boolean) SafeKeyStore.INSTANCE.getWithDefault("video_guide_showed", false)) {
            // The flag is set before the guide is built, so the guide is not offered again even if
            // adding it fails.
            SafeKeyStore.INSTANCE.put("video_guide_showed", true);
            guideView = LayoutInflater.from(getContext()).inflate(R.layout.support_full_screen_video_guide_layout, null);
            guideView.setOnClickListener(v -> {
                dismissGuide();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            // -1 is MATCH_PARENT in both dimensions, so the guide covers the whole controller.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
            try {
                if (videoView != null) {
                    videoView.pausePlayback();
                }
                if (rootView != null) {
                    rootView.setVisibility(GONE);
                }
                addView(guideView, layoutParams);
                // A long timeout keeps the controller shown while the guide is up.
                showForTimeout(300000);
            } catch (IllegalStateException e) {
                Log.w("MediaController",
                        "The specified child already has a parent. You must call removeView() on the child's parent first.");
            }
        }
    }
}
