/*
 * Binds a search screen to a SearchViewModel. The item list feeds the load-more list through an
 * item-binding holder, and the loading flag is passed on to an included loading layout. Two
 * LiveData are observed in slots 0 and 1. Their changes, a new view model and invalidateAll set
 * bits in mDirtyFlags, and executeBindings applies only what those bits touch. The included
 * binding is treated as part of this one: invalidation, pending checks, the lifecycle owner and
 * execution are all forwarded to it.
 */
package cn.com.obdarix.ikebang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import cn.com.obdarix.ikebang.search.data.model.SearchItemModel;
import cn.com.obdarix.ikebang.search.ui.viewmodel.SearchViewModel;
import cn.com.obdarix.ikebang.support.databinding.SupportIncludeLoadingBinding;
import cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadmorerecyclerview.ViewBindingKt;
import cn.com.obdarix.loadmore.LoadMoreRecyclerView;
import cn.like.library.ItemBindingHolder;

import java.util.List;

public class FragmentSearchBindingImpl extends FragmentSearchBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots in all; slot 1, the FrameLayout, contains the include named
        // support_include_loading, whose binding is placed in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"support_include_loading"},
            new int[] {3},
            new int[] {2131493056});
        // Slots 4 and 5 are found by resource id only: they become container and emptyView, which
        // have no binding expressions in this class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296377, 4);
        sViewsWithIds.put(2131296407, 5);
    }
    // views
    private final LinearLayout mRootLayout;
    private final FrameLayout mboundView1;
    private final SupportIncludeLoadingBinding loadingLayout;

    public FragmentSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves the observer slots for the items LiveData and the loading
        // LiveData.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[4]
            , (TextView) bindings[5]
            , (LoadMoreRecyclerView) bindings[2]
            );
        this.recyclerView.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.loadingLayout = (SupportIncludeLoadingBinding) bindings[3];
        // Registers the included binding as a child of this one, so a rebind that the child
        // requests goes through this binding.
        setContainedBinding(this.loadingLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        // The child is invalidated as well, so a full rebind also refreshes the loading layout.
        loadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here too.
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the viewModel variable
        if (3 == variableId) {
            setViewModel((SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both masks 0xd and 0xe, so a new view model makes the next pass
            // re-read the items, the item binding and the loading flag.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same owner, so its own LiveData observers start and stop
        // together with this binding's.
        this.loadingLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the items LiveData (bit 0x1) and slot 1 is the loading LiveData (bit 0x2);
        // only fieldId 0 marks a bit.
        switch (localFieldId) {
            case 0 :
                return onChangeModelItems((MutableLiveData<List<SearchItemModel>>) object, fieldId);
            case 1 :
                return onChangeModelLoading((MediatorLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelItems(MutableLiveData<List<SearchItemModel>> ModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLoading(MediatorLiveData<Boolean> ModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            mDirtyFlags = 0;
        }
        SearchViewModel viewModel = mViewModel;
        Boolean viewModelLoadingGetValue = null;
        ItemBindingHolder viewModelItemBinding;
        List<SearchItemModel> viewModelItemsGetValue;

        // Bits: 0x1 items, 0x2 loading, 0x4 view model, 0x8 invalidateAll. Mask 0xd = 0x8|0x4|0x1
        // drives the list and 0xe = 0x8|0x4|0x2 drives the loading flag. For example, with only
        // 0x2 set, 0x2 & 0xd = 0, so the list is not reset when loading toggles.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData<List<SearchItemModel>> viewModelItems;
                if (viewModel != null) {
                    viewModelItems = viewModel.getItemsLiveData();
                    // The item-binding holder is read only when the items are rebound and is not
                    // observed, so a new holder shows up only on the next items change, new view
                    // model or invalidation.
                    viewModelItemBinding = viewModel.getItemBindingHolder();
                } else {
                    viewModelItems = null;
                    viewModelItemBinding = null;
                }
                // Moves the slot 0 observer onto the current items LiveData; a null value drops
                // the previous observer.
                updateLiveDataRegistration(0, viewModelItems);
                viewModelItemsGetValue = viewModelItems != null ? viewModelItems.getValue() : null;
            } else {
                viewModelItemsGetValue = null;
                viewModelItemBinding = null;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData<Boolean> viewModelLoading;
                if (viewModel != null) {
                    viewModelLoading = viewModel.getLoadingMediator();
                } else {
                    viewModelLoading = null;
                }
                updateLiveDataRegistration(1, viewModelLoading);
                if (viewModelLoading != null) {
                    // Stays null when there is no view model or no LiveData, and in that case
                    // setLoading receives null.
                    viewModelLoadingGetValue = viewModelLoading.getValue();
                }
            }
        } else {
            viewModelItemsGetValue = null;
            viewModelItemBinding = null;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindingKt.setItems(this.recyclerView, viewModelItemBinding, viewModelItemsGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Only sets the child's variable; the included views change when the child's bindings
            // run below.
            this.loadingLayout.setLoading(viewModelLoadingGetValue);
        }
        // Runs the child's pending bindings in this same pass, after setLoading, so the new
        // loading value reaches the included views together with the list update.
        executeBindingsOn(loadingLayout);
    }
    // dirty flags; all bits stay set until the first invalidateAll()
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
