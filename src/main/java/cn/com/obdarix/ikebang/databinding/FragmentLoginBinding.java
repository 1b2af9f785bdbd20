package cn.com.obdarix.ikebang.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.com.obdarix.ikebang.viewmodel.LoginViewModel;

/**
 * Base for the login fragment. It exposes the title, the account and password inputs, the clear,
 * toggle and close icons, and the forgot password, register and login texts. The subclass supplies
 * setViewModel to store mViewModel.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  public final TextView titleView;
  public final EditText accountInput;
  public final EditText passwordInput;
  public final ImageView clearAccountIcon;
  public final ImageView togglePasswordIcon;
  public final ImageView closeIcon;
  public final TextView forgotPasswordText;
  public final TextView registerText;
  public final TextView loginButtonText;
  protected LoginViewModel mViewModel;
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, EditText accountInput, EditText passwordInput,
      ImageView clearAccountIcon, ImageView togglePasswordIcon, ImageView closeIcon,
      TextView forgotPasswordText, TextView registerText, TextView loginButtonText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.accountInput = accountInput;
    this.passwordInput = passwordInput;
    this.clearAccountIcon = clearAccountIcon;
    this.togglePasswordIcon = togglePasswordIcon;
    this.closeIcon = closeIcon;
    this.forgotPasswordText = forgotPasswordText;
    this.registerText = registerText;
    this.loginButtonText = loginButtonText;
  }
  public abstract void setViewModel(LoginViewModel viewModel);
}
