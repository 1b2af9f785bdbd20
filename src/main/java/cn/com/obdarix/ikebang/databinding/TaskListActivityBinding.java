/*
 * Declares the views and the view model slot for a screen with a title bar, two text views and a
 * load-more list. The implementation class supplies the view references to the constructor and
 * overrides setViewModel, which is abstract here so callers can set the model through this type.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.com.obdarix.ikebang.gauge.ui.TaskListViewModel;
import cn.com.obdarix.ikebang.support.title.TitleBar;
import cn.com.obdarix.loadmore.LoadMoreRecyclerView;

public abstract class TaskListActivityBinding extends ViewDataBinding {

  public final TextView firstText;

  public final LoadMoreRecyclerView recyclerView;

  public final TextView secondText;

  public final TitleBar titleBar;

  protected TaskListViewModel mViewModel;

  protected TaskListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadMoreRecyclerView recyclerView, TitleBar titleBar, TextView firstText,
      TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.recyclerView = recyclerView;
    this.secondText = secondText;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(TaskListViewModel viewModel);
}
