/*
 * Resolves the collection layout's three views and its LinearLayout root from the inflated tree.
 * No variables or observed fields exist, so rebinding only clears a flag.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;

public class ActivityMyCollectBindingImpl extends ActivityMyCollectBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 3. Slot 0, the root LinearLayout, is found by its binding tag, which
     * is cleared once the slot is filled.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(2131296835, 1);
        sViewsWithIds.put(2131296749, 2);
        sViewsWithIds.put(2131297110, 3);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivityMyCollectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMyCollectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observed local fields. tabLayout comes from slot 2, titleBar from slot 1
        // and viewPager from slot 3.
        super(bindingComponent, root, 0
            , (cn.com.obdarix.slidingtablayout.SlidingTabLayout) bindings[2]
            , (cn.com.obdarix.ikebang.support.title.TitleBar) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag bit, so hasPendingBindings stays true until the next pass.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The pass only resets the flags, and no view changes here.
            mDirtyFlags = 0;
        }
    }
}
