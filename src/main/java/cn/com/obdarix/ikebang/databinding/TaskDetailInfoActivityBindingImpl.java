/*
 * Binds the task detail info screen to a TaskDetailInfoViewModel. The screen is a root layout
 * holding an included loading layout, a title bar and a RecyclerView. Setting the view model or
 * calling invalidateAll sets bits in mDirtyFlags and schedules a rebind. The view model's
 * net-error, loading and item-list LiveData are observed as local fields 0 to 2, and their changes
 * set their own bits through onFieldChange. executeBindings takes and clears the bits under the
 * lock, rereads only the values whose masks match, and pushes them to the loading bar and the
 * list. It then runs the included layout's pending bindings.
 */
package cn.com.obdarix.ikebang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.com.obdarix.ikebang.R;
import cn.com.obdarix.ikebang.support.databinding.SupportIncludeLoadingBinding;
import cn.com.obdarix.ikebang.support.mvvm.ListUtils;
import cn.like.library.DataBindingAdapter;
import cn.like.library.ItemBindingHolder;

import kotlin.jvm.functions.Function0;

public class TaskDetailInfoActivityBindingImpl extends TaskDetailInfoActivityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four binding slots: 0 root layout, 1 recycler view, 2 the included loading layout, 3
        // title bar; the include is attached to the root in slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"support_include_loading"}, new int[]{2}, new int[]{R.layout.support_include_loading});
        sViewsWithIds = new SparseIntArray();
        // The title bar has an id but no binding expression, so mapBindings finds it by id and
        // puts it in slot 3.
        sViewsWithIds.put(R.id.titleBar, 3);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final SupportIncludeLoadingBinding loadingBarView;

    public TaskDetailInfoActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and fills a 4-slot array in the slot order set up
        // in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TaskDetailInfoActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable local fields: net error (0), loading (1) and item list
        // (2), matching the ids that onFieldChange switches on.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (cn.com.obdarix.ikebang.support.title.TitleBar) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tag that mapBindings used to locate the view.
        this.rootLayout.setTag(null);
        this.loadingBarView = (SupportIncludeLoadingBinding) bindings[2];
        // Registers the included loading binding as a child of this binding, so its rebinds are
        // tied to this one.
        setContainedBinding(this.loadingBarView);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Sets the 0x10 bit, which is part of every mask in executeBindings, so the first pass
        // reads and applies all values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 alone is enough because every mask in
                // executeBindings includes it.
                mDirtyFlags = 0x10L;
        }
        // The included loading binding keeps its own flags, so it has to be invalidated
        // separately.
        loadingBarView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included loading binding also counts, since that work is executed
        // from this binding's executeBindings.
        if (loadingBarView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only variable id 3 (viewModel) is known; any other id returns false and changes nothing.
        boolean variableSet = true;
        // 3: viewModel
        if (3 == variableId) {
            setViewModel((cn.com.obdarix.ikebang.gauge.ui.TaskDetailInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(cn.com.obdarix.ikebang.gauge.ui.TaskDetailInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in every mask of executeBindings, so a new view model makes every value
            // be reread and every LiveData registration be renewed.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included loading layout observes its LiveData with the same owner.
        loadingBarView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings;
        // returning true means a dirty bit was set and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNetError((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelList((androidx.lifecycle.LiveData<java.util.List<java.lang.Object>>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole object changed
    private boolean onChangeViewModelNetError(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelNetError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Only bit 0x1 is set, so the next pass rereads the error and list values and
                    // updates the loading state, but does not rebind the items (0x1 & 0x1c = 0).
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // With only bit 0x2 set, the next pass rereads loading and calls setLoading,
                    // and nothing else.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelList(androidx.lifecycle.LiveData<java.util.List<java.lang.Object>> ViewModelList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 makes the next pass rebind the items and recompute whether the list
                    // is empty.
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
            // The flags are copied and zeroed in one synchronized step, so changes that arrive
            // during the pass set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelNetErrorGetValue = null;
        java.util.List<java.lang.Object> viewModelListGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<java.lang.Object>> viewModelList = null;
        ItemBindingHolder viewModelBindingHolder = null;
        java.lang.Boolean viewModelLoadingGetValue = null;
        Function0 viewModelRetryAction = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelNetError = null;
        boolean viewModelNetErrorUnboxViewModelNetErrorGetValueBoolean = false;
        boolean viewModelListBoolean = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        cn.com.obdarix.ikebang.gauge.ui.TaskDetailInfoViewModel viewModel = mViewModel;

        // 0x1f is the union of all five bits, so any change enters this block.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x1d means net error, items, view model or full invalidate; if only 0x2 is set
            // (loading changed), 0x2 & 0x1d = 0 and this block is skipped.
            if ((dirtyFlags & 0x1dL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.observeNetError()
                        viewModelNetError = viewModel.getInitNetError();
                        // read viewModel.items
                        viewModelList = viewModel.getItems();
                    }
                    // Moves slots 0 and 2 to the current LiveData objects; with no view model both
                    // are null, which drops the old subscriptions.
                    updateLiveDataRegistration(0, viewModelNetError);
                    updateLiveDataRegistration(2, viewModelList);


                    // A missing LiveData or value leaves the Boolean null, which safeUnbox then
                    // turns into false; ListUtils.isEmpty gets the list, which may be null.
                    if (viewModelNetError != null) {
                        // read viewModel.observeNetError().getValue()
                        viewModelNetErrorGetValue = viewModelNetError.getValue();
                    }
                    if (viewModelList != null) {
                        // read viewModel.items.getValue()
                        viewModelListGetValue = viewModelList.getValue();
                    }


                    // read safeUnbox(viewModel.observeNetError().getValue())
                    viewModelNetErrorUnboxViewModelNetErrorGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNetErrorGetValue);
                    // read ListUtils.isEmpty(viewModel.items.getValue())
                    viewModelListBoolean = ListUtils.isEmpty(viewModelListGetValue);
            }
            // The holder is read only for 0x1c (items, view model or invalidate), because
            // bindItems is its only user; a net-error change alone skips it.
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.bindingHolder
                        viewModelBindingHolder = viewModel.getBindingHolder();
                    }
            }
            // 0x1a means loading, view model or full invalidate.
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    updateLiveDataRegistration(1, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.getValue()
                        viewModelLoadingGetValue = viewModelLoading.getValue();
                    }
            }
            // The retry action depends only on the view model itself (0x8) or a full invalidate
            // (0x10).
            if ((dirtyFlags & 0x18L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.retryAction
                        viewModelRetryAction = viewModel.getRetryAction();
                    }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The Boolean may be null here when there is no view model or the LiveData has no
            // value yet.
            this.loadingBarView.setLoading(viewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadandretry.ViewBindingKt.setOnRetry(this.recyclerView, viewModelRetryAction);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Uses the list read in the 0x1d block; 0x1c is a subset of 0x1d, so that block has
            // always run when this one does.
            DataBindingAdapter.bindItems(this.recyclerView, viewModelBindingHolder, viewModelListGetValue);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            // Gets the empty-list result and the unboxed error flag; a null error value arrives as
            // false.
            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadandretry.ViewBindingKt.setLoadingState(this.recyclerView, viewModelListBoolean, viewModelNetErrorUnboxViewModelNetErrorGetValueBoolean);
        }
        // Runs the included layout's own pending bindings after setLoading has changed them, so
        // the loading bar updates in this same pass.
        executeBindingsOn(loadingBarView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.observeNetError()
        flag 1 (0x2L): viewModel.loading
        flag 2 (0x4L): viewModel.items
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
