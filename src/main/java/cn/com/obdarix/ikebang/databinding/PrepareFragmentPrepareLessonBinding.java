/*
 * Declares the binding for the lesson preparation screen: a banner pager, an image view, a
 * RecyclerView, a divider view and a protected PrepareLessonViewModel slot. setViewModel is
 * abstract so the subclass can mark its dirty bit and schedule a rebind, while getViewModel
 * returns the stored model.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.obdarix.ikebang.prepare.ui.book.PrepareLessonViewModel;
import cn.kevin.banner.BannerViewPager;

public abstract class PrepareFragmentPrepareLessonBinding extends ViewDataBinding {
  public final BannerViewPager bannerPager;

  public final ImageView imageView;

  public final RecyclerView recyclerView;

  public final View dividerView1;

  protected PrepareLessonViewModel mViewModel;

  protected PrepareFragmentPrepareLessonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BannerViewPager bannerPager, ImageView imageView,
      RecyclerView recyclerView, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerPager = bannerPager;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.dividerView1 = dividerView;
  }

  public abstract void setViewModel(PrepareLessonViewModel viewModel);

  public PrepareLessonViewModel getViewModel() {
    return mViewModel;
  }
}
