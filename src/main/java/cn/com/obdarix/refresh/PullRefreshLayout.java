/*
 * A vertical LinearLayout whose child 0 is a header, shown only while refreshing, and whose last
 * child is the content. A downward move past the touch slop is intercepted only while the content
 * cannot scroll up. Releasing further than pullDistance calls autoRefresh. The refreshing flag
 * drives the header's visibility and switches off all touch handling until setRefreshFinish(true).
 * setHeader reads the same flag, so a header swapped mid-refresh stays in step.
 */
package cn.com.obdarix.refresh;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.obdarix.ikebang.support.R;

/**
 * A pull-to-refresh container: pulling down its content while it is scrolled to the top (or
 * calling autoRefresh) shows the header and calls the listener, until setRefreshFinish(true).
 */
public class PullRefreshLayout extends LinearLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private OnRefreshListener refreshListener;
    private View header;
    private boolean refreshing = false;
    /**
     * Smallest move, in pixels and scaled to the screen, before a downward move counts as a drag.
     */
    private final int touchSlop;
    private final int pullDistance;
    /**
     * Set on ACTION_DOWN by onInterceptTouchEvent or by onTouchEvent; slop and pull distances are
     * measured from it. After an intercept, onTouchEvent never sees that DOWN, so the value from
     * the intercept is the one used.
     */
    private float downY;
    /**
     * Becomes true once the finger has moved down past the slop with the content at the top. It
     * decides both interception and whether a release may refresh.
     */
    private boolean dragging = false;

    public PullRefreshLayout(Context context) {
        this(context, null);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 64 dp in pixels: at density 2.0 this is 128, and the release must be more than that
        // below downY.
        pullDistance = (int) (64 * context.getResources().getDisplayMetrics().density);
        TextView text = new TextView(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setGravity(Gravity.CENTER);
        text.setText(R.string.support_refreshing);
        // Default header, replaced wholesale by setRefreshHeader.
        setHeader(text);
    }

    /** Shows the given layout as the header while refreshing. */
    public void setRefreshHeader(int layoutId) {
        // Inflated against this layout but not attached, so setHeader alone decides where it goes.
        setHeader(LayoutInflater.from(getContext()).inflate(layoutId, this, false));
    }

    private void setHeader(View view) {
        // Removing the old header keeps exactly one header, always at index 0.
        if (header != null) {
            removeView(header);
        }
        header = view;
        // Matches the current state, so a header replaced during a refresh stays visible.
        header.setVisibility(refreshing ? VISIBLE : GONE);
        // Index 0 keeps the header above the content; contentAtTop relies on the content being the
        // last child.
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Starts a refresh as if the user had pulled, unless one is running: the header shows at
     * once and the listener is called from the next main-loop turn.
     */
    public void autoRefresh() {
        // A second call during a refresh does nothing, so the listener runs once per refresh.
        if (refreshing) {
            return;
        }
        refreshing = true;
        header.setVisibility(VISIBLE);
        // Posting lets the header become visible before the listener runs. The listener is read
        // when the post runs, so one set after this call but before that turn is still called.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (refreshListener != null) {
                    refreshListener.onRefresh();
                }
            }
        });
    }

    /** True ends the running refresh and hides the header. */
    public void setRefreshFinish(boolean finished) {
        // false is ignored; only true ends a refresh.
        if (finished) {
            refreshing = false;
            header.setVisibility(GONE);
        }
    }

    private boolean contentAtTop() {
        // With fewer than two children there is no content beside the header, so the layout counts
        // as at the top.
        return getChildCount() < 2 || !canScrollUp(getChildAt(getChildCount() - 1));
    }

    /** The content may be wrapped (e.g. by the load/retry layout), so shown children count too. */
    private static boolean canScrollUp(View view) {
        // -1 asks whether the view can scroll towards its start, that is, upwards.
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // Only visible children are searched, so a hidden list in a wrapper cannot block
                // pulling; one scrollable visible descendant is enough.
                if (child.getVisibility() == VISIBLE && canScrollUp(child)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While refreshing, every touch goes to the content untouched.
        if (!isEnabled() || refreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // A positive difference means the finger moved down; with a slop of 16, a 20-pixel
                // downward move at the top starts a drag.
                if (ev.getY() - downY > touchSlop && contentAtTop()) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        // Returning true takes the rest of the gesture away from the child and sends it to
        // onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                // Claiming DOWN keeps the gesture coming here when no child took it.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (ev.getY() - downY > touchSlop && contentAtTop()) {
                    dragging = true;
                }
                return true;
            case MotionEvent.ACTION_UP:
                // With pullDistance 128, a release 130 pixels below downY refreshes, while 100
                // pixels only ends the drag.
                boolean pulled = dragging && ev.getY() - downY > pullDistance;
                dragging = false;
                if (pulled) {
                    autoRefresh();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                // Other actions, such as extra pointers, are claimed only during a drag.
                return dragging;
        }
    }
}
