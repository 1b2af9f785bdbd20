/*
 * Writes a plain String subtitle into the layout's only TextView. setSubtitle stores the string,
 * sets dirty bit 0x1 and requests a rebind; invalidateAll sets the full bit 0x2. executeBindings
 * clears the flags under the lock and calls setText when either bit was set. Nothing is observed,
 * so later changes show only after setSubtitle is called again.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class MaterialItemSubtitleCardBindingImpl extends MaterialItemSubtitleCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;
    public MaterialItemSubtitleCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One view in the layout, so bindings[0] is the root TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private MaterialItemSubtitleCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: the subtitle is a plain String with no listener, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.subtitleView.setTag(null);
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
            // 2 is the full-invalidation bit (0x2) that the 0x3 mask in executeBindings also
            // covers.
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
        // Variable id 2 is the subtitle; other ids are reported as not set.
        if (2 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSubtitle(java.lang.String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        java.lang.String subtitle = this.subtitle;

        // 0x3 matches both a new subtitle and a full invalidation; a null subtitle is passed to
        // the adapter as is.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
    }
}
// flag mapping
    //   flag 0 (0x1L): subtitle
    //   flag 1 (0x2L): null
    // flag mapping end
