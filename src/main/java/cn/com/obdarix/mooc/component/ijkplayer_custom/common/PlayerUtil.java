/*
 * Stateless helpers for the player screens: time text, orientation checks, window fullscreen
 * flags, immersive system UI and display cut-out detection.
 */
package cn.com.obdarix.mooc.component.ijkplayer_custom.common;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.WindowManager;

import java.util.Locale;

/**
 * 播放器界面工具
 */
public class PlayerUtil {

    /**
     * Milliseconds as mm:ss, or h:mm:ss from one hour on.
     */
    public static String formatTime(long timeMs) {
        // Negative times count as 0. 3,725,000 ms gives 3725 s, shown as 1:02:05; 65,432 ms gives
        // 01:05. Locale.US keeps the digits ASCII.
        long totalSeconds = Math.max(0, timeMs) / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    public static String formatTime(int timeMs) {
        return formatTime((long) timeMs);
    }

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static void setFullscreen(Activity activity, boolean fullscreen) {
        if (fullscreen) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public static void clearFullscreen(Activity activity) {
        // Also clears the immersive flags that hideSystemUi sets, bringing back the status and
        // navigation bars.
        setFullscreen(activity, false);
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    public static void hideSystemUi(Activity activity) {
        setFullscreen(activity, true);
        // Sticky immersive mode: the bars show briefly on a swipe and hide again on their own.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Whether the display has a cut-out at the top.
     */
    public static boolean hasNotch(Context context) {
        if (android.os.Build.VERSION.SDK_INT >= 28 && context instanceof Activity) {
            View decor = ((Activity) context).getWindow().getDecorView();
            // The insets are null until the window is attached, and then the result is false.
            return decor.getRootWindowInsets() != null && decor.getRootWindowInsets().getDisplayCutout() != null;
        }
        return false;
    }
}
