/*
 * Wraps whatever adapter is set in a LoadMoreAdapter with one shared footer TextView, and keeps
 * the unwrapped adapter for item counts. Every scroll callback runs checkLoadMore, which calls the
 * listener once the last visible position reaches the real item count. The loading and noMore
 * flags gate that check and drive the footer text. After each request the owner has to report back
 * through loadMoreSucceeded, loadMoreFailed or noMoreData, because only these clear loading.
 */
package cn.com.obdarix.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.obdarix.ikebang.support.R;

/**
 * A RecyclerView whose adapter gets a LoadMoreAdapter footer. Once the footer comes into view
 * below at least one item, the listener is asked for more; the footer tells loading, failure and
 * the end of the data.
 */
public class LoadMoreRecyclerView extends RecyclerView {

    /**
     * Runs from a scroll callback, and at most once until the request's outcome is reported back.
     */
    public interface LoadMoreListener {
        void onLoadMore(RecyclerView recyclerView);
    }

    private LoadMoreListener loadMoreListener;
    /**
     * The adapter exactly as the caller gave it, without the footer; its item count decides when a
     * load starts.
     */
    private Adapter realAdapter;
    private final TextView footerView;
    private boolean loading = false;
    private boolean noMore = false;

    public LoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // A layout manager already set from the XML attributes is kept; otherwise the list is a
        // vertical LinearLayoutManager.
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(context));
        }
        // 12 dp converted to pixels and truncated: 24 at density 2.0 and 18 at density 1.5.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        footerView = new TextView(context);
        footerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        footerView.setGravity(Gravity.CENTER);
        footerView.setPadding(padding, padding, padding, padding);
        footerView.setText(R.string.support_load_more_loading);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                checkLoadMore();
            }
        });
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public Adapter getRealAdapter() {
        return realAdapter;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        realAdapter = adapter;
        // A null adapter clears the list without a wrapper. Every new wrapper gets the same footer
        // view.
        super.setAdapter(adapter == null ? null : new LoadMoreAdapter(adapter, footerView, null));
    }

    /** No more data: the footer says so and the listener is no longer asked. */
    public void noMoreData() {
        noMore = true;
        loading = false;
        footerView.setText(R.string.support_load_more_no_more);
    }

    /** There may be more data again (after a refresh). */
    public void hasMoreData() {
        noMore = false;
        footerView.setText(R.string.support_load_more_loading);
    }

    public void loadMoreFailed() {
        loading = false;
        if (!noMore) {
            footerView.setText(R.string.support_load_more_failed);
        }
    }

    public void loadMoreSucceeded() {
        loading = false;
        if (!noMore) {
            footerView.setText(R.string.support_load_more_loading);
        }
    }

    private void checkLoadMore() {
        // An empty list never starts a load, so the first page has to be requested some other way.
        if (loading || noMore || loadMoreListener == null || realAdapter == null || realAdapter.getItemCount() == 0) {
            return;
        }
        LayoutManager manager = getLayoutManager();
        // Any other layout manager leaves NO_POSITION (-1). That never equals a count above zero,
        // so such lists never load more.
        int last = RecyclerView.NO_POSITION;
        if (manager instanceof LinearLayoutManager) {
            last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        }
        // With 20 real items at positions 0 to 19, a last visible position of 20 (the first
        // position past them) starts the request.
        if (last == realAdapter.getItemCount()) {
            // Set before the listener is called, so scroll events that arrive during the request
            // return early.
            loading = true;
            footerView.setText(R.string.support_load_more_loading);
            loadMoreListener.onLoadMore(this);
        }
    }
}
