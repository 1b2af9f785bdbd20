/*
 * Abstract binding for the login layout. It exposes ten views for direct use: five logo images,
 * the root ConstraintLayout, a sliding tab layout, a title bar, a title text and a ViewPager. It
 * declares no bound variables, so callers drive these views from their own code.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.com.obdarix.ikebang.support.title.TitleBar;
import cn.com.obdarix.slidingtablayout.SlidingTabLayout;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  public final ImageView logoImageA;

  public final ImageView logoImageB;

  public final ImageView logoImageC;

  public final ImageView logoImageD;

  public final ImageView logoImageE;

  public final ConstraintLayout rootLayout;

  public final SlidingTabLayout tabLayout;

  public final TitleBar titleBar;

  public final TextView titleText;

  public final ViewPager viewPager;

  /**
   * Each view arrives already resolved by the subclass and is stored unchanged. The argument order
   * must match the subclass's slot casts.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logoImageA, ImageView logoImageB, ImageView logoImageC, ImageView logoImageD,
      ImageView logoImageE, ConstraintLayout rootLayout, SlidingTabLayout tabLayout,
      TitleBar titleBar, TextView titleText, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImageA = logoImageA;
    this.logoImageB = logoImageB;
    this.logoImageC = logoImageC;
    this.logoImageD = logoImageD;
    this.logoImageE = logoImageE;
    this.rootLayout = rootLayout;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }
}
