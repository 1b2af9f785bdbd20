/*
 * Base type for the mini-course screen binding. It exposes the sliding tab strip, a FrameLayout
 * container, a divider view and the ViewPager as public fields, so screen code can wire tabs and
 * pages itself. It also holds a MiniCourseViewModel reference for the subclass.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.com.obdarix.ikebang.resource.material.ui.minicourse.MiniCourseViewModel;
import cn.com.obdarix.slidingtablayout.SlidingTabLayout;

public abstract class MaterialActivityMiniCourseBinding extends ViewDataBinding {
  public final SlidingTabLayout tabLayout;

  public final FrameLayout container;

  public final View divider;

  public final ViewPager viewPager;

  protected MiniCourseViewModel viewModel;

  protected MaterialActivityMiniCourseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SlidingTabLayout tabLayout, FrameLayout container, View divider,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.container = container;
    this.divider = divider;
    this.viewPager = viewPager;
  }
}
