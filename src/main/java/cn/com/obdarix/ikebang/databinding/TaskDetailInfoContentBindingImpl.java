/*
 * Binds one Content object to a TextView by showing its content text. setContent stores the
 * object, sets dirty bit 0x1 and schedules a rebind, and invalidateAll sets bit 0x2.
 * executeBindings reads the text when either bit is set and passes it to the standard text
 * adapter; a null Content gives null text.
 */
package cn.com.obdarix.ikebang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TaskDetailInfoContentBindingImpl extends TaskDetailInfoContentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no includes and no id-only views, so mapBindings needs no extra tables.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public TaskDetailInfoContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot: the root view, which is the TextView itself.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TaskDetailInfoContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable local fields: Content is read once per pass and not observed, so changes
        // inside it show only after setContent or invalidateAll.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.contentView.setTag(null);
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
        // 2: content
        if (2 == variableId) {
            setContent((cn.com.obdarix.ikebang.gauge.data.model.Content) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setContent(cn.com.obdarix.ikebang.gauge.data.model.Content Content) {
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no registered local fields, so no change is ever handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contentContent = null;
        cn.com.obdarix.ikebang.gauge.data.model.Content content = mContent;

        // 0x3 covers a new content (0x1) and a full invalidate (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                if (content != null) {
                    // read content.content
                    contentContent = content.getContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, contentContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): null
    flag mapping end*/
}
