/*
 * Shows a StringBuilder's contents in a single text view. setText stores the builder and sets bit
 * 0x1, invalidateAll sets 0x2, and executeBindings takes a String copy with toString when either
 * bit is set. Edits made to the builder later reach the view only after another setText or
 * invalidateAll.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PrepareBookItemTitleLittleBindingImpl extends PrepareBookItemTitleLittleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public PrepareBookItemTitleLittleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root is itself the text view, at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private PrepareBookItemTitleLittleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting drops a pending 0x1, but 0x2 alone passes the 0x3 check, so the text
                // is read again.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            // Only id 2 is accepted, and the value must be a StringBuilder or the cast throws
            // ClassCastException.
            setText((java.lang.StringBuilder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setText(@Nullable java.lang.StringBuilder text) {
        // The builder is kept by reference, so its contents are read at the next binding pass, not
        // at this call.
        this.text = text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A StringBuilder cannot be observed, so edits to it never trigger a rebind on their own.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.StringBuilder text = this.text;
        java.lang.String textToString = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null builder leaves the string null, and the view is given null.
            if (text != null) {
                // read text.toString()
                textToString = text.toString();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, textToString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): null
    flag mapping end*/
}
