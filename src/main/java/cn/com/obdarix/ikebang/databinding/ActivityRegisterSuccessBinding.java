/*
 * Holds typed references to the register-success screen's root layout, title bar, image and four
 * text views, handed in by the subclass constructor; the layout declares no variables.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import cn.com.obdarix.ikebang.support.title.TitleBar;

public abstract class ActivityRegisterSuccessBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final ConstraintLayout rootLayout;

  public final TitleBar titleBar;

  public final TextView firstTextView;

  public final TextView secondTextView;

  public final TextView thirdTextView;

  public final TextView fourthTextView;

  /**
   * Each view arrives already cast from the slot array filled by mapBindings, and this constructor
   * only stores it.
   */
  protected ActivityRegisterSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, ConstraintLayout rootLayout, TitleBar titleBar,
      TextView firstTextView, TextView secondTextView, TextView thirdTextView,
      TextView fourthTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.rootLayout = rootLayout;
    this.titleBar = titleBar;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
  }
}
