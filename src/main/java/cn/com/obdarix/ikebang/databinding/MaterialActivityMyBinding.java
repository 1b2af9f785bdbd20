/*
 * Binds a screen made of a relative layout, a pull-to-refresh layout, a load-more recycler view, a
 * title bar and an included loading layout to a MyMaterialViewModel. The constructor maps the
 * views once and then calls invalidateAll, which marks everything dirty. Setting the view model,
 * or a change in any of its six observed LiveData values, ORs a bit into mDirtyFlags and asks for
 * a rebind. executeBindings then takes and clears those bits, re-reads only the values whose bits
 * are set, re-registers LiveData observers, and pushes the results to the views through
 * binding-adapter functions. The included loading binding is invalidated, given the lifecycle
 * owner and executed together with this one.
 */
package cn.com.obdarix.ikebang.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import cn.com.obdarix.ikebang.support.mvvm.NetworkState;
import cn.com.obdarix.ikebang.widget.teachingresouce.ItemViewModel;

import java.util.List;

public class MaterialActivityMyBinding extends ViewDataBinding {

    /**
     * Describes the included layout: root slot 0 holds support_include_loading, which is bound at
     * slot index 3.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no bound expressions to their slot in the bindings array.
     */
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout mboundView0;
    /**
     * Child binding for the included loading layout; executeBindings feeds it the loading-more
     * value.
     */
    private final cn.com.obdarix.ikebang.support.databinding.SupportIncludeLoadingBinding mboundView3;
    public final cn.com.obdarix.refresh.PullRefreshLayout refreshLayout;
    public final cn.com.obdarix.loadmore.LoadMoreRecyclerView recyclerView;
    public final cn.com.obdarix.ikebang.support.title.TitleBar titleBar;
    // variables
    private cn.com.obdarix.ikebang.material.ui.my.MyMaterialViewModel mViewModel;

    static {
        // The 5 matches the slot count passed to mapBindings, so valid indices are 0 to 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"support_include_loading"},
            new int[] {3},
            new int[] {cn.com.obdarix.ikebang.R.layout.support_include_loading});
        sViewsWithIds = new SparseIntArray();
        // id of the title bar view, bound at index 4
        sViewsWithIds.put(2131296683, 4);
    }
    public MaterialActivityMyBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 6 is the number of observable local fields, matching localFieldId 0 to 5 in
        // onFieldChange and in the updateLiveDataRegistration calls.
        super(bindingComponent, root, 6);
        // Walks the root view tree once and fills one array entry per slot index, including the
        // included layout's binding at index 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag that was used to find this view while mapping.
        this.mboundView0.setTag(null);
        this.mboundView3 = (cn.com.obdarix.ikebang.support.databinding.SupportIncludeLoadingBinding) bindings[3];
        // Registers the included binding as a child of this binding.
        setContainedBinding(this.mboundView3);
        this.refreshLayout = (cn.com.obdarix.refresh.PullRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        this.recyclerView = (cn.com.obdarix.loadmore.LoadMoreRecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.titleBar = (cn.com.obdarix.ikebang.support.title.TitleBar) bindings[4];
        setRootTag(root);
        // Forces a first full pass so every view gets its value even before any view model is set.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 7 (0x80) and overwrites the other bits. Every mask in
                // executeBindings (0xc1, 0xc0, 0xc4, 0xc2, 0xd4, 0xc8, 0xe0) contains 0x80, so
                // this one bit makes every read and every view update run.
                mDirtyFlags = 0x80L;
        }
        // The included layout must be invalidated as well, or it would keep its old values after a
        // full refresh.
        mboundView3.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the included binding also counts as pending for this one.
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 5 is the id this binding uses for viewModel, the same id passed to
        // notifyPropertyChanged in setViewModel. Any other id returns false, so the caller can
        // tell that the variable was not taken.
        if (5 == variableId) {
            setViewModel((cn.com.obdarix.ikebang.material.ui.my.MyMaterialViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null view model is accepted: executeBindings then leaves every LiveData unregistered and
     * pushes null or false values. Flag 6 (0x40) is in every mask, so replacing the view model
     * re-reads everything.
     */
    public void setViewModel(cn.com.obdarix.ikebang.material.ui.my.MyMaterialViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Tells property listeners that variable 5 changed, before the rebind is scheduled.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes its LiveData values under the same
        // lifecycle.
        this.mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 refreshing, 1 loading, 2
        // items, 3 networkState, 4 empty, 5 loadingMore. A return of true means a dirty bit was
        // set; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRefreshing((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelLoading((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelItems((MutableLiveData<List<ItemViewModel>>) object, fieldId);
            case 3 :
                return onChangeViewModelNetworkState((LiveData<NetworkState>) object, fieldId);
            case 4 :
                return onChangeViewModelEmpty((LiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelLoadingMore((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRefreshing(MutableLiveData<Boolean> viewModelRefreshing, int fieldId) {
        // Only fieldId 0 marks the binding dirty; any other id returns false and leaves the flags
        // as they were. The same rule holds for the five handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 0 is read by the 0xc1 branches only, so only the refreshing state is
                    // recomputed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(LiveData<Boolean> viewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(MutableLiveData<List<ItemViewModel>> viewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 2 is in both 0xc4 and 0xd4, so a new item list updates the adapter and
                    // the empty state.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNetworkState(LiveData<NetworkState> viewModelNetworkState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 3 drives the 0xc8 branches: refresh enabling and the recycler's network
                    // state.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmpty(LiveData<Boolean> viewModelEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 4 is in 0xd4 only, so items are re-read too, because setEmptyState
                    // takes both values.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingMore(LiveData<Boolean> viewModelLoadingMore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 5 is in 0xe0 only, which updates the included loading layout.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<cn.com.obdarix.ikebang.widget.teachingresouce.ItemViewModel> viewModelItemsItem = null;
        java.lang.Boolean viewModelEmptyItem = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelRefreshingB = false;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelRefresh = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRefreshing = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyItem = false;
        cn.like.library.ItemBindingHolder viewModelOnItemBind = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelRetry = null;
        boolean isNotRunning = false;
        cn.com.obdarix.ikebang.support.mvvm.NetworkState viewModelNetworkStateItem = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoading = false;
        java.lang.Boolean viewModelLoadingItem = null;
        android.arch.lifecycle.LiveData<java.lang.Boolean> viewModelEmpty = null;
        kotlin.jvm.functions.Function0<android.arch.paging.PagedList<cn.com.obdarix.ikebang.widget.teachingresouce.MaterialModel>> viewModelLoadMore = null;
        android.arch.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        android.arch.lifecycle.LiveData<cn.com.obdarix.ikebang.support.mvvm.NetworkState> viewModelNetworkState = null;
        java.lang.Boolean viewModelLoadingMoreItem = null;
        boolean viewModelItemsItemIsEmpty = false;
        java.lang.Boolean viewModelRefreshingItem = null;
        android.arch.lifecycle.MutableLiveData<java.util.List<cn.com.obdarix.ikebang.widget.teachingresouce.ItemViewModel>> viewModelItems = null;
        android.arch.lifecycle.LiveData<java.lang.Boolean> viewModelLoadingMore = null;
        // The view model is read once into a local, so the whole pass works with one reference
        // even if setViewModel runs at the same time.
        cn.com.obdarix.ikebang.material.ui.my.MyMaterialViewModel viewModel = mViewModel;

        // 0xff covers all eight flags. When none is set, every local keeps its default and no
        // update block below matches either.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is refreshing (0x1) plus the view-model and full-invalidate bits. For example,
            // a refreshing change sets only 0x1: this branch runs, but the 0xc0 branch does not,
            // so the handlers are not read again.
            if ((dirtyFlags & 0xc1L) != 0) {

                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // read viewModel.getRefreshing()
                    viewModelRefreshing = null;


                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        // With a null view model, viewModelRefreshing stays null.
                        viewModelRefreshing = viewModel.getRefreshing();
                    }
                    // Moves the slot 0 observer to the current LiveData; passing null drops the
                    // old registration.
                    updateLiveDataRegistration(0, viewModelRefreshing);


                    // If the LiveData or its value is null, the Boolean stays null and safeUnbox
                    // turns it into false, so the layout is told to stop refreshing.
                    if (viewModelRefreshing != null) {
                        // read viewModel.getRefreshing().getValue()
                        viewModelRefreshingItem = viewModelRefreshing.getValue();
                    }


                    // read safeUnbox(viewModel.getRefreshing().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelRefreshingB = android.databinding.ViewDataBinding.safeUnbox(viewModelRefreshingItem);
            }
            // The refresh, load-more and retry functions are plain getters and are not observed,
            // so they are read again only when the view model is replaced or everything is
            // invalidated.
            if ((dirtyFlags & 0xc0L) != 0) {



                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;


                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {




                        // read viewModel.getLoadMore()
                        viewModelLoadMore = viewModel.getLoadMore();
                        // read viewModel.getRefresh()
                        viewModelRefresh = viewModel.getRefresh();
                        // read viewModel.getRetry()
                        viewModelRetry = viewModel.getRetry();
                    }
            }
            // The item-bind holder is read again whenever items change, because setItems takes it
            // together with the list.
            if ((dirtyFlags & 0xc4L) != 0) {



                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;


                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        // read viewModel.getOnItemBind()
                        viewModelOnItemBind = viewModel.getOnItemBind();
                    }
            }
            // 0xc2 is loading (0x2) plus the view-model bits; a null value unboxes to false.
            if ((dirtyFlags & 0xc2L) != 0) {

                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // read viewModel.getLoading()
                    viewModelLoading = null;


                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModelLoading = viewModel.getLoading();
                    }
                    updateLiveDataRegistration(1, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.getLoading().getValue()
                        viewModelLoadingItem = viewModelLoading.getValue();
                    }


                    // read safeUnbox(viewModel.getLoading().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLoading = android.databinding.ViewDataBinding.safeUnbox(viewModelLoadingItem);
            }
            // 0xd4 is items (0x4) or empty (0x10) plus the view-model bits. Both LiveData are read
            // together because the empty state needs both, so a change to either one re-reads
            // both.
            if ((dirtyFlags & 0xd4L) != 0) {


                    // read viewModel != null

                    boolean viewModelJavaLangObjectNull = false;
                    // read viewModel.getItems()

                    viewModelItems = null;
                    // read viewModel.getEmpty()

                    viewModelEmpty = null;

                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {



                        viewModelItems = viewModel.getItems();
                        viewModelEmpty = viewModel.getEmpty();
                    }
                    // Items use observer slot 2 and empty uses slot 4, matching cases 2 and 4 in
                    // onFieldChange.
                    updateLiveDataRegistration(2, viewModelItems);
                    updateLiveDataRegistration(4, viewModelEmpty);


                    if (viewModelItems != null) {
                        // read viewModel.getItems().getValue()
                        viewModelItemsItem = viewModelItems.getValue();
                    }
                    if (viewModelEmpty != null) {
                        // read viewModel.getEmpty().getValue()
                        viewModelEmptyItem = viewModelEmpty.getValue();
                    }

                        // read ListUtils.isEmpty(viewModel.getItems().getValue())
                        viewModelItemsItemIsEmpty = cn.com.obdarix.ikebang.support.mvvm.ListUtils.isEmpty(viewModelItemsItem);

                        // read safeUnbox(viewModel.getEmpty().getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyItem = android.databinding.ViewDataBinding.safeUnbox(viewModelEmptyItem);
            }
            // 0xc8 is networkState (0x8) plus the view-model bits.
            if ((dirtyFlags & 0xc8L) != 0) {





                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // read viewModel.getNetworkState()
                    viewModelNetworkState = null;


                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModelNetworkState = viewModel.getNetworkState();
                    }
                    updateLiveDataRegistration(3, viewModelNetworkState);


                    // A null state gives a null status, and null != RUNNING is true. So with no
                    // network state yet, refresh stays enabled; it is disabled only while the
                    // status is RUNNING.
                    if (viewModelNetworkState != null) {
                        // read viewModel.getNetworkState().getValue()
                        viewModelNetworkStateItem = viewModelNetworkState.getValue();
                    }


                    // read viewModel.getNetworkState().getValue().getStatus() != Status.RUNNING
                    isNotRunning = (viewModelNetworkStateItem != null ? viewModelNetworkStateItem.getStatus() : null)!=(cn.com.obdarix.ikebang.support.mvvm.Status.RUNNING);
            }
            // 0xe0 is loadingMore (0x20) plus the view-model bits. The value is kept as a Boolean,
            // not unboxed, because the included binding takes it as is.
            if ((dirtyFlags & 0xe0L) != 0) {

                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // read viewModel.getLoadingMore()
                    viewModelLoadingMore = null;


                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModelLoadingMore = viewModel.getLoadingMore();
                    }
                    updateLiveDataRegistration(5, viewModelLoadingMore);


                    if (viewModelLoadingMore != null) {
                        // read viewModel.getLoadingMore().getValue()
                        viewModelLoadingMoreItem = viewModelLoadingMore.getValue();
                    }
            }
        }
        // Each update block uses the same mask as the read that computes its inputs, so a view
        // setter runs only when its values were just recomputed.
        if ((dirtyFlags & 0xe0L) != 0) {

            // May pass null when the view model or its LiveData value is null.
            this.mboundView3.setLoading(viewModelLoadingMoreItem);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.pullrefreshlayout.ViewBindingKt.setRefreshing(this.refreshLayout, androidxDatabindingViewDataBindingSafeUnboxViewModelRefreshingB);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // Refresh is disabled while the network state is RUNNING. The same state object also
            // goes to the recycler view.
            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.pullrefreshlayout.ViewBindingKt.setRefreshEnabled(this.refreshLayout, isNotRunning);
            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadmorerecyclerview.ViewBindingKt.setNetworkState(this.recyclerView, viewModelNetworkStateItem);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // These three handlers may all be null when the view model is null.
            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.pullrefreshlayout.ViewBindingKt.setOnRefresh(this.refreshLayout, viewModelRefresh);
            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadmorerecyclerview.ViewBindingKt.setOnLoadMore(this.recyclerView, viewModelLoadMore);
            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadandretry.ViewBindingKt.setOnRetry(this.recyclerView, viewModelRetry);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadmorerecyclerview.ViewBindingKt.setLoading(this.recyclerView, androidxDatabindingViewDataBindingSafeUnboxViewModelLoading);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Both the item-bind holder and the list may be null here; the list is the current
            // LiveData value.
            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadmorerecyclerview.ViewBindingKt.setItems(this.recyclerView, viewModelOnItemBind, viewModelItemsItem);
        }
        if ((dirtyFlags & 0xd4L) != 0) {

            // The first argument comes from ListUtils.isEmpty on the items; the second is the
            // empty flag unboxed, with null becoming false.
            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadandretry.ViewBindingKt.setEmptyState(this.recyclerView, viewModelItemsItemIsEmpty, androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyItem);
        }
        // The child pass runs last, so the loading value set above is applied in this same frame.
        executeBindingsOn(mboundView3);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.refreshing
        flag 1 (0x2L): viewModel.loading
        flag 2 (0x4L): viewModel.items
        flag 3 (0x8L): viewModel.networkState
        flag 4 (0x10L): viewModel.empty
        flag 5 (0x20L): viewModel.loadingMore
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
