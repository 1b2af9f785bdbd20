/*
 * Declares the report-list screen's views (a pull-to-refresh layout, a load-more RecyclerView and
 * a title bar) and its EvaluationReportListViewModel variable. Subclasses implement setViewModel,
 * and getViewModel returns whatever value was last stored in mViewModel.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import cn.com.obdarix.ikebang.evaluation.ui.report.EvaluationReportListViewModel;
import cn.com.obdarix.ikebang.support.title.TitleBar;
import cn.com.obdarix.loadmore.LoadMoreRecyclerView;
import cn.com.obdarix.refresh.PullRefreshLayout;

public abstract class EvaluationReportListActivityBinding extends ViewDataBinding {
  public final PullRefreshLayout refreshLayout;
  public final LoadMoreRecyclerView recyclerView;
  public final TitleBar titleBar;
  protected EvaluationReportListViewModel mViewModel;
  protected EvaluationReportListActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PullRefreshLayout refreshLayout, LoadMoreRecyclerView recyclerView,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }
  /**
   * Implementations must store the value in mViewModel and schedule a rebind.
   */
  public abstract void setViewModel(EvaluationReportListViewModel viewModel);

  public EvaluationReportListViewModel getViewModel() {
    return mViewModel;
  }
}
