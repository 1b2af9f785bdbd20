/*
 * Drives a pull-to-refresh list screen from a MyMaterialViewModel. Six LiveData values on the view
 * model are observed in local slots 0 to 5, and each change raises a matching dirty bit from 0x1
 * to 0x20. setViewModel raises 0x40 and invalidateAll 0x80; both bits sit in every recompute mask,
 * so a new view model reloads every value. executeBindings snapshots the bits, re-registers and
 * reads only the LiveData whose mask is hit, then feeds refresh, load-more and loading-state
 * adapters on the two views. An included loading layout is bound as a child and run at the end of
 * each pass.
 */
package cn.com.obdarix.ikebang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.com.obdarix.ikebang.data.model.PublishItemModel;
import cn.com.obdarix.ikebang.resource.material.ui.my.MyMaterialViewModel;
import cn.com.obdarix.ikebang.support.databinding.SupportIncludeLoadingBinding;
import cn.com.obdarix.ikebang.support.mvvm.ListUtils;
import cn.com.obdarix.ikebang.support.mvvm.NetworkState;
import cn.com.obdarix.ikebang.support.mvvm.Status;
import cn.com.obdarix.ikebang.support.mvvm.bindingadapter.pullrefreshlayout.ViewBindingKt;
import cn.com.obdarix.ikebang.support.mvvm.viewmodel.ListViewModel;
import cn.com.obdarix.loadmore.LoadMoreRecyclerView;
import cn.com.obdarix.refresh.PullRefreshLayout;
import cn.like.library.ItemBindingHolder;

import java.util.List;

import kotlin.jvm.functions.Function0;

public class MaterialFragmentBindingImpl extends MaterialFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots to match the mapBindings count; the support_include_loading layout placed
        // inside the root (index 0) is mapped into slot 3 with the given layout resource.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"support_include_loading"},
            new int[] {3}, new int[] {2131493056});
        sViewsWithIds = null;
    }
    private final RelativeLayout mboundView0;
    private final SupportIncludeLoadingBinding mboundView3;

    public MaterialFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MaterialFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 6 matches the six LiveData registration slots, 0 to 5, used in
        // executeBindings.
        super(bindingComponent, root, 6
            , (PullRefreshLayout) bindings[1]
            , (LoadMoreRecyclerView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 3 holds the child binding for the included loading layout, registered here as
        // contained in this one.
        this.mboundView3 = (SupportIncludeLoadingBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        this.refreshLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Also invalidates the included binding so both rebind fully.
                mDirtyFlags = 0x80L;
        }
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending for this binding too.
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 3, the view model, is accepted here.
        if (3 == variableId) {
            setViewModel((MyMaterialViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(MyMaterialViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x40 is inside every mask in executeBindings, so a new view model re-registers all
            // six LiveData and hands over fresh callbacks.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData registrations only observe once an owner is set, so the included binding gets
        // the same owner.
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers here must match those passed to updateLiveDataRegistration; a change in
        // slot n raises bit 1 << n.
        switch (localFieldId) {
            case 0 :
                return onNetworkStateChanged((LiveData<NetworkState>) object, fieldId);
            case 1 :
                return onRefreshingChanged((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onHasMoreChanged((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onEmptyChanged((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onLoadingChanged((LiveData<Boolean>) object, fieldId);
            case 5 :
                return onListChanged((MutableLiveData<List<PublishItemModel>>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the LiveData value itself changed; any other id returns false and raises no
     * bit, so no rebind follows.
     */
    private boolean onNetworkStateChanged(LiveData<NetworkState> ViewModelNetworkState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 1, the refreshing LiveData, raises bit 0x2.
     */
    private boolean onRefreshingChanged(MutableLiveData<Boolean> ViewModelRefreshing, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 2 raises bit 0x4.
     */
    private boolean onHasMoreChanged(LiveData<Boolean> ViewModelHasMore, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 3 raises bit 0x8.
     */
    private boolean onEmptyChanged(LiveData<Boolean> ViewModelEmpty, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 4 raises bit 0x10.
     */
    private boolean onLoadingChanged(LiveData<Boolean> ViewModelLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 5, the list, raises bit 0x20.
     */
    private boolean onListChanged(MutableLiveData<List<PublishItemModel>> ViewModelList, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Held in a local typed as ListViewModel, so every getter below comes from that type.
        ListViewModel viewModel = this.viewModel;
        NetworkState viewModelNetworkStateGetValue;
        boolean viewModelNetworkStateNotRunning;
        boolean viewModelRefreshingGetValueBoolean;
        boolean viewModelHasMoreGetValueBoolean;
        Boolean viewModelLoadingGetValue;
        List viewModelListGetValue;
        boolean viewModelListEmpty;
        boolean viewModelEmptyGetValueBoolean;
        Function0 viewModelRetry;
        ItemBindingHolder viewModelItemHolder;
        Function0 viewModelLoadMore;
        Function0 viewModelRefresh;

        // 0xff covers all eight bits; when none is set, every value takes its default and no
        // adapter below runs.
        if ((dirtyFlags & 0xffL) != 0) {
            // 0xc1 is the network-state bit 0x1 plus the view-model bit 0x40 and the invalidate
            // bit 0x80.
            if ((dirtyFlags & 0xc1L) != 0) {
                LiveData viewModelNetworkState;
                if (viewModel != null) {
                    // read viewModel.networkState
                    viewModelNetworkState = viewModel.getNetworkState();
                } else {
                    viewModelNetworkState = null;
                }
                // Replaces whatever slot 0 observed before, so after a view-model swap only the
                // new LiveData reaches onNetworkStateChanged.
                updateLiveDataRegistration(0, viewModelNetworkState);
                if (viewModelNetworkState != null) {
                    viewModelNetworkStateGetValue = (NetworkState) viewModelNetworkState.getValue();
                } else {
                    viewModelNetworkStateGetValue = null;
                }
                // pulling to refresh is allowed unless a request is running
                viewModelNetworkStateNotRunning = (viewModelNetworkStateGetValue != null ? viewModelNetworkStateGetValue.getStatus() : null) != Status.RUNNING;
            } else {
                // These defaults are never applied, because the adapters that read them are gated
                // by the same 0xc1 mask.
                viewModelNetworkStateGetValue = null;
                viewModelNetworkStateNotRunning = false;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                LiveData viewModelRefreshing;
                if (viewModel != null) {
                    // read viewModel.refreshing
                    viewModelRefreshing = viewModel.getRetryTrigger();
                } else {
                    viewModelRefreshing = null;
                }
                updateLiveDataRegistration(1, viewModelRefreshing);
                // safeUnbox maps a null value, or a missing LiveData, to false.
                viewModelRefreshingGetValueBoolean = ViewDataBinding.safeUnbox(viewModelRefreshing != null ? (Boolean) viewModelRefreshing.getValue() : null);
            } else {
                viewModelRefreshingGetValueBoolean = false;
            }
            // The three callbacks are plain getters, not LiveData, so they are re-read only when
            // the view model changes or on invalidate; a null view model yields null callbacks.
            if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                // read viewModel.loadMore
                viewModelLoadMore = viewModel.getLoadMore();
                // read viewModel.refresh
                viewModelRefresh = viewModel.getRefresh();
                // read viewModel.retry
                viewModelRetry = viewModel.getRetry();
            } else {
                viewModelLoadMore = null;
                viewModelRefresh = null;
                viewModelRetry = null;
            }
            // 0xe0 includes the list bit 0x20, so the holder is re-read whenever the list changes,
            // since setItems below takes both.
            if ((dirtyFlags & 0xe0L) != 0 && viewModel != null) {
                // read viewModel.itemHolder
                viewModelItemHolder = viewModel.getItemBindingHolder();
            } else {
                viewModelItemHolder = null;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                LiveData viewModelHasMore;
                if (viewModel != null) {
                    // read viewModel.dataEnd
                    viewModelHasMore = viewModel.getDataEnd();
                } else {
                    viewModelHasMore = null;
                }
                updateLiveDataRegistration(2, viewModelHasMore);
                viewModelHasMoreGetValueBoolean = ViewDataBinding.safeUnbox(viewModelHasMore != null ? (Boolean) viewModelHasMore.getValue() : null);
            } else {
                viewModelHasMoreGetValueBoolean = false;
            }
            // setItems runs under 0xe0 but takes the list read here; every bit of 0xe0 is also in
            // 0xe8, so the list has always been read whenever setItems runs.
            if ((dirtyFlags & 0xe8L) != 0) {
                LiveData viewModelEmpty;
                LiveData viewModelList;
                if (viewModel != null) {
                    // read viewModel.empty
                    viewModelEmpty = viewModel.getInitNetError();
                    // read viewModel.list
                    viewModelList = viewModel.getDataLiveData();
                } else {
                    viewModelList = null;
                    viewModelEmpty = null;
                }
                // Slot 3 observes the init-error LiveData and slot 5 the list.
                updateLiveDataRegistration(3, viewModelEmpty);
                updateLiveDataRegistration(5, viewModelList);
                Boolean viewModelEmptyGetValue = viewModelEmpty != null ? (Boolean) viewModelEmpty.getValue() : null;
                if (viewModelList != null) {
                    viewModelListGetValue = (List) viewModelList.getValue();
                } else {
                    viewModelListGetValue = null;
                }
                viewModelEmptyGetValueBoolean = ViewDataBinding.safeUnbox(viewModelEmptyGetValue);
                viewModelListEmpty = ListUtils.isEmpty(viewModelListGetValue);
            } else {
                viewModelListGetValue = null;
                viewModelListEmpty = false;
                viewModelEmptyGetValueBoolean = false;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                LiveData viewModelLoading;
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getFirstPageLoading();
                } else {
                    viewModelLoading = null;
                }
                updateLiveDataRegistration(4, viewModelLoading);
                if (viewModelLoading != null) {
                    viewModelLoadingGetValue = (Boolean) viewModelLoading.getValue();
                } else {
                    viewModelLoadingGetValue = null;
                }
            } else {
                viewModelLoadingGetValue = null;
            }
        } else {
            // No bits set: only defaults, and none of the adapters below run.
            viewModelLoadingGetValue = null;
            viewModelNetworkStateGetValue = null;
            viewModelRefreshingGetValueBoolean = false;
            viewModelNetworkStateNotRunning = false;
            viewModelRefresh = null;
            viewModelLoadMore = null;
            viewModelRetry = null;
            viewModelHasMoreGetValueBoolean = false;
            viewModelItemHolder = null;
            viewModelListGetValue = null;
            viewModelListEmpty = false;
            viewModelEmptyGetValueBoolean = false;
        }
        // Each adapter block uses the same mask as the block that computed its inputs, so it never
        // receives a placeholder default.
        if ((dirtyFlags & 0xd0L) != 0) {

            this.mboundView3.setLoading(viewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            ViewBindingKt.callRefresh(this.refreshLayout, viewModelRefreshingGetValueBoolean);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Receives true whenever the status is not RUNNING, which includes a null network
            // state.
            ViewBindingKt.refreshFinish(this.refreshLayout, viewModelNetworkStateNotRunning);
            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadmorerecyclerview.ViewBindingKt.netState(this.recyclerView, viewModelNetworkStateGetValue);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // All three listeners are replaced together; with a null view model each gets null.
            ViewBindingKt.setRefreshListener(this.refreshLayout, viewModelRefresh);
            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadmorerecyclerview.ViewBindingKt.onLoadMore(this.recyclerView, viewModelLoadMore);
            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadandretry.ViewBindingKt.setOnRetry(this.recyclerView, viewModelRetry);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadmorerecyclerview.ViewBindingKt.noMoreData(this.recyclerView, viewModelHasMoreGetValueBoolean);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // Passes the item holder with the current list value, which is null when no view model
            // or list is set.
            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadmorerecyclerview.ViewBindingKt.setItems(this.recyclerView, viewModelItemHolder, viewModelListGetValue);
        }
        if ((dirtyFlags & 0xe8L) != 0) {

            // Passes the list-empty result from ListUtils together with the init-error flag.
            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadandretry.ViewBindingKt.setLoadingState(this.recyclerView, viewModelListEmpty, viewModelEmptyGetValueBoolean);
        }
        // Runs the included binding after this one's own views, so the loading value set above
        // shows in the same pass.
        executeBindingsOn(mboundView3);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.networkState
        flag 1 (0x2L): viewModel.refreshing
        flag 2 (0x4L): viewModel.hasMore
        flag 3 (0x8L): viewModel.empty
        flag 4 (0x10L): viewModel.loading
        flag 5 (0x20L): viewModel.list
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
