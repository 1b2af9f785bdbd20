/*
 * Connects the video upload screen's views to a VideoUploadViewModel. The two EditTexts hand each
 * edited Editable to the view model through after-text-changed callbacks, and the view model's
 * uploadStarted LiveData is passed to setLoading on the included loading layout. Changes are
 * tracked in mDirtyFlags: setters and field-change callbacks OR in a bit under the object lock and
 * request a rebind. executeBindings then takes and clears the bits and refreshes only what they
 * cover. The included loading binding is invalidated, checked for pending work, given the
 * lifecycle owner and executed alongside this one.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class VideoUploadActivityBindingImpl extends VideoUploadActivityBinding implements cn.com.obdarix.ikebang.generated.callback.AfterTextChanged.Listener {

    // IncludedLayouts
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    // SparseIntArray
    private static final android.util.SparseIntArray viewIdMap;

    static {
        // Fifteen slots, one per bound object; slot 0, the root, holds the loading include, which
        // is bound into slot 3 from the layout resource given here.
        includedLayouts = new ViewDataBinding.IncludedLayouts(15);
        includedLayouts.setIncludes(0, new String[]{"support_include_loading"}, new int[]{3}, new int[]{2131493056});
        // Views found by id rather than by tag land in slots 4 to 14 of the bindings array; the
        // ids are used only as keys here.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(2131296798, 4);
        viewIdMap.put(2131296537, 5);
        viewIdMap.put(2131296981, 6);
        viewIdMap.put(2131297102, 7);
        viewIdMap.put(2131297042, 8);
        viewIdMap.put(2131296459, 9);
        viewIdMap.put(2131297085, 10);
        viewIdMap.put(2131296942, 11);
        viewIdMap.put(2131296905, 12);
        viewIdMap.put(2131296951, 13);
        viewIdMap.put(2131296456, 14);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged firstTextListener;
    /**
     * Both listeners are created once in the constructor with source ids 1 and 2, and
     * _internalCallbackAfterTextChanged uses that id to pick the view-model setter.
     */
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged secondTextListener;

    public VideoUploadActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includedLayouts, viewIdMap));
    }
    private VideoUploadActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: field 0 is includeLoading and field 1 is
        // the uploadStarted LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[14]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (cn.com.obdarix.ikebang.support.databinding.SupportIncludeLoadingBinding) bindings[3]
            , (cn.com.obdarix.ikebang.support.title.TitleBar) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[7]
            );
        this.descriptionEditText.setTag(null);
        this.titleEditText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag records this binding on the root view so it can be looked up from that view
        // later.
        setRootTag(root);
        // listeners
        firstTextListener = new cn.com.obdarix.ikebang.generated.callback.AfterTextChanged(this, 1);
        secondTextListener = new cn.com.obdarix.ikebang.generated.callback.AfterTextChanged(this, 2);
        // Sets the one-time bit and schedules the first bind, which attaches the text watchers and
        // reads uploadStarted.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Because the 0xe mask in executeBindings includes 0x8, a
                // full invalidate also re-reads uploadStarted.
                mDirtyFlags = 8L;
        }
        // The include keeps its own dirty state, so it has to be invalidated separately.
        includeLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work may exist only in the include, so it is checked after this binding's own
        // bits.
        if (includeLoading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted; any other id changes nothing and returns false.
        if (3 == variableId) {
            setViewModel((cn.com.obdarix.ikebang.gauge.ui.VideoUploadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.com.obdarix.ikebang.gauge.ui.VideoUploadViewModel ViewModel) {
        // The field is written before the bit is set, so the next pass sees the new view model
        // when it copies mViewModel.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The LiveData read in executeBindings is observed against this owner, and forwarding it
        // gives the include the same owner.
        this.includeLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 for the include and 1 for the LiveData
        // registered in executeBindings. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedBinding((cn.com.obdarix.ikebang.support.databinding.SupportIncludeLoadingBinding) object, fieldId);
            case 1 :
                return onChangeLoadingData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedBinding(cn.com.obdarix.ikebang.support.databinding.SupportIncludeLoadingBinding IncludedBinding, int fieldId) {
        // fieldId 0 means the whole object changed. Any other property id returns false, so no
        // rebind is requested for it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LoadingData, int fieldId) {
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
        // Taking and clearing the bits in one locked step means a change arriving during this pass
        // sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied once so the whole pass works on one instance even if setViewModel runs meanwhile.
        cn.com.obdarix.ikebang.gauge.ui.VideoUploadViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelUploadStarted = null;
        java.lang.Boolean viewModelUploadStartedValue = null;

        // 0xe covers 0x2, 0x4 and 0x8. Example: after setViewModel only 0x4 is set, and 0x4 & 0xe
        // is nonzero, so uploadStarted is read again. When only the include's 0x1 is set, this
        // block is skipped.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.uploadStarted
                    viewModelUploadStarted = viewModel.getUploadStarted();
                }
                // Runs even when the view model is null, passing null, so slot 1 stops following
                // an earlier view model's LiveData.
                updateLiveDataRegistration(1, viewModelUploadStarted);


                // A null view model or an unset LiveData leaves the value null, and that null is
                // what setLoading receives.
                if (viewModelUploadStarted != null) {
                    // read viewModel.uploadStarted.value
                    viewModelUploadStartedValue = viewModelUploadStarted.getValue();
                }
        }
        // Only the one-time bit attaches the watchers, so a new view model does not reattach them.
        if ((dirtyFlags & 0x8L) != 0) {

            // Only the after-text-changed callback is supplied; the other watcher callbacks are
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.descriptionEditText, null, null, secondTextListener, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.titleEditText, null, null, firstTextListener, null);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.includeLoading.setLoading(viewModelUploadStartedValue);
        }
        // Runs the include's pending bindings now, so its loading state is applied in this same
        // pass.
        executeBindingsOn(includeLoading);
    }
    // callback impls
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        cn.com.obdarix.ikebang.gauge.ui.VideoUploadViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The id is the one given to the listener in the constructor; any id other than 1 or 2
        // does nothing.
        switch(sourceId) {
            case 1: {
                // With no view model set, the edited text is dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.setDescription(callbackArg_1);
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.setTitle(callbackArg_1);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeLoading
        flag 1 (0x2L): viewModel.uploadStarted
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
