/*
 * Binds the video list screen to a VideoListViewModel. It watches four LiveData sources on the
 * view model plus the included loading binding, records each change, view-model swap or full
 * invalidation as a bit in mDirtyFlags, and executeBindings later refreshes only the views whose
 * masks overlap those bits. The included loading layout is kept in step with invalidation, pending
 * checks, the lifecycle owner and execution, and it executes last so it sees the loading value set
 * in the same pass. A click on the action text goes to the view model's onClickRetry.
 */
package cn.com.obdarix.ikebang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.obdarix.ikebang.gauge.data.model.VideoItemModel;
import cn.com.obdarix.ikebang.gauge.ui.VideoListViewModel;
import cn.com.obdarix.ikebang.generated.callback.OnClickListener;
import cn.com.obdarix.ikebang.support.databinding.SupportIncludeLoadingBinding;
import cn.com.obdarix.ikebang.support.mvvm.ListUtils;
import cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadandretry.ViewBindingKt;
import cn.com.obdarix.ikebang.support.title.TitleBar;
import cn.like.library.DataBindingAdapter;
import cn.like.library.ItemBindingHolder;

import java.util.List;

import kotlin.jvm.functions.Function0;

public class VideoListActivityBindingImpl extends VideoListActivityBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Root slot 0 includes the loading layout, which mapBindings places in slot 3; the two
        // id-mapped views go to slots 4 and 5.
        sIncludes.setIncludes(0, new String[] {"support_include_loading"},
                new int[] {3}, new int[] {2131493056});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296798, 4);
        sViewsWithIds.put(2131296447, 5);
    }
    private final ConstraintLayout mboundView0;
    private final View.OnClickListener mCallback1;

    public VideoListActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VideoListActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local observable fields: slot 0 is the included binding, and slots 1 to 4 are the
        // LiveData sources registered in executeBindings.
        super(bindingComponent, root, 5
            , (FrameLayout) bindings[5]
            , (SupportIncludeLoadingBinding) bindings[3]
            , (RecyclerView) bindings[1]
            , (TitleBar) bindings[4]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is full invalidation and appears in every view mask; the include is
                // invalidated too, so its own views refresh.
                mDirtyFlags = 0x40L;
        }
        includeLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when the included layout has any, even if this binding's own flags
        // are clear.
        if (includeLoading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((VideoListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(VideoListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 marks a new view model and is in every mask except the click-listener one, so
            // all sources are re-read and re-registered.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Passing the owner on lets LiveData bound inside the included layout observe under the
        // same lifecycle.
        this.includeLoading.setLifecycleOwner(owner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the registrations in executeBindings: 1 is the delete-allowed
        // LiveData, 2 the init-net-error state, 3 loading and 4 the video list; a change with
        // fieldId 0 sets bit 0x2, 0x4, 0x8 or 0x10 respectively.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeLoading((SupportIncludeLoadingBinding) object, fieldId);
            case 1 :
                return onChangeEmptyState((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeRetryState((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeLoading((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeItems((LiveData<List<VideoItemModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeLoading(SupportIncludeLoadingBinding IncludeLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyState(MutableLiveData<Boolean> EmptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRetryState(LiveData<Boolean> RetryState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(LiveData<Boolean> Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItems(LiveData<List<VideoItemModel>> Items, int fieldId) {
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
            // Flags are taken and cleared under the lock, so changes arriving mid-pass set new
            // bits and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoListViewModel viewModel = mViewModel;
        boolean viewModelRetryStateBoolean = false;
        boolean viewModelItemsIsEmpty = false;
        Boolean viewModelLoadingValue = null;
        boolean viewModelDeleteAllowedBoolean = false;
        List<VideoItemModel> viewModelItemsValue = null;
        Function0<kotlin.Unit> viewModelDoRetry = null;
        ItemBindingHolder viewModelVideoItemBinding = null;

        // 0x7e is every bit except 0x1, the included-binding bit.
        if ((dirtyFlags & 0x7eL) != 0) {
            // 0x62 is delete-allowed (0x2), view model and full invalidation; safeUnbox turns a
            // null or unset value into false, which hides the action text.
            if ((dirtyFlags & 0x62L) != 0) {
                    LiveData<Boolean> viewModelDeleteAllowed = null;
                    if (viewModel != null) {
                        // read viewModel.deleteAllowed
                        viewModelDeleteAllowed = viewModel.getDeleteAllowed();
                    }
                    updateLiveDataRegistration(1, viewModelDeleteAllowed);


                    // read ViewDataBinding.safeUnbox(viewModel.deleteAllowed.getValue())
                    viewModelDeleteAllowedBoolean = safeUnbox(viewModelDeleteAllowed != null ? viewModelDeleteAllowed.getValue() : null);
            }
            // 0x70 is the item list, view model and full invalidation. Every bit in it is also in
            // 0x74, so whenever the holder is fetched here, the list value below is read too.
            if ((dirtyFlags & 0x70L) != 0 && viewModel != null) {
                    // read viewModel.videoItemBinding
                    viewModelVideoItemBinding = viewModel.getItemBindingHolder();
            }
            // Retry state and the list share one block because setLoadingState needs both the
            // error flag and whether the list is empty. For example, a new error value alone gives
            // 0x4: 0x74 matches but 0x70 does not, so the loading state is recomputed while
            // bindItems is skipped.
            if ((dirtyFlags & 0x74L) != 0) {
                    LiveData<Boolean> viewModelRetryState = null;
                    LiveData<List<VideoItemModel>> viewModelItems = null;
                    if (viewModel != null) {
                        // read viewModel.retryState
                        viewModelRetryState = viewModel.getInitNetError();
                        // read viewModel.items
                        viewModelItems = viewModel.getVideos();
                    }
                    updateLiveDataRegistration(2, viewModelRetryState);
                    updateLiveDataRegistration(4, viewModelItems);


                    Boolean viewModelRetryStateValue = viewModelRetryState != null ? viewModelRetryState.getValue() : null;
                    if (viewModelItems != null) {
                        // read viewModel.items.getValue()
                        viewModelItemsValue = viewModelItems.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(viewModel.retryState.getValue())
                    viewModelRetryStateBoolean = safeUnbox(viewModelRetryStateValue);
                    viewModelItemsIsEmpty = ListUtils.isEmpty(viewModelItemsValue);
            }
            // 0x68 is loading (0x8), view model and full invalidation; the boxed value, which may
            // be null, goes unchanged to the include's setLoading.
            if ((dirtyFlags & 0x68L) != 0) {
                    LiveData<Boolean> viewModelLoading = null;
                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    updateLiveDataRegistration(3, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.getValue()
                        viewModelLoadingValue = viewModelLoading.getValue();
                    }
            }
            // 0x60 holds only the view-model and full-invalidation bits, so the retry action is
            // not observed and is re-read only when the view model changes.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                    // read viewModel.doRetry
                    viewModelDoRetry = viewModel.getRetryAction();
            }
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.includeLoading.setLoading(viewModelLoadingValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            ViewBindingKt.setOnRetry(this.recyclerView, viewModelDoRetry);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            DataBindingAdapter.bindItems(this.recyclerView, viewModelVideoItemBinding, viewModelItemsValue);
        }
        if ((dirtyFlags & 0x74L) != 0) {

            ViewBindingKt.setLoadingState(this.recyclerView, viewModelItemsIsEmpty, viewModelRetryStateBoolean);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Fully qualified because the imported ViewBindingKt is the load-and-retry class, a
            // different class with the same simple name.
            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.ViewBindingKt.setVisible(this.actionText, viewModelDeleteAllowedBoolean);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Attached only on full invalidation; the callback reads mViewModel at click time, so
            // it follows view-model swaps.
            this.actionText.setOnClickListener(mCallback1);
        }
        // Runs last so that the loading value set above is bound in this same pass.
        executeBindingsOn(includeLoading);
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, View callbackArg_0) {
        // The only callback here is id 1 on the action text, so callbackId is not checked; the
        // clicked view is passed on, and nothing happens while no view model is set.
        VideoListViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel != null);
        if (viewModelJavaLangObjectNull) {


                viewModel.onClickRetry(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
