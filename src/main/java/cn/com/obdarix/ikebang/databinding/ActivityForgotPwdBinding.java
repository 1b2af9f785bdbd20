/*
 * Abstract base for the password reset screen's binding: it exposes the commit and send-code
 * labels, the phone, code and password fields, the clear and password icons and the title bar as
 * public fields. It also keeps the PasswordResetViewModel that a subclass stores through
 * setViewModel, which getViewModel returns.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.com.obdarix.ikebang.support.title.TitleBar;
import cn.com.obdarix.ikebang.viewmodel.PasswordResetViewModel;

public abstract class ActivityForgotPwdBinding extends ViewDataBinding {

    public final TextView btnResetPwdCommit;

    public final EditText etResetPassword;

    public final EditText etResetPhoneNum;

    public final EditText etResetVerificationCode;

    public final ImageView ivClearPhone;

    public final ImageView ivClearPwd;

    public final ImageView passwordIcon;

    public final TextView getCodeButton;

    public final TitleBar titleBar;

    public final TextView tvResetSendVerCode;

    protected PasswordResetViewModel mViewModel;

    protected ActivityForgotPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView btnResetPwdCommit, EditText etResetPassword, EditText etResetPhoneNum, EditText etResetVerificationCode,
        ImageView ivClearPhone, ImageView ivClearPwd, ImageView passwordIcon,
        TextView getCodeButton, TitleBar titleBar, TextView tvResetSendVerCode) {
        // The super call needs the subclass's count of observable slots; the view arguments are
        // then stored in their public fields in parameter order.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnResetPwdCommit = btnResetPwdCommit;
        this.etResetPassword = etResetPassword;
        this.etResetPhoneNum = etResetPhoneNum;
        this.etResetVerificationCode = etResetVerificationCode;
        this.ivClearPhone = ivClearPhone;
        this.ivClearPwd = ivClearPwd;
        this.passwordIcon = passwordIcon;
        this.getCodeButton = getCodeButton;
        this.titleBar = titleBar;
        this.tvResetSendVerCode = tvResetSendVerCode;
    }

    public abstract void setViewModel(PasswordResetViewModel viewModel);

    public PasswordResetViewModel getViewModel() {
        // Returns null until a subclass's setViewModel stores a view model.
        return mViewModel;
    }
}
