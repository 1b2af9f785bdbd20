package cn.com.obdarix.ikebang.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.com.obdarix.ikebang.support.title.TitleBar;
import cn.com.obdarix.ikebang.viewmodel.PasswordResetViewModel;

/**
 * Layout binding for password reset. It exposes the phone, code and password inputs, their icons,
 * and the code and confirm buttons.
 */
public abstract class ActivityForgotPwdBinding extends ViewDataBinding {

    public final TextView tipText;

    public final EditText phoneInput;

    public final EditText codeInput;

    public final EditText passwordInput;

    public final ImageView clearPhoneIcon;

    public final ImageView clearCodeIcon;

    public final ImageView togglePasswordIcon;

    public final TextView getCodeButton;

    public final TitleBar titleBar;

    public final TextView confirmButton;

    protected PasswordResetViewModel mViewModel;

    protected ActivityForgotPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tipText, EditText phoneInput, EditText codeInput, EditText passwordInput,
        ImageView clearPhoneIcon, ImageView clearCodeIcon, ImageView togglePasswordIcon,
        TextView getCodeButton, TitleBar titleBar, TextView confirmButton) {
        // Each view passed in is kept as a public final field, so its reference cannot change
        // after construction.
        super(_bindingComponent, _root, _localFieldCount);
        this.tipText = tipText;
        this.phoneInput = phoneInput;
        this.codeInput = codeInput;
        this.passwordInput = passwordInput;
        this.clearPhoneIcon = clearPhoneIcon;
        this.clearCodeIcon = clearCodeIcon;
        this.togglePasswordIcon = togglePasswordIcon;
        this.getCodeButton = getCodeButton;
        this.titleBar = titleBar;
        this.confirmButton = confirmButton;
    }

    /**
     * The concrete subclass stores the model in mViewModel and schedules a rebind.
     */
    public abstract void setViewModel(PasswordResetViewModel viewModel);

    /**
     * Returns the last model set, or null before setViewModel is called.
     */
    public PasswordResetViewModel getViewModel() {
        return mViewModel;
    }
}
