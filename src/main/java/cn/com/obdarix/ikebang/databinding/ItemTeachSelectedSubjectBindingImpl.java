/*
 * Binds one row to a TeachSelectedItemViewModel. The subject name and grades text go into the two
 * TextViews, a tap calls openSubject, and a long press returns whatever onLongPress answers.
 * setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits and updates only the views they cover. Bit 0x1 means a new
 * view model and bit 0x2 means everything, so listeners are attached only on a full pass.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;

/**
 * The LinearLayout row and its two TextViews. Click and long click are routed back into this class
 * as _internalCallbackOnClick and _internalCallbackOnLongClick.
 */
public class ItemTeachSelectedSubjectBindingImpl extends ItemTeachSelectedSubjectBinding implements cn.com.obdarix.ikebang.generated.callback.OnClickListener.Listener, cn.com.obdarix.ikebang.generated.callback.OnLongClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnLongClickListener mCallback6;

    public ItemTeachSelectedSubjectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a three-slot array: index 0 is the LinearLayout root, and 1 and 2 are
        // the TextViews, which the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemTeachSelectedSubjectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new cn.com.obdarix.ikebang.generated.callback.OnClickListener(this, 1);
        mCallback6 = new cn.com.obdarix.ikebang.generated.callback.OnLongClickListener(this, 2);
        // Replaces the all-ones initial flags with 0x2 and schedules the first full binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 already forces every update in
                // executeBindings, so a pending 0x1 bit would add nothing.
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
        // Only variable id 2 is accepted. Any other id returns false, so the caller knows this
        // layout has no such variable.
        if (2 == variableId) {
            setViewModel((cn.com.obdarix.ikebang.teachsubject.ui.detail.TeachSelectedItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(cn.com.obdarix.ikebang.teachsubject.ui.detail.TeachSelectedItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 makes the next pass re-read both texts but not reattach the listeners, which
            // only bit 0x2 does.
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
        // Copying and clearing under the lock means a setViewModel arriving during the pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.com.obdarix.ikebang.teachsubject.ui.detail.TeachSelectedItemViewModel viewModel = this.viewModel;
        java.lang.String viewModelGradesText = null;
        java.lang.String viewModelSubjectName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model both texts stay null, so the TextViews are cleared rather
                // than keeping an old row's text.
                if (viewModel != null) {
                    // read viewModel.gradesText
                    viewModelGradesText = viewModel.getGrades();
                    // read viewModel.subjectName
                    viewModelSubjectName = viewModel.getSubjectName();
                }
        }
        // Listeners read this.viewModel at click time, so after a plain setViewModel (flags 0x1)
        // this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback5);
            this.mboundView0.setOnLongClickListener(mCallback6);
        }
        // Example: flags are 0x1 after setViewModel, and 0x1 & 0x3 is nonzero, so both texts are
        // reset while the listener block above was skipped.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelSubjectName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelGradesText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int callbackId, android.view.View callbackArg_0) {
        // viewModel
        cn.com.obdarix.ikebang.teachsubject.ui.detail.TeachSelectedItemViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read at click time, so a tap before any view model is set does
        // nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.openSubject();
        }
    }

    @Override
    public final boolean _internalCallbackOnLongClick(int callbackId, android.view.View callbackArg_0) {
        // viewModel
        cn.com.obdarix.ikebang.teachsubject.ui.detail.TeachSelectedItemViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.onLongPress()
        boolean viewModelOnLongPressJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // The result goes back to the view system. A false result, which is also what happens
            // with no view model, means the long press was not consumed.
            viewModelOnLongPressJavaLangObjectNull = viewModel.onLongPress();
        }
        return viewModelOnLongPressJavaLangObjectNull;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
