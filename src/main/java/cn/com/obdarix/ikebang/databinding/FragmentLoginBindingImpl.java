/*
 * Binds a login screen's views to a LoginViewModel. It maps the inflated layout into view fields,
 * observes four LiveData values from the view model, and sends three click listeners back into
 * view-model methods. Every change, whether a new view model, a LiveData update or a full
 * invalidation, only sets bits in mDirtyFlags under the object lock and requests a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose mask overlaps
 * them. Bits 0x1, 0x2, 0x4 and 0x8 follow the LiveData registered under local ids 0 to 3, 0x10
 * marks a new view model and 0x20 a full invalidation.
 */
package cn.com.obdarix.ikebang.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import cn.com.obdarix.ikebang.BR;
import cn.com.obdarix.ikebang.R;
import cn.com.obdarix.ikebang.viewmodel.LoginViewModel;

public class FragmentLoginBindingImpl extends FragmentLoginBinding implements cn.com.obdarix.ikebang.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so none are mapped.
        sIncludes = null;
        // Views that have an id but no binding expression are found by id and put at these slots
        // of the bindings array; the remaining slots are filled from the views' binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivClearPhone, 8);
        sViewsWithIds.put(R.id.ivClearPwd, 9);
        sViewsWithIds.put(R.id.btnLogin, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Image at slot 3 whose drawable executeBindings swaps with SMS mode.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    // listeners
    private final View.OnClickListener mCallback2;
    /**
     * Each callback carries a source id that _internalCallbackOnClick switches on: 1 for
     * loginCloseIcon, 2 for loginRegistText, 3 for loginForgetText.
     */
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;

    public FragmentLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 11-slot array (indices 0 to 10) from the root, and the private
        // constructor casts each slot to its view type, so slot numbers must agree with
        // sViewsWithIds and the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of LiveData fields this binding observes, matching registration ids 0 to
        // 3 used in executeBindings and onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing the tags that mapBindings used to find views frees them; setRootTag then links
        // the root view to this binding.
        this.etPassword.setTag(null);
        this.etPhoneNum.setTag(null);
        this.loginCloseIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.loginForgetText.setTag(null);
        this.loginRegistText.setTag(null);
        this.tvSendVerCode.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new cn.com.obdarix.ikebang.generated.callback.OnClickListener(this, 2);
        mCallback3 = new cn.com.obdarix.ikebang.generated.callback.OnClickListener(this, 3);
        mCallback1 = new cn.com.obdarix.ikebang.generated.callback.OnClickListener(this, 1);
        // Setting 0x20 makes the first executeBindings pass fill every view and attach the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This overwrites rather than ORs, because 0x20 alone already passes every mask in
        // executeBindings (0x3f, 0x31, 0x32, 0x34, 0x38 and the listener check), so other pending
        // bits add nothing.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work; the read takes the same lock the
            // writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the variable id of the view model
        if (3 == variableId) {
            setViewModel((cn.com.obdarix.ikebang.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.com.obdarix.ikebang.viewmodel.LoginViewModel ViewModel) {
        // The field is written before the 0x10 bit is set, and executeBindings takes the flags
        // before it reads mViewModel. 0x10 is in all four value masks, so every LiveData is
        // re-read and re-registered against the new model, while the 0x20-only listener block is
        // skipped.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration id given to updateLiveDataRegistration, and returning
        // true tells the base class a rebind is needed; ids outside 0 to 3 return false.
        switch (localFieldId) {
            case 0 :
                return onChangeFlag1((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeFlag2((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeFlag4((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeText8((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all marks the bit; any other field id returns false and causes no rebind. Bit 0x1
     * drives the etPassword hint, loginCloseIcon visibility and the slot-3 image.
     */
    private boolean onChangeFlag1(androidx.lifecycle.MutableLiveData<java.lang.Boolean> flagData, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x2 drives the loginRegistText text and tvSendVerCode visibility.
     */
    private boolean onChangeFlag2(androidx.lifecycle.MutableLiveData<java.lang.Boolean> flagData, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 drives the loginCloseIcon drawable.
     */
    private boolean onChangeFlag4(androidx.lifecycle.MutableLiveData<java.lang.Boolean> flagData, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x8 drives the text of etPhoneNum.
     */
    private boolean onChangeText8(androidx.lifecycle.MutableLiveData<java.lang.String> textData, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means a change that arrives mid-pass
        // sets fresh bits and brings another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        LoginViewModel viewModel = mViewModel;
        // viewModel.getSmsMode() ? hint : other hint
        java.lang.String accountInputHint = null;
        // viewModel.getSmsMode() ? icon : other icon
        Drawable mboundView3Drawable = null;
        // viewModel.getSmsMode() ? GONE : VISIBLE
        int loginCloseIconVisibility = 0;
        // viewModel.getSmsMode() ? text : other text
        java.lang.String loginRegistTextText = null;
        // viewModel.getInputEnabled() ? icon : other icon
        Drawable loginCloseIconDrawable = null;
        // viewModel.getSavedAccount().getValue()
        java.lang.String viewModelPassword = null;
        // viewModel.getSmsMode() ? VISIBLE : GONE
        int loginBtnTextVisibility = 0;

        // The blocks below only compute values; the view writes follow, each under its own mask.
        // For example, a saved-account update sets 0x8, so only the 0x38 block reads
        // getSavedAccount and only etPhoneNum's text is set.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {
                LiveData<java.lang.Boolean> viewModelCodeLogin = null;
                if (viewModel != null) {
                    // read viewModel.getSmsMode()
                    viewModelCodeLogin = viewModel.getSmsMode();
                }
                // Passing a null LiveData here, as happens with no model, drops any earlier
                // observer for id 0. safeUnbox turns a null LiveData or a null value into false.
                updateLiveDataRegistration(0, viewModelCodeLogin);
                boolean codeLogin = safeUnbox(viewModelCodeLogin != null ? viewModelCodeLogin.getValue() : null);

                if((dirtyFlags & 0x31L) != 0) {
                    if(codeLogin) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                }
                // With SMS mode false, including when there is no model, etPassword gets the
                // second hint, loginCloseIcon is VISIBLE (0) and mboundView3 shows the second
                // drawable. With SMS mode true it gets the first hint, GONE (8) and the first
                // drawable.
                accountInputHint = ((codeLogin) ? (etPassword.getResources().getString(2131755366)) : (etPassword.getResources().getString(2131755365)));
                loginCloseIconVisibility = ((codeLogin) ? (8) : (0));
                mboundView3Drawable = ((codeLogin) ? (getDrawableFromResource(mboundView3, 2131230860)) : (getDrawableFromResource(mboundView3, 2131231082)));
            }

            if ((dirtyFlags & 0x32L) != 0) {
                LiveData<java.lang.Boolean> viewModelCodeLogin = null;
                if (viewModel != null) {
                    // read viewModel.getSmsMode()
                    viewModelCodeLogin = viewModel.getSmsMode();
                }
                // The same SMS-mode value is registered again under id 1, so a change seen through
                // this registration refreshes only the register text and tvSendVerCode.
                updateLiveDataRegistration(1, viewModelCodeLogin);
                boolean codeLogin = safeUnbox(viewModelCodeLogin != null ? viewModelCodeLogin.getValue() : null);

                if((dirtyFlags & 0x32L) != 0) {
                    if(codeLogin) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }
                loginRegistTextText = ((codeLogin) ? (loginRegistText.getResources().getString(2131755363)) : (loginRegistText.getResources().getString(2131755368)));
                // tvSendVerCode is VISIBLE (0) in SMS mode and GONE (8) otherwise, the reverse of
                // loginCloseIcon.
                loginBtnTextVisibility = ((codeLogin) ? (0) : (8));
            }

            if ((dirtyFlags & 0x34L) != 0) {
                LiveData<java.lang.Boolean> viewModelRememberPassword = null;
                if (viewModel != null) {
                    // read viewModel.getInputEnabled()
                    viewModelRememberPassword = viewModel.getInputEnabled();
                }
                // getInputEnabled is observed under id 2; a true value picks the first close-icon
                // drawable, and false or null picks the second.
                updateLiveDataRegistration(2, viewModelRememberPassword);
                boolean rememberPassword = safeUnbox(viewModelRememberPassword != null ? viewModelRememberPassword.getValue() : null);

                if((dirtyFlags & 0x34L) != 0) {
                    if(rememberPassword) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                loginCloseIconDrawable = ((rememberPassword) ? (getDrawableFromResource(loginCloseIcon, 2131231311)) : (getDrawableFromResource(loginCloseIcon, 2131231305)));
            }

            if ((dirtyFlags & 0x38L) != 0) {
                LiveData<java.lang.String> viewModelPasswordData = null;
                if (viewModel != null) {
                    // read viewModel.getSavedAccount()
                    viewModelPasswordData = viewModel.getSavedAccount();
                }
                updateLiveDataRegistration(3, viewModelPasswordData);
                // With no model or no LiveData the text stays null, and etPhoneNum is given null
                // text.
                if (viewModelPasswordData != null) {
                    viewModelPassword = viewModelPasswordData.getValue();
                }
            }

        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.etPassword.setHint(accountInputHint);
            this.loginCloseIcon.setVisibility(loginCloseIconVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView3, mboundView3Drawable);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.etPhoneNum, viewModelPassword);
        }
        // Listeners are attached only on full invalidation. Swapping the view model does not need
        // to touch them, because each click reads mViewModel when it happens.
        if ((dirtyFlags & 0x20L) != 0) {
            this.loginCloseIcon.setOnClickListener(mCallback1);
            this.loginForgetText.setOnClickListener(mCallback3);
            this.loginRegistText.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.loginCloseIcon, loginCloseIconDrawable);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.loginRegistText, loginRegistTextText);
            this.tvSendVerCode.setVisibility(loginBtnTextVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each callback in the constructor.
        switch(sourceId) {
            case 1: {
                // viewModel
                LoginViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.getInputEnabled()
                LiveData<java.lang.Boolean> viewModelRememberPassword = null;


                // With no model the click does nothing; otherwise the current getInputEnabled
                // value is passed along with the clicked view.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelRememberPassword = viewModel.getInputEnabled();

                    if (viewModelRememberPassword != null) {
                        viewModel.onInputFocusChange(callbackArg_0, viewModelRememberPassword.getValue().booleanValue());
                    }
                }
                break;
            }
            case 2: {
                // viewModel
                LoginViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Clicks on loginRegistText land here.
                    viewModel.togglePasswordVisible(callbackArg_0);
                }
                break;
            }
            case 3: {
                // viewModel
                LoginViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // etPhoneNum
                EditText etPhoneNum = this.etPhoneNum;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Nothing happens with no model or a null Editable; otherwise the clicked view and
                // the phone text go to openForgotPwd.
                if (viewModelJavaLangObjectNull) {

                    if (etPhoneNum != null) {

                        etPhoneNum.getText();
                        if (etPhoneNum.getText() != null) {


                            etPhoneNum.getText().toString();

                            // Passes the text currently typed in etPhoneNum, not the password
                            // LiveData value.
                            viewModel.openForgotPwd(callbackArg_0, etPhoneNum.getText().toString());
                        }
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
