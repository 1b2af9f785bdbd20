/*
 * Fills the task detail header views from a TaskDetailTopMode and a TaskDetailViewModel, using a
 * bit mask of pending changes. setMode and setViewModel store their value, set their bit and ask
 * for a rebind, while invalidateAll sets the bit that stands for everything. executeBindings later
 * takes and clears the mask under the object's lock and touches only the views whose inputs
 * changed. The mode feeds the three text views and the view model picks the status icon; the arrow
 * icon is only looked up by id and is not bound here.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;

import cn.com.obdarix.ikebang.R;

public class TaskDetailTopItemBindingImpl extends TaskDetailTopItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The arrow icon has an id but no expressions, so it takes slot 5 of the six-slot bindings
        // array; the other views are found through their binding tags.
        sViewsWithIds.put(R.id.arrow_icon, 5);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TaskDetailTopItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns the six views indexed by slot,
        // which the private constructor casts and hands to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TaskDetailTopItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Tags that served only to locate views during mapBindings are cleared before
        // invalidateAll schedules the first bind.
        this.statusIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because the all bit 0x4 is already part of both
                // masks, 0x5 and 0x6, that executeBindings tests.
                mDirtyFlags = 0x4L;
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
        if (2 == variableId) {
            setMode((cn.com.obdarix.ikebang.gauge.data.model.TaskDetailTopMode) variable);
        }
        else if (3 == variableId) {
            setViewModel((cn.com.obdarix.ikebang.gauge.ui.TaskDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMode(cn.com.obdarix.ikebang.gauge.data.model.TaskDetailTopMode Mode) {
        this.mMode = Mode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setViewModel(cn.com.obdarix.ikebang.gauge.ui.TaskDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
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
        int viewModelLayoutResId = 0;
        java.lang.String modeTaskName = null;
        cn.com.obdarix.ikebang.gauge.data.model.TaskDetailTopMode mode = mMode;
        cn.com.obdarix.ikebang.gauge.ui.TaskDetailViewModel viewModel = mViewModel;
        java.lang.String modeLessonInfo = null;
        java.lang.String modeTime = null;

        // Mask 0x5 is mode or all. For example, after setMode alone the mask is 0x1, so 0x1 & 0x5
        // is nonzero and the texts are rebound, while 0x1 & 0x6 is zero and the icon is left as it
        // was. A null mode leaves all three strings null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (mode != null) {
                    // read mode.lessonInfo
                    modeLessonInfo = mode.getLessonInfo();
                    // read mode.time
                    modeTime = mode.getTime();
                    // read mode.taskName
                    modeTaskName = mode.getTaskName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // A null view model leaves the resource id at 0, and that 0 is still passed to
                // setImageRes below.
                if (viewModel != null) {
                    // read viewModel.layoutResId
                    viewModelLayoutResId = viewModel.getTaskStatusIcon();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.imageview.ViewBindingKt.setImageRes(this.statusIcon, viewModelLayoutResId);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, modeLessonInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, modeTaskName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, modeTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mode
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): all
    flag mapping end*/
}
