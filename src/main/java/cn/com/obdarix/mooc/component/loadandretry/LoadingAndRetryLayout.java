/*
 * Container that the manager builds, with the content, empty and retry views as full-size
 * children. setViews has to run before show or the getters, because they read its three fields.
 * After that show keeps exactly one of the three visible.
 */
package cn.com.obdarix.mooc.component.loadandretry;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds the content view with its empty and retry views, showing one of them at a time.
 */
public class LoadingAndRetryLayout extends FrameLayout {

    private final LoadingAndRetryManager manager;
    private View contentView;
    private View emptyView;
    private View retryView;

    LoadingAndRetryLayout(Context context, LoadingAndRetryManager manager) {
        super(context);
        this.manager = manager;
    }

    public LoadingAndRetryManager getManager() {
        return manager;
    }

    void setViews(View contentView, View emptyView, View retryView) {
        this.contentView = contentView;
        this.emptyView = emptyView;
        this.retryView = retryView;
        // Added in this order, so the retry view lies on top when more than one is visible.
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(retryView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        show(contentView);
    }

    /**
     * A view that is not one of the three hides all of them.
     */
    void show(View shown) {
        contentView.setVisibility(shown == contentView ? VISIBLE : GONE);
        emptyView.setVisibility(shown == emptyView ? VISIBLE : GONE);
        retryView.setVisibility(shown == retryView ? VISIBLE : GONE);
    }

    View getContentView() {
        return contentView;
    }

    View getEmptyView() {
        return emptyView;
    }

    View getRetryView() {
        return retryView;
    }
}
