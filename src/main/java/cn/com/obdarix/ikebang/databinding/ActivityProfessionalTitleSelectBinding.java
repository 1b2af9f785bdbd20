/*
 * Declares the professional title selection screen's views and its view model slot. The subclass
 * supplies setViewModel and keeps mViewModel current, and getViewModel returns whatever was last
 * set, possibly null.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.obdarix.ikebang.support.title.TitleBar;
import cn.com.obdarix.ikebang.viewmodel.ProfessionalTitleSelectViewModel;

public abstract class ActivityProfessionalTitleSelectBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final RecyclerView recyclerView;

  public final TitleBar titleBar;

  /**
   * Set by setViewModel in ActivityProfessionalTitleSelectBindingImpl; null until a view model is
   * set.
   */
  protected ProfessionalTitleSelectViewModel mViewModel;

  protected ActivityProfessionalTitleSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, RecyclerView recyclerView, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable ProfessionalTitleSelectViewModel viewModel);

  @Nullable
  public ProfessionalTitleSelectViewModel getViewModel() {
    return mViewModel;
  }
}
