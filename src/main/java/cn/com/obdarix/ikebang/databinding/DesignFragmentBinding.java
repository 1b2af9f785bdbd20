/*
 * Abstract holder for a list layout. It keeps the pull-to-refresh container, the load-more
 * RecyclerView and a protected MyDesignViewModel; subclasses bind the view model in setViewModel.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import cn.com.obdarix.ikebang.resource.design.ui.my.MyDesignViewModel;
import cn.com.obdarix.loadmore.LoadMoreRecyclerView;
import cn.com.obdarix.refresh.PullRefreshLayout;

public abstract class DesignFragmentBinding extends ViewDataBinding {
  public final PullRefreshLayout refreshLayout;

  public final LoadMoreRecyclerView recyclerView;

  protected MyDesignViewModel viewModel;

  protected DesignFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PullRefreshLayout refreshLayout, LoadMoreRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(MyDesignViewModel viewModel);

  /**
   * Returns the protected viewModel field, which stays null until a subclass assigns it.
   */
  public MyDesignViewModel getViewModel() {
    return viewModel;
  }
}
