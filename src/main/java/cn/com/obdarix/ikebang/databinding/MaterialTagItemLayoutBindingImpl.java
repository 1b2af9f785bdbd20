/*
 * Shows a MiniCourseEvaluationTagModel's tag name in the layout's only TextView. setTagModel
 * stores the model, sets dirty bit 0x1 and requests a rebind; invalidateAll sets the full bit 0x2.
 * executeBindings takes and clears the flags under the lock, reads getTagName from the model and
 * writes it with setText. The model is not observed, so an edit inside the same model object
 * reaches the view only when setTagModel or invalidateAll runs again.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class MaterialTagItemLayoutBindingImpl extends MaterialTagItemLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;
    public MaterialTagItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One view in the layout, so bindings[0] is the root TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private MaterialTagItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: neither the model nor its name is registered for change events.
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
            // 2 is bit 0x2, the full-invalidation bit covered by the 0x3 mask.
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
        // Variable id 2 is the tag model; other ids are reported as not set.
        if (2 == variableId) {
            setTagModel((cn.com.obdarix.ikebang.resource.material.data.model.MiniCourseEvaluationTagModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTagModel(cn.com.obdarix.ikebang.resource.material.data.model.MiniCourseEvaluationTagModel TagModel) {
        this.tagModel = TagModel;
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
        java.lang.String tagModelCGet2 = null;
        // Read once into a local so the null check and the getTagName call use the same object.
        cn.com.obdarix.ikebang.resource.material.data.model.MiniCourseEvaluationTagModel tagModel = this.tagModel;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null model leaves the text null, which clears the view when applied below.
                if (tagModel != null) {
                        // read tagModel.getName()
                        tagModelCGet2 = tagModel.getTagName();
                }
        }
        // Same 0x3 mask as the read above, so the name is computed only when it is about to be
        // written.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tagTextView, tagModelCGet2);
        }
    }
}
// flag mapping
    //   flag 0 (0x1L): tagModel
    //   flag 1 (0x2L): null
    // flag mapping end
