/*
 * Binds a PasswordResetViewModel to the password-reset layout. The text field shows the
 * getSavedNumber LiveData, passwordIcon shows one of two drawables picked by getHintVisible, and
 * clicks on that icon go back to the view model. setViewModel, invalidateAll and the two LiveData
 * observers each set a bit in mDirtyFlags and request a rebind: 0x4 for the view model, 0x8 for a
 * full refresh, 0x1 for visibility and 0x2 for the code. executeBindings then clears the bits and
 * updates only the views whose masks match.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;

import cn.com.obdarix.ikebang.R;

public class ActivityForgotPwdBindingImpl extends ActivityForgotPwdBinding implements cn.com.obdarix.ikebang.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 3 to 10. Slots 0 to 2 are found by binding tags, which the constructor
     * clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(2131296798, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(2131296500, 5);
        sViewsWithIds.put(2131296406, 6);
        sViewsWithIds.put(2131296859, 7);
        sViewsWithIds.put(2131296404, 8);
        sViewsWithIds.put(2131296501, 9);
        sViewsWithIds.put(2131296321, 10);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Click listener with source id 1. It routes clicks on passwordIcon to
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback1;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivityForgotPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityForgotPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: slot 0 is the visibility LiveData and slot
        // 1 is the code LiveData.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (cn.com.obdarix.ikebang.support.title.TitleBar) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        this.etResetPhoneNum.setTag(null);
        this.passwordIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new cn.com.obdarix.ikebang.generated.callback.OnClickListener(this, 1);
        // Sets 0x8, so the first pass computes both the text and the icon and attaches the click
        // listener built just above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Because 0x8 belongs to both masks 0xd and 0xe,
                // this one bit refreshes every binding.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the only id accepted. Any other id leaves the binding unchanged and
        // returns false.
        if (3 == variableId) {
            setViewModel((cn.com.obdarix.ikebang.viewmodel.PasswordResetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(cn.com.obdarix.ikebang.viewmodel.PasswordResetViewModel ViewModel) {
        // Sets bit 0x4, which both 0xd and 0xe match, so the icon and text are recomputed and both
        // observers move to the new object. The listener, which only 0x8 attaches, is not
        // reattached.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPasswordVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPasswordVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPasswordVisible, int fieldId) {
        // Only fieldId 0, a change of the whole LiveData value, marks bit 0x1. Returning true
        // makes the binding schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCode, int fieldId) {
        // Bit 0x2 is matched only by mask 0xe, so a code change refreshes just etResetPhoneNum.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under one lock means a change that arrives during this
        // pass sets new bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.com.obdarix.ikebang.viewmodel.PasswordResetViewModel viewModel = mViewModel;
        java.lang.String codeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCode = null;
        java.lang.Boolean viewModelPasswordVisibleGetValue = null;
        boolean safeUnboxViewModelPasswordVisibleGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPasswordVisible = null;
        int passwordIconBindingAdapterR2 = 0;
        android.graphics.drawable.Drawable passwordIconBindingAdapterR3 = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.passwordVisible
                        viewModelPasswordVisible = viewModel.getHintVisible();
                    }
                    // This runs even when the view model is null, so slot 0 always follows the
                    // current view model's LiveData.
                    updateLiveDataRegistration(0, viewModelPasswordVisible);


                    // If the view model or its LiveData is null, or the value is unset, the value
                    // stays null and safeUnbox turns it into false.
                    if (viewModelPasswordVisible != null) {
                        // read viewModel.passwordVisible.getValue()
                        viewModelPasswordVisibleGetValue = viewModelPasswordVisible.getValue();
                    }


                    // read safeUnbox(viewModel.passwordVisible.getValue())
                    safeUnboxViewModelPasswordVisibleGetValue = safeUnbox(viewModelPasswordVisibleGetValue);
                if((dirtyFlags & 0xdL) != 0) {
                    if(safeUnboxViewModelPasswordVisibleGetValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // pick the icon drawable for the current password visibility
                passwordIconBindingAdapterR2 = safeUnboxViewModelPasswordVisibleGetValue ? 2131231311 : 2131231305;
                // Example: true picks the first resource id and false or null picks the second.
                // The drawable is resolved through passwordIcon.
                passwordIconBindingAdapterR3 = getDrawableFromResource(this.passwordIcon, passwordIconBindingAdapterR2);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.code
                        viewModelCode = viewModel.getSavedNumber();
                    }
                    updateLiveDataRegistration(1, viewModelCode);


                    if (viewModelCode != null) {
                        // read viewModel.code.getValue()
                        codeGetValue = viewModelCode.getValue();
                    }
            }
        }
        // Only a full refresh attaches the listener. A replaced view model needs no reattach,
        // because the callback reads mViewModel at click time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.passwordIcon.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null code, from a missing view model or an unset LiveData, is passed straight to
            // the text field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etResetPhoneNum, codeGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.passwordIcon, passwordIconBindingAdapterR3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        cn.com.obdarix.ikebang.viewmodel.PasswordResetViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.passwordVisible
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPasswordVisible = null;
        // viewModel.passwordVisible != null
        boolean viewModelPasswordVisibleJavaLangObjectNull = false;



        // Only source id 1 exists, so sourceId is not checked. If the view model or its LiveData
        // is null the click does nothing. Otherwise the clicked view and the current value, which
        // may be null, go to setHintVisible.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModelPasswordVisible = viewModel.getHintVisible();

            viewModelPasswordVisibleJavaLangObjectNull = (viewModelPasswordVisible) != (null);
            if (viewModelPasswordVisibleJavaLangObjectNull) {


                viewModel.setHintVisible(callbackArg_0, viewModelPasswordVisible.getValue());
            }
        }
    }
}
