/*
 * Binds a MiniCourseViewModel to the course-description screen: the model's loading LiveData feeds
 * an included loading layout, and its items, network-error flag, item binding holder and retry
 * function drive the RecyclerView. Setting the model or a change in one of three registered
 * LiveData objects ORs a bit into mDirtyFlags; executeBindings clears the flags under the lock,
 * re-reads only what the bits cover, reapplies the matching adapters and then runs the included
 * binding. Bits 0–2 are loading, network error and items, bit 3 (0x8) the model, bit 4 (0x10) full
 * invalidation. LiveData only delivers changes once a lifecycle owner is set, and
 * setLifecycleOwner passes that owner on to the included binding.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import cn.com.obdarix.ikebang.resource.material.ui.minicourse.MiniCourseViewModel;
import cn.com.obdarix.ikebang.support.mvvm.ListUtils;
import cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadandretry.ViewBindingKt;
import cn.like.library.DataBindingAdapter;
import cn.like.library.ItemBindingHolder;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class MiniCourseDescriptionFragmentBindingImpl extends MiniCourseDescriptionFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots; slot 0 (the root ConstraintLayout) includes support_include_loading,
        // whose binding goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[] {"support_include_loading"},
            new int[] {2},
            new int[] {cn.com.obdarix.ikebang.R.layout.support_include_loading});
        // Views found by id fill slots 3–9; slot 1, the RecyclerView, is bound without an id and
        // is located by its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.com.obdarix.ikebang.R.id.dividerTopView, 3);
        sViewsWithIds.put(cn.com.obdarix.ikebang.R.id.dividerBottomView, 4);
        sViewsWithIds.put(cn.com.obdarix.ikebang.R.id.titleTextView, 5);
        sViewsWithIds.put(cn.com.obdarix.ikebang.R.id.countTextView, 6);
        sViewsWithIds.put(cn.com.obdarix.ikebang.R.id.subtitleTextView, 7);
        sViewsWithIds.put(cn.com.obdarix.ikebang.R.id.tvCollection, 8);
        sViewsWithIds.put(cn.com.obdarix.ikebang.R.id.tvPraise, 9);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final cn.com.obdarix.ikebang.support.databinding.SupportIncludeLoadingBinding mboundView01;

    private long mDirtyFlags = -1L;
    public MiniCourseDescriptionFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 10 matches the slot count declared in sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MiniCourseDescriptionFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: the loading, network-error and items LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (cn.com.obdarix.ikebang.support.databinding.SupportIncludeLoadingBinding) bindings[2];
        // Attaching the included binding as contained makes it part of this binding's rebind and
        // pending checks.
        setContainedBinding(mboundView01);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Invalidate all
        invalidateAll();
    }
    /**
     * Invalidates all binding expressions. This is called by the binding
     * package.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 16 is 0x10, present in every mask below, so the whole screen is recomputed; the
            // included layout is invalidated as well.
            mDirtyFlags = 16;
        }
        this.mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included loading layout also counts as pending for this binding.
        if (this.mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the view model; any other id returns false.
        if (3 == variableId) {
            setViewModel((cn.com.obdarix.ikebang.resource.material.ui.minicourse.MiniCourseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(cn.com.obdarix.ikebang.resource.material.ui.minicourse.MiniCourseViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in every read mask, so a new model re-reads and re-registers all three
            // LiveData sources.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow executeBindings: 0 loading, 1 network error, 2 items.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelRetry((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelList((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>>) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observable changed
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModel, int fieldId) {
        // Only a whole-value change (field id 0) marks the binding dirty; other field ids return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRetry(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelList(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshotting and clearing the flags under the lock lets changes made during this pass
        // schedule another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        boolean viewModelListSizeIsNullOrEmpty = false;
        Function0<Unit> viewModelRetry = null;
        boolean viewModelRetryLiveDataGetValue = false;
        ItemBindingHolder viewModelRecycleItemBinding = null;
        List<Object> viewModelListLiveDataGetValue = null;
        Boolean viewModelLoadingLiveDataGetValue = null;
        MutableLiveData<List<Object>> viewModelList = null;
        MutableLiveData<Boolean> viewModelRetryLiveData = null;
        MiniCourseViewModel viewModel = this.viewModel;
        MutableLiveData<Boolean> viewModelLoadingLiveData = null;

        if ((dirtyFlags & 0x1fL) != 0) {
                // 0x19 = loading (0x1) | model (0x8) | full (0x10); e.g. a loading change alone
                // sets 0x1 and only the setLoading step below runs.
                if ((dirtyFlags & 0x19L) != 0) {
                        // read viewModel.getLoading()
                        viewModelLoadingLiveData = ((viewModel != null) ? viewModel.getLoading() : null);
                        // Re-registers slot 0 on the current LiveData so a new loading value
                        // re-enters through onFieldChange.
                        updateLiveDataRegistration(0, viewModelLoadingLiveData);

                        if (viewModelLoadingLiveData != null) {
                                // read viewModel.getLoading().getValue()
                                viewModelLoadingLiveDataGetValue = viewModelLoadingLiveData.getValue();
                        }
                }
                // 0x1e covers network error (0x2), items (0x4), model and full; both values are
                // read together because setLoadingState needs both.
                if ((dirtyFlags & 0x1eL) != 0) {
                        // read viewModel.getRetry()
                        viewModelRetryLiveData = ((viewModel != null) ? viewModel.getNetworkError() : null);
                        // read viewModel.getList()
                        viewModelList = ((viewModel != null) ? viewModel.getItems() : null);
                        updateLiveDataRegistration(1, viewModelRetryLiveData);
                        updateLiveDataRegistration(2, viewModelList);

                        // safeUnbox turns a null Boolean, or a missing LiveData, into false.
                        viewModelRetryLiveDataGetValue = ViewDataBinding.safeUnbox(viewModelRetryLiveData != null ? viewModelRetryLiveData.getValue() : null);
                        if (viewModelList != null) {
                                // read viewModel.getList().getValue()
                                viewModelListLiveDataGetValue = viewModelList.getValue();
                        }
                        // The flag comes from ListUtils.isNullOrEmpty on the items value, which
                        // stays null when the model or its LiveData is absent.
                        viewModelListSizeIsNullOrEmpty = ListUtils.isNullOrEmpty(viewModelListLiveDataGetValue);
                }
                // The item binding holder is not registered, so it is re-read only when items, the
                // model or a full invalidation is dirty (0x1c).
                if ((dirtyFlags & 0x1cL) != 0) {
                        // read viewModel.getItemBindingHolder()
                        viewModelRecycleItemBinding = ((viewModel != null) ? viewModel.getItemBindingHolder() : null);
                }
                // The retry function is not observed either; only a new model or a full
                // invalidation (0x18) refreshes it.
                if ((dirtyFlags & 0x18L) != 0) {
                        // read viewModel.getRetry()
                        viewModelRetry = ((viewModel != null) ? viewModel.getRetry() : null);
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The included layout receives the boxed Boolean, so a null loading value is passed on
            // unchanged.
            this.mboundView01.setLoading(viewModelLoadingLiveDataGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            ViewBindingKt.setOnRetry(this.recyclerView, viewModelRetry);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // An items change (0x4) reaches this call with the holder and list re-read from the
            // same model.
            DataBindingAdapter.bindItems(this.recyclerView, viewModelRecycleItemBinding, viewModelListLiveDataGetValue);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            // Receives the empty-list flag and the network-error flag, so it reruns when either
            // items or network error changes.
            ViewBindingKt.setLoadingState(this.recyclerView, viewModelListSizeIsNullOrEmpty, viewModelRetryLiveDataGetValue);
        }
        // The included loading layout is bound last, after its loading value was set above.
        executeBindingsOn(mboundView01);
    }
}
// flag mapping
    //   flag 0 (0x1L): viewModel.loading
    //   flag 1 (0x2L): viewModel.retry
    //   flag 2 (0x4L): viewModel.list
    //   flag 3 (0x8L): viewModel
    //   flag 4 (0x10L): null
    // flag mapping end
