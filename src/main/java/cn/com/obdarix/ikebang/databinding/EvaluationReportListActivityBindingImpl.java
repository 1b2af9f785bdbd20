/*
 * Binds the report-list screen to an EvaluationReportListViewModel. Six LiveData values (network
 * state, retry trigger, data-end, initial net error, first-page loading and items) and three
 * action functions drive the pull-to-refresh layout, the load-more list and an included loading
 * layout. Each LiveData has one local field slot and one dirty bit. executeBindings recomputes a
 * value group only when its bit is set, and the view-model bit 0x40 and the everything bit 0x80
 * belong to every mask. The included loading binding is a child: invalidation, pending checks, the
 * lifecycle owner and execution are all passed on to it.
 */
package cn.com.obdarix.ikebang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.com.obdarix.ikebang.evaluation.data.model.EvaluationModel;
import cn.com.obdarix.ikebang.evaluation.ui.report.EvaluationReportListViewModel;
import cn.com.obdarix.ikebang.support.databinding.SupportIncludeLoadingBinding;
import cn.com.obdarix.ikebang.support.mvvm.ListUtils;
import cn.com.obdarix.ikebang.support.mvvm.NetworkState;
import cn.com.obdarix.ikebang.support.mvvm.Status;
import cn.com.obdarix.ikebang.support.mvvm.bindingadapter.pullrefreshlayout.ViewBindingKt;
import cn.com.obdarix.ikebang.support.mvvm.viewmodel.ListViewModel;
import cn.com.obdarix.ikebang.support.title.TitleBar;
import cn.com.obdarix.loadmore.LoadMoreRecyclerView;
import cn.com.obdarix.refresh.PullRefreshLayout;
import cn.like.library.ItemBindingHolder;

import java.util.List;

import kotlin.jvm.functions.Function0;

public class EvaluationReportListActivityBindingImpl extends EvaluationReportListActivityBinding  {

    /**
     * Sized 5 to match the bindings array that mapBindings fills for this layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds;
    // 0x1 network state, 0x2 refresh, 0x4 data end, 0x8 net error, 0x10 first page loading,
    // 0x20 items, 0x40 view model, 0x80 everything
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final SupportIncludeLoadingBinding loadingBinding;

    static {
        // Places the included loading layout inside the root (slot 0) and stores its binding in
        // slot 3.
        sIncludes.setIncludes(0,
            new String[] {"support_include_loading"},
            new int[] {3},
            new int[] {2131493056});
        sViewsWithIds = new SparseIntArray();
        // The title bar is found by id and stored in slot 4.
        sViewsWithIds.put(2131296798, 4);
    }

    public EvaluationReportListActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EvaluationReportListActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 observed local fields, one for each LiveData slot 0 to 5 handled in onFieldChange.
        super(bindingComponent, root, 6
            , (PullRefreshLayout) bindings[1]
            , (LoadMoreRecyclerView) bindings[2]
            , (TitleBar) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingBinding = (SupportIncludeLoadingBinding) bindings[3];
        // Registers the loading binding as a child so that it is tied to this binding's rebinds.
        setContainedBinding(this.loadingBinding);
        this.refreshLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // The child is invalidated too, so both do a full first pass.
        loadingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending bindings in the child count as pending here even when this binding's own flags
        // are clear.
        if (loadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted; any other id returns false.
        if (3 == variableId) {
            setViewModel((EvaluationReportListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(EvaluationReportListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included binding observes its LiveData under the same
        // lifecycle.
        loadingBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots: 0 network state, 1 retry trigger (handled as "Refresh"), 2 data end, 3 initial
        // net error, 4 first-page loading and 5 items.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNetworkState((LiveData<NetworkState>) object, fieldId);
            case 1 :
                return onChangeViewModelRefresh((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelDataEnd((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelNetError((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelFirstPageLoading((LiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelItems((MutableLiveData<List<EvaluationModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNetworkState(LiveData<NetworkState> viewModelNetworkState, int fieldId) {
        // LiveData changes are reported with field id 0; other ids return false without marking
        // anything dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelRefresh(MutableLiveData<Boolean> viewModelRefresh, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelDataEnd(LiveData<Boolean> viewModelDataEnd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelNetError(LiveData<Boolean> viewModelNetError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelFirstPageLoading(LiveData<Boolean> viewModelFirstPageLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelItems(MutableLiveData<List<EvaluationModel>> viewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so changes that arrive during this
            // bind schedule a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Held as ListViewModel because every getter used below is called through that type.
        ListViewModel viewModel = mViewModel;
        boolean viewModelRefreshGetValue;
        Function0 viewModelLoadMoreAction;
        Boolean viewModelFirstPageLoadingGetValue;
        boolean viewModelNetErrorGetValue;
        List viewModelItemsGetValue;
        ItemBindingHolder viewModelItemBindingHolder;
        boolean viewModelItemsEmpty;
        boolean viewModelNetworkStateNotRunning;
        boolean viewModelDataEndGetValue;
        Function0 viewModelRefreshAction;
        Function0 viewModelRetryAction;

        // 0xff covers all eight bits. When none are set, everything keeps its default and only the
        // child binding is run.
        if ((dirtyFlags & 0xffL) != 0L) {
            // 0xc1 = network state 0x1 | view model 0x40 | everything 0x80.
            if ((dirtyFlags & 0xc1L) != 0L) {
                LiveData viewModelNetworkState;
                if (viewModel != null) {
                    viewModelNetworkState = viewModel.getNetworkState();
                } else {
                    viewModelNetworkState = null;
                }
                updateLiveDataRegistration(0, viewModelNetworkState);
                NetworkState viewModelNetworkStateGetValue;
                if (viewModelNetworkState != null) {
                    viewModelNetworkStateGetValue = (NetworkState) viewModelNetworkState.getValue();
                } else {
                    viewModelNetworkStateGetValue = null;
                }
                // The result is true unless the status is RUNNING. A null LiveData, a null value
                // or a null status all yield true, which tells refreshFinish that the refresh
                // should end.
                if ((viewModelNetworkStateGetValue != null ? viewModelNetworkStateGetValue.getStatus() : null) != Status.RUNNING) {
                    viewModelNetworkStateNotRunning = true;
                } else {
                    viewModelNetworkStateNotRunning = false;
                }
            } else {
                viewModelNetworkStateNotRunning = false;
            }
            // 0xc2 adds bit 0x2. The retry-trigger value is unboxed with null mapped to false, so
            // a missing view model means "no refresh".
            if ((dirtyFlags & 0xc2L) != 0L) {
                LiveData viewModelRefresh;
                if (viewModel != null) {
                    viewModelRefresh = viewModel.getRetryTrigger();
                } else {
                    viewModelRefresh = null;
                }
                updateLiveDataRegistration(1, viewModelRefresh);
                viewModelRefreshGetValue = ViewDataBinding.safeUnbox(viewModelRefresh != null ? (Boolean) viewModelRefresh.getValue() : null);
            } else {
                viewModelRefreshGetValue = false;
            }
            // 0xc0 holds only the view-model and everything bits: the three actions are plain
            // functions, not LiveData, so they change only with the view model.
            if ((dirtyFlags & 0xc0L) != 0L && viewModel != null) {
                viewModelLoadMoreAction = viewModel.getLoadMore();
                viewModelRefreshAction = viewModel.getRefresh();
                viewModelRetryAction = viewModel.getRetry();
            } else {
                viewModelLoadMoreAction = null;
                viewModelRefreshAction = null;
                viewModelRetryAction = null;
            }
            // 0xe0 includes the items bit 0x20, so the holder is fetched again every time the item
            // list changes and setItems gets both together.
            if ((dirtyFlags & 0xe0L) != 0L && viewModel != null) {
                viewModelItemBindingHolder = viewModel.getItemBindingHolder();
            } else {
                viewModelItemBindingHolder = null;
            }
            // 0xc4 adds the data-end bit; a null value counts as false, meaning more data can
            // still load.
            if ((dirtyFlags & 0xc4L) != 0L) {
                LiveData viewModelDataEnd;
                if (viewModel != null) {
                    viewModelDataEnd = viewModel.getDataEnd();
                } else {
                    viewModelDataEnd = null;
                }
                updateLiveDataRegistration(2, viewModelDataEnd);
                viewModelDataEndGetValue = ViewDataBinding.safeUnbox(viewModelDataEnd != null ? (Boolean) viewModelDataEnd.getValue() : null);
            } else {
                viewModelDataEndGetValue = false;
            }
            // 0xe8 = net error 0x8 | items 0x20 | view model | everything. The two values are read
            // together because setLoadingState needs both. For example, an items change (0x20)
            // passes this mask and also re-reads the error flag.
            if ((dirtyFlags & 0xe8L) != 0L) {
                LiveData viewModelNetError;
                LiveData viewModelItems;
                if (viewModel != null) {
                    viewModelNetError = viewModel.getInitNetError();
                    viewModelItems = viewModel.getDataLiveData();
                } else {
                    viewModelNetError = null;
                    viewModelItems = null;
                }
                updateLiveDataRegistration(3, viewModelNetError);
                updateLiveDataRegistration(5, viewModelItems);
                Boolean viewModelNetErrorValue = viewModelNetError != null ? (Boolean) viewModelNetError.getValue() : null;
                if (viewModelItems != null) {
                    viewModelItemsGetValue = (List) viewModelItems.getValue();
                } else {
                    viewModelItemsGetValue = null;
                }
                viewModelNetErrorGetValue = ViewDataBinding.safeUnbox(viewModelNetErrorValue);
                viewModelItemsEmpty = ListUtils.isEmpty(viewModelItemsGetValue);
            } else {
                viewModelNetErrorGetValue = false;
                viewModelItemsGetValue = null;
                viewModelItemsEmpty = false;
            }
            // 0xd0 adds the first-page-loading bit 0x10.
            if ((dirtyFlags & 0xd0L) != 0L) {
                LiveData viewModelFirstPageLoading;
                if (viewModel != null) {
                    viewModelFirstPageLoading = viewModel.getFirstPageLoading();
                } else {
                    viewModelFirstPageLoading = null;
                }
                updateLiveDataRegistration(4, viewModelFirstPageLoading);
                if (viewModelFirstPageLoading != null) {
                    // The value stays boxed, so setLoading can receive null when no value has been
                    // posted.
                    viewModelFirstPageLoadingGetValue = (Boolean) viewModelFirstPageLoading.getValue();
                } else {
                    viewModelFirstPageLoadingGetValue = null;
                }
            } else {
                viewModelFirstPageLoadingGetValue = null;
            }
        } else {
            viewModelFirstPageLoadingGetValue = null;
            viewModelRefreshAction = null;
            viewModelRefreshGetValue = false;
            viewModelRetryAction = null;
            viewModelLoadMoreAction = null;
            viewModelNetworkStateNotRunning = false;
            viewModelDataEndGetValue = false;
            viewModelItemBindingHolder = null;
            viewModelItemsGetValue = null;
            viewModelItemsEmpty = false;
            viewModelNetErrorGetValue = false;
        }
        if ((dirtyFlags & 0xd0L) != 0L) {
            // The flag is handed to the included layout, which owns the first-page loading
            // indicator.
            this.loadingBinding.setLoading(viewModelFirstPageLoadingGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0L) {
            // Drives the refresh layout from the retry-trigger LiveData in slot 1.
            ViewBindingKt.callRefresh(this.refreshLayout, viewModelRefreshGetValue);
        }
        if ((dirtyFlags & 0xc0L) != 0L) {
            // One mask installs all three actions: refresh on the layout, and load-more and retry
            // on the RecyclerView.
            ViewBindingKt.setRefreshListener(this.refreshLayout, viewModelRefreshAction);
            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadmorerecyclerview.ViewBindingKt.onLoadMore(this.recyclerView, viewModelLoadMoreAction);
            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadandretry.ViewBindingKt.setOnRetry(this.recyclerView, viewModelRetryAction);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            // True means the network is not in RUNNING state, so any ongoing refresh is finished.
            ViewBindingKt.refreshFinish(this.refreshLayout, viewModelNetworkStateNotRunning);
        }
        if ((dirtyFlags & 0xc4L) != 0L) {
            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadmorerecyclerview.ViewBindingKt.noMoreData(this.recyclerView, viewModelDataEndGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0L) {
            // Runs on item changes and on view-model changes; the holder and the list come from
            // the same pass.
            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadmorerecyclerview.ViewBindingKt.setItems(this.recyclerView, viewModelItemBindingHolder, viewModelItemsGetValue);
        }
        if ((dirtyFlags & 0xe8L) != 0L) {
            // Receives whether the list is empty and whether the initial load failed, both taken
            // from the 0xe8 block.
            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadandretry.ViewBindingKt.setLoadingState(this.recyclerView, viewModelItemsEmpty, viewModelNetErrorGetValue);
        }
        // The child's own bindings run after this binding's views are updated.
        executeBindingsOn(loadingBinding);
    }
}
