/*
 * Abstract base for a school selection screen binding, holding a list view, a title bar and the
 * view model.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.obdarix.ikebang.gauge.ui.SelectSchoolViewModel;
import cn.com.obdarix.ikebang.support.title.TitleBar;

public abstract class SelectSchoolActivityBinding extends ViewDataBinding {
  public final RecyclerView listView;

  public final TitleBar titleBar;

  protected SelectSchoolViewModel viewModel;

  protected SelectSchoolActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listView, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.titleBar = titleBar;
  }

  /**
   * Abstract, so callers holding only this type can supply the model; the subclass marks it dirty
   * and schedules a rebind.
   */
  public abstract void setViewModel(SelectSchoolViewModel viewModel);
}
