/*
 * Shows a StageModel's name in a single TextView that is the row's root. setStageModel marks bit
 * 0x1 and invalidateAll sets bit 0x2. executeBindings copies and clears the flags, and when either
 * bit is set it rereads the name and sets the text.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;

public class ItemTeachStageBindingImpl extends ItemTeachStageBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.TextView mboundView0;

    public ItemTeachStageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One binding slot: index 0 is the root TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemTeachStageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces the text update on the next pass. During construction this replaces
                // the all-ones initial value.
                mDirtyFlags = 0x2L;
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
        // Only variable id 2 is taken; other ids return false.
        if (2 == variableId) {
            setStageModel((cn.com.obdarix.ikebang.teachsubject.data.model.StageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStageModel(cn.com.obdarix.ikebang.teachsubject.data.model.StageModel StageModel) {
        this.stageModel = StageModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that variable 2 changed before the rebind is queued.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and reset together under the lock, so a model set mid-pass schedules
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.com.obdarix.ikebang.teachsubject.data.model.StageModel stageModel = this.stageModel;
        java.lang.String stageModelName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the name null, which clears the text.
                if (stageModel != null) {
                    // read stageModel.name
                    stageModelName = stageModel.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, stageModelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
