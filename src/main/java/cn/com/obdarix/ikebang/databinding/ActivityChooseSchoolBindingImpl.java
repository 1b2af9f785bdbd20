/*
 * Binds the choose-school layout to a ChooseSchoolViewModel, showing its path LiveData in the
 * selected-text label and feeding its loading LiveData to the included loading binding. Setting
 * the view model, a LiveData change or a full invalidation each set a bit in mDirtyFlags and
 * request a rebind. executeBindings snapshots and clears those bits, rereads and re-registers the
 * matching LiveData, writes the views, and then flushes the nested loading binding. Flag access is
 * guarded by the object's own lock.
 */
package cn.com.obdarix.ikebang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import cn.com.obdarix.ikebang.R;

public class ActivityChooseSchoolBindingImpl extends ActivityChooseSchoolBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots in all; the loading layout is included inside slot 2, the RelativeLayout,
        // and its binding is placed in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2, new String[]{"support_include_loading"},
                new int[]{4},
                new int[]{R.layout.support_include_loading});
        // Views mapped only by id (slots 3, 5, 6 and 7) are exposed through the base class but
        // receive no bound values here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewEmpty, 3);
        sViewsWithIds.put(R.id.schoolTitleBar, 5);
        sViewsWithIds.put(R.id.schoolList, 6);
        sViewsWithIds.put(R.id.sideBar, 7);
    }
    // views
    private final LinearLayout mboundView0;
    private final RelativeLayout mboundView2;

    public ActivityChooseSchoolBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityChooseSchoolBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local observable fields: id 0 for the included binding and ids 1 and 2 for the
        // path and loading LiveData registered in executeBindings.
        super(bindingComponent, root, 3
            , (cn.com.obdarix.ikebang.support.letterindex.support.AZSideBarView) bindings[7]
            , (cn.com.obdarix.ikebang.support.title.TitleBar) bindings[5]
            , (android.view.View) bindings[3]
            , (cn.com.obdarix.ikebang.support.databinding.SupportIncludeLoadingBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Clearing these tags, which mapBindings used to find the views, finishes their capture.
        this.selectedText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the invalidateAll bit 0x10, which both masks in executeBindings contain,
                // so the next pass rereads and writes everything.
                mDirtyFlags = 0x10L;
        }
        // The included loading binding is invalidated as well, so it also redraws fully.
        loadingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included loading binding counts as pending here.
        if (loadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 3, the view model, is accepted; other ids return false.
        if (3 == variableId) {
            setViewModel((cn.com.obdarix.ikebang.viewmodel.ChooseSchoolViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(cn.com.obdarix.ikebang.viewmodel.ChooseSchoolViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 lies in both the path and the loading masks, so a new view model rereads
            // both LiveData and moves their observers.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner so its LiveData observation follows
        // this screen's lifecycle.
        loadingBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases 1 and 2 match the ids used with updateLiveDataRegistration for viewModel.path and
        // viewModel.loading; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingBinding((cn.com.obdarix.ikebang.support.databinding.SupportIncludeLoadingBinding) object, fieldId);
            case 1 :
                return onChangeSelectedText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeLoadingFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingBinding(cn.com.obdarix.ikebang.support.databinding.SupportIncludeLoadingBinding LoadingBinding, int fieldId) {
        // Only field id 0, a change of the whole value, marks the binding dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectedText(androidx.lifecycle.MutableLiveData<java.lang.String> SelectedText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LoadingFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen together under the lock, so changes arriving mid-pass set new
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loadingFlagGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> loadingFlag = null;
        cn.com.obdarix.ikebang.viewmodel.ChooseSchoolViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> selectedText = null;
        java.lang.String selectedTextGetValue = null;

        // 0x1e is every flag except bit 0; if none of them is set, no LiveData is read.
        if ((dirtyFlags & 0x1eL) != 0) {

            // 0x1a is path (0x2), view model (0x8) and invalidateAll (0x10); for example a path
            // change gives 0x2 & 0x1a = 0x2, so only the path is reread and only the label is
            // rewritten.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.path
                    selectedText = viewModel.getPath();
                }
                // With a null view model, null is registered and the label is later set from a
                // null value.
                updateLiveDataRegistration(1, selectedText);

                if (selectedText != null) {
                    selectedTextGetValue = selectedText.getValue();
                }
            }
            // 0x1c is loading (0x4), view model (0x8) and invalidateAll (0x10).
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.loading
                    loadingFlag = viewModel.getLoading();
                }
                updateLiveDataRegistration(2, loadingFlag);

                if (loadingFlag != null) {
                    loadingFlagGetValue = loadingFlag.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The possibly null Boolean is passed on as is; it takes effect when the nested
            // binding is executed at the end.
            this.loadingBinding.setLoading(loadingFlagGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // this. is needed because the local selectedText holds the path LiveData, while the
            // field is the TextView.
            TextViewBindingAdapter.setText(this.selectedText, selectedTextGetValue);
        }
        // Runs the included binding's pending work after this binding's writes.
        androidx.databinding.ViewDataBinding.executeBindingsOn(loadingBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingBinding
        flag 1 (0x2L): viewModel.path
        flag 2 (0x4L): viewModel.loading
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
