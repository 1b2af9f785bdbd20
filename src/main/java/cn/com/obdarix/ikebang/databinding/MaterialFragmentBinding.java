/*
 * Abstract base for the material list fragment binding, holding the pull-to-refresh container, the
 * load-more list and the MyMaterialViewModel variable. Subclasses must implement setViewModel;
 * getViewModel returns whatever was last stored there, or null before that.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import cn.com.obdarix.ikebang.resource.material.ui.my.MyMaterialViewModel;
import cn.com.obdarix.loadmore.LoadMoreRecyclerView;
import cn.com.obdarix.refresh.PullRefreshLayout;

public abstract class MaterialFragmentBinding extends ViewDataBinding {
  public final PullRefreshLayout refreshLayout;

  public final LoadMoreRecyclerView recyclerView;

  protected MyMaterialViewModel viewModel;

  protected MaterialFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PullRefreshLayout refreshLayout, LoadMoreRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(MyMaterialViewModel viewModel);

  public MyMaterialViewModel getViewModel() {
    return viewModel;
  }
}
