/*
 * Holds direct references to the auth-code screen's views and its view model: a title bar, four
 * edit fields, a divider and three text labels. A subclass fills these fields from the inflated
 * layout and stores the model through setViewModel.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.com.obdarix.ikebang.support.title.TitleBar;
import cn.com.obdarix.ikebang.viewmodel.AuthCodeViewModel;

public abstract class ActivityAuthCodeBinding extends ViewDataBinding {
  public final TitleBar titleBar;

  public final EditText editText1;

  public final EditText editText2;

  public final EditText editText3;

  public final EditText editText4;

  public final View divider;

  public final TextView textView1;

  public final TextView textView2;

  public final TextView textView3;

  /**
   * It stays null until setViewModel is called on the subclass.
   */
  protected AuthCodeViewModel mViewModel;

  /**
   * The view arguments are stored as they are passed, so each field is whatever view the subclass
   * put in that parameter position.
   */
  protected ActivityAuthCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar titleBar, EditText editText1, EditText editText2, EditText editText3,
      EditText editText4, View divider, TextView textView1, TextView textView2,
      TextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.editText1 = editText1;
    this.editText2 = editText2;
    this.editText3 = editText3;
    this.editText4 = editText4;
    this.divider = divider;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  public abstract void setViewModel(AuthCodeViewModel viewModel);
}
