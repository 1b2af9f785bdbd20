/*
 * Binds a list screen to a MyDesignViewModel: a pull-to-refresh layout, a load-more recycler view
 * of ItemViewModel items backed by a paged list of DesignModel, a title bar and an included
 * loading overlay. Six LiveData values are observed in numbered slots, and a change in slot n
 * marks bit n of dirtyFlags. Setting the view model marks bit 6, and invalidateAll marks bit 7.
 * executeBindings takes and clears the bits under a lock, rereads the matching values, then
 * updates only the views those values feed. The loading include shares the lifecycle owner and is
 * invalidated and executed alongside.
 */
package cn.com.obdarix.ikebang.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.paging.PagedList;
import android.databinding.ViewDataBinding;
import android.view.View;

import cn.com.obdarix.ikebang.R;
import cn.com.obdarix.ikebang.support.mvvm.ListUtils;
import cn.com.obdarix.ikebang.support.mvvm.NetworkState;
import cn.com.obdarix.ikebang.support.mvvm.Status;
import cn.com.obdarix.ikebang.support.mvvm.bindingadapter.pullrefreshlayout.ViewBindingKt;
import cn.com.obdarix.ikebang.widget.teachingdesign.DesignModel;
import cn.com.obdarix.ikebang.widget.teachingdesign.ItemViewModel;
import cn.like.library.ItemBindingHolder;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class DesignActivityMyBinding extends android.databinding.ViewDataBinding {

    /**
     * Five binding slots; the root in slot 0 contains the loading include, whose binding is stored
     * in slot 3.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, new String[] {"support_include_loading"},new int[] {3}, new int[] { R.layout.support_include_loading});
        sViewsWithIds = new android.util.SparseIntArray();
        // A view with an id but no expression is mapped to slot 4, which becomes the title bar.
        sViewsWithIds.put(2131296683, 4);
    }
    // views
    public final cn.com.obdarix.refresh.PullRefreshLayout refreshLayout;
    public final cn.com.obdarix.loadmore.LoadMoreRecyclerView recyclerView;
    // variables
    private cn.com.obdarix.ikebang.design.ui.my.MyDesignViewModel viewModel;

    public DesignActivityMyBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Six observer slots, one per LiveData handled in onFieldChange.
        super(bindingComponent, root, 6);
        // The returned array is in slot order: 0 root, 1 refresh layout, 2 recycler view, 3
        // loading include, 4 title bar.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.loadingLayout = (cn.com.obdarix.ikebang.support.databinding.SupportIncludeLoadingBinding) bindings[3];
        setContainedBinding(this.loadingLayout);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Bound views lose their mapping tags here; the title bar is located by id, so its tag is
        // kept.
        this.rootLayout.setTag(null);
        this.refreshLayout = (cn.com.obdarix.refresh.PullRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        this.recyclerView = (cn.com.obdarix.loadmore.LoadMoreRecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.titleBar = (cn.com.obdarix.ikebang.support.title.TitleBar) bindings[4];
        setRootTag(root);
        // The field initializer's -1 is overwritten here with bit 7 only, so the first pass runs
        // every binding, using false or null values until a view model is set.
        invalidateAll();
    }

    private final android.widget.RelativeLayout rootLayout;
    public final cn.com.obdarix.ikebang.support.title.TitleBar titleBar;
    private final cn.com.obdarix.ikebang.support.databinding.SupportIncludeLoadingBinding loadingLayout;
    // bits 0-5: observed LiveData fields, bit 6: viewModel, bit 7: full rebind
    private long dirtyFlags = -1;

    @Override
    public void invalidateAll() {
        // Bit 7 is in every executeBindings mask, so setting it alone is enough to rerun all
        // bindings.
        synchronized (this) {
            dirtyFlags = 128;
        }
        // The loading include tracks its own dirty state and needs its own invalidation.
        loadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True if any bit is still set here or the loading include has bindings waiting.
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
        // Id 5 is the only variable this layout declares; other ids return false.
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((cn.com.obdarix.ikebang.design.ui.my.MyDesignViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(cn.com.obdarix.ikebang.design.ui.my.MyDesignViewModel ViewModel) {
        this.viewModel = ViewModel;
        // Bit 6 makes the next pass reread all six LiveData values and re-register each observer
        // on the new view model's instances. This layout has no binding that uses bit 7 alone, so
        // a view-model change refreshes the same views a full rebind does; only invalidateAll also
        // invalidates the include.
        synchronized(this) {
            dirtyFlags |= 0x40;
        }
        // Notifies with id 5, the same id setVariable handles.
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
        // Case numbers equal the slots used in executeBindings: 0 visible, 1 empty, 2 items, 3
        // network state, 4 refreshing, 5 progress. Unknown slots return false and trigger nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisible((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelEmpty((LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelItems((android.arch.lifecycle.MutableLiveData<java.util.List<cn.com.obdarix.ikebang.widget.teachingdesign.ItemViewModel>>) object, fieldId);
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
        // Only fieldId 0, a changed LiveData value, sets bit 0 and returns true to request a
        // rebind.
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
    private boolean onChangeViewModelItems(android.arch.lifecycle.MutableLiveData<java.util.List<cn.com.obdarix.ikebang.widget.teachingdesign.ItemViewModel>> ViewModelItems, int fieldId) {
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
        // Flags are copied and zeroed under the lock, so a change that lands during this pass sets
        // new bits and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        cn.com.obdarix.ikebang.design.ui.my.MyDesignViewModel viewModel = this.viewModel;
        // These defaults, null and false, reach the views whenever the view model or one of its
        // LiveData is null.
        Boolean viewModelProgressValue = null;
        boolean viewModelVisibleValue = false;
        boolean refreshEnabled = false;
        Function0<Unit> viewModelRefresh = null;
        Function0<PagedList<DesignModel>> viewModelPagedListProvider = null;
        Function0<Unit> viewModelRetry = null;
        boolean viewModelEmptyValue = false;
        ItemBindingHolder viewModelItemBindingHolder = null;
        NetworkState viewModelNetworkStateValue = null;
        List viewModelItemsValue = null;
        boolean viewModelItemsEmpty = false;
        boolean viewModelRefreshingValue = false;

        // If no bit from 0 to 7 is set, no value is read.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                MutableLiveData<Boolean> viewModelVisible = null;
                if (viewModel != null) {
                    viewModelVisible = viewModel.getVisible();
                }
                // Moves the slot 0 observer to the current visible LiveData, or clears it to null
                // when there is no view model.
                updateLiveDataRegistration(0, viewModelVisible);
                // safeUnbox maps null to false, so the refresh indicator is off when no value
                // exists.
                viewModelVisibleValue = ViewDataBinding.safeUnbox(viewModelVisible != null ? viewModelVisible.getValue() : null);
            }
            // Refresh, retry and the paged list provider are not observed, so they change only
            // with the view model or a full rebind.
            if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                viewModelPagedListProvider = viewModel.getPagedListProvider();
                viewModelRefresh = viewModel.getRefresh();
                viewModelRetry = viewModel.getRetry();
            }
            // The holder is fetched under mask 0xc4, the same mask as bindItems, so it always
            // travels with the item list.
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
            // Items and refreshing are read together because bindEmptyState needs both. For
            // example, a refreshing change sets 0x10; 0x10 & 0xd4 is nonzero, so the items are
            // reread too, and bindEmptyState runs while bindItems (mask 0xc4) does not.
            if ((dirtyFlags & 0xd4L) != 0) {
                MutableLiveData<List<ItemViewModel>> viewModelItems = null;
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
                viewModelItemsEmpty = ListUtils.isEmpty(viewModelItemsValue);
                viewModelRefreshingValue = ViewDataBinding.safeUnbox(refreshingValue);
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                LiveData<NetworkState> viewModelNetworkState = null;
                if (viewModel != null) {
                    viewModelNetworkState = viewModel.getNetworkState();
                }
                updateLiveDataRegistration(3, viewModelNetworkState);
                // A null LiveData or value yields a null status, which is not RUNNING, so refresh
                // stays enabled until a RUNNING state is seen.
                if (viewModelNetworkState != null) {
                    viewModelNetworkStateValue = viewModelNetworkState.getValue();
                }
                // pull to refresh is allowed only while no request is running
                refreshEnabled = (viewModelNetworkStateValue != null ? viewModelNetworkStateValue.getStatus() : null) != Status.RUNNING;
            }
            // Progress is kept boxed and passed as is, so a null value reaches setLoading
            // unchanged.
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

        // Write phase: each update reuses the mask of the read block that computed its value, so
        // unchanged inputs leave their views alone.
        if ((dirtyFlags & 0xe0L) != 0) {
            this.loadingLayout.setLoading(viewModelProgressValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // The indicator is driven by the visible LiveData; refreshing is used only for the
            // empty state.
            ViewBindingKt.bindRefreshing(this.refreshLayout, viewModelVisibleValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // One network state read feeds both the refresh layout's enabled flag and the recycler
            // view's network state.
            ViewBindingKt.bindEnabled(this.refreshLayout, refreshEnabled);
            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadmorerecyclerview.ViewBindingKt.bindNetworkState(this.recyclerView, viewModelNetworkStateValue);
        }
        // The callbacks are rebound only when the view model changes or on a full rebind.
        if ((dirtyFlags & 0xc0L) != 0) {
            ViewBindingKt.bindOnRefresh(this.refreshLayout, viewModelRefresh);
            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadmorerecyclerview.ViewBindingKt.bindLoadMore(this.recyclerView, viewModelPagedListProvider);
            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadandretry.ViewBindingKt.bindOnRetry(this.recyclerView, viewModelRetry);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadmorerecyclerview.ViewBindingKt.bindLoadMoreEnabled(this.recyclerView, viewModelEmptyValue);
        }
        // Rebinds the list with the holder and the item snapshot from the same pass.
        if ((dirtyFlags & 0xc4L) != 0) {
            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadmorerecyclerview.ViewBindingKt.bindItems(this.recyclerView, viewModelItemBindingHolder, viewModelItemsValue);
        }
        // Recomputed when either the items or the refreshing flag changes.
        if ((dirtyFlags & 0xd4L) != 0) {
            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadandretry.ViewBindingKt.bindEmptyState(this.recyclerView, viewModelItemsEmpty, viewModelRefreshingValue);
        }
        // Executes the loading include's pending bindings after setLoading, within this pass.
        executeBindingsOn(this.loadingLayout);
    }
}
