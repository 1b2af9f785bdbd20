/*
 * Binds the school selection screen. The view model's loading LiveData drives an included loading
 * layout. Its school list LiveData and item binding holder go to bindItems for the recycler view.
 * Both LiveData objects are registered as local fields: when one emits, onFieldChange sets its
 * dirty bit and executeBindings re-reads only that value. The included binding is invalidated,
 * given the lifecycle owner and executed together with this one.
 */
package cn.com.obdarix.ikebang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.obdarix.ikebang.gauge.data.model.School;
import cn.com.obdarix.ikebang.gauge.ui.SelectSchoolViewModel;
import cn.com.obdarix.ikebang.support.databinding.SupportIncludeLoadingBinding;
import cn.com.obdarix.ikebang.support.title.TitleBar;
import cn.like.library.DataBindingAdapter;
import cn.like.library.ItemBindingHolder;

import java.util.List;

public class SelectSchoolActivityBindingImpl extends SelectSchoolActivityBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The root (index 0) contains one included loading layout, and mapBindings puts its
        // binding in slot 2; there are 4 slots in total.
        sIncludes.setIncludes(0, new String[] {"support_include_loading"}, new int[] {2}, new int[] {2131493056});
        sViewsWithIds = new SparseIntArray();
        // Slot 3 gets the title bar, found by view id since nothing here binds it.
        sViewsWithIds.put(2131296798, 3);
    }
    private final ConstraintLayout mboundView0;
    private final SupportIncludeLoadingBinding mboundView01;

    public SelectSchoolActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SelectSchoolActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 for the loading LiveData and slot 1 for the school list
        // LiveData, as onFieldChange expects.
        super(bindingComponent, root, 2
            , (RecyclerView) bindings[1]
            , (TitleBar) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (SupportIncludeLoadingBinding) bindings[2];
        // Registers the included binding as a child, so its rebind requests are routed through
        // this binding.
        setContainedBinding(this.mboundView01);
        this.listView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // bits 0-1: observed loading and school list, bit 2: viewModel, bit 3: full rebind
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Also invalidates the include, so a full rebind refreshes the loading layout too.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included loading binding also counts.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 3, the view model, is accepted.
        if (3 == variableId) {
            setViewModel((SelectSchoolViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(SelectSchoolViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // A LiveData registration reports fieldId 0 when its value changes; the bit each
                // handler sets limits executeBindings to the matching view.
                return onChangeLoading((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeSchoolList((LiveData<List<School>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSchoolList(LiveData<List<School>> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Without an owner, LiveData values are read but their changes are not observed, so the
        // include needs the same owner for its own LiveData.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SelectSchoolViewModel viewModel = this.viewModel;
        LiveData<Boolean> viewModelLoading = null;
        Boolean viewModelLoadingValue = null;
        ItemBindingHolder viewModelItemHolder = null;
        LiveData<List<School>> viewModelSchoolList = null;
        List<School> viewModelSchoolListValue = null;

        if ((dirtyFlags & 0xfL) != 0) {
                // 0xe is school list (bit 1), view model (bit 2) or full rebind (bit 3); the item
                // holder is fetched here because only bindItems uses it.
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        viewModelItemHolder = viewModel.getItemBindingHolder();
                        viewModelSchoolList = viewModel.getSchoolLiveData();
                    }
                    // Moves the slot 1 observer to the current list LiveData, or removes it when
                    // the model is null.
                    updateLiveDataRegistration(1, viewModelSchoolList);

                    if (viewModelSchoolList != null) {
                        viewModelSchoolListValue = viewModelSchoolList.getValue();
                    }
                }
                // 0xd is loading (bit 0), view model or full rebind. For example, when the list
                // emits, dirtyFlags is 0x2: only 0xe matches, so bindItems runs and loading is not
                // re-read.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        viewModelLoading = viewModel.getLoading();
                    }
                    updateLiveDataRegistration(0, viewModelLoading);

                    if (viewModelLoading != null) {
                        viewModelLoadingValue = viewModelLoading.getValue();
                    }
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Null is passed when the model, its LiveData or its current value is null.
            mboundView01.setLoading(viewModelLoadingValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The holder and the list may each be null here.
            DataBindingAdapter.bindItems(this.listView, viewModelItemHolder, viewModelSchoolListValue);
        }
        // Runs the include's pending work in the same pass, after its loading value was set above.
        ViewDataBinding.executeBindingsOn(mboundView01);
    }
}
