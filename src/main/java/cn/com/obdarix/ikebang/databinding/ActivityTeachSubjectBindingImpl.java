/*
 * Binds a screen's list of teaching subjects to a TeachSelectViewModel. A RecyclerView receives
 * the items, a retry action and the empty/finished state, and an included loading layout is driven
 * by a loading flag. Three LiveData values from the view model are observed in local slots 0, 1
 * and 2, and each change sets a bit in dirtyFlags and asks for a rebind. executeBindings then
 * reads and clears those bits under the lock, updates only the views whose inputs changed, and
 * finishes with the included loading binding. Setting a new view model or calling invalidateAll
 * marks every input dirty.
 */
package cn.com.obdarix.ikebang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.obdarix.ikebang.support.databinding.SupportIncludeLoadingBinding;
import cn.com.obdarix.ikebang.support.mvvm.ListUtils;
import cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadandretry.ViewBindingKt;
import cn.com.obdarix.ikebang.support.title.TitleBar;
import cn.com.obdarix.ikebang.teachsubject.ui.detail.TeachSelectViewModel;
import cn.like.library.DataBindingAdapter;
import cn.like.library.ItemBindingHolder;
import cn.like.library.Items;

import kotlin.jvm.functions.Function0;

public class ActivityTeachSubjectBindingImpl extends ActivityTeachSubjectBinding {

    /**
     * Describes the single include: the root (slot 0) embeds the loading layout, whose binding
     * lands in slot 2 of the mapped array.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps one view id to slot 3, which the constructor casts to the TitleBar.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"support_include_loading"}, new int[] {2}, new int[] {2131493056});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296798, 3);
    }

    private final RelativeLayout rootLayout;
    private final SupportIncludeLoadingBinding loadingBinding;
    /**
     * Bit set of inputs awaiting a rebind: 0x1 loading LiveData, 0x2 load-finished LiveData, 0x4
     * items LiveData, 0x8 view model, 0x10 full invalidation. Every read and write goes through
     * synchronized(this). The starting value -1 is replaced by 0x10 when the constructor calls
     * invalidateAll.
     */
    private long dirtyFlags = -1;

    public ActivityTeachSubjectBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills a 4-slot array: 0 root layout, 1 RecyclerView, 2
        // included loading binding, 3 title bar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityTeachSubjectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 passed up is the number of LiveData slots this binding observes, matching the
        // three registrations made in executeBindings.
        super(bindingComponent, root, 3 , (RecyclerView) bindings[1], (TitleBar) bindings[3]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingBinding = (SupportIncludeLoadingBinding) bindings[2];
        // Registers the include as owned by this binding; it is also flushed explicitly at the end
        // of executeBindings.
        setContainedBinding(this.loadingBinding);

        this.recyclerView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass fills every view, even before a view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask tested in executeBindings, so a full invalidation reruns
            // all bindings. The include keeps its own flags, so it is invalidated separately.
            dirtyFlags = 0x10L;
        }
        loadingBinding.invalidateAll();

        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include's LiveData observers use the same lifecycle owner as this
        // binding.
        loadingBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts too, because executeBindings flushes it as part of
        // this binding.
        if (loadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 loading state, 1
        // load-finished flag, 2 items.
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((MediatorLiveData<Boolean>) object, fieldId);
            case 1 :
                return onEnabledChanged((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onItemsChanged((LiveData<Items>) object, fieldId);
        }
        return false;
    }
    private boolean onLoadingChanged(MediatorLiveData<Boolean> LiveData, int fieldId) {
        // fieldId 0 means the whole observed value changed. Any other id is ignored and returns
        // false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onEnabledChanged(LiveData<Boolean> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onItemsChanged(LiveData<Items> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is accepted; setViewModel announces the same id through
        // notifyPropertyChanged. Any other id returns false and leaves the binding untouched.
        if (3 == variableId) {
            setViewModel((TeachSelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(TeachSelectViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x8 takes part in every mask, so a new view model re-reads all LiveData and
            // re-registers observers against the new instances.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot, then clear under the lock, so a change arriving during this pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TeachSelectViewModel viewModel = this.mViewModel;
        ItemBindingHolder itemBindingHolder = null;
        Boolean loadingLoadingState = null;
        Function0 onRetry = null;
        boolean loadFinished = false;
        boolean isEmpty = false;

        Items value = null;

        // 0x1f covers all five bits. For example, when only the items LiveData fires, flags are
        // 0x4: the 0x1c and 0x1e branches run, while the 0x19 loading and 0x18 retry branches are
        // skipped.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    itemBindingHolder = viewModel.getItemBindingHolder();
                }
            }
            // Re-registering slot 0 moves the observer to whatever LiveData the current view model
            // returns. With no view model the registration is dropped and the loading value stays
            // null.
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData<Boolean> viewModelLoadingState = viewModel != null ? viewModel.getLoadingState() : null;
                updateLiveDataRegistration(0, viewModelLoadingState);
                if (viewModelLoadingState != null) {
                    loadingLoadingState = viewModelLoadingState.getValue();
                }
            }
            // Both LiveData are read together because setLoadingState needs emptiness and
            // completion at once. 0x1c is a subset of 0x1e, so whenever bindItems runs below,
            // value has already been refreshed here.
            if ((dirtyFlags & 0x1eL) != 0) {
                LiveData<Boolean> viewModelLoadFinished = null;
                LiveData<Items> viewModelItems = null;
                if (viewModel != null) {
                    viewModelLoadFinished = viewModel.getLoadFinished();
                    viewModelItems = viewModel.getItems();
                }
                updateLiveDataRegistration(1, viewModelLoadFinished);
                updateLiveDataRegistration(2, viewModelItems);
                Boolean loadFinishedValue = viewModelLoadFinished != null ? viewModelLoadFinished.getValue() : null;
                if (viewModelItems != null) {
                    value = viewModelItems.getValue();
                }
                // safeUnbox turns a null Boolean into false, so a missing or unset load-finished
                // value counts as not finished.
                loadFinished = ViewDataBinding.safeUnbox(loadFinishedValue);
                isEmpty = ListUtils.isEmpty(value);
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    onRetry = viewModel.getRetryAction();
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.loadingBinding.setLoading(loadingLoadingState);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // onRetry is null without a view model and is refreshed only when the model changes or
            // everything is invalidated.
            ViewBindingKt.setOnRetry(this.recyclerView, onRetry);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // itemBindingHolder stays null when there is no view model, and value is null when the
            // items LiveData is missing or unset.
            DataBindingAdapter.bindItems(this.recyclerView, itemBindingHolder, value);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            ViewBindingKt.setLoadingState(this.recyclerView, isEmpty, loadFinished);
        }

        // Runs any pending bindings of the included loading layout after this layout's own views
        // are updated.
        executeBindingsOn(loadingBinding);
    }
}
