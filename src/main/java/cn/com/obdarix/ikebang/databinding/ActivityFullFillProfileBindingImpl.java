/*
 * Connects a UserSettingsViewModel to the profile-completion layout. The getPortrait LiveData
 * feeds itemPhone's right icon, the getSchoolName LiveData feeds the slot-2 layout's right text,
 * isSpecialUser drives setVisible on three items, and four entry layouts forward clicks to
 * view-model actions. setViewModel, invalidateAll and the two observers set bits 0x4, 0x8, 0x1 and
 * 0x2 in mDirtyFlags and request a rebind. executeBindings clears the bits and refreshes only the
 * views whose masks match. Click callbacks read mViewModel when clicked, so they follow a replaced
 * view model without being reattached.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;

public class ActivityFullFillProfileBindingImpl extends ActivityFullFillProfileBinding implements cn.com.obdarix.ikebang.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 7 to 11 are found by id. Slots 0 to 6 are found by binding tags, which the constructor
     * clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(2131296798, 7);
        sViewsWithIds.put(2131297002, 8);
        sViewsWithIds.put(2131296486, 9);
        sViewsWithIds.put(2131296909, 10);
        sViewsWithIds.put(cn.com.obdarix.ikebang.R.id.itemTeachSubject, 11);
    }
    // views
    private final android.widget.ScrollView mboundView0;
    private final cn.com.obdarix.ikebang.support.settingitem.InformationEntryLayout mboundView2;
    /**
     * Click listeners with source ids 1 to 4. Each one routes to _internalCallbackOnClick, which
     * switches on that id.
     */
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivityFullFillProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 12 slots, 0 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityFullFillProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed local fields: 0 is portrait and 1 is schoolName.
        super(bindingComponent, root, 2
            , (cn.com.obdarix.ikebang.support.settingitem.InformationEntryLayout) bindings[3]
            , (cn.com.obdarix.ikebang.support.settingitem.InformationEntryLayout) bindings[1]
            , (cn.com.obdarix.ikebang.support.settingitem.InformationEntryLayout) bindings[4]
            , (cn.com.obdarix.ikebang.support.settingitem.InformationEntryLayout) bindings[5]
            , (cn.com.obdarix.ikebang.support.settingitem.InformationEntryLayout) bindings[9]
            , (cn.com.obdarix.ikebang.support.settingitem.InformationEntryLayout) bindings[6]
            , (cn.com.obdarix.ikebang.support.title.TitleBar) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (cn.com.obdarix.ikebang.support.settingitem.InformationEntryLayout) bindings[11]
            );
        this.itemNickname.setTag(null);
        this.itemPhone.setTag(null);
        this.itemGender.setTag(null);
        this.itemBirthday.setTag(null);
        this.itemIdentity.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (cn.com.obdarix.ikebang.support.settingitem.InformationEntryLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new cn.com.obdarix.ikebang.generated.callback.OnClickListener(this, 2);
        mCallback4 = new cn.com.obdarix.ikebang.generated.callback.OnClickListener(this, 4);
        mCallback3 = new cn.com.obdarix.ikebang.generated.callback.OnClickListener(this, 3);
        mCallback1 = new cn.com.obdarix.ikebang.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask used in executeBindings (0xd, 0xe and 0xc) contains 0x8. This bit
                // alone therefore refreshes every binding and reattaches all four listeners.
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
        // Variable id 3 is the only id accepted. Any other id returns false and changes nothing.
        if (3 == variableId) {
            setViewModel((cn.com.obdarix.ikebang.viewmodel.UserSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(cn.com.obdarix.ikebang.viewmodel.UserSettingsViewModel ViewModel) {
        // Bit 0x4 falls under 0xd, 0xe and 0xc. Both LiveData observers move to the new object and
        // visibility is recomputed, but the listeners are not reattached.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any slot other than 0 or 1 returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhone((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhone(androidx.lifecycle.LiveData<java.lang.String> ViewModelPhone, int fieldId) {
        // A whole-value change (fieldId 0) sets 0x1. Only mask 0xd matches that bit, so only
        // itemPhone's icon is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.lifecycle.LiveData<java.lang.String> ViewModelName, int fieldId) {
        // Sets 0x2, which only mask 0xe matches, so only the slot-2 layout's right text is
        // refreshed.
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
        // The flags are taken and zeroed under one lock, so a change during this pass sets new
        // bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.com.obdarix.ikebang.viewmodel.UserSettingsViewModel viewModel = mViewModel;
        java.lang.String viewModelNameGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPhone = null;
        java.lang.String viewModelPhoneGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelName = null;
        boolean viewModelNotSpecialUser = false;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.portrait
                        viewModelPhone = viewModel.getPortrait();
                    }
                    // Registered even when null, so slot 0 always follows the current view model's
                    // LiveData.
                    updateLiveDataRegistration(0, viewModelPhone);


                    if (viewModelPhone != null) {
                        // read viewModel.portrait.getValue()
                        viewModelPhoneGetValue = viewModelPhone.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.schoolName
                        viewModelName = viewModel.getSchoolName();
                    }
                    updateLiveDataRegistration(1, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.schoolName.getValue()
                        viewModelNameGetValue = viewModelName.getValue();
                    }
            }
            // isSpecialUser is a plain call, not an observed value, so its result reaches the
            // views only when the view model is set (0x4) or everything is invalidated (0x8).
            // Example: no view model gives true, and a special user gives false.
            if ((dirtyFlags & 0xcL) != 0) {

                // read !viewModel.isSpecialUser(), true when there is no view model
                viewModelNotSpecialUser = (viewModel == null) || !viewModel.isSpecialUser();
            }
        }
        // Listeners are set only on a full refresh. Clicks reach the view model through
        // mViewModel, which is read at click time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.itemNickname.setOnClickListener(mCallback2);
            this.itemGender.setOnClickListener(mCallback3);
            this.itemBirthday.setOnClickListener(mCallback4);
            this.mboundView2.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.ViewBindingKt.setVisible(this.itemNickname, viewModelNotSpecialUser);
            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.ViewBindingKt.setVisible(this.itemGender, viewModelNotSpecialUser);
            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.ViewBindingKt.setVisible(this.itemIdentity, viewModelNotSpecialUser);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The portrait goes to the right-icon URL of itemPhone and may be null.
            cn.com.obdarix.ikebang.support.settingitem.ViewBindingKt.setRightIconUrl(this.itemPhone, viewModelPhoneGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The school name is shown as right text on the slot-2 layout.
            this.mboundView2.setRightText(viewModelNameGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // Each case reads mViewModel again and does nothing when it is null. Id 2 comes from
            // itemNickname and calls openNameEditor with the clicked view.
            case 2: {
                // viewModel
                cn.com.obdarix.ikebang.viewmodel.UserSettingsViewModel viewModel1 = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;



                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {



                    viewModel1.openNameEditor(callbackArg_0);
                }
                break;
            }
            // Id 4 comes from itemBirthday and calls loadEducations, which takes no view.
            case 4: {
                // viewModel
                cn.com.obdarix.ikebang.viewmodel.UserSettingsViewModel viewModel4 = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull4 = false;



                viewModelJavaLangObjectNull4 = (viewModel4) != (null);
                if (viewModelJavaLangObjectNull4) {



                    viewModel4.loadEducations();
                }
                break;
            }
            // Id 3 comes from itemGender and calls openProfessionalTitle with the clicked view.
            case 3: {
                // viewModel
                cn.com.obdarix.ikebang.viewmodel.UserSettingsViewModel viewModel3 = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull3 = false;



                viewModelJavaLangObjectNull3 = (viewModel3) != (null);
                if (viewModelJavaLangObjectNull3) {



                    viewModel3.openProfessionalTitle(callbackArg_0);
                }
                break;
            }
            // Id 1 comes from the slot-2 layout and calls openSchoolChooser with the clicked view.
            case 1: {
                // viewModel
                cn.com.obdarix.ikebang.viewmodel.UserSettingsViewModel viewModel2 = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull2 = false;



                viewModelJavaLangObjectNull2 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull2) {



                    viewModel2.openSchoolChooser(callbackArg_0);
                }
                break;
            }
        }
    }
}
