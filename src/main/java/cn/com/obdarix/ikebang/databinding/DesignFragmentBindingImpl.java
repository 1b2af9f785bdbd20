/*
 * Connects the paging state of a MyDesignViewModel to a pull-to-refresh layout, a load-more
 * RecyclerView of PublishItemModel items and an included loading view. Observer slots 0 to 5 hold
 * the view model's network state, retry trigger, data-end flag, initial network error, first-page
 * loading flag and item list. Through onFieldChange, each change sets one bit of mDirtyFlags;
 * setViewModel adds 0x40 and invalidateAll sets 0x80. executeBindings snapshots the bits,
 * recomputes only the values whose masks match, calls the ViewBindingKt adapters and finally
 * flushes the included binding.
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

import cn.com.obdarix.ikebang.R;
import cn.com.obdarix.ikebang.data.model.PublishItemModel;
import cn.com.obdarix.ikebang.resource.design.ui.my.MyDesignViewModel;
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

public class DesignFragmentBindingImpl extends DesignFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // One include of support_include_loading sits under the root, slot 0, and its binding
        // fills slot 3 of the four-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"support_include_loading"},
            new int[] {3},
            new int[] {R.layout.support_include_loading});
        sViewsWithIds = null;
    }
    // views
    private final RelativeLayout mboundView0;
    /**
     * Included loading layout binding. invalidateAll, hasPendingBindings, setLifecycleOwner and
     * executeBindings all pass through to it.
     */
    private final SupportIncludeLoadingBinding mboundView3;

    public DesignFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DesignFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 6 equals the number of LiveData registration slots, 0 to 5.
        super(bindingComponent, root, 6
            , (PullRefreshLayout) bindings[1]
            , (LoadMoreRecyclerView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (SupportIncludeLoadingBinding) bindings[3];
        // Makes the included binding a child of this binding.
        setContainedBinding(this.mboundView3);
        this.refreshLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Bits 0x1 to 0x20 stand for the six LiveData slots, 0x40 for the view model and 0x80 for a
     * full pass. -1L marks everything dirty until the constructor's invalidateAll sets 0x80.
     */
    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x80 is part of every mask in executeBindings, so this single bit forces every value
            // to be recomputed and reapplied.
            mDirtyFlags = 0x80L;
        }
        this.mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding is also pending while the included loading binding still has work, since
        // executeBindings flushes it last.
        if (this.mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the only id handled here; others return false.
        if (3 == variableId) {
            setViewModel((MyDesignViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(MyDesignViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Every mask in executeBindings contains 0x40, so a new view model re-reads every
            // LiveData and moves each observer registration to the new instance.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding receives the same owner so it can observe its LiveData under this
        // lifecycle.
        this.mboundView3.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the slot used in updateLiveDataRegistration. Slot n sets bit 1 << n, so
        // slot 3 sets 0x8, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeNetworkState((LiveData<NetworkState>) object, fieldId);
            case 1 :
                return onChangeMutableBoolean((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeBooleanFlag((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeBooleanData((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeLoadingData((LiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeListData((MutableLiveData<List<PublishItemModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNetworkState(LiveData<NetworkState> MutableNetworkState, int fieldId) {
        // Field id 0 is the only id that sets the bit and returns true, letting the base class
        // request a rebind. The same rule holds in each handler below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangeMutableBoolean(MutableLiveData<Boolean> MutableRefreshFlag, int fieldId) {
        // The retry trigger in slot 1 sets 0x2, which reaches callRefresh through mask 0xc2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangeBooleanFlag(LiveData<Boolean> BooleanFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangeBooleanData(LiveData<Boolean> BooleanData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangeLoadingData(LiveData<Boolean> LoadingData, int fieldId) {
        // The first-page loading flag in slot 4 sets 0x10, which reaches setLoading through mask
        // 0xd0.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangeListData(MutableLiveData<List<PublishItemModel>> MutableListData, int fieldId) {
        // The PublishItemModel list in slot 5 sets 0x20, which both setItems (0xe0) and
        // setLoadingState (0xe8) test.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags inside the lock keeps changes made during this pass for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every getter used below is reached through the ListViewModel type of the view model.
        ListViewModel viewModelValue = this.viewModel;
        NetworkState modelNetworkStateGetValue;
        boolean modelNetworkStateNotRunning;
        boolean modelRefreshFlagGetValue;
        boolean modelDataEndGetValue;
        Boolean modelLoadingGetValue;
        List modelDataLiveDataGetValue;
        boolean modelDataEmpty;
        boolean modelNetErrorGetValue;
        Function0 modelRetryAction;
        ItemBindingHolder modelItemBindingHolder;
        Function0 modelLoadMoreAction;
        Function0 modelRefreshAction;
        // When none of the eight bits is set, the final else branch gives every local null or
        // false, and no adapter call below runs.
        if ((dirtyFlags & 0xffL) != 0) {
            // 0xc1 combines 0x80, 0x40 and the network-state bit 0x1.
            if ((dirtyFlags & 0xc1L) != 0) {
                LiveData modelNetworkState;
                if (viewModelValue != null) {
                    // read viewModel.networkState
                    modelNetworkState = viewModelValue.getNetworkState();
                } else {
                    modelNetworkState = null;
                }
                // Re-registration points slot 0 at the LiveData the current view model returns, or
                // clears it when there is none.
                updateLiveDataRegistration(0, modelNetworkState);
                // With no LiveData or no value, the state is null and the RUNNING comparison is
                // unequal, so modelNetworkStateNotRunning becomes true.
                if (modelNetworkState != null) {
                    modelNetworkStateGetValue = (NetworkState) modelNetworkState.getValue();
                } else {
                    modelNetworkStateGetValue = null;
                }
                // read viewModel.networkState.getValue().status != RUNNING
                modelNetworkStateNotRunning = (modelNetworkStateGetValue != null ? modelNetworkStateGetValue.getStatus() : null) != Status.RUNNING;
            } else {
                modelNetworkStateGetValue = null;
                modelNetworkStateNotRunning = false;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                LiveData modelRefreshFlag;
                if (viewModelValue != null) {
                    // read viewModel.refreshFlag
                    modelRefreshFlag = viewModelValue.getRetryTrigger();
                } else {
                    modelRefreshFlag = null;
                }
                updateLiveDataRegistration(1, modelRefreshFlag);
                // safeUnbox maps a null Boolean to false, so a missing trigger passes false to
                // callRefresh.
                modelRefreshFlagGetValue = ViewDataBinding.safeUnbox(modelRefreshFlag != null ? (Boolean) modelRefreshFlag.getValue() : null);
            } else {
                modelRefreshFlagGetValue = false;
            }
            // The load-more, refresh and retry actions are not observed, so only a new view model
            // or a full pass reads them again. A null view model gives null actions.
            if ((dirtyFlags & 0xc0L) != 0 && viewModelValue != null) {
                // read viewModel.loadMoreAction
                modelLoadMoreAction = viewModelValue.getLoadMore();
                // read viewModel.refreshAction
                modelRefreshAction = viewModelValue.getRefresh();
                // read viewModel.retryAction
                modelRetryAction = viewModelValue.getRetry();
            } else {
                modelLoadMoreAction = null;
                modelRefreshAction = null;
                modelRetryAction = null;
            }
            // 0xe0 also holds the list bit 0x20, so the item binding holder is read again whenever
            // the list changes.
            if ((dirtyFlags & 0xe0L) != 0 && viewModelValue != null) {
                // read viewModel.getItemBindingHolder()
                modelItemBindingHolder = viewModelValue.getItemBindingHolder();
            } else {
                modelItemBindingHolder = null;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                LiveData modelDataEnd;
                if (viewModelValue != null) {
                    // read viewModel.dataEnd
                    modelDataEnd = viewModelValue.getDataEnd();
                } else {
                    modelDataEnd = null;
                }
                updateLiveDataRegistration(2, modelDataEnd);
                modelDataEndGetValue = ViewDataBinding.safeUnbox(modelDataEnd != null ? (Boolean) modelDataEnd.getValue() : null);
            } else {
                modelDataEndGetValue = false;
            }
            // 0xe8 covers both the error bit 0x8 and the list bit 0x20, because setLoadingState
            // uses both values. With only 0x8 set, the list is read too, so the empty flag stays
            // current.
            if ((dirtyFlags & 0xe8L) != 0) {
                LiveData modelNetError;
                LiveData modelDataLiveData;
                if (viewModelValue != null) {
                    // read viewModel.netError
                    modelNetError = viewModelValue.getInitNetError();
                    // read viewModel.dataLiveData
                    modelDataLiveData = viewModelValue.getDataLiveData();
                } else {
                    modelDataLiveData = null;
                    modelNetError = null;
                }
                updateLiveDataRegistration(3, modelNetError);
                updateLiveDataRegistration(5, modelDataLiveData);
                Boolean modelNetErrorValue = modelNetError != null ? (Boolean) modelNetError.getValue() : null;
                if (modelDataLiveData != null) {
                    modelDataLiveDataGetValue = (List) modelDataLiveData.getValue();
                } else {
                    modelDataLiveDataGetValue = null;
                }
                modelNetErrorGetValue = ViewDataBinding.safeUnbox(modelNetErrorValue);
                // ListUtils.isEmpty decides the empty flag that setLoadingState receives alongside
                // the error flag.
                modelDataEmpty = ListUtils.isEmpty(modelDataLiveDataGetValue);
            } else {
                modelDataLiveDataGetValue = null;
                modelDataEmpty = false;
                modelNetErrorGetValue = false;
            }
            // 0xd0 combines 0x80, 0x40 and the loading bit 0x10. The Boolean is passed boxed and
            // may be null.
            if ((dirtyFlags & 0xd0L) != 0) {
                LiveData modelLoading;
                if (viewModelValue != null) {
                    // read viewModel.loading
                    modelLoading = viewModelValue.getFirstPageLoading();
                } else {
                    modelLoading = null;
                }
                updateLiveDataRegistration(4, modelLoading);
                if (modelLoading != null) {
                    modelLoadingGetValue = (Boolean) modelLoading.getValue();
                } else {
                    modelLoadingGetValue = null;
                }
            } else {
                modelLoadingGetValue = null;
            }
        } else {
            modelLoadingGetValue = null;
            modelNetworkStateGetValue = null;
            modelRefreshFlagGetValue = false;
            modelNetworkStateNotRunning = false;
            modelRefreshAction = null;
            modelLoadMoreAction = null;
            modelRetryAction = null;
            modelDataEndGetValue = false;
            modelItemBindingHolder = null;
            modelDataLiveDataGetValue = null;
            modelDataEmpty = false;
            modelNetErrorGetValue = false;
        }
        // Every adapter call below runs under a mask equal to, or contained in, the masks that
        // computed its arguments, so no call ever sees a skipped branch's defaults.
        if ((dirtyFlags & 0xd0L) != 0) {
            this.mboundView3.setLoading(modelLoadingGetValue);
        }
        // The unboxed retry trigger goes to callRefresh on the refresh layout.
        if ((dirtyFlags & 0xc2L) != 0) {
            ViewBindingKt.callRefresh(this.refreshLayout, modelRefreshFlagGetValue);
        }
        // refreshFinish receives true unless the state is RUNNING, and netState receives the raw
        // NetworkState, which may be null.
        if ((dirtyFlags & 0xc1L) != 0) {
            ViewBindingKt.refreshFinish(this.refreshLayout, modelNetworkStateNotRunning);
            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadmorerecyclerview.ViewBindingKt.netState(this.recyclerView, modelNetworkStateGetValue);
        }
        // The refresh, load-more and retry actions are wired to the views only on bit 0x40 or
        // 0x80.
        if ((dirtyFlags & 0xc0L) != 0) {
            ViewBindingKt.setRefreshListener(this.refreshLayout, modelRefreshAction);
            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadmorerecyclerview.ViewBindingKt.onLoadMore(this.recyclerView, modelLoadMoreAction);
            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadandretry.ViewBindingKt.setOnRetry(this.recyclerView, modelRetryAction);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadmorerecyclerview.ViewBindingKt.noMoreData(this.recyclerView, modelDataEndGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadmorerecyclerview.ViewBindingKt.setItems(this.recyclerView, modelItemBindingHolder, modelDataLiveDataGetValue);
        }
        if ((dirtyFlags & 0xe8L) != 0) {
            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadandretry.ViewBindingKt.setLoadingState(this.recyclerView, modelDataEmpty, modelNetErrorGetValue);
        }
        // The included binding's pending work runs last, after setLoading has given it the current
        // loading value.
        ViewDataBinding.executeBindingsOn(this.mboundView3);
    }
    /* flag mapping
        flag 0 (0x1L): networkState
        flag 1 (0x2L): refreshFlag
        flag 2 (0x4L): dataEnd
        flag 3 (0x8L): netError
        flag 4 (0x10L): loading
        flag 5 (0x20L): dataLiveData
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): _all
        flag mapping end*/
}
