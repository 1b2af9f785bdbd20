/*
 * Holds direct references to the bind-phone screen's views and its view model. These include a
 * commit button, phone and verification-code inputs, a clear icon, two rows, a title bar, a
 * send-code label and a divider. A subclass fills these fields from the inflated layout and stores
 * the model; getViewModel returns whatever was last stored.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.com.obdarix.ikebang.support.title.TitleBar;
import cn.com.obdarix.ikebang.viewmodel.BindPhoneViewModel;

public abstract class ActivityBindPhoneBinding extends ViewDataBinding {
  public final TextView btnResetPwdCommit;

  public final EditText etResetPhoneNum;

  public final EditText etResetVerificationCode;

  public final ImageView ivClearPhone;

  public final RelativeLayout itemOne;

  public final RelativeLayout itemTwo;

  public final TitleBar titleBar;

  public final TextView tvResetSendVerCode;

  public final View divider;

  /**
   * It is null until setViewModel is called on the subclass, and getViewModel returns it as is.
   */
  protected BindPhoneViewModel mViewModel;

  protected ActivityBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnResetPwdCommit, EditText etResetPhoneNum, EditText etResetVerificationCode, ImageView ivClearPhone,
      RelativeLayout itemOne, RelativeLayout itemTwo, TitleBar titleBar, TextView tvResetSendVerCode,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnResetPwdCommit = btnResetPwdCommit;
    this.etResetPhoneNum = etResetPhoneNum;
    this.etResetVerificationCode = etResetVerificationCode;
    this.ivClearPhone = ivClearPhone;
    this.itemOne = itemOne;
    this.itemTwo = itemTwo;
    this.titleBar = titleBar;
    this.tvResetSendVerCode = tvResetSendVerCode;
    this.divider = divider;
  }

  public abstract void setViewModel(BindPhoneViewModel viewModel);

  /**
   * This returns the stored model, or null before any setViewModel call.
   */
  public BindPhoneViewModel getViewModel() {
    return mViewModel;
  }
}
