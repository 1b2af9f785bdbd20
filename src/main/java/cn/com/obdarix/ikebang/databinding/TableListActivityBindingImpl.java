/*
 * Binds the table list screen, where one view model drives two recycler views, an empty frame and
 * an included loading layout. Setting the view model, or a change in any of the four LiveData
 * values it exposes, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes
 * and clears those bits, rereads and re-registers only the LiveData those bits call for, and
 * pushes the results to the views under matching bit masks. The included loading binding shares
 * this binding's lifecycle owner, invalidation and pending-binding check, and its bindings run
 * last in each pass.
 */
package cn.com.obdarix.ikebang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.obdarix.ikebang.R;
import cn.com.obdarix.ikebang.gauge.data.model.VideoItemModel;
import cn.com.obdarix.ikebang.gauge.ui.TableListViewModel;
import cn.com.obdarix.ikebang.support.databinding.SupportIncludeLoadingBinding;
import cn.com.obdarix.ikebang.support.mvvm.ListUtils;
import cn.com.obdarix.ikebang.support.mvvm.bindingadapter.ViewBindingKt;
import cn.com.obdarix.ikebang.support.title.TitleBar;
import cn.like.library.DataBindingAdapter;
import cn.like.library.ItemBindingHolder;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class TableListActivityBindingImpl extends TableListActivityBinding {

    /**
     * Seven binding slots in all; the root layout, slot 0, includes the loading layout, which
     * lands in slot 4.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"support_include_loading"}, new int[] {4}, new int[] {2131493056});
        // These views are found by id rather than by tag: the title bar goes to slot 5 and the
        // empty frame to slot 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 5);
        sViewsWithIds.put(R.id.empty_frame, 6);
    }
    private final ConstraintLayout mboundView0;
    /**
     * The included loading binding; it gets its value through setLoading and runs its own bindings
     * at the end of each pass.
     */
    private final SupportIncludeLoadingBinding mboundView4;

    public TableListActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root once and returns the seven-slot array that the private
        // constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TableListActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four is the local field count, the LiveData slots 0 to 3 shared by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (FrameLayout) bindings[6]
            , (FrameLayout) bindings[1]
            , (RecyclerView) bindings[2]
            , (RecyclerView) bindings[3]
            , (TitleBar) bindings[5]
            );
        // Tags used to locate views during mapping are cleared once the fields hold the views.
        this.emptyFrame.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (SupportIncludeLoadingBinding) bindings[4];
        // Registering the include as contained routes its rebind requests through this binding.
        setContainedBinding(this.mboundView4);
        this.recyclerView.setTag(null);
        this.secondRecyclerView.setTag(null);
        setRootTag(root);
        // Leaves only the all-bindings bit 0x20, replacing the all-ones field initializer, so the
        // first pass pushes every value.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock; the include can still have pending work when these
        // are clear.
        synchronized(this) {
                if (this.mDirtyFlags != 0) {
                    return true;
                }
        }
        if (this.mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because every mask tested in executeBindings contains
                // 0x20.
                this.mDirtyFlags = 0x20L;
        }
        this.mboundView4.invalidateAll();
            requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 video items, 1
        // init-net-error, 2 loading, 3 table list.
        switch (localFieldId) {
            case 0 :
                return onChangeListItems((MutableLiveData<List<VideoItemModel>>) variable, fieldId);
            case 1 :
                return onChangeLoading((LiveData<Boolean>) variable, fieldId);
            case 2 :
                return onChangeStatus((LiveData<Boolean>) variable, fieldId);
            case 3 :
                return onChangeListData((LiveData<List<Object>>) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeListItems(MutableLiveData<List<VideoItemModel>> ListItems, int fieldId) {
        // Only fieldId 0, a change of the whole LiveData value, marks the slot dirty; returning
        // true lets the base class schedule the rebind. The other three handlers keep the same
        // rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(LiveData<Boolean> Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatus(LiveData<Boolean> Status, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListData(LiveData<List<Object>> ListData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding is given the same owner, so both bind against one lifecycle.
        this.mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is accepted, and its value must be a TableListViewModel or the cast
        // throws; any other id returns false and changes nothing.
        if (3 == variableId) {
            setListViewModel((TableListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListViewModel(TableListViewModel ListViewModel) {
        // Bit 0x10 is in every mask, so a new model makes the next pass reread all four LiveData
        // values and the retry action.
        this.mListViewModel = ListViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step, so a change arriving during the pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TableListViewModel listViewModel = mListViewModel;
        ItemBindingHolder itemBindingHolder;
        List ListItemsGetValue;
        Boolean StatusGetValue;
        Function0<Unit> listViewModelOnRetry;
        List ListDataGetValue;
        boolean listUtilsIsEmptyListData;
        boolean emptyFrameVisible;
        boolean LoadingGetValue;
        boolean listUtilsIsEmptyListItems;

        // 0x3f is every bit; with none set, all locals keep their null or false defaults and only
        // the include is run.
        if ((dirtyFlags & 0x3fL) != 0) {
            // The holder feeds both bindItems calls, so it is read under the union of their masks,
            // 0x31 and 0x38, which is 0x39.
            if ((dirtyFlags & 0x39L) != 0 && listViewModel != null) {
                itemBindingHolder = listViewModel.getBindingHolder();
            } else {
                itemBindingHolder = null;
            }
            // Video items are read under 0x33 because the first recycler's loading state needs
            // their emptiness, and that state is also redone on an init-net-error change (0x2).
            // With flags 0x2, this list is reread and setLoadingState runs, but bindItems is
            // skipped because its mask 0x31 excludes 0x2.
            if ((dirtyFlags & 0x33L) != 0) {
                LiveData<List<VideoItemModel>> ListItems;
                if (listViewModel != null) {
                    ListItems = listViewModel.getVideoItems();
                } else {
                    ListItems = null;
                }
                // Registering a null LiveData, as when no view model is set, drops the observer
                // held in slot 0.
                updateLiveDataRegistration(0, ListItems);
                if (ListItems != null) {
                    ListItemsGetValue = ListItems.getValue();
                } else {
                    ListItemsGetValue = null;
                }
                listUtilsIsEmptyListItems = ListUtils.isEmpty(ListItemsGetValue);
                if ((dirtyFlags & 0x31L) != 0) {
                    // The empty frame shows when the video list is not non-empty; the value is
                    // computed only under 0x31, the mask that applies it.
                    emptyFrameVisible = !ListUtils.isNotEmpty(ListItemsGetValue);
                } else {
                    emptyFrameVisible = false;
                }
            } else {
                ListItemsGetValue = null;
                listUtilsIsEmptyListItems = false;
                emptyFrameVisible = false;
            }
            // Both setLoadingState calls need init-net-error, so its mask 0x3b is the union of
            // theirs, 0x33 and 0x3a.
            if ((dirtyFlags & 0x3bL) != 0) {
                LiveData<Boolean> Loading;
                if (listViewModel != null) {
                    Loading = listViewModel.getInitNetError();
                } else {
                    Loading = null;
                }
                updateLiveDataRegistration(1, Loading);
                // safeUnbox turns a null value or a missing LiveData into false.
                LoadingGetValue = safeUnbox(Loading != null ? Loading.getValue() : null);
            } else {
                LoadingGetValue = false;
            }
            // The loading LiveData only feeds the include, so it is read just for its own bit, the
            // view model bit or the all bit.
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData<Boolean> Status;
                if (listViewModel != null) {
                    Status = listViewModel.getLoading();
                } else {
                    Status = null;
                }
                updateLiveDataRegistration(2, Status);
                if (Status != null) {
                    StatusGetValue = Status.getValue();
                } else {
                    StatusGetValue = null;
                }
            } else {
                StatusGetValue = null;
            }
            // The retry action is not observed; it is reread only when the view model is replaced
            // or all bindings are invalidated.
            if ((dirtyFlags & 0x30L) != 0 && listViewModel != null) {
                listViewModelOnRetry = listViewModel.getRetryAction();
            } else {
                listViewModelOnRetry = null;
            }
            // With flags 0x8 (only the table list changed), this list and init-net-error are
            // reread, and the second recycler is rebound with its loading state set. The first
            // recycler and the empty frame keep their state.
            if ((dirtyFlags & 0x3aL) != 0) {
                LiveData<List<Object>> ListData;
                if (listViewModel != null) {
                    ListData = listViewModel.getTableList();
                } else {
                    ListData = null;
                }
                updateLiveDataRegistration(3, ListData);
                if (ListData != null) {
                    ListDataGetValue = ListData.getValue();
                } else {
                    ListDataGetValue = null;
                }
                listUtilsIsEmptyListData = ListUtils.isEmpty(ListDataGetValue);
            } else {
                ListDataGetValue = null;
                listUtilsIsEmptyListData = false;
            }
        } else {
            emptyFrameVisible = false;
            itemBindingHolder = null;
            StatusGetValue = null;
            listUtilsIsEmptyListItems = false;
            ListItemsGetValue = null;
            listViewModelOnRetry = null;
            LoadingGetValue = false;
            ListDataGetValue = null;
            listUtilsIsEmptyListData = false;
        }
        // Each apply block uses the same mask as the reads it needs, so locals left at null
        // defaults are never pushed.
        if ((dirtyFlags & 0x31L) != 0) {
            ViewBindingKt.setVisible(this.emptyFrame, emptyFrameVisible);
            DataBindingAdapter.bindItems(this.recyclerView, itemBindingHolder, ListItemsGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.mboundView4.setLoading(StatusGetValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Qualified names are needed because the imported ViewBindingKt is the one that
            // provides setVisible. Both recyclers get the same retry action.
            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadandretry.ViewBindingKt.setOnRetry(this.recyclerView, listViewModelOnRetry);
            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadandretry.ViewBindingKt.setOnRetry(this.secondRecyclerView, listViewModelOnRetry);
        }
        if ((dirtyFlags & 0x33L) != 0) {
            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadandretry.ViewBindingKt.setLoadingState(this.recyclerView, listUtilsIsEmptyListItems, LoadingGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            DataBindingAdapter.bindItems(this.secondRecyclerView, itemBindingHolder, ListDataGetValue);
        }
        if ((dirtyFlags & 0x3aL) != 0) {
            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadandretry.ViewBindingKt.setLoadingState(this.secondRecyclerView, listUtilsIsEmptyListData, LoadingGetValue);
        }
        // The include runs its pending bindings after setLoading has given it the new value.
        executeBindingsOn(mboundView4);
    }
    // dirty flags: 0x1 list items, 0x2 loading, 0x4 status, 0x8 list data, 0x10 listViewModel, 0x20 all bindings
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
