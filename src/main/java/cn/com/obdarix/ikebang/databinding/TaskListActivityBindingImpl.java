/*
 * Binds a TaskListViewModel to a screen with two tab-like text views, a load-more recycler view
 * and an included loading layout. setViewModel and five LiveData observers each set one bit of
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the object's
 * lock, re-reads only the values whose bits are set and refreshes the LiveData registrations. It
 * then pushes the values to the recycler view adapters, the included loading binding and the click
 * listeners. Clicks on the two text views come back through _internalCallbackOnClick, which calls
 * switchTab on the current view model.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;

import cn.com.obdarix.ikebang.R;

public class TaskListActivityBindingImpl extends TaskListActivityBinding implements cn.com.obdarix.ikebang.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are six binding slots: the root in slot 0 contains one include, the loading
        // layout, whose binding lands in slot 4 and is kept as mboundView4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"support_include_loading"},
            new int[] {4},
            new int[] {cn.com.obdarix.ikebang.support.R.layout.support_include_loading});
        sViewsWithIds = new android.util.SparseIntArray();
        // titleBar has an id but no expressions, so it only occupies slot 5.
        sViewsWithIds.put(R.id.titleBar, 5);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final cn.com.obdarix.ikebang.support.databinding.SupportIncludeLoadingBinding mboundView4;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;

    public TaskListActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings returns the six slots: 0 is the root, 1 secondText, 2 firstText, 3 the
        // recycler view, 4 the included loading binding and 5 the title bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TaskListActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 passed up is the number of LiveData slots, ids 0 to 4, that executeBindings
        // registers through updateLiveDataRegistration.
        super(bindingComponent, root, 5
            , (cn.com.obdarix.loadmore.LoadMoreRecyclerView) bindings[3]
            , (cn.com.obdarix.ikebang.support.title.TitleBar) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (cn.com.obdarix.ikebang.support.databinding.SupportIncludeLoadingBinding) bindings[4];
        // Marks the include as contained in this binding, which forwards invalidateAll,
        // hasPendingBindings, setLifecycleOwner and executeBindings to mboundView4.
        setContainedBinding(this.mboundView4);
        this.recyclerView.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new cn.com.obdarix.ikebang.generated.callback.OnClickListener(this, 1);
        mCallback4 = new cn.com.obdarix.ikebang.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is the all flag and every mask in executeBindings includes it, so this
                // one value forces a full rebind, including the listener attachment that no other
                // bit triggers. The include is invalidated as well.
                mDirtyFlags = 0x40L;
        }
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included loading binding also counts as pending here, because it
        // runs from this binding's executeBindings.
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is handled; any other id returns false.
        if (3 == variableId) {
            setViewModel((cn.com.obdarix.ikebang.gauge.ui.TaskListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(cn.com.obdarix.ikebang.gauge.ui.TaskListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is part of every view model mask in executeBindings, so a new model
            // re-reads and re-registers all five LiveData values and refreshes the load-more and
            // retry actions.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so both bindings observe with one lifecycle.
        mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 networkState, 1 dataEnd,
        // 2 netError, 3 firstPageLoading, 4 dataLiveData. Dispatch goes by slot, not by handler
        // name; for example, slot 1 reaches onChangeIsLoading, which sets the dataEnd bit 0x2.
        // Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeNetworkState((androidx.lifecycle.LiveData<cn.com.obdarix.ikebang.support.mvvm.NetworkState>) object, fieldId);
            case 1 :
                return onChangeIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeIsRefreshing((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeIsEmpty((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeItems((androidx.lifecycle.MutableLiveData<java.util.List<cn.com.obdarix.ikebang.gauge.data.model.TaskListItemMode>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNetworkState(androidx.lifecycle.LiveData<cn.com.obdarix.ikebang.support.mvvm.NetworkState> ViewModelNetworkState, int fieldId) {
        // fieldId 0 is the whole-value change that a LiveData observer reports; any other field id
        // is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        // Sets bit 0x2, the dataEnd flag, because slot 1 holds viewModel.getDataEnd().
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsRefreshing(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsRefreshing, int fieldId) {
        // Sets bit 0x4, the netError flag, because slot 2 holds viewModel.getInitNetError().
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsEmpty(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsEmpty, int fieldId) {
        // Sets bit 0x8, the firstPageLoading flag, because slot 3 holds
        // viewModel.getFirstPageLoading().
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItems(androidx.lifecycle.MutableLiveData<java.util.List<cn.com.obdarix.ikebang.gauge.data.model.TaskListItemMode>> ViewModelItems, int fieldId) {
        // For example, a new list in dataLiveData sets 0x10, so executeBindings passes only the
        // 0x70 and 0x74 masks and updates just the items and the empty or error state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Because the flags are taken and cleared under the lock, a change that arrives during the
        // rest of this method sets fresh bits and is bound on the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.util.List<cn.com.obdarix.ikebang.gauge.data.model.TaskListItemMode>> viewModelItems = null;
        kotlin.jvm.functions.Function0 viewModelRetryAction = null;
        // The model is held through its ListViewModel type, so the getters used below are declared
        // on that type or above it.
        cn.com.obdarix.ikebang.support.mvvm.viewmodel.ListViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<cn.com.obdarix.ikebang.support.mvvm.NetworkState> viewModelNetworkState = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelDataEnd = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;
        java.lang.Boolean viewModelIsLoadingGetValue = null;
        cn.like.library.ItemBindingHolder viewModelItemBindingHolder = null;
        java.util.List<cn.com.obdarix.ikebang.gauge.data.model.TaskListItemMode> viewModelItemsGetValue = null;
        java.lang.Boolean viewModelNetErrorGetValue = null;
        kotlin.jvm.functions.Function0 viewModelLoadMoreAction = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelNetError = null;
        cn.com.obdarix.ikebang.support.mvvm.NetworkState viewModelNetworkStateGetValue = null;
        java.lang.Boolean viewModelDataEndGetValue = null;

        // 0x7f is the union of all seven bits; with no bit set nothing is read and only the
        // include is executed.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.networkState
                        viewModelNetworkState = viewModel.getNetworkState();
                    }
                    // Registration happens even when the LiveData is null, so a removed model
                    // stops being observed in this slot. The current value is read only after
                    // registration.
                    updateLiveDataRegistration(0, viewModelNetworkState);


                    if (viewModelNetworkState != null) {
                        // read viewModel.networkState.value
                        viewModelNetworkStateGetValue = viewModelNetworkState.getValue();
                    }
            }
            // 0x60 is view model or all only: the load-more and retry actions are plain values,
            // not LiveData, so they change only with the model.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadMoreAction
                        viewModelLoadMoreAction = viewModel.getLoadMore();
                        // read viewModel.retryAction
                        viewModelRetryAction = viewModel.getRetry();
                    }
            }
            // Whenever 0x70 is set, 0x74 is set too, so the list that setItems receives with this
            // holder has always been read.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemBindingHolder
                        viewModelItemBindingHolder = viewModel.getItemBindingHolder();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dataEnd
                        viewModelDataEnd = viewModel.getDataEnd();
                    }
                    updateLiveDataRegistration(1, viewModelDataEnd);


                    if (viewModelDataEnd != null) {
                        // read viewModel.dataEnd.value
                        viewModelDataEndGetValue = viewModelDataEnd.getValue();
                    }
            }
            // netError and dataLiveData share one block because setLoadingState needs both the
            // empty-list check and the error flag; a change in either, 0x4 or 0x10, re-reads both.
            if ((dirtyFlags & 0x74L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.netError
                        viewModelNetError = viewModel.getInitNetError();
                        // read viewModel.dataLiveData
                        viewModelItems = viewModel.getDataLiveData();
                    }
                    updateLiveDataRegistration(2, viewModelNetError);
                    updateLiveDataRegistration(4, viewModelItems);


                    if (viewModelNetError != null) {
                        // read viewModel.netError.value
                        viewModelNetErrorGetValue = viewModelNetError.getValue();
                    }
                    if (viewModelItems != null) {
                        // read viewModel.dataLiveData.value
                        viewModelItemsGetValue = viewModelItems.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.firstPageLoading
                        viewModelIsLoading = viewModel.getFirstPageLoading();
                    }
                    updateLiveDataRegistration(3, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read viewModel.firstPageLoading.value
                        viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.mboundView4.setLoading(viewModelIsLoadingGetValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadmorerecyclerview.ViewBindingKt.onLoadMore(this.recyclerView, viewModelLoadMoreAction);
            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadandretry.ViewBindingKt.setOnRetry(this.recyclerView, viewModelRetryAction);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadmorerecyclerview.ViewBindingKt.netState(this.recyclerView, viewModelNetworkStateGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // safeUnbox turns a missing dataEnd value into false.
            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadmorerecyclerview.ViewBindingKt.noMoreData(this.recyclerView, androidx.databinding.ViewDataBinding.safeUnbox(viewModelDataEndGetValue));
        }
        if ((dirtyFlags & 0x70L) != 0) {

            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadmorerecyclerview.ViewBindingKt.setItems(this.recyclerView, viewModelItemBindingHolder, viewModelItemsGetValue);
        }
        if ((dirtyFlags & 0x74L) != 0) {

            // ListUtils.isEmpty judges the current list value, and a missing netError value
            // becomes false through safeUnbox.
            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadandretry.ViewBindingKt.setLoadingState(this.recyclerView, cn.com.obdarix.ikebang.support.mvvm.ListUtils.isEmpty(viewModelItemsGetValue), androidx.databinding.ViewDataBinding.safeUnbox(viewModelNetErrorGetValue));
        }
        // Listeners are attached only on a full invalidation. They read mViewModel at click time,
        // so a later setViewModel needs no reattachment.
        if ((dirtyFlags & 0x40L) != 0) {

            this.firstText.setOnClickListener(mCallback4);
            this.secondText.setOnClickListener(mCallback3);
        }
        // Runs the included loading binding after setLoading above has changed it, so the new
        // loading value is applied in this same pass.
        executeBindingsOn(mboundView4);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 comes from mCallback3 on secondText and passes true with secondText first;
        // sourceId 2 comes from mCallback4 on firstText and passes false with firstText first. A
        // click while no view model is set does nothing.
        if (sourceId == 1) {
            cn.com.obdarix.ikebang.gauge.ui.TaskListViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModel.switchTab(true, this.secondText, this.firstText);
            }
        } else if (sourceId == 2) {
            cn.com.obdarix.ikebang.gauge.ui.TaskListViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModel.switchTab(false, this.firstText, this.secondText);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.networkState
        flag 1 (0x2L): viewModel.dataEnd
        flag 2 (0x4L): viewModel.netError
        flag 3 (0x8L): viewModel.firstPageLoading
        flag 4 (0x10L): viewModel.dataLiveData
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): all
    flag mapping end*/
}
