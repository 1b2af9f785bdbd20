/*
 * Wires the register-success layout to its base binding. mapBindings walks the root and fills
 * seven slots, the root itself plus six views found by id, and the private constructor casts each
 * slot into a base field. No variables or LiveData are bound, so each pass only clears the dirty
 * flags.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityRegisterSuccessBindingImpl extends ActivityRegisterSuccessBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are positions in the bindings array; for example R.id.ivSuccess goes to
        // slot 2, which the constructor hands over as imageView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.com.obdarix.ikebang.R.id.titleBar, 1);
        sViewsWithIds.put(cn.com.obdarix.ikebang.R.id.ivSuccess, 2);
        sViewsWithIds.put(cn.com.obdarix.ikebang.R.id.fourthTextView, 3);
        sViewsWithIds.put(cn.com.obdarix.ikebang.R.id.firstTextView, 4);
        sViewsWithIds.put(cn.com.obdarix.ikebang.R.id.secondTextView, 5);
        sViewsWithIds.put(cn.com.obdarix.ikebang.R.id.thirdTextView, 6);
    }
    private long mDirtyFlags = -1L;

    public ActivityRegisterSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not slot order: slot 3, the fourth text
        // view, is passed last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (cn.com.obdarix.ikebang.support.title.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // The root is also rootLayout in slot 0; its tag is cleared before setRootTag attaches
        // this binding to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // No variables exist; true is returned for any id and the value is ignored.
        return variableSet;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return false;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Nothing is bound; clearing the flags lets hasPendingBindings answer false afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
