/*
 * Each generate method returns a layout resource id, and the matching set method later receives
 * the view inflated from that id.
 */
package cn.com.obdarix.mooc.component.loadandretry;

import android.view.View;

/**
 * Supplies the empty and retry layouts of a LoadingAndRetryManager and wires their views once
 * they are inflated.
 */
public interface OnLoadingAndRetryListener {

    int generateEmptyLayoutId();

    void setEmptyEvent(View emptyView);

    int generateRetryLayoutId();

    void setRetryEvent(View retryView);
}
