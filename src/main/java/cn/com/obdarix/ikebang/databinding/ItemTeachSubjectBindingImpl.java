/*
 * Binds one selectable subject item, a single TextView, to a TeachSelectItemViewModel. The title
 * is the text, the ObservableBoolean checked picks both the background and the text color, and a
 * click calls performCheck. checked is registered as local field 0, so flipping it sets dirty bit
 * 0x1 through onFieldChange and triggers a rebind without a new view model. Bit 0x2 marks a new
 * view model and 0x4 a full refresh. executeBindings uses these bits to skip the title and the
 * listener when only checked changed.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;

public class ItemTeachSubjectBindingImpl extends ItemTeachSubjectBinding implements cn.com.obdarix.ikebang.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.TextView mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public ItemTeachSubjectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemTeachSubjectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: the checked ObservableBoolean in slot 0.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new cn.com.obdarix.ikebang.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It covers all three blocks in executeBindings,
                // including attaching the click listener.
                mDirtyFlags = 0x4L;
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
        if (2 == variableId) {
            setViewModel((cn.com.obdarix.ikebang.teachsubject.ui.select.TeachSelectItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(cn.com.obdarix.ikebang.teachsubject.ui.select.TeachSelectItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // A new view model can bring a new checked object, so 0x2 leads to rereading the
            // title, checked and the registration.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChecked((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelChecked(androidx.databinding.ObservableBoolean ViewModelChecked, int fieldId) {
        // Field id 0 is how a whole-value change such as ObservableBoolean.set is reported.
        // Returning true makes the binding schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable viewModelChecked1Drawable = null;
        androidx.databinding.ObservableBoolean viewModelChecked = null;
        cn.com.obdarix.ikebang.teachsubject.ui.select.TeachSelectItemViewModel viewModel = this.viewModel;
        boolean viewModelCheckedGet = false;
        int ViewModelChecked1TextViewAndroidColorBlackViewViewModelChecked1TextViewAndroidColorWhite = 0;
        java.lang.String viewModelTitle = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
            }

                // checked is reread on any of the three bits, since a new view model, a flip or a
                // full refresh can each change it.
                if (viewModel != null) {
                    // read viewModel.checked
                    viewModelChecked = viewModel.getChecked();
                }
                // Moves the change listener onto the current checked object. Passing null drops
                // the old registration, so a replaced view model's flag no longer triggers
                // rebinds.
                updateRegistration(0, viewModelChecked);


                // A missing view model or a missing checked object counts as unchecked.
                if (viewModelChecked != null) {
                    // read viewModel.checked.get()
                    viewModelCheckedGet = viewModelChecked.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelCheckedGet) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // text color depends on the checked state
                ViewModelChecked1TextViewAndroidColorBlackViewViewModelChecked1TextViewAndroidColorWhite = ((viewModelCheckedGet) ? (getColorFromResource(mboundView0, 2131099800)) : (getColorFromResource(mboundView0, 2131099813)));
                // background depends on the checked state
                viewModelChecked1Drawable = ((viewModelCheckedGet) ? (getDrawableFromResource(mboundView0, 2131231180)) : (getDrawableFromResource(mboundView0, 2131231195)));
        }
        // Example: checked flips to true, giving flags 0x1. 0x1 & 0x7 is nonzero, so the checked
        // background and color are applied. 0x1 & 0x4 and 0x1 & 0x6 are zero, so the listener and
        // the title are left alone.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, viewModelChecked1Drawable);
            this.mboundView0.setTextColor(ViewModelChecked1TextViewAndroidColorBlackViewViewModelChecked1TextViewAndroidColorWhite);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener reads this.viewModel when clicked, so attaching it once on a full pass
            // is enough.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, viewModelTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int callbackId, android.view.View callbackArg_0) {
        // viewModel
        cn.com.obdarix.ikebang.teachsubject.ui.select.TeachSelectItemViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no view model the click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.performCheck();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
