/*
 * Binding for a divider layout whose root is a plain View with no expressions. It stores the
 * Divider2 it is given but never reads it. executeBindings therefore only clears the dirty flags,
 * and the view is never changed after inflation.
 */
package cn.com.obdarix.ikebang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TaskDetailInfoDevider2BindingImpl extends TaskDetailInfoDevider2Binding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Kept only so its binding tag can be cleared in the constructor.
     */
    private final android.view.View rootView;

    public TaskDetailInfoDevider2BindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TaskDetailInfoDevider2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // The single binding slot is the root View.
        this.rootView = (android.view.View) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A set bit only makes hasPendingBindings return true until the next
                // executeBindings clears it; no view depends on it.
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
        // Variable id 2 is the divider; any other id returns false.
        boolean variableSet = true;
        // 2: divider
        if (2 == variableId) {
            setDivider((cn.com.obdarix.ikebang.gauge.data.model.Divider2) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    // the divider is not bound to any view, so no rebind is requested
    public void setDivider(cn.com.obdarix.ikebang.gauge.data.model.Divider2 Divider) {
        this.mDivider = Divider;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so the pass only resets mDirtyFlags to 0.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
