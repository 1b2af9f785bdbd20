/*
 * Abstract base for the state card binding, holding one title text view and a StateItemViewModel
 * variable; the constructor stores the view it is given and leaves the variable for a subclass to
 * set.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.com.obdarix.ikebang.resource.material.ui.widget.StateItemViewModel;

public abstract class MaterialItemStateCardBinding extends ViewDataBinding {
  public final TextView titleView;

  protected StateItemViewModel viewModel;

  protected MaterialItemStateCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }
}
