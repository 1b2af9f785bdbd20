/*
 * Binds the auth-code layout by finding its views into the parent's fields and holding an
 * AuthCodeViewModel. No view properties come from the model, so there is nothing to observe. The
 * model setter only stores it, and a rebind simply clears the dirty bits.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ActivityAuthCodeBindingImpl extends ActivityAuthCodeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a view id to a slot from 1 to 9 of the bindings array. Only the root in
        // slot 0 is found without an id.
        sViewsWithIds.put(2131296291, 1);
        sViewsWithIds.put(2131296576, 2);
        sViewsWithIds.put(2131296825, 3);
        sViewsWithIds.put(2131296851, 4);
        sViewsWithIds.put(2131296389, 5);
        sViewsWithIds.put(2131296391, 6);
        sViewsWithIds.put(2131296390, 7);
        sViewsWithIds.put(2131296388, 8);
        sViewsWithIds.put(2131296868, 9);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityAuthCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots cover indexes 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityAuthCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no LiveData or observable slots are registered, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (cn.com.obdarix.ikebang.support.title.TitleBar) bindings[1]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit used here; any nonzero value makes hasPendingBindings report
                // true.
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
        // Only variable id 3 is accepted; any other id returns false without storing anything.
        if (3 == variableId) {
            setViewModel((cn.com.obdarix.ikebang.viewmodel.AuthCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(cn.com.obdarix.ikebang.viewmodel.AuthCodeViewModel ViewModel) {
        // This only stores the model, with no dirty bit or rebind, because no view reads from it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits is all a rebind does, so hasPendingBindings returns
            // false after it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
