/*
 * Copies the title, date and summary strings of an AnnouncementModel into three TextViews of a
 * ConstraintLayout row. The constructor maps the view tree into a six-slot array, hands the views
 * to the superclass and calls invalidateAll, which schedules a rebind. setModel and setVariable
 * replace the model and schedule another rebind. Each executeBindings pass takes and clears
 * mDirtyFlags under the instance lock, then writes all three strings together.
 */
package cn.com.obdarix.ikebang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.com.obdarix.ikebang.R;
import cn.com.obdarix.ikebang.announcement.data.model.AnnouncementModel;

public class AnnouncementItemLayoutBindingImpl extends AnnouncementItemLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the two views that carry ids but no binding expression, line and imageView, to slots 4
     * and 5 of the array that mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.imageView, 5);
    }
    // views
    private final ConstraintLayout mboundView0;

    public AnnouncementItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must follow the superclass constructor's parameter order, so slot 5 comes before
     * slot 4 and the text slots follow as 3, 1, 2. The local field count is 0 because no
     * observable is watched.
     */
    private AnnouncementItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tags on the root and on the three bound text views once mapBindings has
        // located them.
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        this.summaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Bit 0x1 marks a new model and bit 0x2 a full invalidation. Starting at -1L sets every bit,
     * so the binding counts as pending until the first pass clears it.
     */
    private long mDirtyFlags = -1L;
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
        // Only variable id 2 is accepted; any other id returns false and changes nothing.
        if (2 == variableId) {
            setModel((AnnouncementModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(AnnouncementModel Model) {
        this.announcement = Model;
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


        String androidxDatabindingViewDataBindingSafeUnboxModelTitle = null;
        String modelSummary = null;
        AnnouncementModel model = announcement;
        String modelDate = null;

        // Mask 0x3 covers both bits, so a new model and invalidateAll each refresh all three
        // views. When the model is null the three locals stay null and every TextView receives
        // null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.title
                    androidxDatabindingViewDataBindingSafeUnboxModelTitle = model.getTitle();
                    // read model.summary
                    modelSummary = model.getSummary();
                    // read model.date
                    modelDate = model.getDate();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, androidxDatabindingViewDataBindingSafeUnboxModelTitle);
            TextViewBindingAdapter.setText(this.dateText, modelDate);
            TextViewBindingAdapter.setText(this.summaryText, modelSummary);
        }
    }
}
