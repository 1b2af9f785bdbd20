/*
 * Binds one task list row from a TaskListItemMode and a TaskListViewModel. setMode, setViewModel
 * and invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings clears the
 * bits under the lock and reads the mode's texts only when the mode changed. It asks the view
 * model for the right-hand icon whenever either input changed and attaches the row click listener
 * on a full invalidation. A row click goes to _internalCallbackOnClick, which passes the clicked
 * view and the current mode to openItemDetail.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;

import cn.com.obdarix.ikebang.R;

public class TaskListItemBindingImpl extends TaskListItemBinding implements cn.com.obdarix.ikebang.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id rather than by tag fill the last three of the nine slots: leftIcon
        // takes 6, dividerView takes 7, and slot 8 is what the constructor hands to statusIcon.
        sViewsWithIds.put(R.id.left_icon, 6);
        sViewsWithIds.put(R.id.divider_view, 7);
        sViewsWithIds.put(R.id.arrow_icon, 8);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback0;

    public TaskListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TaskListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 5 are tagged views: 1 titleText, 2 subtitleText, 3 scoreText, 4 timeText, 5
        // rightIcon. The 0 passed up means no LiveData is observed, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.rightIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.timeText.setTag(null);
        this.scoreText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback0 = new cn.com.obdarix.ikebang.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The all bit 0x4 appears in every mask in executeBindings, so this forces the
                // texts, the icon and the click listener to be set.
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
        // Id 2 is the mode and id 3 the view model; any other id returns false.
        if (2 == variableId) {
            setMode((cn.com.obdarix.ikebang.gauge.data.model.TaskListItemMode) variable);
        }
        else if (3 == variableId) {
            setViewModel((cn.com.obdarix.ikebang.gauge.ui.TaskListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMode(cn.com.obdarix.ikebang.gauge.data.model.TaskListItemMode Mode) {
        this.mMode = Mode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setViewModel(cn.com.obdarix.ikebang.gauge.ui.TaskListViewModel ViewModel) {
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
        int viewModelIconRes = 0;
        java.lang.String modeTaskName = null;
        cn.com.obdarix.ikebang.gauge.data.model.TaskListItemMode mode = mMode;
        cn.com.obdarix.ikebang.gauge.ui.TaskListViewModel viewModel = mViewModel;
        java.lang.String modeUserRole = null;
        java.lang.String modeCourseEvaluatTimeRange = null;
        java.lang.String modeLessonInfo = null;

        // 0x7 covers mode, view model and all, so the icon is recomputed on any change. For
        // example, after setViewModel alone the mask is 0x2; 0x2 & 0x5 is zero, so the texts are
        // left untouched, but getIconRes still runs with mMode because mode is read from the field
        // and not from the skipped block.
        if ((dirtyFlags & 0x7L) != 0) {


            // titleText shows lessonInfo, subtitleText userRole, timeText taskName, and scoreText
            // courseEvaluatTimeRange.
            if ((dirtyFlags & 0x5L) != 0) {

                if (mode != null) {
                    // read mode.taskName
                    modeTaskName = mode.getName();
                    // read mode.lessonInfo
                    modeLessonInfo = mode.getLessonInfo();
                    // read mode.userRole
                    modeUserRole = mode.getUserRole();
                    // read mode.courseEvaluatTimeRange
                    modeCourseEvaluatTimeRange = mode.getCourseEvaluatTimeRange();
                }
            }

                // getIconRes receives mode even when it is null, and a null view model leaves the
                // resource id at 0 for setImageRes.
                if (viewModel != null) {
                    // read viewModel.getIconRes(mode)
                    viewModelIconRes = viewModel.getIconRes(mode);
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.imageview.ViewBindingKt.setImageRes(this.rightIcon, viewModelIconRes);
        }
        // The row click listener is attached only on a full invalidation; it reads mMode and
        // mViewModel when clicked, so later changes need no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback0);
        }
        // A null mode leaves all four strings null, and they are still passed to setText.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, modeLessonInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, modeUserRole);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, modeTaskName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreText, modeCourseEvaluatTimeRange);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The mode is read at click time and may be null, and it is passed on as is; with no view
        // model the click is ignored.
        cn.com.obdarix.ikebang.gauge.data.model.TaskListItemMode mode = mMode;
        cn.com.obdarix.ikebang.gauge.ui.TaskListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.openItemDetail(callbackArg_0, mode);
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
