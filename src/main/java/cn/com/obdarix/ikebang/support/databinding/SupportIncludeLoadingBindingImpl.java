/*
 * Binds one Boolean, loading, to the visibility of the included layout's root: VISIBLE when true,
 * GONE when false or null. Setters and invalidateAll set bits in mDirtyFlags under the object's
 * lock and request a rebind. executeBindings then takes and clears the bits and applies the
 * visibility.
 */
package cn.com.obdarix.ikebang.support.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class SupportIncludeLoadingBindingImpl extends SupportIncludeLoadingBinding {

    /**
     * Bit 0x1 marks a new loading value and 0x2 a full invalidation; starting at -1 sets every
     * bit.
     */
    private long mDirtyFlags = -1;

    public SupportIncludeLoadingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private SupportIncludeLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void setLoading(Boolean loading) {
        this.mLoading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0x3 runs the update after either setLoading or invalidateAll; e.g. setLoading(true)
        // sets 0x1 and makes the root VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
            getRoot().setVisibility(safeUnbox(mLoading) ? View.VISIBLE : View.GONE);
        }
    }
}
