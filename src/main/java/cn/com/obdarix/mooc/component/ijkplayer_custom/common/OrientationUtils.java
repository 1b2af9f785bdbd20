/*
 * Sets the activity's requested orientation from the device angle or on demand. The three flags
 * are read at each sensor event, so changing them takes effect at once on an enabled listener. The
 * sensor listener is created once, reused by later enable calls, and stops only through disable.
 */
package cn.com.obdarix.mooc.component.ijkplayer_custom.common;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import cn.com.obdarix.mooc.component.ijkplayer_core.widget.IjkVideoView;

/**
 * 跟随设备方向切换横竖屏；syncOrientationWithDisplay 在横竖屏之间切换。
 */
public class OrientationUtils {
    private final Activity activity;
    private final IjkVideoView videoView;
    private boolean landscapeEnabled;
    private boolean reverseLandscapeEnabled;
    private boolean autoRotateEnabled;
    private OrientationEventListener orientationListener;

    public OrientationUtils(Activity activity, IjkVideoView videoView) {
        this.activity = activity;
        this.videoView = videoView;
    }

    public void setLandscapeEnabled(boolean enabled) {
        landscapeEnabled = enabled;
    }

    public void setReverseLandscapeEnabled(boolean enabled) {
        reverseLandscapeEnabled = enabled;
    }

    public void setAutoRotateEnabled(boolean enabled) {
        autoRotateEnabled = enabled;
    }

    /**
     * The auto-rotate flag is checked only here: clearing it later does not stop a listener that
     * is already running.
     */
    public void enableOrientationListener() {
        if (!autoRotateEnabled) {
            return;
        }
        if (orientationListener == null) {
            orientationListener = new OrientationEventListener(activity) {
                @Override
                public void onOrientationChanged(int degree) {
                    if (degree == ORIENTATION_UNKNOWN) {
                        return;
                    }
                    // 90 degrees asks for reverse landscape only when that is allowed, and 270 for
                    // landscape. The angles 31 to 59, 121 to 239 and 301 to 329, upside down
                    // included, change nothing. An angle whose landscape is not allowed also
                    // leaves the orientation as it is.
                    if (degree >= 60 && degree <= 120 && reverseLandscapeEnabled) {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                    } else if (degree >= 240 && degree <= 300 && landscapeEnabled) {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    } else if (degree <= 30 || degree >= 330) {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                }
            };
        }
        orientationListener.enable();
    }

    public void disable() {
        if (orientationListener != null) {
            orientationListener.disable();
        }
    }

    /**
     * Turns a landscape screen to portrait and a portrait one to landscape.
     */
    public void syncOrientationWithDisplay() {
        // Landscape always goes to portrait. Portrait goes to landscape only when landscapeEnabled
        // is set, and reverse landscape is never chosen here.
        if (PlayerUtil.isLandscape(activity)) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (landscapeEnabled) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }
}
