/*
 * Binds one SearchViewModel to a search-result layout made of a root LinearLayout, a status row of
 * two text views and two icons, and a LoadMoreRecyclerView. Each of the view model's eight
 * MutableLiveData fields is observed through its own slot, and a change in that field sets one bit
 * in mDirtyFlags; setViewModel and invalidateAll set two further bits. The rebind pass,
 * executeBindings, takes and clears those bits under the lock, recomputes only the values whose
 * bits are set, and pushes them to the views through binding adapters. Views are captured once in
 * the constructor, which ends by asking for a full rebind.
 */
package cn.com.obdarix.ikebang.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.obdarix.ikebang.R;
import cn.com.obdarix.ikebang.search.data.model.UnitDataModel;
import cn.com.obdarix.ikebang.search.ui.main.SearchViewModel;
import cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadmorerecyclerview.ViewBindingKt;
import cn.com.obdarix.loadmore.LoadMoreRecyclerView;
import cn.like.library.ItemBindingHolder;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class SearchResultLayoutBinding extends ViewDataBinding  {

    /**
     * The layout has no included sub-layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots for views that have an id but no binding tag; only dividerLine
     * needs this, at slot 6.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dividerLine, 6);
    }
    // views
    public final TextView dividerLine;
    /**
     * Each public view field is filled from a fixed slot of the bindings array in the constructor,
     * so the slot numbers decide which view each field holds.
     */
    public final ImageView stateIcon;
    public final ImageView arrowIcon;
    private final android.widget.LinearLayout mboundView0;
    public final LoadMoreRecyclerView recyclerView;
    public final TextView statusText;
    public final TextView countText;
    // variables
    private cn.com.obdarix.ikebang.search.ui.main.SearchViewModel mViewModel;

    public SearchResultLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 8);
        // Walks the root tree once and fills a 7-slot array: slots 0 to 5 come from the views'
        // binding tags, and slot 6 comes from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.recyclerView = (cn.com.obdarix.loadmore.LoadMoreRecyclerView) bindings[5];
        // A view's binding tag is cleared once the view is captured; dividerLine is not cleared
        // because it was found by id, not by tag.
        this.recyclerView.setTag(null);
        this.dividerLine = (android.widget.TextView) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.stateIcon = (android.widget.ImageView) bindings[2];
        this.stateIcon.setTag(null);
        this.statusText = (android.widget.TextView) bindings[1];
        this.statusText.setTag(null);
        this.countText = (android.widget.TextView) bindings[3];
        this.countText.setTag(null);
        this.arrowIcon = (android.widget.ImageView) bindings[4];
        this.arrowIcon.setTag(null);
        setRootTag(root);
        // The dirty field starts with every bit set, and invalidateAll narrows it to the single
        // full-refresh bit 0x200 before the first pass.
        invalidateAll();
    }

    /**
     * Assigns the full-refresh bit instead of ORing it in, because 0x200 alone satisfies every
     * block in executeBindings: each block's mask includes 0x300, so any older bits would add
     * nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit is still set, meaning a change has been recorded that
     * executeBindings has not yet consumed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 5 is accepted, and it is routed to setViewModel; any other id returns false
     * so the caller knows this layout does not use it. An object of the wrong type under id 5
     * fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((cn.com.obdarix.ikebang.search.ui.main.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x100 marks a new view model and re-runs every block, since each mask includes it, so
     * all eight LiveData slots are re-registered to the new model's fields. Null is accepted:
     * every block then reads nothing, and the views get defaults such as GONE, false and null.
     */
    public void setViewModel(cn.com.obdarix.ikebang.search.ui.main.SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Receives change callbacks from the observed LiveData slots. localFieldId is the slot number
     * passed to updateLiveDataRegistration in executeBindings, so slots 0 to 7 must keep matching
     * these cases and the bits 0x1 to 0x80. An unknown slot returns false and schedules nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelResultVisible((android.arch.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelOutLoading((android.arch.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelLoadingMore((android.arch.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelNetworkError((android.arch.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelContentVisible((android.arch.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelSelectedUnit((android.arch.lifecycle.MutableLiveData<cn.com.obdarix.ikebang.search.data.model.UnitDataModel>) object, fieldId);
            case 6 :
                return onChangeViewModelOutRefreshing((android.arch.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelResultItems((android.arch.lifecycle.MutableLiveData<java.util.List<java.lang.Object>>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange helper sets the one bit for its slot and returns true only for fieldId 0, the
     * whole-value change a LiveData reports; that true return is what makes the base class request
     * a rebind.
     */
    private boolean onChangeViewModelResultVisible(android.arch.lifecycle.MutableLiveData<Boolean> ViewModelResultVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOutLoading(android.arch.lifecycle.MutableLiveData<Boolean> ViewModelOutLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingMore(android.arch.lifecycle.MutableLiveData<Boolean> ViewModelLoadingMore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNetworkError(android.arch.lifecycle.MutableLiveData<Boolean> ViewModelNetworkError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentVisible(android.arch.lifecycle.MutableLiveData<Boolean> ViewModelContentVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedUnit(android.arch.lifecycle.MutableLiveData<cn.com.obdarix.ikebang.search.data.model.UnitDataModel> ViewModelSelectedUnit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOutRefreshing(android.arch.lifecycle.MutableLiveData<Boolean> ViewModelOutRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelResultItems(android.arch.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> ViewModelResultItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the rebind pass. The flags are copied and zeroed under the lock first, so a change
     * that arrives while views are being updated sets fresh bits and schedules another pass
     * instead of being lost. mViewModel is read once into a local so every block sees the same
     * model.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchViewModel viewModel = mViewModel;
        Drawable arrowIconDrawable = null;
        int countTextColor = 0;
        Function0<Unit> retryAction = null;
        int mboundView0Visibility = 0;
        boolean loadingMore = false;
        ItemBindingHolder resultItemBinding = null;
        boolean outRefreshing = false;
        Function0<Unit> loadMoreAction = null;
        int statusTextColor = 0;
        Drawable stateIconDrawable = null;
        List<Object> resultItems = null;
        boolean networkError = false;
        String selectedUnitName = null;

        // 0x3ff covers the eight slot bits plus 0x100 and 0x200; if none of them is set, nothing
        // is recomputed.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // Mask 0x301 is slot 0 plus the view-model and full-refresh bits. For example, if only
            // resultVisible fires, the flags are 0x1, so this block runs and only the root
            // visibility is updated below while every other block is skipped.
            if ((dirtyFlags & 0x301L) != 0) {
                MutableLiveData<Boolean> viewModelResultVisible = null;
                if (viewModel != null) {
                    // read viewModel.resultVisible
                    viewModelResultVisible = viewModel.getResultVisible();
                }
                // Points slot 0 at whatever LiveData the current model returns, so observation
                // follows a replaced model; with a null model the slot is registered with null.
                updateLiveDataRegistration(0, viewModelResultVisible);
                // safeUnbox turns a missing LiveData or a null value into false, so an unset
                // resultVisible hides the whole layout as GONE.
                boolean resultVisible = ViewDataBinding.safeUnbox(viewModelResultVisible != null ? viewModelResultVisible.getValue() : null);
                if ((dirtyFlags & 0x301L) != 0) {
                    if (resultVisible) {
                        dirtyFlags |= 0x20000L;
                    }
                    else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                // read viewModel.resultVisible.getValue() ? View.VISIBLE : View.GONE
                mboundView0Visibility = resultVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x302L) != 0) {
                MutableLiveData<Boolean> viewModelOutLoading = null;
                if (viewModel != null) {
                    // read viewModel.outLoading
                    viewModelOutLoading = viewModel.getOutLoading();
                }
                updateLiveDataRegistration(1, viewModelOutLoading);
                boolean outLoading = ViewDataBinding.safeUnbox(viewModelOutLoading != null ? viewModelOutLoading.getValue() : null);
                if ((dirtyFlags & 0x302L) != 0) {
                    if (outLoading) {
                        dirtyFlags |= 0x800L | 0x80000L;
                    }
                    else {
                        dirtyFlags |= 0x400L | 0x40000L;
                    }
                }
                // outLoading chooses between two drawable resources and between the blue-light and
                // gray-five colours for the status row; the icon and the text colour are applied
                // together in the 0x302 step below.
                stateIconDrawable = outLoading ? getDrawableFromResource(stateIcon, 2131231002) : getDrawableFromResource(stateIcon, 2131231003);
                statusTextColor = outLoading ? getColorFromResource(statusText, cn.com.obdarix.ikebang.widget.R.color.resource_component_blue_light)
                        : getColorFromResource(statusText, cn.com.obdarix.ikebang.widget.R.color.resource_component_gray_five);
            }
            if ((dirtyFlags & 0x304L) != 0) {
                MutableLiveData<Boolean> viewModelLoadingMore = null;
                if (viewModel != null) {
                    // read viewModel.loadingMore
                    viewModelLoadingMore = viewModel.getLoadingMore();
                }
                updateLiveDataRegistration(2, viewModelLoadingMore);
                // loadingMore stays false when the model, its LiveData or its value is null.
                loadingMore = ViewDataBinding.safeUnbox(viewModelLoadingMore != null ? viewModelLoadingMore.getValue() : null);
            }
            // networkError and outRefreshing are read together because setLoadState takes both, so
            // a change in either slot (0x8 or 0x40) recomputes and re-applies the pair.
            if ((dirtyFlags & 0x348L) != 0) {
                MutableLiveData<Boolean> viewModelNetworkError = null;
                MutableLiveData<Boolean> viewModelOutRefreshing = null;
                if (viewModel != null) {
                    // read viewModel.networkError
                    viewModelNetworkError = viewModel.getNetworkError();
                    // read viewModel.outRefreshing
                    viewModelOutRefreshing = viewModel.getOutRefreshing();
                }
                updateLiveDataRegistration(3, viewModelNetworkError);
                updateLiveDataRegistration(6, viewModelOutRefreshing);
                Boolean viewModelNetworkErrorGetValue = viewModelNetworkError != null ? viewModelNetworkError.getValue() : null;
                Boolean viewModelOutRefreshingGetValue = viewModelOutRefreshing != null ? viewModelOutRefreshing.getValue() : null;
                networkError = ViewDataBinding.safeUnbox(viewModelNetworkErrorGetValue);
                outRefreshing = ViewDataBinding.safeUnbox(viewModelOutRefreshingGetValue);
            }
            // The two actions come from plain getters, not LiveData, so they are refreshed only
            // when the model is replaced or everything is invalidated; mask 0x300 has no slot bit.
            if ((dirtyFlags & 0x300L) != 0 && viewModel != null) {
                loadMoreAction = viewModel.getLoadMoreAction();
                retryAction = viewModel.getRetryAction();
            }
            // The item binding holder is read with the list so that setItems always gets both from
            // the same model; a null LiveData or a null value passes null items on.
            if ((dirtyFlags & 0x380L) != 0) {
                MutableLiveData<List<Object>> viewModelResultItems = null;
                if (viewModel != null) {
                    resultItemBinding = viewModel.getResultItemBinding();
                    // read viewModel.resultItems
                    viewModelResultItems = viewModel.getResultItems();
                }
                updateLiveDataRegistration(7, viewModelResultItems);
                if (viewModelResultItems != null) {
                    // read viewModel.resultItems.getValue()
                    resultItems = viewModelResultItems.getValue();
                }
            }
            // contentVisible drives the arrow icon and the count-text colour in the same way that
            // outLoading drives the status row.
            if ((dirtyFlags & 0x310L) != 0) {
                MutableLiveData<Boolean> viewModelContentVisible = null;
                if (viewModel != null) {
                    // read viewModel.contentVisible
                    viewModelContentVisible = viewModel.getContentVisible();
                }
                updateLiveDataRegistration(4, viewModelContentVisible);
                boolean contentVisible = ViewDataBinding.safeUnbox(viewModelContentVisible != null ? viewModelContentVisible.getValue() : null);
                if ((dirtyFlags & 0x310L) != 0) {
                    if (contentVisible) {
                        dirtyFlags |= 0x2000L | 0x8000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L | 0x4000L;
                    }
                }
                arrowIconDrawable = contentVisible ? getDrawableFromResource(this.arrowIcon, 2131231002) : getDrawableFromResource(this.arrowIcon, 2131231003);
                countTextColor = contentVisible ? getColorFromResource(this.countText, cn.com.obdarix.ikebang.widget.R.color.resource_component_blue_light)
                        : getColorFromResource(this.countText, cn.com.obdarix.ikebang.widget.R.color.resource_component_gray_five);
            }
            // A null model, a null LiveData or a null value each leave selectedUnitName null, and
            // that null is still passed to setText.
            if ((dirtyFlags & 0x320L) != 0) {
                MutableLiveData<UnitDataModel> viewModelSelectedUnit = null;
                if (viewModel != null) {
                    // read viewModel.selectedUnit
                    viewModelSelectedUnit = viewModel.getSelectedUnit();
                }
                updateLiveDataRegistration(5, viewModelSelectedUnit);
                UnitDataModel viewModelSelectedUnitGetValue = null;
                if (viewModelSelectedUnit != null) {
                    // read viewModel.selectedUnit.getValue()
                    viewModelSelectedUnitGetValue = viewModelSelectedUnit.getValue();
                }
                if (viewModelSelectedUnitGetValue != null) {
                    // read viewModel.selectedUnit.getValue().getName()
                    selectedUnitName = viewModelSelectedUnitGetValue.getName();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x302L) != 0) {
            // Each apply step uses the same mask as its compute block, so a value is pushed only
            // in a pass that also computed it, and a view is touched only when one of its inputs
            // changed.
            ImageViewBindingAdapter.setImageDrawable(this.stateIcon, stateIconDrawable);
            this.statusText.setTextColor(statusTextColor);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.arrowIcon, arrowIconDrawable);
            this.countText.setTextColor(countTextColor);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            this.mboundView0.setVisibility(mboundView0Visibility);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // setLoadingMore, setOnLoadMore and setItems come from the loadmorerecyclerview
            // adapter class. setOnRetry and setLoadState come from a loadandretry class with the
            // same simple name, which is why those calls use the full package.
            ViewBindingKt.setLoadingMore(this.recyclerView, loadingMore);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            ViewBindingKt.setOnLoadMore(this.recyclerView, loadMoreAction);
            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadandretry.ViewBindingKt.setOnRetry(this.recyclerView, retryAction);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            ViewBindingKt.setItems(this.recyclerView, resultItemBinding, resultItems);
        }
        if ((dirtyFlags & 0x348L) != 0) {
            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadandretry.ViewBindingKt.setLoadState(this.recyclerView, outRefreshing, networkError);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            // statusText takes its text from the selected unit's name, while its colour comes from
            // outLoading above.
            TextViewBindingAdapter.setText(this.statusText, selectedUnitName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
