/*
 * Holds direct references to the account-security screen's views and the view model they show.
 * These are four clickable rows, a title bar and three value labels. A subclass fills these fields
 * from the inflated layout and implements setViewModel so that the labels follow that model.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.com.obdarix.ikebang.support.title.TitleBar;
import cn.com.obdarix.ikebang.viewmodel.AccountSecurityViewModel;

public abstract class ActivityAccountSecurityBinding extends ViewDataBinding {
  public final RelativeLayout itemOne;

  public final RelativeLayout itemTwo;

  public final RelativeLayout itemThree;

  public final RelativeLayout itemFour;

  public final TitleBar titleBar;

  public final TextView valueOne;

  public final TextView valueTwo;

  public final TextView valueThree;

  /**
   * This is read by the subclass each time it rebinds and each time a row is clicked, and it stays
   * null until setViewModel runs.
   */
  protected AccountSecurityViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register for
   * change tracking.
   */
  protected ActivityAccountSecurityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout itemOne, RelativeLayout itemTwo, RelativeLayout itemThree,
      RelativeLayout itemFour, TitleBar titleBar, TextView valueOne, TextView valueTwo,
      TextView valueThree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemOne = itemOne;
    this.itemTwo = itemTwo;
    this.itemThree = itemThree;
    this.itemFour = itemFour;
    this.titleBar = titleBar;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
  }

  /**
   * Implementations store the model and schedule a rebind so the value labels reflect it.
   */
  public abstract void setViewModel(AccountSecurityViewModel viewModel);
}
