/*
 * Abstract binding for the collection screen. It exposes the sliding tab layout, title bar and
 * ViewPager, stored as the subclass passes them, and has no bound variables.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.com.obdarix.ikebang.support.title.TitleBar;
import cn.com.obdarix.slidingtablayout.SlidingTabLayout;

public abstract class ActivityMyCollectBinding extends ViewDataBinding {
  public final SlidingTabLayout tabLayout;

  public final TitleBar titleBar;

  public final ViewPager viewPager;

  /**
   * The argument order must match the subclass's slot casts.
   */
  protected ActivityMyCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SlidingTabLayout tabLayout, TitleBar titleBar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }
}
