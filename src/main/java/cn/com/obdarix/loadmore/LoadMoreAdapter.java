/*
 * Wraps another RecyclerView adapter and adds one footer row after its items. Positions below the
 * wrapped adapter's count are handed to it. The position equal to that count gets view type
 * Integer.MAX_VALUE and a LoadMoreViewHolder holding loadMoreContainer. An inner observer
 * registered on the wrapped adapter forwards its change notifications to this adapter. When a
 * separate loading view is supplied, the observer also shows that view at full height while the
 * wrapped list is empty, and hides it when data arrives or hideLoadMore is called. Lifecycle
 * callbacks skip the footer holder, and grid and staggered layouts give the footer a whole row.
 */
package cn.com.obdarix.loadmore;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.List;

/**
 * 加载更多adapter
 */
public class LoadMoreAdapter extends RecyclerView.Adapter {

    /**
     * Source of every real item. The constructor registers the observer on it straight away, so it
     * must be non-null when passed in.
     */
    private RecyclerView.Adapter wrappedAdapter;
    private View loadMoreContainer; //默认加载更多RecyclerView的Adapter 提供的加载更多布局
    /**
     * Created once with the adapter and registered in the constructor; hideLoadMore reaches its
     * showed flag through this reference.
     */
    private AdapterDataObserver dataObserver = new AdapterDataObserver();
    private View loadingView; //非默认加载布局

    /**
     * @param adapter         被装饰的adapter（即原始Adapter）
     * @param loadingMoreView 加载更多布局
     */
    protected LoadMoreAdapter(RecyclerView.Adapter adapter, View loadingMoreView, View loadingView) {
        wrappedAdapter = adapter;
        // With a loading view, both views go into a new LinearLayout, with loadingView at index 0
        // and hidden. That container is what the footer shows, and its layout params are what
        // onChanged and hideFooter resize through loadingView.getParent(). Its context comes from
        // loadingMoreView, so that view must be non-null here.
        if (loadingView != null) {
            LinearLayout container = new LinearLayout(loadingMoreView.getContext());
            container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            container.addView(loadingMoreView);
            container.addView(loadingView, 0);
            loadingView.setVisibility(View.GONE);
            this.loadingView = loadingView;
            loadMoreContainer = container;
        } else {
            // Without a loading view the footer is the given view itself, and the observer's show
            // and hide steps return early because loadingView stays null.
            loadMoreContainer = loadingMoreView;
        }
        //原始adapter注册观察者
        wrappedAdapter.registerAdapterDataObserver(dataObserver);
    }

    //判断是否是加载更多ViewHolder
    private boolean isLoadMoreHolder(RecyclerView.ViewHolder holder) {
        // The footer is recognised by its holder class rather than by position, because holders
        // reach the lifecycle callbacks without a reliable position.
        return holder instanceof LoadMoreViewHolder;
    }

    /**
     * Only onCreateViewHolder creates this type, for view type Integer.MAX_VALUE, so an instance
     * of it always means the footer.
     */
    private class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        View view;

        public LoadMoreViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
        }
    }

    private class AdapterDataObserver extends RecyclerView.AdapterDataObserver {
        /**
         * True while the loading view is visible and its container is stretched to MATCH_PARENT;
         * it guards against stretching twice and against hiding when nothing is shown.
         */
        boolean showed = false;

        @Override
        public void onChanged() {
            // Refreshes the outer list first, on every path, so the extra row is redrawn even when
            // the loading view is absent.
            notifyDataSetChanged();
            if (null == loadingView) {
                return; //the loadingview is default loadmore not need change
            }
            // An empty wrapped list still yields one outer row, the footer. On the first empty
            // change it is made visible and its container fills the RecyclerView's height.
            if (wrappedAdapter == null || wrappedAdapter.getItemCount() == 0) {
                //第一次加载数据时，无加载更多布局
                if (!showed && loadingView != null) {
                    showed = true;
                    // Setting the height on the existing layout params only takes effect when the
                    // container is next laid out; the notifyDataSetChanged call above triggers
                    // that.
                    loadingView.setVisibility(View.VISIBLE);
                    ((View) loadingView.getParent()).getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                }
                return;
            }
            //数据加载成功时，隐藏加载更多布局
            if (showed && loadingView != null) {
                // Once the wrapped adapter reports at least one item, the full-height loading
                // state is undone.
                hideFooter();
            }
        }

        /**
         * Reverses the empty state: hides the loading view, returns the container to WRAP_CONTENT
         * and clears showed so a later empty change can show it again.
         */
        public void hideFooter() {
            if (null == loadingView) {
                return; //the loadingview is default loadmore not need change
            }
            loadingView.setVisibility(View.GONE);
            ((View) loadingView.getParent()).getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            showed = false;
        }

        /**
         * Wrapped items keep the same positions in the outer list because the footer comes after
         * them, so range positions pass through unchanged.
         */
        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            //转发给外层adapter
            notifyItemRangeInserted(positionStart, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            notifyItemRangeChanged(positionStart, itemCount, payload);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            notifyItemMoved(fromPosition, toPosition);
        }
    }

    /**
     * 当数据加载完毕时调用此方法
     */
    public void hideLoadMore() {
        // Only has a visible effect when a separate loading view was given to the constructor;
        // otherwise hideFooter returns at once.
        dataObserver.hideFooter();
    }

    /**
     * The footer's view type is checked through the current layout position. On a staggered grid
     * its layout params are set to full span, so the footer stretches across all columns.
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        //需要保持显示上的正确性时使用
        if (isLoadMorePosition(getItemViewType(holder.getLayoutPosition()))) {
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) params;
                p.setFullSpan(true);
            }
        }
        // Attach, detach and recycle callbacks go to the wrapped adapter only for holders it
        // created; the footer holder is never passed on.
        if (!isLoadMoreHolder(holder)) {
            wrappedAdapter.onViewAttachedToWindow(holder);
        }
    }


    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if (isLoadMoreHolder(holder)) {
            return;
        }
        wrappedAdapter.onViewDetachedFromWindow(holder);
    }

    @Override
    public final boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        // The footer falls back to the base adapter's default answer, and any other holder gets
        // the wrapped adapter's decision.
        if (isLoadMoreHolder(holder)) {
            return super.onFailedToRecycleView(holder);
        }
        return wrappedAdapter.onFailedToRecycleView(holder);
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (isLoadMoreHolder(holder)) {
            return;
        }
        wrappedAdapter.onViewRecycled(holder);
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        //为GridLayoutManager设置SpanSizeLookup ，以便加载更多布局能够占据1行
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager present at attach time gets the lookup. The original lookup is
        // kept so non-footer rows keep their span sizes.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup originalLookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    // The view type is looked up through the RecyclerView's current adapter. A
                    // footer row takes all spans, for example 3 of 3, so it sits on its own line.
                    return isLoadMorePosition(adapter.getItemViewType(position)) ? gridLayoutManager.getSpanCount() : originalLookup.getSpanSize(position);
                }
            });
        }
        wrappedAdapter.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // The footer position equals the wrapped count and is skipped, so the footer view is never
        // bound with data.
        if (position < wrappedAdapter.getItemCount()) {
            wrappedAdapter.onBindViewHolder(holder, position, payloads);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //滑动到底部loadingview无数据绑定
        if (position < wrappedAdapter.getItemCount()) {
            wrappedAdapter.onBindViewHolder(holder, position);
        }
    }

    /**
     * With 5 wrapped items this returns 6; with an empty wrapped list it returns 1, and position 0
     * is then the footer.
     */
    @Override
    public final int getItemCount() {
        //因为多展示一条加载布局，所以列表数量+1
        return wrappedAdapter.getItemCount() + 1;
    }

    @SuppressWarnings("unchecked")
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //最后一条且为默认类型，则返回加载更多布局ViewHolder
        if (viewType == Integer.MAX_VALUE) {
            // Every footer holder wraps the same loadMoreContainer instance built in the
            // constructor.
            return new LoadMoreViewHolder(loadMoreContainer);
        }
        return wrappedAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public final int getItemViewType(int position) {
        // With 5 wrapped items, positions 0 to 4 return the wrapped adapter's types and position 5
        // returns Integer.MAX_VALUE. A wrapped type equal to Integer.MAX_VALUE would be taken for
        // the footer.
        if (position == wrappedAdapter.getItemCount()) {
            return Integer.MAX_VALUE;
        }
        return wrappedAdapter.getItemViewType(position);
    }

    @Override
    public final long getItemId(int position) {
        if (position < wrappedAdapter.getItemCount()) {
            return wrappedAdapter.getItemId(position);
        } else {
            // The footer gets the base adapter's default id, RecyclerView.NO_ID.
            return super.getItemId(position);
        }
    }

    //判断是否是加载更多的角标,默认加载更多ViewHolder的viewType为Integer.Max_Vlue
    private boolean isLoadMorePosition(int position) {
        // Compares a view type rather than a position with the footer type Integer.MAX_VALUE; both
        // callers pass getItemViewType results.
        return position == Integer.MAX_VALUE;
    }
}
