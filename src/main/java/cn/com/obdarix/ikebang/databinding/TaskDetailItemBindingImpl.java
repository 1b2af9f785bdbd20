/*
 * Binds one TaskDetailItemMode row and forwards clicks on the row to a TaskDetailViewModel.
 * setMode and setViewModel each set a dirty bit and schedule a rebind. On a mode change or full
 * invalidate, executeBindings rereads the mode's progress, image resource, name and type, then
 * fills the status icon, the extra icon, the name and the label. The view model is never read
 * during binding. Instead the root gets one generated click listener, which reads the current mode
 * and view model at click time through _internalCallbackOnClick.
 */
package cn.com.obdarix.ikebang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TaskDetailItemBindingImpl extends TaskDetailItemBinding implements cn.com.obdarix.ikebang.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.widget.ImageView iconView;
    /**
     * Created once with source id 1; it calls back into _internalCallbackOnClick on this binding.
     */
    private final android.view.View.OnClickListener rootClickListener;

    public TaskDetailItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 root, 1 status icon, 2 name, 3 label, 4 the extra icon that only this
        // class holds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TaskDetailItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[4];
        this.iconView.setTag(null);
        this.nameView.setTag(null);
        this.labelView.setTag(null);
        this.statusView.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, because the pass that invalidateAll schedules attaches it
        // to the root.
        rootClickListener = new cn.com.obdarix.ikebang.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit, and it is the only bit that reattaches the click
                // listener.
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
        // 2: mode, 3: viewModel
        if (2 == variableId) {
            setMode((cn.com.obdarix.ikebang.gauge.data.model.TaskDetailItemMode) variable);
        }
        else if (3 == variableId) {
            setViewModel((cn.com.obdarix.ikebang.gauge.ui.TaskDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMode(cn.com.obdarix.ikebang.gauge.data.model.TaskDetailItemMode Mode) {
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
            // Bit 0x2 matches no mask in executeBindings, so a new view model changes no view; it
            // is read only when the row is clicked.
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
        cn.com.obdarix.ikebang.gauge.data.model.TaskDetailItemMode mode = mMode;
        java.lang.String modeSchoolName = null;
        java.lang.String modeProgress = null;
        int modeImageSrc = 0;
        boolean modeTypeTaskInt6Boolean = false;
        int modeType = 0;

        // 0x5 means mode changed or full invalidate; with a null mode the type stays 0, the label
        // is hidden and image resource 0 is passed to setImageRes.
        if ((dirtyFlags & 0x5L) != 0) {



                if (mode != null) {
                    // read mode.progress
                    modeProgress = mode.getProgress();
                    // read mode.imageSrc
                    modeImageSrc = mode.getImageSrc();
                    // read mode.schoolName
                    modeSchoolName = mode.getName();
                    // read mode.type
                    modeType = mode.getType();
                }


                // read mode.type == 6
                modeTypeTaskInt6Boolean = (modeType) == (6);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.imageview.ViewBindingKt.setImageRes(this.statusView, modeImageSrc);
            // Gets the whole mode object, which may be null.
            cn.com.obdarix.ikebang.gauge.ui.ViewBindingKt.bindTaskDetailIcon(this.iconView, mode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, modeSchoolName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, modeProgress);
            // The label shows only when the type equals 6; for example, type 3 hides it.
            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.ViewBindingKt.setVisible(this.labelView, modeTypeTaskInt6Boolean);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(rootClickListener);
        }
    }
    /**
     * sourceId is always 1 here, since the root listener is the only callback created.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        cn.com.obdarix.ikebang.gauge.data.model.TaskDetailItemMode mode = mMode;
        cn.com.obdarix.ikebang.gauge.ui.TaskDetailViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click before any view model is set does nothing; the mode is passed on even when it is
        // null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onItemClick(view, mode);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mode
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
