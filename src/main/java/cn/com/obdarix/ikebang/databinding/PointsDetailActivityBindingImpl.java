/*
 * Binds a PointsDetailViewModel, read through its ListViewModel base, to a load-more RecyclerView
 * and an included loading view. Five LiveData fields each own a dirty bit, 0x20 marks a new view
 * model and 0x40 marks a full invalidation. The onChange handlers only set bits; executeBindings
 * takes them all at once, re-reads the matching values and pushes them through binding adapters.
 * The included loading binding is invalidated with this one, shares its lifecycle owner and runs
 * its bindings at the end of each pass.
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

import cn.com.obdarix.ikebang.points.data.model.PointsDetail;
import cn.com.obdarix.ikebang.points.viewmodel.PointsDetailViewModel;
import cn.com.obdarix.ikebang.support.databinding.SupportIncludeLoadingBinding;
import cn.com.obdarix.ikebang.support.mvvm.ListUtils;
import cn.com.obdarix.ikebang.support.mvvm.NetworkState;
import cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadmorerecyclerview.ViewBindingKt;
import cn.com.obdarix.ikebang.support.mvvm.viewmodel.ListViewModel;
import cn.com.obdarix.ikebang.support.title.TitleBar;
import cn.com.obdarix.loadmore.LoadMoreRecyclerView;
import cn.like.library.ItemBindingHolder;

import java.util.List;

import kotlin.jvm.functions.Function0;

public class PointsDetailActivityBindingImpl extends PointsDetailActivityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root, slot 0, includes the loading layout, bound into slot 2 of the 4-slot array.
        // The TitleBar in slot 3 is found by key, and the RecyclerView in slot 1 by its binding
        // tag.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"support_include_loading"}, new int[] {2}, new int[] {cn.com.obdarix.ikebang.support.R.layout.support_include_loading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.com.obdarix.ikebang.R.id.titleBar, 3);
    }
    private final ConstraintLayout mboundView0;
    private final SupportIncludeLoadingBinding mboundView2;

    public PointsDetailActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PointsDetailActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 local fields match ids 0 to 4, which are used in updateLiveDataRegistration and
        // onFieldChange.
        super(bindingComponent, root, 5
            , (LoadMoreRecyclerView) bindings[1]
            , (TitleBar) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (SupportIncludeLoadingBinding) bindings[2];
        // Routes any rebind that the include requests through this binding.
        setContainedBinding(this.mboundView2);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 belongs to every mask in executeBindings, so it alone re-reads all
                // values. The include is invalidated separately because its flags are not part of
                // these.
                mDirtyFlags = 0x40L;
        }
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
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 3 is taken as the view model; any other id returns false.
        if (3 == variableId) {
            setViewModel((PointsDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(PointsDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is also in every mask, so a new view model re-reads every LiveData and
            // moves each observer to the new instances.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner to the include, so both bindings use the same lifecycle owner.
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the registrations in executeBindings: 0 network state, 1 data end, 2
        // net error, 3 first-page loading, 4 data list. Returning true schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNetworkState((LiveData<NetworkState>) object, fieldId);
            case 1 :
                return onChangeViewModelDataEnd((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelNetError((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelFirstPageLoading((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelDataLiveData((MutableLiveData<List<PointsDetail>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNetworkState(LiveData<NetworkState> ViewModelNetworkState, int fieldId) {
        // Only the whole-value change, fieldId 0, marks this bit, and the other handlers apply the
        // same test to their own bit. Any other id returns false and leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDataEnd(LiveData<Boolean> ViewModelDataEnd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNetError(LiveData<Boolean> ViewModelNetError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstPageLoading(LiveData<Boolean> ViewModelFirstPageLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDataLiveData(MutableLiveData<List<PointsDetail>> ViewModelDataLiveData, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock means any bit set by a LiveData during
            // this pass survives and causes another rebind.
            mDirtyFlags = 0;
        }
        // Every getter used below is resolved on the ListViewModel base type. Its LiveData come
        // back raw, which is why each getValue is cast.
        ListViewModel viewModel = mViewModel;
        Function0 viewModelLoadMoreAction = null;
        Function0 viewModelRetryAction = null;
        NetworkState viewModelNetworkStateGetValue = null;
        ItemBindingHolder viewModelItemBindingHolder = null;
        boolean viewModelDataEndGetValue = false;
        boolean viewModelNetErrorGetValue = false;
        List viewModelDataLiveDataGetValue = null;
        boolean viewModelDataEmpty = false;
        Boolean viewModelFirstPageLoadingGetValue = null;

        // 0x7f spans all seven flags, and each inner mask joins one field bit to 0x20 and 0x40.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                // read viewModel.networkState
                LiveData viewModelNetworkState = null;
                if (viewModel != null) {
                    viewModelNetworkState = viewModel.getNetworkState();
                }
                // Registering again on each pass swaps the observer to the current LiveData; a
                // null view model passes null and drops the registration.
                updateLiveDataRegistration(0, viewModelNetworkState);

                if (viewModelNetworkState != null) {
                    viewModelNetworkStateGetValue = (NetworkState) viewModelNetworkState.getValue();
                }
            }
            // The actions and the item holder are not LiveData. When only field bits are dirty
            // they are re-read just for masks that name them, and 0x70 ties the holder to data
            // changes because setItems takes both values.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                // read viewModel.loadMoreAction and viewModel.retryAction
                viewModelLoadMoreAction = viewModel.getLoadMore();
                viewModelRetryAction = viewModel.getRetry();
            }
            if ((dirtyFlags & 0x70L) != 0 && viewModel != null) {
                // read viewModel.itemBindingHolder
                viewModelItemBindingHolder = viewModel.getItemBindingHolder();
            }
            if ((dirtyFlags & 0x62L) != 0) {
                // read viewModel.dataEnd
                LiveData viewModelDataEnd = null;
                if (viewModel != null) {
                    viewModelDataEnd = viewModel.getDataEnd();
                }
                updateLiveDataRegistration(1, viewModelDataEnd);

                // A missing LiveData or a null value unboxes to false.
                viewModelDataEndGetValue = ViewDataBinding.safeUnbox(viewModelDataEnd != null ? (Boolean) viewModelDataEnd.getValue() : null);
            }
            // Example: only netError changes, so the bits are 0x4. That matches 0x74 but not 0x70,
            // so the error flag and the list are re-read and setLoadingState runs, while setItems
            // does not.
            if ((dirtyFlags & 0x74L) != 0) {
                // read viewModel.netError and viewModel.dataLiveData
                LiveData viewModelNetError = null;
                LiveData viewModelDataLiveData = null;
                if (viewModel != null) {
                    viewModelNetError = viewModel.getInitNetError();
                    viewModelDataLiveData = viewModel.getDataLiveData();
                }
                updateLiveDataRegistration(2, viewModelNetError);
                updateLiveDataRegistration(4, viewModelDataLiveData);

                Boolean viewModelNetErrorValue = viewModelNetError != null ? (Boolean) viewModelNetError.getValue() : null;
                if (viewModelDataLiveData != null) {
                    viewModelDataLiveDataGetValue = (List) viewModelDataLiveData.getValue();
                }
                viewModelNetErrorGetValue = ViewDataBinding.safeUnbox(viewModelNetErrorValue);
                viewModelDataEmpty = ListUtils.isEmpty(viewModelDataLiveDataGetValue);
            }
            if ((dirtyFlags & 0x68L) != 0) {
                // read viewModel.firstPageLoading
                LiveData viewModelFirstPageLoading = null;
                if (viewModel != null) {
                    viewModelFirstPageLoading = viewModel.getFirstPageLoading();
                }
                updateLiveDataRegistration(3, viewModelFirstPageLoading);

                if (viewModelFirstPageLoading != null) {
                    viewModelFirstPageLoadingGetValue = (Boolean) viewModelFirstPageLoading.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // This may receive null when there is no view model or no value yet. It is set before
            // executeBindingsOn, so the include applies it in this same pass.
            this.mboundView2.setLoading(viewModelFirstPageLoadingGetValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            ViewBindingKt.onLoadMore(this.recyclerView, viewModelLoadMoreAction);
            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadandretry.ViewBindingKt.setOnRetry(this.recyclerView, viewModelRetryAction);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            ViewBindingKt.netState(this.recyclerView, viewModelNetworkStateGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            ViewBindingKt.noMoreData(this.recyclerView, viewModelDataEndGetValue);
        }
        // 0x70 sits inside 0x74, so the list handed over here was read in this same pass.
        if ((dirtyFlags & 0x70L) != 0) {
            ViewBindingKt.setItems(this.recyclerView, viewModelItemBindingHolder, viewModelDataLiveDataGetValue);
        }
        if ((dirtyFlags & 0x74L) != 0) {
            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadandretry.ViewBindingKt.setLoadingState(this.recyclerView, viewModelDataEmpty, viewModelNetErrorGetValue);
        }
        // The include's bindings run last, after setLoading has marked them dirty.
        executeBindingsOn(mboundView2);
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
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
