/*
 * generate takes a view out of its parent and puts a LoadingAndRetryLayout holding it in the same
 * slot. It inflates the empty and retry layouts that the listener names and hands them back to the
 * listener to wire up. The returned manager then only switches which of the three is shown.
 */
package cn.com.obdarix.mooc.component.loadandretry;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Puts a view into a LoadingAndRetryLayout in its parent (same place and layout params) and
 * switches between the view, its empty view and its retry view.
 */
public class LoadingAndRetryManager {

    private LoadingAndRetryLayout layout;

    private LoadingAndRetryManager() {
    }

    public static LoadingAndRetryManager generate(View content, OnLoadingAndRetryListener listener) {
        LoadingAndRetryManager manager = new LoadingAndRetryManager();
        // The content must already have a ViewGroup parent; a detached view makes this fail.
        ViewGroup parent = (ViewGroup) content.getParent();
        // The slot and layout params are read before removal, so the new container takes the
        // view's exact place among its siblings.
        int index = parent.indexOfChild(content);
        ViewGroup.LayoutParams params = content.getLayoutParams();
        parent.removeView(content);

        LoadingAndRetryLayout layout = new LoadingAndRetryLayout(content.getContext(), manager);
        LayoutInflater inflater = LayoutInflater.from(content.getContext());
        // Inflated against the container without attaching, so the XML layout attributes resolve.
        // setViews then replaces them with MATCH_PARENT.
        View emptyView = inflater.inflate(listener.generateEmptyLayoutId(), layout, false);
        View retryView = inflater.inflate(listener.generateRetryLayoutId(), layout, false);
        layout.setViews(content, emptyView, retryView);
        parent.addView(layout, index, params);

        // Event wiring runs after the container is in place, and content is already the visible
        // view.
        listener.setEmptyEvent(emptyView);
        listener.setRetryEvent(retryView);
        manager.layout = layout;
        return manager;
    }

    public void showContent() {
        layout.show(layout.getContentView());
    }

    public void showEmpty() {
        layout.show(layout.getEmptyView());
    }

    public void showRetry() {
        layout.show(layout.getRetryView());
    }
}
