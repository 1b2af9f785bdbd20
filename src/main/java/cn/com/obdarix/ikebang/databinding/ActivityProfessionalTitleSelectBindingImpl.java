/*
 * Binds a title-selection view model to a recycler view and an included loading view. Three
 * LiveData are observed under local ids 0 to 2: loading, initial network error and titles. A
 * change in any of them, or a new view model, ORs a bit into mDirtyFlags and schedules a rebind.
 * executeBindings copies and clears the bits, re-reads the LiveData picked by the masks,
 * re-registers their observers and calls the item, retry and loading-state adapters. The included
 * loading binding is invalidated, given the lifecycle owner and executed together with it.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.obdarix.ikebang.support.mvvm.ListUtils;
import cn.like.library.ItemBindingHolder;

import kotlin.jvm.functions.Function0;

public class ActivityProfessionalTitleSelectBindingImpl extends ActivityProfessionalTitleSelectBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The loading layout is included at the root and placed in slot 2 of the five slots.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"support_include_loading"},
            new int[] {2},
            new int[] {cn.com.obdarix.ikebang.support.R.layout.support_include_loading});
        // The title bar and image view have ids but no expressions, and go to slots 3 and 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.com.obdarix.ikebang.R.id.titleBar, 3);
        sViewsWithIds.put(cn.com.obdarix.ikebang.R.id.imageView, 4);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final cn.com.obdarix.ikebang.support.databinding.SupportIncludeLoadingBinding mboundView1;

    public ActivityProfessionalTitleSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityProfessionalTitleSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed LiveData, ids 0 to 2.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (cn.com.obdarix.ikebang.support.title.TitleBar) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (cn.com.obdarix.ikebang.support.databinding.SupportIncludeLoadingBinding) bindings[2];
        setContainedBinding(this.mboundView1);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 loading, 0x2 initial network error, 0x4 titles, 0x8 view model, 0x10
                // full rebind; setting 0x10 makes every mask in executeBindings match.
                mDirtyFlags = 0x10L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 3 sets the view model; other ids return false.
        if (3 == variableId) {
            setViewModel((cn.com.obdarix.ikebang.viewmodel.ProfessionalTitleSelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.com.obdarix.ikebang.viewmodel.ProfessionalTitleSelectViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in every mask, so a new view model re-reads and re-registers all three
            // LiveData and rebinds the retry action and the holder.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // This MediatorLiveData comes from getLoading3, and its value reaches the
                // include's setLoading.
                return onChangeLoadingState((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeEmptyState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeListState((androidx.lifecycle.LiveData<java.util.List<cn.com.obdarix.ikebang.data.model.ProfessionalTitleDataModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingState(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelLoadingState, int fieldId) {
        // Only field id 0, a whole-value change, marks the bit and asks for a rebind; the other
        // two handlers follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyState(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelEmptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListState(androidx.lifecycle.LiveData<java.util.List<cn.com.obdarix.ikebang.data.model.ProfessionalTitleDataModel>> ViewModelListState, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null or false, so with a null view model each adapter below receives
        // null or false.
        cn.com.obdarix.ikebang.viewmodel.ProfessionalTitleSelectViewModel ViewModel = mViewModel;
        java.lang.Boolean ViewModelLoadingState = null;
        java.lang.Boolean ViewModelEmptyStateGetValue = null;
        java.util.List<cn.com.obdarix.ikebang.data.model.ProfessionalTitleDataModel> ViewModelListStateGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyState = false;
        Function0 ViewModelRetryAction = null;
        boolean viewModelListEmpty = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelEmptyState = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelLoadingState1 = null;
        ItemBindingHolder ViewModelBindingHolder = null;
        androidx.lifecycle.LiveData<java.util.List<cn.com.obdarix.ikebang.data.model.ProfessionalTitleDataModel>> ViewModelListState = null;

        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 means the loading value changed, the view model changed, or a full rebind is
            // due.
            if ((dirtyFlags & 0x19L) != 0) {
                if (ViewModel != null) {
                    ViewModelLoadingState1 = ViewModel.getLoading3();
                }
                // With a null view model the registration is given null, which drops any earlier
                // observer.
                updateLiveDataRegistration(0, ViewModelLoadingState1);


                if (ViewModelLoadingState1 != null) {
                    // read ViewModel.loadingState.getValue()
                    ViewModelLoadingState = ViewModelLoadingState1.getValue();
                }
            }
            // The initial network error and the titles are read together under 0x1e because
            // setLoadingState needs both. Example: a titles change sets 0x4, 0x4 & 0x1e is
            // nonzero, so the list and its emptiness are both refreshed.
            if ((dirtyFlags & 0x1eL) != 0) {
                if (ViewModel != null) {
                    ViewModelEmptyState = ViewModel.getInitNetError();
                    ViewModelListState = ViewModel.getTitles();
                }
                updateLiveDataRegistration(1, ViewModelEmptyState);
                updateLiveDataRegistration(2, ViewModelListState);


                if (ViewModelEmptyState != null) {
                    // read ViewModel.emptyState.getValue()
                    ViewModelEmptyStateGetValue = ViewModelEmptyState.getValue();
                }


                // A null value unboxes to false.
                androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyState = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelEmptyStateGetValue);


                if (ViewModelListState != null) {
                    // read ViewModel.listState.getValue()
                    ViewModelListStateGetValue = ViewModelListState.getValue();
                }
                viewModelListEmpty = ListUtils.isEmpty(ViewModelListStateGetValue);
            }
            // The retry action is a plain getter, read only when the view model changes or on a
            // full rebind.
            if ((dirtyFlags & 0x18L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.retryAction
                    ViewModelRetryAction = ViewModel.getRetryAction();
                }
            }
            // 0x1c includes the titles bit, so the holder is fetched again each time the list
            // changes, because bindItems below takes both.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.bindingHolder
                    ViewModelBindingHolder = ViewModel.getBindingHolder();
                }
            }
        }

        if ((dirtyFlags & 0x19L) != 0) {
            this.mboundView1.setLoading(ViewModelLoadingState);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadandretry.ViewBindingKt.setOnRetry(this.recyclerView, ViewModelRetryAction);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The list used here was read under 0x1e, which contains 0x1c, so it is current
            // whenever this runs.
            cn.like.library.DataBindingAdapter.bindItems(this.recyclerView, ViewModelBindingHolder, ViewModelListStateGetValue);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadandretry.ViewBindingKt.setLoadingState(this.recyclerView, viewModelListEmpty, androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyState);
        }
        // The include's pending bindings run last, after setLoading has marked it dirty.
        executeBindingsOn(mboundView1);
    }
}
