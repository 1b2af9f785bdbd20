/*
 * Binds the search result fragment's layout to a SearchResultViewModel: sort headers, a
 * pull-to-refresh layout, a load-more list and an included loading view. Setting the view model,
 * or a change in any of eight observed LiveData values, ORs a bit into mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits and updates only the views tied to
 * them. Each LiveData is re-registered in its numbered slot whenever it is re-read, and
 * onFieldChange maps that slot back to its bit. Four click callbacks share one handler that routes
 * by source id to the view model's toggle methods.
 */
package cn.com.obdarix.ikebang.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import cn.com.obdarix.ikebang.search.data.model.SearchResultDataModel;
import cn.com.obdarix.ikebang.support.mvvm.ListUtils;
import cn.com.obdarix.ikebang.support.mvvm.NetworkState;
import cn.com.obdarix.ikebang.support.mvvm.Status;
import cn.like.library.ItemBindingHolder;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Implements the callback Listener so the four OnClickListener objects built in the constructor
 * can call back into _internalCallbackOnClick with their source ids.
 */
public class FragmentSearchResultBindingImpl extends FragmentSearchResultBinding implements cn.com.obdarix.ikebang.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root view at index 0 contains one included layout, which is stored at binding index
        // 7 and cast by the constructor to the loading binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"support_include_loading"},
            new int[] {7},
            new int[] {2131493056});
        sViewsWithIds = new SparseIntArray();
        // The one view found by id rather than by binding tag goes into index 8, which becomes
        // tvTitle. It has no bound expressions, so the constructor never clears its tag.
        sViewsWithIds.put(2131296373, 8);
    }
    // views
    private final android.widget.FrameLayout mboundView0;
    /**
     * Binding of the included loading layout. This binding forwards its lifecycle owner,
     * invalidation, pending check and execution to it.
     */
    private final cn.com.obdarix.ikebang.support.databinding.SupportIncludeLoadingBinding mboundView7;
    /**
     * Each callback carries a fixed source id (1 to 4) that _internalCallbackOnClick switches on.
     * They are created once and attached only on the invalidate-all pass.
     */
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback4;

    public FragmentSearchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated view tree once and fills a nine-entry array, indexed the
        // way the casts in the private constructor expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSearchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 8 as the local field count, one observer slot for each LiveData registered in
        // executeBindings (slots 0 to 7). The array indexes fix which view each public field
        // refers to; for example, index 1 is ivSortFirst and index 4 is ivSortSecond.
        super(bindingComponent, root, 8
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (cn.com.obdarix.refresh.PullRefreshLayout) bindings[5]
            , (cn.com.obdarix.loadmore.LoadMoreRecyclerView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The tags mapBindings used to locate the views are cleared once each view is held in a
        // field.
        this.ivSortFirst.setTag(null);
        this.ivSortSecond.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (cn.com.obdarix.ikebang.support.databinding.SupportIncludeLoadingBinding) bindings[7];
        // Links the include to this binding as its container before any rebind runs.
        setContainedBinding(this.mboundView7);
        this.refreshLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.tvSortFirst.setTag(null);
        this.tvSortSecond.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new cn.com.obdarix.ikebang.generated.callback.OnClickListener(this, 1);
        mCallback3 = new cn.com.obdarix.ikebang.generated.callback.OnClickListener(this, 3);
        mCallback2 = new cn.com.obdarix.ikebang.generated.callback.OnClickListener(this, 2);
        mCallback4 = new cn.com.obdarix.ikebang.generated.callback.OnClickListener(this, 4);
        // Ends construction with a full invalidation, so the first executeBindings runs every
        // section and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 512 is flag 9 (0x200), and every section mask in
                // executeBindings contains it, so this one bit forces a full rebind. It also
                // overwrites the all-ones initial value of mDirtyFlags.
                mDirtyFlags = 512L;
        }
        // The include is invalidated too, so its state is rebuilt on the same pass.
        mboundView7.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work on either this binding or the include counts. mDirtyFlags is read under
            // the same lock the setters and change handlers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the view model, the same id that setViewModel sends through
        // notifyPropertyChanged. Any other id returns false, so the caller knows the value was not
        // taken.
        if (3 == variableId) {
            setViewModel((cn.com.obdarix.ikebang.search.ui.viewmodel.SearchResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(cn.com.obdarix.ikebang.search.ui.viewmodel.SearchResultViewModel ViewModel) {
        // The field is written before the bit is set, so any pass that consumes bit 0x100 reads
        // the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 appears in every section mask except the listener-only one. A new view
            // model therefore makes every LiveData be read again and re-registered to the new
            // model's instances.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include observes its LiveData under the same lifecycle as this binding.
        mboundView7.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration, whatever the
        // handler is called. Slot 0 holds getClassyExpandedLiveData, 1 getRetryTrigger, 2
        // getFilterExpandedLiveData, 3 getDataEnd, 4 getDataLiveData, 5 getNetworkState, 6
        // getInitNetError and 7 getFirstPageLoading. An unknown slot returns false and triggers no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoadingFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelEmptyFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelRefreshFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelLoadMoreFlag((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelResultList((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>>) object, fieldId);
            case 5 :
                return onChangeNetworkState((androidx.lifecycle.LiveData<cn.com.obdarix.ikebang.support.mvvm.NetworkState>) object, fieldId);
            case 6 :
                return onChangeViewModelRetryFlag((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangePagingFlag((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoadingFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoadingFlag, int fieldId) {
        // fieldId 0 is the whole-value change a LiveData reports; any other id is ignored. The bit
        // set is 1 shifted left by the slot number, so slot 0 gives 0x1, which executeBindings
        // reads as the classy-expanded section.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmptyFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEmptyFlag, int fieldId) {
        // Slot 1, the retry trigger, maps to 0x2, which drives callRefresh.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefreshFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRefreshFlag, int fieldId) {
        // Slot 2, filter expanded, maps to 0x4, which redraws the first sort column.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadMoreFlag(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoadMoreFlag, int fieldId) {
        // Slot 3, data end, maps to 0x8, which feeds noMoreData.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelResultList(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> ViewModelResultList, int fieldId) {
        // Slot 4, the data list, maps to 0x10. Both the setItems section and the setLoadingState
        // section test this bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNetworkState(androidx.lifecycle.LiveData<cn.com.obdarix.ikebang.support.mvvm.NetworkState> networkState, int fieldId) {
        // Slot 5, network state, maps to 0x20, which updates refreshFinish and netState.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRetryFlag(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelRetryFlag, int fieldId) {
        // Slot 6, init net error, maps to 0x40, which only the setLoadingState section reads.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePagingFlag(androidx.lifecycle.LiveData<java.lang.Boolean> pagingFlag, int fieldId) {
        // Slot 7, first page loading, maps to 0x80, which sets the include's loading value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes mDirtyFlags in one locked step. A change that arrives while views are
        // being updated then sets a fresh bit and is bound on the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so every section in this pass uses the same
        // instance.
        cn.com.obdarix.ikebang.search.ui.viewmodel.SearchResultViewModel viewModel = mViewModel;
        int tvSortSecondTextColor = 0;
        Drawable ivSortSecondDrawable = null;
        boolean viewModelRefresh = false;
        int tvSortFirstTextColor = 0;
        Drawable ivSortFirstDrawable = null;
        boolean viewModelDataEndValue = false;
        NetworkState viewModelNetworkStateValue = null;
        Function0<PagedList<SearchResultDataModel>> viewModelLoadMoreAction = null;
        Function0<Unit> viewModelRefreshAction = null;
        Boolean viewModelFirstPageLoading = null;
        boolean viewModelResultListEmpty = false;
        boolean viewModelNotRunning = false;
        Function0<Unit> viewModelRetryAction = null;
        List<Object> viewModelResultList = null;
        boolean viewModelRetryFlagValue = false;
        ItemBindingHolder viewModelItemBindingHolder = null;

        // 0x3ff covers flags 0 to 9. When none is dirty, no value is read, though the steps below
        // still check their own bits and the include is still executed.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Each section mask is 0x300 plus its own bit, so the section runs on a full
            // invalidation, a new view model, or a change in its one LiveData. For example, a
            // classy-expanded change gives 0x1, and 0x1 & 0x301 is non-zero while every other
            // section is skipped.
            if ((dirtyFlags & 0x301L) != 0) {
                    LiveData<Boolean> viewModelClassyExpandedLiveData = null;
                    Boolean viewModelClassyExpandedValue = null;

                    if (viewModel != null) {
                        viewModelClassyExpandedLiveData = viewModel.getClassyExpandedLiveData();
                    }
                    // Called even when the LiveData is null, so a view model swap moves slot 0's
                    // observer off the old instance.
                    updateLiveDataRegistration(0, viewModelClassyExpandedLiveData);


                    if (viewModelClassyExpandedLiveData != null) {
                        viewModelClassyExpandedValue = viewModelClassyExpandedLiveData.getValue();
                    }


                    // safeUnbox turns a null value into false, so with no value yet or no view
                    // model the collapsed look is shown.
                    boolean viewModelClassyExpanded = androidx.databinding.ViewDataBinding.safeUnbox(viewModelClassyExpandedValue);
                if((dirtyFlags & 0x301L) != 0) {
                    if(viewModelClassyExpanded) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // Expanded picks the first colour and drawable resource of each pair,
                    // collapsed the second. The first sort column below uses the same two pairs,
                    // driven by filter expanded.
                    tvSortSecondTextColor = ((viewModelClassyExpanded) ? (androidx.databinding.ViewDataBinding.getColorFromResource(tvSortSecond, 2131099800)) : (androidx.databinding.ViewDataBinding.getColorFromResource(tvSortSecond, 2131099810)));
                    ivSortSecondDrawable = ((viewModelClassyExpanded) ? (androidx.databinding.ViewDataBinding.getDrawableFromResource(ivSortSecond, 2131231254)) : (androidx.databinding.ViewDataBinding.getDrawableFromResource(ivSortSecond, 2131231255)));
            }
            if ((dirtyFlags & 0x302L) != 0) {
                    LiveData<Boolean> viewModelRefreshLiveData = null;
                    Boolean viewModelRefreshValue = null;

                    if (viewModel != null) {
                        // Slot 1 holds getRetryTrigger, and its unboxed value goes to callRefresh
                        // on the refresh layout.
                        viewModelRefreshLiveData = viewModel.getRetryTrigger();
                    }
                    updateLiveDataRegistration(1, viewModelRefreshLiveData);


                    if (viewModelRefreshLiveData != null) {
                        viewModelRefreshValue = viewModelRefreshLiveData.getValue();
                    }


                    viewModelRefresh = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRefreshValue);
            }
            // The item binding holder comes from a plain getter with no observer. It is re-read
            // only with the data list bit or a new model, and is passed to setItems alongside the
            // list.
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        viewModelItemBindingHolder = viewModel.getItemBindingHolder();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                    LiveData<Boolean> viewModelFilterExpandedLiveData = null;
                    Boolean viewModelFilterExpandedValue = null;

                    if (viewModel != null) {
                        viewModelFilterExpandedLiveData = viewModel.getFilterExpandedLiveData();
                    }
                    updateLiveDataRegistration(2, viewModelFilterExpandedLiveData);


                    if (viewModelFilterExpandedLiveData != null) {
                        viewModelFilterExpandedValue = viewModelFilterExpandedLiveData.getValue();
                    }


                    boolean viewModelFilterExpanded = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFilterExpandedValue);
                if((dirtyFlags & 0x304L) != 0) {
                    if(viewModelFilterExpanded) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x10000L;
                    }
                }


                    ivSortFirstDrawable = ((viewModelFilterExpanded) ? (androidx.databinding.ViewDataBinding.getDrawableFromResource(ivSortFirst, 2131231254)) : (androidx.databinding.ViewDataBinding.getDrawableFromResource(ivSortFirst, 2131231255)));
                    tvSortFirstTextColor = ((viewModelFilterExpanded) ? (androidx.databinding.ViewDataBinding.getColorFromResource(tvSortFirst, 2131099800)) : (androidx.databinding.ViewDataBinding.getColorFromResource(tvSortFirst, 2131099810)));
            }
            // Slot 3's unboxed value tells the list whether more pages remain, and null counts as
            // false.
            if ((dirtyFlags & 0x308L) != 0) {
                    LiveData<Boolean> viewModelDataEnd = null;
                    Boolean viewModelDataEndGetValue = null;

                    if (viewModel != null) {
                        viewModelDataEnd = viewModel.getDataEnd();
                    }
                    updateLiveDataRegistration(3, viewModelDataEnd);


                    if (viewModelDataEnd != null) {
                        viewModelDataEndGetValue = viewModelDataEnd.getValue();
                    }


                    viewModelDataEndValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDataEndGetValue);
            }
            // 0x350 joins the data list bit and the init-net-error bit, because setLoadingState
            // needs the list's emptiness and the error flag together. A change in either one
            // re-reads both.
            if ((dirtyFlags & 0x350L) != 0) {
                    LiveData<List<Object>> viewModelDataLiveData = null;
                    LiveData<Boolean> viewModelRetryFlag = null;
                    Boolean viewModelRetryFlagGetValue = null;

                    if (viewModel != null) {
                        viewModelDataLiveData = viewModel.getDataLiveData();
                        viewModelRetryFlag = viewModel.getInitNetError();
                    }
                    updateLiveDataRegistration(4, viewModelDataLiveData);
                    updateLiveDataRegistration(6, viewModelRetryFlag);


                    if (viewModelDataLiveData != null) {
                        viewModelResultList = viewModelDataLiveData.getValue();
                    }
                    if (viewModelRetryFlag != null) {
                        viewModelRetryFlagGetValue = viewModelRetryFlag.getValue();
                    }


                    // ListUtils.isEmpty receives the raw value, which stays null when there is no
                    // view model or no list has been posted.
                    viewModelResultListEmpty = ListUtils.isEmpty(viewModelResultList);
                    viewModelRetryFlagValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRetryFlagGetValue);
            }
            if ((dirtyFlags & 0x320L) != 0) {
                    LiveData<NetworkState> viewModelNetworkState = null;
                    Status viewModelNetworkStateStatus = null;

                    if (viewModel != null) {
                        viewModelNetworkState = viewModel.getNetworkState();
                    }
                    updateLiveDataRegistration(5, viewModelNetworkState);


                    if (viewModelNetworkState != null) {
                        viewModelNetworkStateValue = viewModelNetworkState.getValue();
                    }


                    if (viewModelNetworkStateValue != null) {
                        viewModelNetworkStateStatus = viewModelNetworkStateValue.getStatus();
                    }


                    // True for every status other than RUNNING, including when the LiveData, its
                    // value or its status is null, since null != Status.RUNNING. refreshFinish
                    // receives this value.
                    viewModelNotRunning = (viewModelNetworkStateStatus) != (Status.RUNNING);
            }
            // The three actions are not LiveData, so they are re-read only on a full invalidation
            // or a new view model.
            if ((dirtyFlags & 0x300L) != 0) {

                    if (viewModel != null) {
                        viewModelLoadMoreAction = viewModel.getLoadMore();
                        viewModelRefreshAction = viewModel.getRefresh();
                        viewModelRetryAction = viewModel.getRetry();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                    LiveData<Boolean> viewModelFirstPageLoadingLiveData = null;

                    if (viewModel != null) {
                        viewModelFirstPageLoadingLiveData = viewModel.getFirstPageLoading();
                    }
                    updateLiveDataRegistration(7, viewModelFirstPageLoadingLiveData);


                    if (viewModelFirstPageLoadingLiveData != null) {
                        // Kept boxed, so a null value reaches the include's setLoading unchanged.
                        viewModelFirstPageLoading = viewModelFirstPageLoadingLiveData.getValue();
                    }
            }
        }
        // Only flag 9 attaches the listeners. The callback objects never change and read
        // mViewModel when clicked, so a new view model needs no re-attachment.
        if ((dirtyFlags & 0x200L) != 0) {

            this.ivSortFirst.setOnClickListener(mCallback1);
            this.ivSortSecond.setOnClickListener(mCallback4);
            this.tvSortFirst.setOnClickListener(mCallback2);
            this.tvSortSecond.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivSortFirst, ivSortFirstDrawable);
            this.tvSortFirst.setTextColor(tvSortFirstTextColor);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivSortSecond, ivSortSecondDrawable);
            this.tvSortSecond.setTextColor(tvSortSecondTextColor);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // Sets the include's variable and marks it dirty there; the include applies it in
            // executeBindingsOn at the end of this pass.
            this.mboundView7.setLoading(viewModelFirstPageLoading);
        }
        // This block comes before callRefresh, so on a full pass the refresh listener is set
        // before the refresh trigger is applied.
        if ((dirtyFlags & 0x300L) != 0) {

            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.pullrefreshlayout.ViewBindingKt.setRefreshListener(this.refreshLayout, viewModelRefreshAction);
            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadmorerecyclerview.ViewBindingKt.onLoadMore(this.recyclerView, viewModelLoadMoreAction);
            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadandretry.ViewBindingKt.setOnRetry(this.recyclerView, viewModelRetryAction);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.pullrefreshlayout.ViewBindingKt.callRefresh(this.refreshLayout, viewModelRefresh);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // Network state drives both views: the refresh layout gets the not-running flag and
            // the list gets the whole NetworkState, which may be null.
            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.pullrefreshlayout.ViewBindingKt.refreshFinish(this.refreshLayout, viewModelNotRunning);
            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadmorerecyclerview.ViewBindingKt.netState(this.recyclerView, viewModelNetworkStateValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadmorerecyclerview.ViewBindingKt.noMoreData(this.recyclerView, viewModelDataEndValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadmorerecyclerview.ViewBindingKt.setItems(this.recyclerView, viewModelItemBindingHolder, viewModelResultList);
        }
        if ((dirtyFlags & 0x350L) != 0) {

            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadandretry.ViewBindingKt.setLoadingState(this.recyclerView, viewModelResultListEmpty, viewModelRetryFlagValue);
        }
        // Runs the include's pending bindings within this pass, after its loading value has been
        // set above.
        executeBindingsOn(mboundView7);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        cn.com.obdarix.ikebang.search.ui.viewmodel.SearchResultViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Source ids follow the callback fields. Ids 1 (ivSortFirst) and 2 (tvSortFirst) both
        // toggle filter expanded, and ids 3 (tvSortSecond) and 4 (ivSortSecond) both toggle classy
        // expanded, so a sort column's icon and label act alike. The model is copied into a local
        // so the null check and the call use the same reference; with no model the click does
        // nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.toggleFilterExpanded();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.toggleClassyExpanded();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.toggleFilterExpanded();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.toggleClassyExpanded();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.classyExpanded
        flag 1 (0x2L): viewModel.refresh
        flag 2 (0x4L): viewModel.filterExpanded
        flag 3 (0x8L): viewModel.dataEnd
        flag 4 (0x10L): viewModel.dataLiveData
        flag 5 (0x20L): viewModel.networkState
        flag 6 (0x40L): viewModel.retryFlag
        flag 7 (0x80L): viewModel.firstPageLoading
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): invalidate all
    flag mapping end*/
}
