/*
 * Connects a SettingViewModel to the settings screen. setViewModel and three LiveData observers
 * set bits in mDirtyFlags, and requestRebind schedules executeBindings. executeBindings re-reads
 * only the values whose bits are set and pushes them into the text views. The bits are 0x1 for
 * getCacheSize, 0x2 for getShowLogout, 0x4 for getUpdateAvailable, 0x8 for a new view model and
 * 0x10 for a full invalidate. Two click listeners are created once in the constructor and forward
 * clicks on firstText and secondText to the view model.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.obdarix.ikebang.R;

/**
 * Both click callbacks run through _internalCallbackOnClick and are told apart by the id each was created
 * with.
 */
public class ActivitySettingBindingImpl extends ActivitySettingBinding implements cn.com.obdarix.ikebang.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only the three views with no binding expression get id slots, 7 to 9; the root and the six
     * bound text views take slots 0 to 6 and are found by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 7);
        sViewsWithIds.put(R.id.headerLayout, 8);
        sViewsWithIds.put(R.id.contentLayout, 9);
    }
    // views
    @NonNull
    @SuppressWarnings("FieldCanBeLocal")
    private final android.widget.LinearLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root at 0, the six bound text views at 1 to 6 and the id-mapped views at 7
        // to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData slots, ids 0 to 2, that onFieldChange handles.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (cn.com.obdarix.ikebang.support.title.TitleBar) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clearing the tags on the bound views removes the markers mapBindings used to locate
        // them.
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        this.fifthText.setTag(null);
        this.sixthText.setTag(null);
        setRootTag(root);
        // The ids pick the branch in _internalCallbackOnClick: 2 calls onFirstTextClick and 1 calls
        // onSecondTextClick.
        mCallback2 = new cn.com.obdarix.ikebang.generated.callback.OnClickListener(this, 2);
        mCallback1 = new cn.com.obdarix.ikebang.generated.callback.OnClickListener(this, 1);
        // Runs after the listeners exist because the first pass attaches them. It sets 0x10, which
        // every mask in executeBindings contains, so that pass updates every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the viewModel variable
        if (3 == variableId) {
            setViewModel((cn.com.obdarix.ikebang.viewmodel.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.com.obdarix.ikebang.viewmodel.SettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is part of the masks 0x19, 0x1a, 0x1c and 0x18 but is not 0x10, so a new model
            // refreshes every value without reattaching the click listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, so
        // these cases must match those calls: 0 getCacheSize, 1 getShowLogout, 2
        // getUpdateAvailable.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
        // A LiveData change arrives with fieldId 0. Returning true makes the base class schedule a
        // rebind, and bit 0x1 limits that rebind to fourthText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisible, int fieldId) {
        // Same pattern for getShowLogout; bit 0x2 limits the rebind to sixthText's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEnabled, int fieldId) {
        // Same pattern for getUpdateAvailable; bit 0x4 limits the rebind to fifthText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a change that arrives during the bind
            // sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.com.obdarix.ikebang.viewmodel.SettingViewModel viewModel = mViewModel;
        java.lang.String viewModelNameGetValue = null;
        int ViewModeola = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEnabled = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelName = null;
        android.text.SpannableString viewModePannableStringStirng = null;
        java.lang.Boolean viewModelEnabledGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelVisible = null;
        java.lang.String viewModelEnabledGetValueViewModelUpdateTextT = null;
        java.lang.Boolean viewModelVisibleGetValue = null;

        // 0x1f is the union of all five input bits, so any set bit enters the read section.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 means full invalidate, new model or a getCacheSize change. E.g. a change to
            // getShowLogout alone gives 0x2, which fails this test and passes only 0x1a, so
            // sixthText is the only view touched.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getCacheSize();
                }
                // Registers whatever LiveData was just read in slot 0, even null, so later changes
                // to the current model's object come back as onFieldChange(0, ...).
                updateLiveDataRegistration(0, viewModelName);


                if (viewModelName != null) {
                    // read viewModel.name.getValue()
                    viewModelNameGetValue = viewModelName.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.visible
                    viewModelVisible = viewModel.getShowLogout();
                }
                updateLiveDataRegistration(1, viewModelVisible);


                if (viewModelVisible != null) {
                    // read viewModel.visible.getValue()
                    viewModelVisibleGetValue = viewModelVisible.getValue();
                }

                // read ViewDataBinding.safeUnbox(viewModel.visible.getValue())
                boolean viewModelVisibleViewDataBindingSafeUnboxViewModelVisibleGetValue = ViewDataBinding.safeUnbox(viewModelVisibleGetValue);
                // Records in the local flags which way the value went: true adds 0x100, false adds
                // 0x80.
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModelVisibleViewDataBindingSafeUnboxViewModelVisibleGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // safeUnbox turns a null Boolean into false, so a missing model or unset value
                // leaves sixthText VISIBLE, and true hides it with GONE.
                ViewModeola = ((viewModelVisibleViewDataBindingSafeUnboxViewModelVisibleGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x1cL) != 0) {



                if (viewModel != null) {
                    // read viewModel.enabled
                    viewModelEnabled = viewModel.getUpdateAvailable();
                }
                updateLiveDataRegistration(2, viewModelEnabled);


                if (viewModelEnabled != null) {
                    // read viewModel.enabled.getValue()
                    viewModelEnabledGetValue = viewModelEnabled.getValue();
                }

                // read ViewDataBinding.safeUnbox(viewModel.enabled.getValue())
                boolean viewModelEnabledViewDataBindingSafeUnboxViewModelEnabledGetValue = ViewDataBinding.safeUnbox(viewModelEnabledGetValue);
                if ((dirtyFlags & 0x1cL) != 0) {
                    // Records which way the value went: true adds 0x40, false adds 0x20.
                    if (viewModelEnabledViewDataBindingSafeUnboxViewModelEnabledGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // read (ViewDataBinding.safeUnbox(viewModel.enabled.getValue())) ? (the string resource) : (null)
                viewModelEnabledGetValueViewModelUpdateTextT = ((viewModelEnabledViewDataBindingSafeUnboxViewModelEnabledGetValue) ? (this.fifthText.getResources().getString(R.string.setting_update_restored_successfully_newest)) : (null));
            }
            // textLink is not backed by any LiveData, so it is rebuilt only on a new model or a
            // full invalidate (0x18), and it stays null when there is no model.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.agreementText(thirdText)
                        viewModePannableStringStirng = viewModel.textLink(this.thirdText);
                    }
            }
        }
        // Listeners are set only on a full-invalidate pass. They read mViewModel at click time, so
        // swapping the model needs no reattach.
        if ((dirtyFlags & 0x10L) != 0) {

            this.firstText.setOnClickListener(mCallback2);
            this.secondText.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdText, viewModePannableStringStirng);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourthText, viewModelNameGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fifthText, viewModelEnabledGetValueViewModelUpdateTextT);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.sixthText.setVisibility(ViewModeola);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int callbackId, android.view.View callbackArg_0) {
        boolean viewModelTemp;
        // Callback 1 is on secondText and calls openUpdatePage, and callback 2 is on firstText and
        // calls openAbout. Any other id does nothing, and with no model a click is ignored.
        switch(callbackId) {
            case 1: {
                // viewModel
                cn.com.obdarix.ikebang.viewmodel.SettingViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelTemp = viewModel != null;
                if (viewModelTemp) {
                    // viewModel.onSecondTextClick(callbackArg_0)
                    viewModel.openUpdatePage(callbackArg_0);
                }
                break;
            }
            case 2: {
                // viewModel
                cn.com.obdarix.ikebang.viewmodel.SettingViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelTemp = viewModel != null;
                if (viewModelTemp) {
                    // viewModel.onFirstTextClick(callbackArg_0)
                    viewModel.openAbout(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
