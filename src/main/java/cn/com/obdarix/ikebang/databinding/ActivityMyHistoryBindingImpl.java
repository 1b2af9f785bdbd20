/*
 * Binds a view model's paging LiveData to a pull-to-refresh layout, a load-more list and an
 * included loading view. Setting the view model, or a change in any observed LiveData, ORs a bit
 * into mDirtyFlags and schedules a rebind. executeBindings then copies and clears those bits and
 * re-reads only the LiveData whose masks match. It re-registers the observers at local ids 0 to 5
 * and pushes the values to the views through binding adapter functions. The included loading
 * binding is invalidated, given the lifecycle owner and executed together with this one, so the
 * two stay in step.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.com.obdarix.ikebang.support.mvvm.ListUtils;
import cn.com.obdarix.ikebang.support.mvvm.NetworkState;
import cn.com.obdarix.ikebang.support.mvvm.Status;
import cn.com.obdarix.ikebang.support.mvvm.bindingadapter.pullrefreshlayout.ViewBindingKt;
import cn.com.obdarix.ikebang.support.mvvm.viewmodel.ListViewModel;
import cn.like.library.ItemBindingHolder;

import java.util.List;

import kotlin.jvm.functions.Function0;

public class ActivityMyHistoryBindingImpl extends ActivityMyHistoryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Describes the one include: at the root (slot 0) the loading layout is placed in binding
        // slot 3, inside the five slots mapBindings fills.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"support_include_loading"},
            new int[] {3},
            new int[] {cn.com.obdarix.ikebang.support.R.layout.support_include_loading});
        // The title bar has an id but no binding expression, and goes to slot 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.com.obdarix.ikebang.R.id.titleBar, 4);
    }
    // Bits 0x1-0x20 track the observed LiveData fields, 0x40 the view model, 0x80 a full rebind.
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Binding of the included loading layout, taken from slot 3; its loading flag comes from the
     * view model's getFirstPageLoading LiveData.
     */
    @NonNull
    private final cn.com.obdarix.ikebang.support.databinding.SupportIncludeLoadingBinding mboundView2;

    /**
     * mapBindings fills five slots (0 root, 1 refresh layout, 2 recycler view, 3 included binding,
     * 4 title bar), which the private constructor then casts.
     */
    public ActivityMyHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMyHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six is the count of LiveData observer ids, 0 to 5, that updateLiveDataRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 6
            , (cn.com.obdarix.refresh.PullRefreshLayout) bindings[1]
            , (cn.com.obdarix.loadmore.LoadMoreRecyclerView) bindings[2]
            , (cn.com.obdarix.ikebang.support.title.TitleBar) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find this view, leaving the tag free for other code.
        this.mboundView0.setTag(null);
        this.mboundView2 = (cn.com.obdarix.ikebang.support.databinding.SupportIncludeLoadingBinding) bindings[3];
        // Registers the include as a child binding so that rebinding and lifecycle handling reach
        // it.
        setContainedBinding(this.mboundView2);
        this.refreshLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit is assigned rather than ORed; any pass with 0x80 set matches
                // every mask in executeBindings, so all values are re-read.
                mDirtyFlags = 0x80L;
        }
        // The include is invalidated too, otherwise its views would keep stale values after a full
        // rebind.
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending for this binding.
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 3 is accepted, and a value that is not a HistoryViewModel throws
        // ClassCastException; other ids return false so the caller knows nothing was set.
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((cn.com.obdarix.ikebang.viewmodel.HistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.com.obdarix.ikebang.viewmodel.HistoryViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is part of every mask in executeBindings, so a new view model causes every
            // LiveData to be re-read and re-registered and the action callbacks to be rebound.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case id matches the id passed to updateLiveDataRegistration in executeBindings;
        // unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeNetworkState((LiveData<NetworkState>) object, fieldId);
            case 1 :
                return onChangeLoadingState((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeEmptyState((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeRefreshing((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeHasMoreState((LiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeListItems((MutableLiveData<List<Object>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNetworkState(LiveData<NetworkState> ViewModelNetworkState, int fieldId) {
        // Field id 0 means the whole value changed, which is what a LiveData update reports;
        // returning true after setting the bit asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingState(MutableLiveData<Boolean> ViewModelLoadingState, int fieldId) {
        // Bit 0x2 covers the value from getRetryTrigger, read in executeBindings under mask 0xc2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyState(LiveData<Boolean> ViewModelEmptyState, int fieldId) {
        // Bit 0x4 covers getDataEnd, read under mask 0xc4 and passed to noMoreData.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRefreshing(LiveData<Boolean> ViewModelRefreshing, int fieldId) {
        // Bit 0x8 covers getInitNetError, which shares mask 0xe8 with the list because
        // setLoadingState needs both.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHasMoreState(LiveData<Boolean> ViewModelHasMoreState, int fieldId) {
        // Bit 0x10 covers getFirstPageLoading, read under mask 0xd0 for the include's setLoading.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListItems(MutableLiveData<List<Object>> ViewModelListItems, int fieldId) {
        // Bit 0x20 covers getDataLiveData; it sits in masks 0xe0 and 0xe8, so both the item
        // binding and the loading state refresh when the list changes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a change arriving during this pass sets a
        // fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every step of this pass uses the same view model.
        ListViewModel viewModel = this.viewModel;
        boolean viewModelLoadingState;
        Function0 viewModelLoadMoreAction;
        boolean viewModelEmptyState;
        Boolean viewModelHasMoreState;
        NetworkState viewModelNetworkState;
        List viewModelListItems;
        boolean viewModelListEmpty;
        boolean viewModelRefreshing;
        Function0 viewModelRefreshAction;
        ItemBindingHolder viewModelBindingHolder;
        boolean viewModelNotRunning;
        Function0 viewModelRetryAction;
        // 0xff covers bits 0x1 to 0x80; when none is set, every local takes a default and no
        // adapter below runs, since each adapter mask lies inside 0xff.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                LiveData networkStateData;
                if (viewModel != null) {
                    networkStateData = viewModel.getNetworkState();
                } else {
                    networkStateData = null;
                }
                // Registering under id 0 moves the observer to the current LiveData; with a null
                // view model null is passed, which drops the earlier observer.
                updateLiveDataRegistration(0, networkStateData);
                if (networkStateData != null) {
                    viewModelNetworkState = (NetworkState) networkStateData.getValue();
                } else {
                    viewModelNetworkState = null;
                }
                // A missing state counts as not running: with a null NetworkState the test is null
                // != RUNNING, so viewModelNotRunning is true and refreshFinish gets true.
                viewModelNotRunning = (viewModelNetworkState != null ? viewModelNetworkState.getStatus() : null) != Status.RUNNING;
            } else {
                viewModelNetworkState = null;
                viewModelNotRunning = false;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                LiveData loadingStateData;
                if (viewModel != null) {
                    loadingStateData = viewModel.getRetryTrigger();
                } else {
                    loadingStateData = null;
                }
                updateLiveDataRegistration(1, loadingStateData);
                // safeUnbox turns a null Boolean into false, so a missing view model or an unset
                // value reads as false.
                viewModelLoadingState = ViewDataBinding.safeUnbox(loadingStateData != null ? (Boolean) loadingStateData.getValue() : null);
            } else {
                viewModelLoadingState = false;
            }
            // The three actions are plain getters with no observer, so they are refreshed only
            // when the view model changes or on a full rebind.
            if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                viewModelLoadMoreAction = viewModel.getLoadMore();
                viewModelRefreshAction = viewModel.getRefresh();
                viewModelRetryAction = viewModel.getRetry();
            } else {
                viewModelLoadMoreAction = null;
                viewModelRefreshAction = null;
                viewModelRetryAction = null;
            }
            // 0xe0 includes the list bit 0x20, so the holder is fetched again whenever the list
            // changes, because setItems below takes both.
            if ((dirtyFlags & 0xe0L) != 0 && viewModel != null) {
                viewModelBindingHolder = viewModel.getItemBindingHolder();
            } else {
                viewModelBindingHolder = null;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                LiveData emptyStateData;
                if (viewModel != null) {
                    emptyStateData = viewModel.getDataEnd();
                } else {
                    emptyStateData = null;
                }
                updateLiveDataRegistration(2, emptyStateData);
                viewModelEmptyState = ViewDataBinding.safeUnbox(emptyStateData != null ? (Boolean) emptyStateData.getValue() : null);
            } else {
                viewModelEmptyState = false;
            }
            // The initial network error and the list are read together under 0xe8. Because 0xe0
            // lies inside 0xe8, the list is always read here when setItems runs. Example: a list
            // change sets 0x20, 0x20 & 0xe8 is nonzero, and the fresh list reaches both adapters.
            if ((dirtyFlags & 0xe8L) != 0) {
                LiveData refreshingData;
                LiveData listItemsData;
                if (viewModel != null) {
                    refreshingData = viewModel.getInitNetError();
                    listItemsData = viewModel.getDataLiveData();
                } else {
                    listItemsData = null;
                    refreshingData = null;
                }
                updateLiveDataRegistration(3, refreshingData);
                updateLiveDataRegistration(5, listItemsData);
                Boolean refreshingValue = refreshingData != null ? (Boolean) refreshingData.getValue() : null;
                if (listItemsData != null) {
                    viewModelListItems = (List) listItemsData.getValue();
                } else {
                    viewModelListItems = null;
                }
                viewModelRefreshing = ViewDataBinding.safeUnbox(refreshingValue);
                viewModelListEmpty = ListUtils.isEmpty(viewModelListItems);
            } else {
                viewModelListItems = null;
                viewModelListEmpty = false;
                viewModelRefreshing = false;
            }
            // firstPageLoading is kept as a nullable Boolean, not unboxed, and is passed as it is
            // to the include's setLoading.
            if ((dirtyFlags & 0xd0L) != 0) {
                LiveData hasMoreStateData;
                if (viewModel != null) {
                    hasMoreStateData = viewModel.getFirstPageLoading();
                } else {
                    hasMoreStateData = null;
                }
                updateLiveDataRegistration(4, hasMoreStateData);
                if (hasMoreStateData != null) {
                    viewModelHasMoreState = (Boolean) hasMoreStateData.getValue();
                } else {
                    viewModelHasMoreState = null;
                }
            } else {
                viewModelHasMoreState = null;
            }
        } else {
            viewModelHasMoreState = null;
            viewModelRefreshAction = null;
            viewModelLoadingState = false;
            viewModelRetryAction = null;
            viewModelLoadMoreAction = null;
            viewModelNotRunning = false;
            viewModelNetworkState = null;
            viewModelEmptyState = false;
            viewModelBindingHolder = null;
            viewModelListItems = null;
            viewModelListEmpty = false;
            viewModelRefreshing = false;
        }
        // Adapters are gated by the same masks used for reading, so each view is touched only when
        // its inputs may have changed.
        if ((dirtyFlags & 0xd0L) != 0) {
            mboundView2.setLoading(viewModelHasMoreState);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            ViewBindingKt.callRefresh(refreshLayout, viewModelLoadingState);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            ViewBindingKt.setRefreshListener(refreshLayout, viewModelRefreshAction);
            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadmorerecyclerview.ViewBindingKt.onLoadMore(recyclerView, viewModelLoadMoreAction);
            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadandretry.ViewBindingKt.setOnRetry(recyclerView, viewModelRetryAction);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // refreshFinish and netState both follow the network state, so they share the 0xc1
            // gate.
            ViewBindingKt.refreshFinish(refreshLayout, viewModelNotRunning);
            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadmorerecyclerview.ViewBindingKt.netState(recyclerView, viewModelNetworkState);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadmorerecyclerview.ViewBindingKt.noMoreData(recyclerView, viewModelEmptyState);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadmorerecyclerview.ViewBindingKt.setItems(recyclerView, viewModelBindingHolder, viewModelListItems);
        }
        if ((dirtyFlags & 0xe8L) != 0) {
            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadandretry.ViewBindingKt.setLoadingState(recyclerView, viewModelListEmpty, viewModelRefreshing);
        }
        // The include runs its own pending bindings last, after setLoading above has marked it
        // dirty.
        executeBindingsOn(mboundView2);
    }
}
