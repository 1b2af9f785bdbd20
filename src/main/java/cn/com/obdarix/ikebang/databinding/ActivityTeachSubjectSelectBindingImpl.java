/*
 * Binds the subject-selection screen to the select-package TeachSelectViewModel. The RecyclerView
 * gets items, a retry action and the empty/finished state, and an included loading layout shows
 * the loading flag. Observed LiveData sit in slots 0 to 2 (loading, load finished, items), and a
 * change sets its dirtyFlags bit and requests a rebind. executeBindings takes and clears the bits
 * under the lock, touches only the views whose inputs changed, then flushes the include. A new
 * view model or invalidateAll makes every binding run again.
 */
package cn.com.obdarix.ikebang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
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
import cn.com.obdarix.ikebang.teachsubject.ui.select.TeachSelectViewModel;
import cn.like.library.DataBindingAdapter;
import cn.like.library.ItemBindingHolder;
import cn.like.library.Items;

import kotlin.jvm.functions.Function0;

public class ActivityTeachSubjectSelectBindingImpl extends ActivityTeachSubjectSelectBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The root in slot 0 embeds the loading layout, whose binding goes to slot 2.
        sIncludes.setIncludes(0, new String[] {"support_include_loading"}, new int[] {2}, new int[] {2131493056});
        sViewsWithIds = new SparseIntArray();
        // Two id-located views: the constructor turns slot 3 into the TitleBar and slot 4 into the
        // ImageView.
        sViewsWithIds.put(2131296798, 3);
        sViewsWithIds.put(2131296799, 4);
    }

    private final RelativeLayout rootLayout;
    private final SupportIncludeLoadingBinding loadingBinding;
    /**
     * Dirty bits: 0x1 loading LiveData, 0x2 load-finished LiveData, 0x4 items LiveData, 0x8 view
     * model, 0x10 full invalidation. Every access holds the lock on this. The -1 start is
     * overwritten by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1;

    public ActivityTeachSubjectSelectBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 5-slot array holds, in order, the root, the RecyclerView, the loading include, the
        // title bar and the image view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityTeachSubjectSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of LiveData slots registered in executeBindings.
        super(bindingComponent, root, 3 , (RecyclerView) bindings[1], (TitleBar) bindings[3], (ImageView) bindings[4]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingBinding = (SupportIncludeLoadingBinding) bindings[2];
        // Marks the include as owned by this binding; executeBindings also runs it explicitly at
        // its end.
        setContainedBinding(this.loadingBinding);

        this.recyclerView.setTag(null);
        setRootTag(root);
        // Runs last so that the first pass binds every view, whether or not a view model has been
        // set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        // The include tracks its own dirty state, so it is invalidated alongside this binding's
        // 0x10 bit, which every mask in executeBindings contains.
        loadingBinding.invalidateAll();

        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the include's LiveData observed under the same owner as this binding.
        loadingBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending bindings in the include are reported too, since they are executed from this
        // binding.
        if (loadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers are the slots passed to updateLiveDataRegistration, so a change in the
        // items LiveData arrives as case 2.
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((MediatorLiveData<Boolean>) object, fieldId);
            case 1 :
                return onEnabledChanged((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onItemsChanged((MediatorLiveData<Items>) object, fieldId);
        }
        return false;
    }
    private boolean onLoadingChanged(MediatorLiveData<Boolean> LiveData, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the loading bit. Other field ids
        // return false and request nothing.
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
    private boolean onItemsChanged(MediatorLiveData<Items> MediatorLiveData, int fieldId) {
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
        // Id 3 is the view model variable, the same id notifyPropertyChanged reports from
        // setViewModel. Other ids give false.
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
        this.viewModel = ViewModel;
        synchronized (this) {
            // Every mask includes 0x8, so all LiveData are fetched again from the new model and
            // the observers move to them.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing inside the same lock means updates arriving mid-pass set new bits for a
            // later pass rather than being dropped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TeachSelectViewModel viewModel = this.viewModel;
        ItemBindingHolder itemBindingHolder = null;
        Boolean loadingValue = null;
        Function0 onRetry = null;
        boolean loadFinished = false;
        boolean isEmpty = false;

        Items value = null;

        // Example: a new view model gives flags 0x8, which hits 0x1c, 0x19, 0x1e and 0x18, so
        // every value is fetched. A loading change alone (0x1) hits only 0x19.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    itemBindingHolder = viewModel.getItemBinding();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                // With no view model the slot 0 registration is dropped, and loadingValue stays
                // null, which is then passed to the include.
                LiveData<Boolean> viewModelLoading = viewModel != null ? viewModel.getLoading2() : null;
                updateLiveDataRegistration(0, viewModelLoading);
                if (viewModelLoading != null) {
                    loadingValue = viewModelLoading.getValue();
                }
            }
            // Items and load-finished are read in one branch because setLoadingState needs both.
            // Since 0x1c lies inside 0x1e, value is always fresh when bindItems runs.
            if ((dirtyFlags & 0x1eL) != 0) {
                LiveData<Boolean> viewModelLoadFinished = null;
                LiveData<Items> viewModelItemsLiveData = null;
                if (viewModel != null) {
                    viewModelLoadFinished = viewModel.getLoadFinished();
                    viewModelItemsLiveData = viewModel.getItemsLiveData();
                }
                updateLiveDataRegistration(1, viewModelLoadFinished);
                updateLiveDataRegistration(2, viewModelItemsLiveData);
                Boolean loadFinishedValue = viewModelLoadFinished != null ? viewModelLoadFinished.getValue() : null;
                if (viewModelItemsLiveData != null) {
                    value = viewModelItemsLiveData.getValue();
                }
                // A null or unset load-finished value unboxes to false.
                loadFinished = ViewDataBinding.safeUnbox(loadFinishedValue);
                // value is null here when the items LiveData is missing or not yet set.
                isEmpty = ListUtils.isEmpty(value);
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    onRetry = viewModel.getRetryAction();
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.loadingBinding.setLoading(loadingValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // onRetry is null without a view model and is refreshed only when the model changes or
            // everything is invalidated.
            ViewBindingKt.setOnRetry(this.recyclerView, onRetry);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            DataBindingAdapter.bindItems(this.recyclerView, itemBindingHolder, value);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            ViewBindingKt.setLoadingState(this.recyclerView, isEmpty, loadFinished);
        }

        // Flushes the include's pending bindings after this layout's own updates.
        executeBindingsOn(loadingBinding);
    }
}
