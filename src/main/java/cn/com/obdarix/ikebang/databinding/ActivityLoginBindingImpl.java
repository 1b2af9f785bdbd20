/*
 * Fills the login binding's view fields from the inflated layout and binds nothing more. There are
 * no variables and no observed fields, so each rebind pass only clears its dirty flag. Slot 0 is
 * the root layout, and slots 1 to 9 are found by id.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 9. Slot 0, the root, is found by a binding tag that the constructor
     * then clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(2131296798, 1);
        sViewsWithIds.put(2131296546, 2);
        sViewsWithIds.put(2131296731, 3);
        sViewsWithIds.put(2131297083, 4);
        sViewsWithIds.put(2131296496, 5);
        sViewsWithIds.put(2131296852, 6);
        sViewsWithIds.put(2131296514, 7);
        sViewsWithIds.put(2131296530, 8);
        sViewsWithIds.put(2131296521, 9);
    }
    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots, numbered 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observed local fields, so onFieldChange never receives a slot to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (cn.com.obdarix.slidingtablayout.SlidingTabLayout) bindings[3]
            , (cn.com.obdarix.ikebang.support.title.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 only marks a rebind as pending, because executeBindings has nothing to
                // refresh.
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
            // Clearing the flags is the pass's only effect. After it, hasPendingBindings returns
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
