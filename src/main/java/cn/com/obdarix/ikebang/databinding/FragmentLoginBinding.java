/*
 * Declares the login screen's views (phone and password fields with clear icons, a login button, a
 * verification-code trigger, and close, forgot-password and register controls) and its
 * LoginViewModel variable. The view fields are set once in the constructor; a subclass must
 * implement setViewModel, while getViewModel returns the stored mViewModel.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.com.obdarix.ikebang.viewmodel.LoginViewModel;

public abstract class FragmentLoginBinding extends ViewDataBinding {
  public final TextView btnLogin;
  public final EditText etPassword;
  public final EditText etPhoneNum;
  public final ImageView ivClearPhone;
  public final ImageView ivClearPwd;
  public final ImageView loginCloseIcon;
  public final TextView loginForgetText;
  public final TextView loginRegistText;
  public final TextView tvSendVerCode;
  /**
   * Written only by the subclass's setViewModel, which is expected to schedule a rebind after
   * storing it.
   */
  protected LoginViewModel mViewModel;
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLogin, EditText etPassword, EditText etPhoneNum,
      ImageView ivClearPhone, ImageView ivClearPwd, ImageView loginCloseIcon,
      TextView loginForgetText, TextView loginRegistText, TextView tvSendVerCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.etPassword = etPassword;
    this.etPhoneNum = etPhoneNum;
    this.ivClearPhone = ivClearPhone;
    this.ivClearPwd = ivClearPwd;
    this.loginCloseIcon = loginCloseIcon;
    this.loginForgetText = loginForgetText;
    this.loginRegistText = loginRegistText;
    this.tvSendVerCode = tvSendVerCode;
  }
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(LoginViewModel viewModel);
}
