/*
 * Binds a mini-course evaluation screen to a MiniCourseEvaluationViewModel: its LiveData drive a
 * load-more RecyclerView, a tag flow layout and an included loading view. Each observed LiveData
 * owns one bit of mDirtyFlags, and so do the view model itself and a full invalidation. The
 * onChange handlers only set bits. executeBindings takes the whole set at once, re-reads only the
 * values whose masks match and pushes them to the views through binding adapters. The included
 * loading binding is invalidated with this one, gets the same lifecycle owner and runs its
 * bindings at the end of each pass.
 */
package cn.com.obdarix.ikebang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedList;

import cn.com.obdarix.ikebang.resource.material.data.model.MiniCourseEvaluationModel;
import cn.com.obdarix.ikebang.resource.material.data.model.MiniCourseEvaluationTagModel;
import cn.com.obdarix.ikebang.resource.material.ui.minicourse.MiniCourseEvaluationViewModel;
import cn.com.obdarix.ikebang.support.databinding.SupportIncludeLoadingBinding;
import cn.com.obdarix.ikebang.support.flowlayout.TagFlowLayout;
import cn.com.obdarix.ikebang.support.mvvm.ListUtils;
import cn.com.obdarix.ikebang.support.mvvm.NetworkState;
import cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadmorerecyclerview.ViewBindingKt;
import cn.com.obdarix.loadmore.LoadMoreRecyclerView;
import cn.like.library.ItemBindingHolder;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class MiniCourseEvaluationFragmentBindingImpl extends MiniCourseEvaluationFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root view, slot 0, includes the loading layout, and that layout's binding is placed
        // in slot 3 of the 12-slot bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[] {"support_include_loading"}, new int[] {3}, new int[] {cn.com.obdarix.ikebang.R.layout.support_include_loading});
        // Views here are found by key rather than by binding tag; each key is mapped to its slot,
        // 4 through 11, in the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296934, 4);
        sViewsWithIds.put(2131296350, 5);
        sViewsWithIds.put(2131296536, 6);
        sViewsWithIds.put(2131296935, 7);
        sViewsWithIds.put(2131296646, 8);
        sViewsWithIds.put(2131297001, 9);
        sViewsWithIds.put(2131297003, 10);
        sViewsWithIds.put(2131297016, 11);
    }
    private final ConstraintLayout mboundView0;
    private final SupportIncludeLoadingBinding mboundView3;

    public MiniCourseEvaluationFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and fills a 12-entry array, indexed by the slots
        // declared above, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MiniCourseEvaluationFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local LiveData fields, matching ids 0 to 5 in
        // updateLiveDataRegistration and onFieldChange; each cast must match the slot its view was
        // given above.
        super(bindingComponent, root, 6
            , (ConstraintLayout) bindings[5]
            , (ImageView) bindings[6]
            , (RatingBar) bindings[8]
            , (LoadMoreRecyclerView) bindings[1]
            , (TagFlowLayout) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The tags on these bound views were only used by mapBindings to locate them, so they are
        // cleared here.
        this.mboundView0.setTag(null);
        this.mboundView3 = (SupportIncludeLoadingBinding) bindings[3];
        // Makes the loading include a child of this binding, so a rebind the include requests is
        // routed through this one.
        setContainedBinding(this.mboundView3);
        this.recyclerView.setTag(null);
        this.tagFlowLayout.setTag(null);
        setRootTag(root);
        // The mDirtyFlags field starts with every bit set, and this call narrows it to the single
        // invalidate-all bit. The first executeBindings therefore pushes every value, even before
        // a view model is set; with a null view model each adapter receives null or false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. Bit 0x80 is part of every mask in executeBindings, so this bit
        // alone forces every value to be re-read and every view to be updated.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending if this binding has any dirty bit, or if the included loading
        // binding still has work of its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 3, the view model, is accepted; any other id returns false and changes
        // nothing.
        if (3 == variableId) {
            setViewModel((MiniCourseEvaluationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(MiniCourseEvaluationViewModel ViewModel) {
        // Bit 0x40 appears in every mask as well, so swapping the view model re-reads all of its
        // LiveData. It also moves each observer registration onto the new instances.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is passed on to the include, so both bindings use the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Runs when a LiveData registered under a local id changes. The ids 0 to 5 follow the
        // updateLiveDataRegistration calls in executeBindings, and returning true makes the
        // framework schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNetworkState((LiveData<NetworkState>) object, fieldId);
            case 1 :
                return onChangeViewModelTagList((MutableLiveData<List<MiniCourseEvaluationTagModel>>) object, fieldId);
            case 2 :
                return onChangeViewModelDataEnd((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelNetError((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelFirstPageLoading((LiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelDataLiveData((MutableLiveData<List<Object>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNetworkState(LiveData<NetworkState> ViewModelNetworkState, int fieldId) {
        // fieldId 0 is the whole-value change that LiveData reports, and it sets this field's
        // dirty bit. Any other field id is ignored and returns false, so no rebind follows; the
        // five handlers below follow the same rule, each with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTagList(MutableLiveData<List<MiniCourseEvaluationTagModel>> ViewModelTagList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDataEnd(LiveData<Boolean> ViewModelDataEnd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNetError(LiveData<Boolean> ViewModelNetError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstPageLoading(LiveData<Boolean> ViewModelFirstPageLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDataLiveData(MutableLiveData<List<Object>> ViewModelDataLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while the views
        // are being updated then sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MiniCourseEvaluationViewModel viewModel = this.viewModel;
        // These defaults stand when a block below is skipped. Each value is handed to a view only
        // under a mask equal to, or contained in, the mask of the block that sets it, so a skipped
        // block's default never reaches a view.
        Function0<PagedList<MiniCourseEvaluationModel>> viewModelLoadMoreAction = null;
        Function0<Unit> viewModelRetryAction = null;
        NetworkState viewModelNetworkStateGetValue = null;
        List viewModelTagListGetValue = null;
        TagFlowLayout.OnTagClickListener viewModelTagClickListener = null;
        TagFlowLayout.OnSelectListener viewModelSelectListener = null;
        ItemBindingHolder viewModelItemBindingHolder = null;
        boolean viewModelDataEndGetValue = false;
        boolean viewModelNetErrorGetValue = false;
        List viewModelDataLiveDataGetValue = null;
        boolean viewModelDataEmpty = false;
        Boolean viewModelFirstPageLoadingGetValue = null;

        // 0xff covers all eight flags. Each inner mask pairs one field bit with 0x40 and 0x80, so
        // a new view model or a full invalidation re-reads everything, while a single LiveData
        // change re-reads only its own block.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                // read viewModel.networkState
                LiveData<NetworkState> viewModelNetworkState = null;
                if (viewModel != null) {
                    viewModelNetworkState = viewModel.getNetworkState();
                }
                // Registers again under id 0 on every pass, replacing any observer on an older
                // LiveData. When there is no view model, null is passed and the registration is
                // dropped.
                updateLiveDataRegistration(0, viewModelNetworkState);

                if (viewModelNetworkState != null) {
                    viewModelNetworkStateGetValue = viewModelNetworkState.getValue();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                // read viewModel.tagList and the tag listeners
                LiveData viewModelTagList = null;
                if (viewModel != null) {
                    viewModelTagList = viewModel.getTagList();
                    // The two tag listeners are read in the tag-list block because setTagAdapter
                    // takes all three values at once. The listeners are plain values and are not
                    // observed.
                    viewModelTagClickListener = viewModel.getTagClickListener();
                    viewModelSelectListener = viewModel.getSelectListener();
                }
                updateLiveDataRegistration(1, viewModelTagList);

                if (viewModelTagList != null) {
                    viewModelTagListGetValue = (List) viewModelTagList.getValue();
                }
            }
            // The load-more and retry actions are not LiveData, so they refresh only when the view
            // model is set or everything is invalidated. With a null view model both stay null.
            if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                // read viewModel.loadMoreAction and viewModel.retryAction
                viewModelLoadMoreAction = viewModel.getLoadMore();
                viewModelRetryAction = viewModel.getRetry();
            }
            // Mask 0xe0 adds the data bit. The item holder is therefore read again on every data
            // change, because setItems needs it together with the list, even though the holder
            // itself is not observed.
            if ((dirtyFlags & 0xe0L) != 0 && viewModel != null) {
                // read viewModel.itemBindingHolder
                viewModelItemBindingHolder = viewModel.getItemBindingHolder();
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                // read viewModel.dataEnd
                LiveData<Boolean> viewModelDataEnd = null;
                if (viewModel != null) {
                    viewModelDataEnd = viewModel.getDataEnd();
                }
                updateLiveDataRegistration(2, viewModelDataEnd);

                // safeUnbox turns a missing LiveData or a null value into false.
                viewModelDataEndGetValue = ViewDataBinding.safeUnbox(viewModelDataEnd != null ? viewModelDataEnd.getValue() : null);
            }
            // Net error and data share one block because setLoadingState needs both the error flag
            // and whether the list is empty. Example: posting only a new list sets 0x20, which
            // matches 0xe0 and 0xe8 but no other mask, so only setItems and setLoadingState run.
            if ((dirtyFlags & 0xe8L) != 0) {
                // read viewModel.netError and viewModel.dataLiveData
                LiveData<Boolean> viewModelNetError = null;
                LiveData viewModelDataLiveData = null;
                if (viewModel != null) {
                    viewModelNetError = viewModel.getInitNetError();
                    viewModelDataLiveData = viewModel.getDataLiveData();
                }
                updateLiveDataRegistration(3, viewModelNetError);
                updateLiveDataRegistration(5, viewModelDataLiveData);

                Boolean viewModelNetErrorValue = viewModelNetError != null ? viewModelNetError.getValue() : null;
                if (viewModelDataLiveData != null) {
                    viewModelDataLiveDataGetValue = (List) viewModelDataLiveData.getValue();
                }
                viewModelNetErrorGetValue = ViewDataBinding.safeUnbox(viewModelNetErrorValue);
                viewModelDataEmpty = ListUtils.isEmpty(viewModelDataLiveDataGetValue);
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                // read viewModel.firstPageLoading
                LiveData<Boolean> viewModelFirstPageLoading = null;
                if (viewModel != null) {
                    viewModelFirstPageLoading = viewModel.getFirstPageLoading();
                }
                updateLiveDataRegistration(4, viewModelFirstPageLoading);

                if (viewModelFirstPageLoading != null) {
                    viewModelFirstPageLoadingGetValue = viewModelFirstPageLoading.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // The loading value stays a boxed Boolean and may be null when there is no view model
            // or no value yet. It is set before executeBindingsOn, so the include shows it in this
            // same pass.
            this.mboundView3.setLoading(viewModelFirstPageLoadingGetValue);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            ViewBindingKt.onLoadMore(this.recyclerView, viewModelLoadMoreAction);
            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadandretry.ViewBindingKt.setOnRetry(this.recyclerView, viewModelRetryAction);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            ViewBindingKt.netState(this.recyclerView, viewModelNetworkStateGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            ViewBindingKt.noMoreData(this.recyclerView, viewModelDataEndGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // Mask 0xe0 lies inside 0xe8, so the list passed here was always read fresh in the
            // net-error block during this pass.
            ViewBindingKt.setItems(this.recyclerView, viewModelItemBindingHolder, viewModelDataLiveDataGetValue);
        }
        if ((dirtyFlags & 0xe8L) != 0) {
            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadandretry.ViewBindingKt.setLoadingState(this.recyclerView, viewModelDataEmpty, viewModelNetErrorGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            cn.com.obdarix.ikebang.resource.material.ui.minicourse.ViewBindingKt.setTagAdapter(this.tagFlowLayout, viewModelTagListGetValue, viewModelSelectListener, viewModelTagClickListener);
        }
        // The included loading binding runs last, after setLoading has marked it dirty.
        executeBindingsOn(mboundView3);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.networkState
        flag 1 (0x2L): viewModel.tagList
        flag 2 (0x4L): viewModel.dataEnd
        flag 3 (0x8L): viewModel.netError
        flag 4 (0x10L): viewModel.firstPageLoading
        flag 5 (0x20L): viewModel.dataLiveData
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): invalidate all
    flag mapping end*/
}
