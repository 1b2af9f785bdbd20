/*
 * Holds the views of the points detail screen, a load-more RecyclerView and a TitleBar, together
 * with the PointsDetailViewModel that the concrete binding reads.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import cn.com.obdarix.ikebang.points.viewmodel.PointsDetailViewModel;
import cn.com.obdarix.ikebang.support.title.TitleBar;
import cn.com.obdarix.loadmore.LoadMoreRecyclerView;

public abstract class PointsDetailActivityBinding extends ViewDataBinding {
    public final LoadMoreRecyclerView recyclerView;
    public final TitleBar titleBar;
    protected PointsDetailViewModel mViewModel;

    protected PointsDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LoadMoreRecyclerView recyclerView
        , TitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }
    /**
     * An implementation stores the model and schedules a rebind, so that the model's values are
     * read and its LiveData observed on the next pass.
     */
    public abstract void setViewModel(PointsDetailViewModel ViewModel);
}
