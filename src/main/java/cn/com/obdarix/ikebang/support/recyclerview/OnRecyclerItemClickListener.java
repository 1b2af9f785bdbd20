/*
 * Turns touch events on a RecyclerView into item click and long-press callbacks. Every event is
 * fed to a gesture detector whose listener finds the child under the finger, resolves its adapter
 * position and view type, and calls onItemClick or onItemLongClick. Taps are throttled by a
 * timestamp shared by all instances, so a tap within 500 ms of the last accepted one is dropped.
 */
package cn.com.obdarix.ikebang.support.recyclerview;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OnRecyclerItemClickListener implements RecyclerView.OnItemTouchListener{
    private RecyclerView recyclerView;
    private GestureDetectorCompat gestureDetector;

    /**
     * Static, so the 500 ms throttle spans every listener instance; because it starts at
     * class-load time, a tap within 500 ms of that is also ignored.
     */
    protected static long lastClickTime = System.currentTimeMillis();

    public OnRecyclerItemClickListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.gestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new ItemTouchHelperGestureListener());
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    /**
     * The third argument receives the adapter's view type for the position.
     */
    public abstract void onItemClick(RecyclerView.ViewHolder vh, int position, int ItemId);


    public void onItemLongClick(RecyclerView.ViewHolder vh, int position, int ItemId) {

    }

    protected boolean isClickAllowed() {
        /**
         *  防止避免快速点击
         */
        long currentTimeMillis = System.currentTimeMillis();
        // Example: taps at 1000 and 1400 ms; the second is rejected and lastClickTime stays 1000,
        // so a tap at 1501 ms is accepted.
        if (currentTimeMillis - lastClickTime > 500) {
            lastClickTime = currentTimeMillis;
            return true;
        }
        return false;
    }

    private class ItemTouchHelperGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapUp(MotionEvent e) {

            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());

            if (child != null) {
                if (!isClickAllowed()) {
                    return false;
                }
                int position = recyclerView.getChildAdapterPosition(child);
                // A negative adapter position means the child has no bound data, so no callback is
                // made; the throttle slot has already been used.
                if (position < 0) {
                    return false;
                }

                RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(child);


                int ItemId = recyclerView.getAdapter().getItemViewType(position);
                // Exceptions from the subclass callback are printed and swallowed so a failing
                // handler does not break touch dispatch.
                try {
                    onItemClick(vh, position, ItemId);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }

            }
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            // Long presses skip the isClickAllowed throttle.
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (child != null) {
                int position = recyclerView.getChildAdapterPosition(child);
                if (position < 0) {
                    return;
                }
                RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(child);
                int ItemId = recyclerView.getAdapter().getItemViewType(position);
                try {
                    onItemLongClick(vh, position, ItemId);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }
    }

}
