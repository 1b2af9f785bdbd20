/*
 * Holds typed references to a screen's sliding tab strip, title bar and view pager, so callers
 * reach them without view lookups; no variables are declared.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.com.obdarix.ikebang.support.title.TitleBar;
import cn.com.obdarix.slidingtablayout.SlidingTabLayout;

public abstract class ActivityMyResourceBinding extends ViewDataBinding {
  public final SlidingTabLayout slidingTabLayout;

  public final TitleBar titleBar;

  public final ViewPager viewPager;

  /**
   * The subclass passes in the views already cast from its slot array.
   */
  protected ActivityMyResourceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SlidingTabLayout slidingTabLayout, TitleBar titleBar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.slidingTabLayout = slidingTabLayout;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }
}
