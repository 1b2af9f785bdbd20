/*
 * Abstract base for the detail card binding, keeping final references to the cover and badge
 * images, three text views and the BriefIntroduceItemViewModel variable. The constructor only
 * stores the views it is given; the implementation decides which view-model value goes to which
 * view.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.com.obdarix.ikebang.resource.material.ui.widget.BriefIntroduceItemViewModel;

public abstract class MaterialItemDetailCardBinding extends ViewDataBinding {
  public final ImageView coverView;

  public final ImageView badgeView;

  public final TextView titleView;

  public final TextView subtitleView;

  public final TextView countView;

  protected BriefIntroduceItemViewModel viewModel;

  protected MaterialItemDetailCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverView, ImageView badgeView, TextView titleView, TextView subtitleView,
      TextView countView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverView = coverView;
    this.badgeView = badgeView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.countView = countView;
  }
}
