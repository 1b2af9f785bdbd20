/*
 * Abstract binding for a search screen. It holds the container, the empty-state text and the
 * load-more list found in the layout, along with the SearchViewModel last passed to setViewModel,
 * which getViewModel returns. Subclasses supply setViewModel and the binding logic.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.com.obdarix.ikebang.search.ui.viewmodel.SearchViewModel;
import cn.com.obdarix.loadmore.LoadMoreRecyclerView;

public abstract class FragmentSearchBinding extends ViewDataBinding {
    protected SearchViewModel mViewModel;

    public final LinearLayout container;
    public final TextView emptyView;
    public final LoadMoreRecyclerView recyclerView;

    protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout container, TextView emptyView, LoadMoreRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
    }
    public abstract void setViewModel(SearchViewModel viewModel);

    public SearchViewModel getViewModel() {
        return mViewModel;
    }

}
