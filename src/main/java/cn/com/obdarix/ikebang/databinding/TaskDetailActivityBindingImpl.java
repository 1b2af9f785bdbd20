/*
 * Binds the task detail screen, where one view model supplies a list for the recycler view, an
 * init-net-error flag, a loading flag for the included loading layout and a retry action. The
 * three LiveData values and the view model each have a dirty bit; a change sets its bit and
 * requests a rebind. executeBindings takes and clears the bits, rereads and re-registers only the
 * LiveData they call for, then pushes values under matching masks. Only the recycler and the
 * include are bound, while the other views are only exposed as fields.
 */
package cn.com.obdarix.ikebang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.obdarix.ikebang.R;
import cn.com.obdarix.ikebang.gauge.ui.TaskDetailViewModel;
import cn.com.obdarix.ikebang.support.databinding.SupportIncludeLoadingBinding;
import cn.com.obdarix.ikebang.support.mvvm.ListUtils;
import cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadandretry.ViewBindingKt;
import cn.com.obdarix.ikebang.support.title.TitleBar;
import cn.like.library.DataBindingAdapter;
import cn.like.library.ItemBindingHolder;

import java.util.List;

import kotlin.jvm.functions.Function0;

public class TaskDetailActivityBindingImpl extends TaskDetailActivityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots; the root includes the loading layout into slot 2, and slots 3 to 9 are found
        // by view id.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[] {"support_include_loading"}, new int[] {2}, new int[] {2131493056});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 3);
        sViewsWithIds.put(R.id.empty_frame, 4);
        sViewsWithIds.put(R.id.view_bottom_bg, 5);
        sViewsWithIds.put(R.id.tv_msg, 6);
        sViewsWithIds.put(R.id.tv_cancel, 7);
        sViewsWithIds.put(R.id.tv_ok, 8);
        sViewsWithIds.put(R.id.group_bottom, 9);
    }
    private final ConstraintLayout mboundView0;
    private final SupportIncludeLoadingBinding mboundView2;

    public TaskDetailActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private TaskDetailActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one per observed LiveData. By id: empty_frame becomes frameLayout,
        // group_bottom becomes group, tv_cancel becomes firstText, tv_msg becomes secondText,
        // tv_ok becomes thirdText and view_bottom_bg becomes divider.
        super(bindingComponent, root, 3
            , (FrameLayout) bindings[4]
            , (Group) bindings[9]
            , (RecyclerView) bindings[1]
            , (TitleBar) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (View) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (SupportIncludeLoadingBinding) bindings[2];
        setContainedBinding(this.mboundView2);
        // Besides the root, only the recycler (slot 1) is located by tag, so only these tags are
        // cleared.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (this.mDirtyFlags != 0) {
                    return true;
                }
        }
        if (this.mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment of 0x10 is enough because every mask in executeBindings
                // contains it.
                this.mDirtyFlags = 0x10L;
        }
        this.mboundView2.invalidateAll();
            requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Slot numbers follow updateLiveDataRegistration: 0 init-net-error, 1 loading, 2 items. A
        // change marks 0x1, 0x2 or 0x4 only when fieldId is 0.
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((LiveData<Boolean>) variable, fieldId);
            case 1 :
                return onChangeStatus((LiveData<Boolean>) variable, fieldId);
            case 2 :
                return onChangeListData((LiveData<List<Object>>) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(LiveData<Boolean> Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatus(LiveData<Boolean> Status, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListData(LiveData<List<Object>> ListData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same lifecycle owner as this binding.
        this.mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 3 is accepted, and its value must be a TaskDetailViewModel or the cast throws.
        if (3 == variableId) {
            setViewModel((TaskDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(TaskDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in every mask, so a new view model rereads all three LiveData values and
            // the retry action.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock means changes arriving mid-pass schedule a further
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TaskDetailViewModel viewModel = mViewModel;
        boolean LoadingGetValue = false;
        ItemBindingHolder itemBindingHolder;
        List ListData1;
        boolean listUtilsIsEmptyListData;
        Boolean StatusGetValue;
        Function0 viewModelOnRetry;

        if ((dirtyFlags & 0x1fL) != 0) {
            // The holder matters only to bindItems, so it is read under that call's mask, 0x1c.
            itemBindingHolder = (dirtyFlags & 0x1cL) != 0 && viewModel != null ? viewModel.getBindingHolder() : null;
            // Init-net-error and items are read together because setLoadingState needs the list's
            // emptiness and the error flag. Their bits plus the view model and all bits give 0x1d.
            // With flags 0x1, both are reread and the loading state is reset, but bindItems is
            // skipped because 0x1c excludes 0x1.
            if ((dirtyFlags & 0x1dL) != 0) {
                LiveData<Boolean> Loading;
                LiveData<List<Object>> ListData;
                if (viewModel != null) {
                    Loading = viewModel.getInitNetError();
                    ListData = viewModel.getItems();
                } else {
                    Loading = null;
                    ListData = null;
                }
                // A null LiveData, as when no view model is set, drops the observer held in that
                // slot.
                updateLiveDataRegistration(0, Loading);
                updateLiveDataRegistration(2, ListData);
                Boolean LoadingValue = Loading != null ? Loading.getValue() : null;
                if (ListData != null) {
                    ListData1 = ListData.getValue();
                } else {
                    ListData1 = null;
                }
                // A null value or a missing LiveData unboxes to false.
                LoadingGetValue = safeUnbox(LoadingValue);
                listUtilsIsEmptyListData = ListUtils.isEmpty(ListData1);
            } else {
                listUtilsIsEmptyListData = false;
                ListData1 = null;
            }
            // The loading flag feeds only the include, hence mask 0x1a.
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData<Boolean> Status;
                if (viewModel != null) {
                    Status = viewModel.getLoading();
                } else {
                    Status = null;
                }
                updateLiveDataRegistration(1, Status);
                if (Status != null) {
                    StatusGetValue = Status.getValue();
                } else {
                    StatusGetValue = null;
                }
            } else {
                StatusGetValue = null;
            }
            // The retry action is not observed; it is reread only on a new view model or a full
            // invalidation.
            viewModelOnRetry = (dirtyFlags & 0x18L) != 0 && viewModel != null ? viewModel.getRetryAction() : null;
        } else {
            viewModelOnRetry = null;
            itemBindingHolder = null;
            listUtilsIsEmptyListData = false;
            StatusGetValue = null;
            ListData1 = null;
        }
        // Each apply block uses the same mask as its reads, so null defaults from skipped branches
        // never reach a view.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.mboundView2.setLoading(StatusGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            ViewBindingKt.setOnRetry(this.recyclerView, viewModelOnRetry);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            DataBindingAdapter.bindItems(this.recyclerView, itemBindingHolder, ListData1);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            ViewBindingKt.setLoadingState(this.recyclerView, listUtilsIsEmptyListData, LoadingGetValue);
        }
        // The include runs its own bindings after it receives the new loading value.
        executeBindingsOn(mboundView2);
    }
    // dirty flags: 0x1 loading, 0x2 status, 0x4 list data, 0x8 viewModel, 0x10 all bindings
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
