/*
 * Binds a StateItemViewModel to a single TextView card. Four observables on the model drive the
 * view's background color, text color, gravity and clickability, and text; a click calls the
 * model's requestResource with the view's context. Setting the model, or a change in any
 * registered observable, ORs a bit into mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits under the lock, re-reads and re-registers only the affected
 * observables under local field ids 0–3, and pushes the values to the view. Bits 0–3 belong to the
 * four observables, bit 4 (0x10) to the model itself and bit 5 (0x20) to a full invalidation.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.com.obdarix.ikebang.resource.material.ui.widget.StateItemViewModel;
import cn.com.obdarix.ikebang.support.mvvm.bindingadapter.ViewBindingKt;

/**
 * Implementing the generated OnClickListener.Listener lets mCallback, built with source id 1 in
 * the constructor, route clicks on the card back into _internalCallbackOnClick.
 */
public class MaterialItemStateCardBindingImpl extends MaterialItemStateCardBinding implements cn.com.obdarix.ikebang.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // listeners
    private final View.OnClickListener mCallback;

    /**
     * Starts with every bit set so bindings count as pending even before the constructor's
     * invalidateAll narrows the value to the full-invalidation bit.
     */
    private long mDirtyFlags = -1L;
    public MaterialItemStateCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The layout has one view, so mapBindings fills a one-slot array whose slot 0 is the root
        // TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private MaterialItemStateCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable fields this binding can register, matching the
        // four cases in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[0]
            );
        // Clears the tag the layout used to mark this view for binding, so it is free for other
        // use once mapped.
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new cn.com.obdarix.ikebang.generated.callback.OnClickListener(this, 1);
        // Invalidate all
        invalidateAll();
    }
    /**
     * Invalidates all binding expressions. This is called by the binding
     * package.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 32 is 0x20, a bit contained in every mask tested in executeBindings (0x31, 0x32,
            // 0x34, 0x38), so the next pass re-reads and reapplies everything.
            mDirtyFlags = 32;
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
        // Only variable id 2 (the model) is handled; any other id returns false so the caller
        // knows this layout has no such variable.
        if (2 == variableId) {
            setModel((cn.com.obdarix.ikebang.resource.material.ui.widget.StateItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(cn.com.obdarix.ikebang.resource.material.ui.widget.StateItemViewModel Model) {
        this.viewModel = Model;
        synchronized(this) {
            // The 0x10 bit is also in all four masks, so replacing the model re-reads each
            // observable from the new model and moves the registrations onto it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 the background-color int, 1 the
        // text-color int, 2 the loading-visible boolean, 3 the status-text string.
        switch (localFieldId) {
            case 0 :
                return onChangeModelIndex((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeModelCount((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeModelSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observable changed
    private boolean onChangeModelIndex(androidx.databinding.ObservableInt Model, int fieldId) {
        // Returning true tells the base class that a rebind is needed; other field ids leave the
        // flags alone and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCount(androidx.databinding.ObservableInt Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSelected(androidx.databinding.ObservableBoolean Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitle(androidx.databinding.ObservableField<java.lang.String> Model, int fieldId) {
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
        // Taking and zeroing the flags in one locked step means a change that arrives while
        // bindings run sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        int modelCountInt0 = 0;
        java.lang.String modelTitleGet2 = null;
        int androidGravityModelSelectedBooleanGRAVITY_CENTERGRAVITY_CENTER_VERTICAL = 0;
        boolean modelSelectedBoolean = false;
        cn.com.obdarix.ikebang.resource.material.ui.widget.StateItemViewModel model = this.viewModel;
        int modelIndexInt0 = 0;

        // 0x3f covers all six bits; with nothing dirty, no value is read and no view is touched.
        if ((dirtyFlags & 0x3fL) != 0) {
                // Runs when bit 0 (background observable), bit 4 (model) or bit 5 (full
                // invalidation) is set: 0x1 | 0x10 | 0x20 = 0x31.
                if ((dirtyFlags & 0x31L) != 0) {
                        // read model.index.get()
                        ObservableInt modelIndex = (model != null) ? model.getBackgroundColor() : null;
                        // Moves the slot-0 listener onto the current observable so its later
                        // changes come back through onFieldChange; a null model registers null for
                        // the slot.
                        updateRegistration(0, modelIndex);
                        if (modelIndex != null) {
                                // With no model or no observable, the default 0 is kept and later
                                // applied as the background color.
                                modelIndexInt0 = modelIndex.get();
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                        // read model.count.get()
                        ObservableInt modelCount = (model != null) ? model.getTextColor() : null;
                        updateRegistration(1, modelCount);
                        if (modelCount != null) {
                                modelCountInt0 = modelCount.get();
                        }
                }
                // 0x34 pairs the boolean's bit 2 with the model and full bits; the boolean decides
                // both gravity and clickability below.
                if ((dirtyFlags & 0x34L) != 0) {
                        // read model.selected.get()
                        ObservableBoolean modelSelected = (model != null) ? model.getLoadingVisible() : null;
                        updateRegistration(2, modelSelected);
                        if (modelSelected != null) {
                                modelSelectedBoolean = modelSelected.get();
                        }
                    if((dirtyFlags & 0x34L) != 0) {
                        // true gives Gravity.CENTER; false, including a missing model or
                        // observable, gives Gravity.CENTER_VERTICAL.
                        if(modelSelectedBoolean) {
                                dirtyFlags |= 0x80L;
                                androidGravityModelSelectedBooleanGRAVITY_CENTERGRAVITY_CENTER_VERTICAL = android.view.Gravity.CENTER;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                                androidGravityModelSelectedBooleanGRAVITY_CENTERGRAVITY_CENTER_VERTICAL = android.view.Gravity.CENTER_VERTICAL;
                        }
                    }
                }
                // 0x38: the status-text bit 3 plus the model and full bits; a missing model leaves
                // the text null.
                if ((dirtyFlags & 0x38L) != 0) {
                        // read model.title.get()
                        ObservableField<java.lang.String> modelTitle = (model != null) ? model.getStatusText() : null;
                        updateRegistration(3, modelTitle);
                        if (modelTitle != null) {
                                modelTitleGet2 = modelTitle.get();
                        }
                }
        }
        // Gravity and click handling share one mask because both come from the same boolean.
        if ((dirtyFlags & 0x34L) != 0) {
            this.titleView.setGravity(androidGravityModelSelectedBooleanGRAVITY_CENTERGRAVITY_CENTER_VERTICAL);
            // The adapter installs mCallback and sets the view clickable only when the boolean is
            // true, so with no model the card does not respond to clicks.
            ViewBindingAdapter.setOnClick(this.titleView, mCallback, modelSelectedBoolean);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Updated only when the text observable, the model or a full invalidation marked it,
            // e.g. flags 0x8 alone reach this step and the final color step is skipped.
            TextViewBindingAdapter.setText(this.titleView, modelTitleGet2);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Text color comes from the observable in slot 1; without a model the value 0 is
            // applied.
            this.titleView.setTextColor(modelCountInt0);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Background color comes from slot 0 and is reapplied only under mask 0x31.
            this.titleView.setBackgroundColor(modelIndexInt0);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // Copies the model into a local so the null check and the call below see the same object
        // even if setModel runs concurrently.
        StateItemViewModel model = this.viewModel;

        modelJavaLangObjectNull = (model) != (null);
        // The click does nothing when no model is set.
        if (modelJavaLangObjectNull) {

            // callbackArg_0 != null
            boolean callbackArg_0JavaLangObjectNull = false;

            callbackArg_0JavaLangObjectNull = (callbackArg_0) != (null);
            if (callbackArg_0JavaLangObjectNull) {

                callbackArg_0.getContext();
                // The clicked view's context is what the model receives; a null view skips the
                // call.
                model.requestResource(callbackArg_0.getContext());
            }
        }
    }
}
// flag mapping
    //   flag 0 (0x1L): model.index
    //   flag 1 (0x2L): model.count
    //   flag 2 (0x4L): model.selected
    //   flag 3 (0x8L): model.title
    //   flag 4 (0x10L): model
    //   flag 5 (0x20L): null
    // flag mapping end
