/*
 * Binds the mini-course screen layout by capturing its root and four views found by id. No
 * expressions are bound, so executeBindings only clears the dirty flags, and setViewModel just
 * stores the reference.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;

public class MaterialActivityMiniCourseBindingImpl extends MaterialActivityMiniCourseBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to binding slots, so mapBindings finds these four views by id rather
     * than by a binding tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot order matters: the private constructor reads slot 1 as the container, 2 as the tab
        // layout, 3 as the divider and 4 as the ViewPager.
        sViewsWithIds.put(2131297076, 1);
        sViewsWithIds.put(2131296750, 2);
        sViewsWithIds.put(2131297089, 3);
        sViewsWithIds.put(2131297111, 4);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MaterialActivityMiniCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: the root ConstraintLayout at 0 plus the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MaterialActivityMiniCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (cn.com.obdarix.slidingtablayout.SlidingTabLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.view.View) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // This layout takes variable id 3 for its view model, not 2 as the row layouts here do;
        // other ids return false.
        if (3 == variableId) {
            setViewModel((cn.com.obdarix.ikebang.resource.material.ui.minicourse.MiniCourseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(cn.com.obdarix.ikebang.resource.material.ui.minicourse.MiniCourseViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are still cleared, so hasPendingBindings reports false after the first pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
