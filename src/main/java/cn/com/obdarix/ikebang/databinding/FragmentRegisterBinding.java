/*
 * Base type of the register form's binding: it holds final references to the fifteen views the
 * generated subclass finds and hands to its constructor, plus the RegisterViewModel the layout
 * reads. The subclass implements setViewModel and keeps the model in mViewModel, which
 * getViewModel returns.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.com.obdarix.ikebang.viewmodel.RegisterViewModel;

public abstract class FragmentRegisterBinding extends ViewDataBinding {
  public final TextView btnRegister;
  public final EditText codeInput;
  public final EditText etRegPassword;
  public final EditText etRegPhoneNum;
  public final EditText etVerificationCode;
  public final RelativeLayout inviteLayout;
  public final ImageView ivClearPhone;
  public final ImageView ivClearPwd;
  public final ImageView openPassword;
  public final RelativeLayout protocolLayout;
  public final ScrollView scrollView;
  public final TextView tvRegSendVerCode;
  public final TextView tvRegisterProtocol;
  public final TextView tvRegisterScoreTips;
  public final TextView tvRegisterTips;
  /**
   * Null until setViewModel runs; protected so the implementing subclass can write it.
   */
  protected RegisterViewModel mViewModel;
  protected FragmentRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnRegister, EditText codeInput, EditText etRegPassword, EditText etRegPhoneNum,
      EditText etVerificationCode, RelativeLayout inviteLayout, ImageView ivClearPhone,
      ImageView ivClearPwd, ImageView openPassword, RelativeLayout protocolLayout,
      ScrollView scrollView, TextView tvRegSendVerCode, TextView tvRegisterProtocol,
      TextView tvRegisterScoreTips, TextView tvRegisterTips) {
    // _localFieldCount is the number of observed slots the base class reserves; the subclass
    // chooses it.
    super(_bindingComponent, _root, _localFieldCount);
    // Each reference is assigned once here and is final, so the views never change for the life of
    // this binding.
    this.btnRegister = btnRegister;
    this.codeInput = codeInput;
    this.etRegPassword = etRegPassword;
    this.etRegPhoneNum = etRegPhoneNum;
    this.etVerificationCode = etVerificationCode;
    this.inviteLayout = inviteLayout;
    this.ivClearPhone = ivClearPhone;
    this.ivClearPwd = ivClearPwd;
    this.openPassword = openPassword;
    this.protocolLayout = protocolLayout;
    this.scrollView = scrollView;
    this.tvRegSendVerCode = tvRegSendVerCode;
    this.tvRegisterProtocol = tvRegisterProtocol;
    this.tvRegisterScoreTips = tvRegisterScoreTips;
    this.tvRegisterTips = tvRegisterTips;
  }

  /**
   * Returns the stored model, or null before one has been set.
   */
  public RegisterViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract; the implementing subclass decides how a new model reaches the views.
   */
  public abstract void setViewModel(RegisterViewModel viewModel);
}
