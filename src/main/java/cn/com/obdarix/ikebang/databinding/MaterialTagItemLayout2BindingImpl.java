/*
 * Writes a plain String tag text into the layout's only TextView. setTagText stores the string,
 * sets dirty bit 0x1 and requests a rebind; invalidateAll sets the full bit 0x2. executeBindings
 * clears the flags under the lock and calls setText when either bit was set. The string is not
 * observed, so new text appears only through another setTagText call.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class MaterialTagItemLayout2BindingImpl extends MaterialTagItemLayout2Binding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;
    public MaterialTagItemLayout2BindingImpl(DataBindingComponent bindingComponent, View root) {
        // One view in the layout, so bindings[0] is the root TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private MaterialTagItemLayout2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields because the tag text has no observable behind it; onFieldChange
        // therefore always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.tagTextView.setTag(null);
        setRootTag(root);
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
            // 2 is bit 0x2, the full-invalidation bit that the 0x3 mask also includes.
            mDirtyFlags = 2;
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
        // This layout's tag text uses variable id 4, so setVariable(4, text) routes here and every
        // other id returns false.
        if (4 == variableId) {
            setTagText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTagText(java.lang.String TagText) {
        this.tagText = TagText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        java.lang.String tagText = this.tagText;

        // Either bit (0x1 new text, 0x2 full invalidation) reapplies the text, null included.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tagTextView, tagText);
        }
    }
}
// flag mapping
    //   flag 0 (0x1L): tagText
    //   flag 1 (0x2L): null
    // flag mapping end
