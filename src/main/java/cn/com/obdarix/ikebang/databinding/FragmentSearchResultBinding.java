/*
 * Holds the search result screen's title, two sort columns (an icon and a label each),
 * pull-to-refresh layout and load-more list, plus the SearchResultViewModel they are bound to. A
 * concrete subclass supplies the views and applies the model through setViewModel.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.com.obdarix.ikebang.search.ui.viewmodel.SearchResultViewModel;
import cn.com.obdarix.loadmore.LoadMoreRecyclerView;
import cn.com.obdarix.refresh.PullRefreshLayout;

public abstract class FragmentSearchResultBinding extends ViewDataBinding {
  protected SearchResultViewModel mViewModel;

  public final TextView tvTitle;

  public final ImageView ivSortFirst;

  public final ImageView ivSortSecond;

  public final PullRefreshLayout refreshLayout;

  public final LoadMoreRecyclerView recyclerView;

  public final TextView tvSortFirst;

  public final TextView tvSortSecond;

  /**
   * The subclass locates the views and passes them in. The field count tells the base class how
   * many observable slots to keep for this layout.
   */
  protected FragmentSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle, ImageView ivSortFirst, ImageView ivSortSecond, PullRefreshLayout refreshLayout,
      LoadMoreRecyclerView recyclerView, TextView tvSortFirst, TextView tvSortSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.ivSortFirst = ivSortFirst;
    this.ivSortSecond = ivSortSecond;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.tvSortFirst = tvSortFirst;
    this.tvSortSecond = tvSortSecond;
  }

  public abstract void setViewModel(SearchResultViewModel viewModel);
}
