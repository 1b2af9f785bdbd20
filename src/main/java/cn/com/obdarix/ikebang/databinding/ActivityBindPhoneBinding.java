package cn.com.obdarix.ikebang.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.com.obdarix.ikebang.support.title.TitleBar;
import cn.com.obdarix.ikebang.viewmodel.BindPhoneViewModel;

/**
 * Holds the bind phone screen's views as final fields, each set once in the constructor in the
 * order of its parameters.
 */
public abstract class ActivityBindPhoneBinding extends ViewDataBinding {
  public final TextView textView1;

  public final EditText editText1;

  public final EditText editText2;

  public final ImageView imageView;

  public final RelativeLayout itemOne;

  public final RelativeLayout itemTwo;

  public final TitleBar titleBar;

  public final TextView textView2;

  public final View divider;

  protected BindPhoneViewModel mViewModel;

  protected ActivityBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView1, EditText editText1, EditText editText2, ImageView imageView,
      RelativeLayout itemOne, RelativeLayout itemTwo, TitleBar titleBar, TextView textView2,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView1 = textView1;
    this.editText1 = editText1;
    this.editText2 = editText2;
    this.imageView = imageView;
    this.itemOne = itemOne;
    this.itemTwo = itemTwo;
    this.titleBar = titleBar;
    this.textView2 = textView2;
    this.divider = divider;
  }

  /**
   * Subclasses decide whether a new model triggers a rebind.
   */
  public abstract void setViewModel(BindPhoneViewModel viewModel);

  /**
   * Returns null until setViewModel has been called, and returns whatever was last passed,
   * including null.
   */
  public BindPhoneViewModel getViewModel() {
    return mViewModel;
  }
}
