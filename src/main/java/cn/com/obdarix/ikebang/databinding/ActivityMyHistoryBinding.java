/*
 * Abstract binding for the history list screen. It holds a pull-refresh layout, a load-more
 * RecyclerView and a title bar, plus a HistoryViewModel that a subclass assigns through
 * setViewModel.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import cn.com.obdarix.ikebang.support.title.TitleBar;
import cn.com.obdarix.ikebang.viewmodel.HistoryViewModel;
import cn.com.obdarix.loadmore.LoadMoreRecyclerView;
import cn.com.obdarix.refresh.PullRefreshLayout;

public abstract class ActivityMyHistoryBinding extends ViewDataBinding {
  public final PullRefreshLayout refreshLayout;

  public final LoadMoreRecyclerView recyclerView;

  public final TitleBar titleBar;

  /**
   * Written by a subclass's setViewModel. This class declares no getter for it.
   */
  protected HistoryViewModel viewModel;

  protected ActivityMyHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PullRefreshLayout refreshLayout, LoadMoreRecyclerView recyclerView, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(HistoryViewModel viewModel);
}
