/*
 * Binds the announcement list screen to an AnnouncementViewModel: a pull-to-refresh layout, a
 * load-more recycler view, a title bar and an included loading overlay. Each LiveData read from
 * the view model is observed in one of six slots, and a change in slot n sets bit n of dirtyFlags.
 * Replacing the view model sets bit 6, and invalidateAll sets bit 7. executeBindings snapshots and
 * clears those bits, rereads only the values whose mask matches, and pushes them to the views
 * through the binding adapter functions. The included loading binding gets the same lifecycle
 * owner and is invalidated and executed together with this one.
 */
package cn.com.obdarix.ikebang.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.paging.PagedList;
import android.databinding.ViewDataBinding;
import android.view.View;

import cn.com.obdarix.ikebang.R;
import cn.com.obdarix.ikebang.announcement.data.model.AnnouncementModel;
import cn.com.obdarix.ikebang.support.mvvm.ListUtils;
import cn.com.obdarix.ikebang.support.mvvm.NetworkState;
import cn.com.obdarix.ikebang.support.mvvm.Status;
import cn.com.obdarix.ikebang.support.mvvm.bindingadapter.pullrefreshlayout.ViewBindingKt;
import cn.like.library.ItemBindingHolder;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AnnouncementActivityLayoutBinding extends android.databinding.ViewDataBinding {

    /**
     * Five binding slots; the root view in slot 0 holds one included layout, whose binding is
     * placed in slot 3.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, new String[] {"support_include_loading"},new int[] {3}, new int[] { R.layout.support_include_loading});
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps a view that has an id but no binding expression to slot 4, which the constructor
        // reads as the title bar.
        sViewsWithIds.put(2131296683, 4);
    }
    // views
    public final cn.com.obdarix.refresh.PullRefreshLayout refreshLayout;
    public final cn.com.obdarix.loadmore.LoadMoreRecyclerView recyclerView;
    // variables
    private cn.com.obdarix.ikebang.announcement.ui.AnnouncementViewModel viewModel;

    public AnnouncementActivityLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 6 is the number of LiveData observer slots, matching the localFieldId cases 0 to 5
        // in onFieldChange.
        super(bindingComponent, root, 6);
        // mapBindings walks the view tree once and returns views in slot order: 0 root, 1 refresh
        // layout, 2 recycler view, 3 loading include, 4 title bar.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.loadingLayout = (cn.com.obdarix.ikebang.support.databinding.SupportIncludeLoadingBinding) bindings[3];
        setContainedBinding(this.loadingLayout);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Tags on bound views are cleared once they are mapped; the title bar is found through
        // sViewsWithIds instead, so its tag is left alone.
        this.rootLayout.setTag(null);
        this.refreshLayout = (cn.com.obdarix.refresh.PullRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        this.recyclerView = (cn.com.obdarix.loadmore.LoadMoreRecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.titleBar = (cn.com.obdarix.ikebang.support.title.TitleBar) bindings[4];
        setRootTag(root);
        // The -1 field initializer runs before this body, and invalidateAll then sets exactly bit
        // 7. The first executeBindings therefore pushes every value, including the empty label,
        // even before a view model is set; with no view model every value falls back to false or
        // null.
        invalidateAll();
    }

    private final android.widget.RelativeLayout rootLayout;
    public final cn.com.obdarix.ikebang.support.title.TitleBar titleBar;
    private final cn.com.obdarix.ikebang.support.databinding.SupportIncludeLoadingBinding loadingLayout;
    // bits 0-5: observed LiveData fields, bit 6: viewModel, bit 7: bindings made only on a full rebind
    private long dirtyFlags = -1;

    @Override
    public void invalidateAll() {
        // Assigning instead of OR-ing is enough because every mask in executeBindings contains
        // 0x80, so bit 7 alone refreshes all bindings.
        synchronized (this) {
            dirtyFlags = 128;
        }
        // The include keeps its own dirty bits, so it must be invalidated separately or its views
        // would stay stale.
        loadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if any local bit is set or if the included loading binding still has
        // bindings to run.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 5, the view model, is known; any other id returns false so the caller
        // can tell it was not consumed.
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((cn.com.obdarix.ikebang.announcement.ui.AnnouncementViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(cn.com.obdarix.ikebang.announcement.ui.AnnouncementViewModel ViewModel) {
        this.viewModel = ViewModel;
        // Bit 6 is in every mask except the empty-label one, so a new view model rereads every
        // LiveData and moves each observer onto the new instances.
        synchronized(this) {
            dirtyFlags |= 0x40;
        }
        // Property id 5 is the same id that setVariable accepts for the view model.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings: 0 visible, 1
        // empty, 2 items, 3 network state, 4 refreshing, 5 progress. Any other slot returns false
        // and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisible((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelEmpty((LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelItems((android.arch.lifecycle.MutableLiveData<java.util.List<cn.com.obdarix.ikebang.announcement.data.model.AnnouncementModel>>) object, fieldId);
            case 3 :
                return onChangeViewModelNetworkState((LiveData<cn.com.obdarix.ikebang.support.mvvm.NetworkState>) object, fieldId);
            case 4 :
                return onChangeViewModelRefreshing((LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelProgress((LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisible(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisible, int fieldId) {
        // A LiveData value change arrives as fieldId 0; only that sets bit 0, and returning true
        // tells the base class a rebind is needed. Any other field id leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmpty(LiveData<java.lang.Boolean> ViewModelEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(android.arch.lifecycle.MutableLiveData<java.util.List<cn.com.obdarix.ikebang.announcement.data.model.AnnouncementModel>> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNetworkState(LiveData<cn.com.obdarix.ikebang.support.mvvm.NetworkState> ViewModelNetworkState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefreshing(LiveData<java.lang.Boolean> ViewModelRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgress(LiveData<java.lang.Boolean> ViewModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshotting and clearing under the lock means a change that arrives while bindings run
        // sets fresh bits and is handled in a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        cn.com.obdarix.ikebang.announcement.ui.AnnouncementViewModel viewModel = this.viewModel;
        // These defaults are what the write phase pushes when viewModel is null or a LiveData is
        // null.
        Boolean viewModelProgressValue = null;
        boolean viewModelVisibleValue = false;
        boolean refreshEnabled = false;
        Function0<Unit> viewModelRefresh = null;
        Function0<PagedList<AnnouncementModel>> viewModelPagedListProvider = null;
        Function0<Unit> viewModelRetry = null;
        boolean viewModelEmptyValue = false;
        ItemBindingHolder viewModelItemBindingHolder = null;
        NetworkState viewModelNetworkStateValue = null;
        List viewModelItemsValue = null;
        boolean viewModelItemsEmpty = false;
        boolean viewModelRefreshingValue = false;

        // 0xff covers bits 0 to 7, so the read phase is skipped only when nothing is dirty.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                MutableLiveData<Boolean> viewModelVisible = null;
                if (viewModel != null) {
                    viewModelVisible = viewModel.getVisible();
                }
                // Re-registers slot 0 against the visible LiveData of the current view model, so
                // its later changes reach onFieldChange; with no view model, null is registered.
                updateLiveDataRegistration(0, viewModelVisible);
                // safeUnbox turns a null value into false, so a missing view model or an unset
                // LiveData reads as not refreshing.
                viewModelVisibleValue = ViewDataBinding.safeUnbox(viewModelVisible != null ? viewModelVisible.getValue() : null);
            }
            // The three callbacks are plain getters, not observed LiveData, so they are reread
            // only when the view model changes or on a full rebind.
            if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                viewModelPagedListProvider = viewModel.getPagedListProvider();
                viewModelRefresh = viewModel.getRefresh();
                viewModelRetry = viewModel.getRetry();
            }
            // The holder is refetched whenever the items are rebound (mask 0xc4), so bindItems
            // always receives a holder together with the list.
            if ((dirtyFlags & 0xc4L) != 0 && viewModel != null) {
                viewModelItemBindingHolder = viewModel.getItemBindingHolder();
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                LiveData<Boolean> viewModelEmpty = null;
                if (viewModel != null) {
                    viewModelEmpty = viewModel.getEmpty();
                }
                updateLiveDataRegistration(1, viewModelEmpty);
                viewModelEmptyValue = ViewDataBinding.safeUnbox(viewModelEmpty != null ? viewModelEmpty.getValue() : null);
            }
            // Mask 0xd4 joins bits 2 and 4 because the empty state depends on both the items and
            // the refreshing flag. For example, an items change sets 0x4; 0x4 & 0xd4 is nonzero,
            // so both values are reread, and both bindItems and bindEmptyState run.
            if ((dirtyFlags & 0xd4L) != 0) {
                MutableLiveData<List<AnnouncementModel>> viewModelItems = null;
                LiveData<Boolean> viewModelRefreshing = null;
                if (viewModel != null) {
                    viewModelItems = viewModel.getItems();
                    viewModelRefreshing = viewModel.getRefreshing();
                }
                updateLiveDataRegistration(2, viewModelItems);
                updateLiveDataRegistration(4, viewModelRefreshing);
                if (viewModelItems != null) {
                    viewModelItemsValue = viewModelItems.getValue();
                }
                Boolean refreshingValue = viewModelRefreshing != null ? viewModelRefreshing.getValue() : null;
                // The emptiness check uses the list snapshot read just above, so it matches the
                // list passed to bindItems in the same pass.
                viewModelItemsEmpty = ListUtils.isEmpty(viewModelItemsValue);
                viewModelRefreshingValue = ViewDataBinding.safeUnbox(refreshingValue);
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                LiveData<NetworkState> viewModelNetworkState = null;
                if (viewModel != null) {
                    viewModelNetworkState = viewModel.getNetworkState();
                }
                updateLiveDataRegistration(3, viewModelNetworkState);
                // When the LiveData or its value is null, the status compares as null, which is
                // not RUNNING, so pull to refresh stays enabled until a RUNNING state arrives.
                if (viewModelNetworkState != null) {
                    viewModelNetworkStateValue = viewModelNetworkState.getValue();
                }
                // pull to refresh is allowed only while no request is running
                refreshEnabled = (viewModelNetworkStateValue != null ? viewModelNetworkStateValue.getStatus() : null) != Status.RUNNING;
            }
            // Progress stays a boxed Boolean and is passed to the include without unboxing, so a
            // null value reaches setLoading as null.
            if ((dirtyFlags & 0xe0L) != 0) {
                LiveData<Boolean> viewModelProgress = null;
                if (viewModel != null) {
                    viewModelProgress = viewModel.getProgress();
                }
                updateLiveDataRegistration(5, viewModelProgress);
                if (viewModelProgress != null) {
                    viewModelProgressValue = viewModelProgress.getValue();
                }
            }
        }

        // Write phase: each view update uses the same mask as the read block that produced its
        // value, so a view is touched only when one of its inputs or the view model changed.
        if ((dirtyFlags & 0xe0L) != 0) {
            this.loadingLayout.setLoading(viewModelProgressValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // The refresh indicator follows the visible LiveData; the refreshing LiveData feeds
            // only the empty state below.
            ViewBindingKt.bindRefreshing(this.refreshLayout, viewModelVisibleValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // One network state value drives both the refresh layout's enabled flag and the
            // recycler view's network state binding.
            ViewBindingKt.bindEnabled(this.refreshLayout, refreshEnabled);
            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadmorerecyclerview.ViewBindingKt.bindNetworkState(this.recyclerView, viewModelNetworkStateValue);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            ViewBindingKt.bindOnRefresh(this.refreshLayout, viewModelRefresh);
            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadmorerecyclerview.ViewBindingKt.bindLoadMore(this.recyclerView, viewModelPagedListProvider);
            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadandretry.ViewBindingKt.bindOnRetry(this.recyclerView, viewModelRetry);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadmorerecyclerview.ViewBindingKt.bindLoadMoreEnabled(this.recyclerView, viewModelEmptyValue);
        }
        // Bit 7 alone: the empty label is a fixed string resource, so it is set on invalidateAll
        // but not when only the view model changes.
        if ((dirtyFlags & 0x80L) != 0) {
            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadandretry.ViewBindingKt.bindEmptyLabel(this.recyclerView,
                    recyclerView.getResources().getString(R.string.announcement_empty_label));
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadmorerecyclerview.ViewBindingKt.bindItems(this.recyclerView, viewModelItemBindingHolder, viewModelItemsValue);
        }
        if ((dirtyFlags & 0xd4L) != 0) {
            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadandretry.ViewBindingKt.bindEmptyState(this.recyclerView, viewModelItemsEmpty, viewModelRefreshingValue);
        }
        // Runs the included binding's pending updates, including the setLoading call above, in
        // this same pass.
        executeBindingsOn(this.loadingLayout);
    }
}
