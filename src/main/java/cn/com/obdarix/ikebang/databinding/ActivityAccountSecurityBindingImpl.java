/*
 * Binds the account-security layout to an AccountSecurityViewModel. Six dirty bits record what
 * changed: bits 0x1 to 0x8 are the four observed LiveData slots, 0x10 is a new model and 0x20 is a
 * full rebind. setViewModel, onFieldChange and invalidateAll only set bits and request a rebind.
 * executeBindings then takes and clears the bits, re-reads just the affected LiveData, and updates
 * text, colour, background and enabled state. Three click listeners carry numeric ids that
 * _internalCallbackOnClick maps to view-model handlers, read at click time.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * It implements the callback Listener so that each OnClickListener built in the constructor can
 * call back into _internalCallbackOnClick with its own source id.
 */
public class ActivityAccountSecurityBindingImpl extends ActivityAccountSecurityBinding implements cn.com.obdarix.ikebang.generated.callback.OnClickListener.Listener {

    /**
     * This is null because the layout has no included layouts to map.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * It maps view ids to slots 8 to 11 of the bindings array, so mapBindings can find those views
     * by id rather than by binding tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296800, 8);
        sViewsWithIds.put(2131296666, 9);
        sViewsWithIds.put(2131296664, 10);
        sViewsWithIds.put(2131296665, 11);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView textView1;
    private final android.widget.TextView textView2;
    private final android.widget.TextView textView3;
    private final android.view.View.OnClickListener itemOneClickListener;
    private final android.view.View.OnClickListener itemFourClickListener;
    private final android.view.View.OnClickListener itemThreeClickListener;

    public ActivityAccountSecurityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings is sized 12 so that it covers slot indexes 0 to 11, the highest being 11
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityAccountSecurityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 4 reserves observable slots 0 to 3, the same slots used by
        // updateLiveDataRegistration and onFieldChange. The slot order here decides which view
        // each public field gets: for example, valueThree is slot 4 and itemFour is slot 9.
        super(bindingComponent, root, 4
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (cn.com.obdarix.ikebang.support.title.TitleBar) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing the tags removes the markers mapBindings used to locate these views, so later
        // lookups of the views' tags see null.
        this.itemOne.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView1 = (android.widget.TextView) bindings[2];
        this.textView1.setTag(null);
        this.textView2 = (android.widget.TextView) bindings[3];
        this.textView2.setTag(null);
        this.textView3 = (android.widget.TextView) bindings[7];
        this.textView3.setTag(null);
        this.valueOne.setTag(null);
        this.valueTwo.setTag(null);
        this.valueThree.setTag(null);
        // This stores this binding on the root view, so it can be fetched again from that view.
        setRootTag(root);
        // listeners
        this.itemOneClickListener = new cn.com.obdarix.ikebang.generated.callback.OnClickListener(this, 2);
        this.itemFourClickListener = new cn.com.obdarix.ikebang.generated.callback.OnClickListener(this, 1);
        this.itemThreeClickListener = new cn.com.obdarix.ikebang.generated.callback.OnClickListener(this, 3);
        // Schedules the first full bind, which attaches the listeners and fills every label.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so it replaces the all-ones initial value. Bit
                // 0x20 is in every mask executeBindings checks, so all sections run, and it is the
                // only bit that attaches the click listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not yet been applied to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 3 is the only variable this layout accepts; any other id returns false and nothing is
        // stored.
        if (3 == variableId) {
            setViewModel((cn.com.obdarix.ikebang.viewmodel.AccountSecurityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(cn.com.obdarix.ikebang.viewmodel.AccountSecurityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in all four value masks but not in the 0x20 check, so a new model
            // refreshes every label without reattaching listeners. The listeners already read
            // mViewModel at click time.
            mDirtyFlags |= 0x10L;
        }
        // This notifies observers of this binding that variable 3 changed, before the views are
        // rebound.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is getQqBound(), 1 is
        // getWeixinBound(), 2 is getWeiboBound() and 3 is getPhoneNumber(). Any other slot reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeFlagZero((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeFlagOne((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeFlagTwo((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeFlagThree((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFlagZero(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelThirdPartyBound, int fieldId) {
        // Only fieldId 0 marks slot 0 dirty with bit 0x1, and the true result tells the base class
        // a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlagOne(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPhoneBound, int fieldId) {
        // This works the same way for slot 1, using bit 0x2, which drives valueOne.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlagTwo(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPasswordBound, int fieldId) {
        // This works the same way for slot 2, using bit 0x4, which drives valueThree.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlagThree(androidx.lifecycle.LiveData<java.lang.String> ViewModelPhoneNumber, int fieldId) {
        // This works the same way for slot 3, using bit 0x8, which drives textView1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelPhoneNumberNotEmpty = false;
        java.lang.String viewModelPhoneNumberValue = null;
        androidx.lifecycle.LiveData<java.lang.String> ViewModelPhoneNumber = null;
        cn.com.obdarix.ikebang.viewmodel.AccountSecurityViewModel viewModel = mViewModel;
        java.lang.String valueTwoAndroidStringViewModelThirdPartyBoundSuccessSNa = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelThirdPartyBound = null;
        boolean valueBindValueViewModelThirdPartyBound = false;
        boolean valueTwoAndroidInverseValueViewModelThirdPartyBound = false;
        boolean valueBindValueViewModelPhoneBound = false;
        int valueOneAndroidColorViewModelPhoneBoundSuccess = 0;
        boolean valueBindValueViewModelPasswordBound = false;
        boolean valueThreeAndroidInverseValueViewModelPasswordBound = false;
        int valueTwoAndroidColorViewModelThirdPartyBoundSuccess = 0;
        int valueThreeAndroidColorViewModelPasswordBoundSuccess = 0;
        android.graphics.drawable.Drawable valueTwoAndroidDrawableViewModelThirdPartyBoundSuccess = null;
        android.graphics.drawable.Drawable valueThreeAndroidDrawableViewModelPasswordBoundSucc = null;
        android.graphics.drawable.Drawable valueOneAndroidDrawableViewModelPhoneBoundSuccess = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPhoneBound = null;
        java.lang.String valueOneAndroidStringViewModelPhoneBoundSuccessSNa = null;
        boolean valueOneAndroidInverseValueViewModelPhoneBound = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPasswordBound = null;
        java.lang.String valueThreeAndroidStringViewModelPasswordBoundSucces = null;

        // Mask 0x3f covers all six bits, so the value reads run only when at least one source
        // changed.
        if ((dirtyFlags & 0x3fL) != 0) {

            // Mask 0x31 is a slot 0 change, a new model or a full rebind. The LiveData is
            // re-fetched and re-registered in slot 0, so a replaced or null LiveData takes over
            // that observation slot.
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.thirdPartyBound
                    ViewModelThirdPartyBound = viewModel.getQqBound();
                }
                updateLiveDataRegistration(0, ViewModelThirdPartyBound);

                java.lang.Boolean viewModelThirdPartyBoundGetValue = null;
                if(ViewModelThirdPartyBound != null) {
                    // read viewModel.thirdPartyBound.getValue()
                    viewModelThirdPartyBoundGetValue = ViewModelThirdPartyBound.getValue();
                }
                // safeUnbox turns a null Boolean into false. So a null model, a null LiveData or
                // an unset value all give the not-bound look.
                valueBindValueViewModelThirdPartyBound = androidx.databinding.ViewDataBinding.safeUnbox(viewModelThirdPartyBoundGetValue);
                if((dirtyFlags & 0x31L) != 0) {
                    if(valueBindValueViewModelThirdPartyBound) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400000L;
                    }
                }
                valueTwoAndroidInverseValueViewModelThirdPartyBound = !valueBindValueViewModelThirdPartyBound;

                // The row's look is picked from one of two resource sets. For example, if the
                // value is true, valueTwo gets the first string, colour and drawable and is
                // disabled; if it is false, it gets the second set and stays enabled. All three
                // rows share these same resource pairs.
                valueTwoAndroidStringViewModelThirdPartyBoundSuccessSNa = ((valueBindValueViewModelThirdPartyBound) ? (valueTwo.getResources().getString(2131755403)) : (valueTwo.getResources().getString(2131755404)));
                valueTwoAndroidColorViewModelThirdPartyBoundSuccess = ((valueBindValueViewModelThirdPartyBound) ? (ViewDataBinding.getColorFromResource(valueTwo, 2131099814)) : (ViewDataBinding.getColorFromResource(valueTwo, 2131099800)));
                valueTwoAndroidDrawableViewModelThirdPartyBoundSuccess = ((valueBindValueViewModelThirdPartyBound) ? (ViewDataBinding.getDrawableFromResource(valueTwo, 2131231192)) : (ViewDataBinding.getDrawableFromResource(valueTwo, 2131231178)));
            }
            // Mask 0x38 is a phone-number change in slot 3, a new model or a full rebind.
            if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.phoneNumber
                    ViewModelPhoneNumber = viewModel.getPhoneNumber();
                }
                updateLiveDataRegistration(3, ViewModelPhoneNumber);

                if(ViewModelPhoneNumber != null) {
                    // read viewModel.phoneNumber.getValue()
                    viewModelPhoneNumberValue = ViewModelPhoneNumber.getValue();
                }
                // TextUtils.isEmpty is true for both null and "", so either case shows the
                // fallback string resource in textView1 instead of the number.
                viewModelPhoneNumberNotEmpty = !android.text.TextUtils.isEmpty(viewModelPhoneNumberValue);
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelPhoneNumberNotEmpty) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }
            // Mask 0x32 is a change in slot 1, a new model or a full rebind. This LiveData from
            // getWeixinBound() drives valueOne.
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.phoneBound
                    ViewModelPhoneBound = viewModel.getWeixinBound();
                }
                updateLiveDataRegistration(1, ViewModelPhoneBound);

                java.lang.Boolean viewModelPhoneBoundGetValue = null;
                if(ViewModelPhoneBound != null) {
                    // read viewModel.phoneBound.getValue()
                    viewModelPhoneBoundGetValue = ViewModelPhoneBound.getValue();
                }
                valueBindValueViewModelPhoneBound = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPhoneBoundGetValue);
                if((dirtyFlags & 0x32L) != 0) {
                    if(valueBindValueViewModelPhoneBound) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }

                valueOneAndroidColorViewModelPhoneBoundSuccess = ((valueBindValueViewModelPhoneBound) ? (ViewDataBinding.getColorFromResource(valueOne, 2131099814)) : (ViewDataBinding.getColorFromResource(valueOne, 2131099800)));
                valueOneAndroidDrawableViewModelPhoneBoundSuccess = ((valueBindValueViewModelPhoneBound) ? (ViewDataBinding.getDrawableFromResource(valueOne, 2131231192)) : (ViewDataBinding.getDrawableFromResource(valueOne, 2131231178)));
                valueOneAndroidStringViewModelPhoneBoundSuccessSNa = ((valueBindValueViewModelPhoneBound) ? (valueOne.getResources().getString(2131755403)) : (valueOne.getResources().getString(2131755404)));
                valueOneAndroidInverseValueViewModelPhoneBound = !valueBindValueViewModelPhoneBound;
            }
            // Mask 0x34 is a change in slot 2, a new model or a full rebind. This LiveData from
            // getWeiboBound() drives valueThree.
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.passwordBound
                    ViewModelPasswordBound = viewModel.getWeiboBound();
                }
                updateLiveDataRegistration(2, ViewModelPasswordBound);

                java.lang.Boolean viewModelPasswordBoundGetValue = null;
                if(ViewModelPasswordBound != null) {
                    // read viewModel.passwordBound.getValue()
                    viewModelPasswordBoundGetValue = ViewModelPasswordBound.getValue();
                }
                valueBindValueViewModelPasswordBound = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPasswordBoundGetValue);
                if((dirtyFlags & 0x34L) != 0) {
                    if(valueBindValueViewModelPasswordBound) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x1000000L;
                    }
                }

                valueThreeAndroidDrawableViewModelPasswordBoundSucc = ((valueBindValueViewModelPasswordBound) ? (ViewDataBinding.getDrawableFromResource(valueThree, 2131231192)) : (ViewDataBinding.getDrawableFromResource(valueThree, 2131231178)));
                valueThreeAndroidColorViewModelPasswordBoundSuccess = ((valueBindValueViewModelPasswordBound) ? (ViewDataBinding.getColorFromResource(valueThree, 2131099814)) : (ViewDataBinding.getColorFromResource(valueThree, 2131099800)));
                valueThreeAndroidStringViewModelPasswordBoundSucces = ((valueBindValueViewModelPasswordBound) ? (valueThree.getResources().getString(2131755403)) : (valueThree.getResources().getString(2131755404)));
                valueThreeAndroidInverseValueViewModelPasswordBound = !valueBindValueViewModelPasswordBound;
            }
        }
        // Listeners are set only on a full rebind, because they look up mViewModel when clicked
        // and do not need resetting when the model changes.
        if ((dirtyFlags & 0x20L) != 0) {

            // itemOne gets listener id 1, which calls onPhoneClick. textView2 gets id 2, which
            // calls onGuardClick, and textView3 gets id 3, which calls onPasswordClick.
            this.itemOne.setOnClickListener(itemFourClickListener);
            this.textView2.setOnClickListener(itemOneClickListener);
            this.textView3.setOnClickListener(itemThreeClickListener);
        }
        // Each apply block uses the same mask as the section that computed its values, so views
        // are only written with freshly computed values.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView1, viewModelPhoneNumberNotEmpty ? viewModelPhoneNumberValue : textView1.getResources().getString(2131755409));
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Enabled is the inverse of the bound flag, so a bound row cannot be tapped and an
            // unbound one can.
            this.valueOne.setEnabled(valueOneAndroidInverseValueViewModelPhoneBound);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.valueOne, valueOneAndroidDrawableViewModelPhoneBoundSuccess);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueOne, valueOneAndroidStringViewModelPhoneBoundSuccessSNa);
            this.valueOne.setTextColor(valueOneAndroidColorViewModelPhoneBoundSuccess);
        }
        // This applies valueTwo's look, computed from getQqBound() under mask 0x31.
        if ((dirtyFlags & 0x31L) != 0) {

            this.valueTwo.setEnabled(valueTwoAndroidInverseValueViewModelThirdPartyBound);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.valueTwo, valueTwoAndroidDrawableViewModelThirdPartyBoundSuccess);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueTwo, valueTwoAndroidStringViewModelThirdPartyBoundSuccessSNa);
            this.valueTwo.setTextColor(valueTwoAndroidColorViewModelThirdPartyBoundSuccess);
        }
        // This applies valueThree's look, computed from getWeiboBound() under mask 0x34.
        if ((dirtyFlags & 0x34L) != 0) {

            this.valueThree.setEnabled(valueThreeAndroidInverseValueViewModelPasswordBound);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.valueThree, valueThreeAndroidDrawableViewModelPasswordBoundSucc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueThree, valueThreeAndroidStringViewModelPasswordBoundSucces);
            this.valueThree.setTextColor(valueThreeAndroidColorViewModelPasswordBoundSuccess);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each OnClickListener was constructed with; an id not listed does
        // nothing.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                cn.com.obdarix.ikebang.viewmodel.AccountSecurityViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // mViewModel is read once into a local, so it cannot change between the null check
                // and the call. With no model set, the click is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onPhoneClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                cn.com.obdarix.ikebang.viewmodel.AccountSecurityViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onGuardClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                cn.com.obdarix.ikebang.viewmodel.AccountSecurityViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onPasswordClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
