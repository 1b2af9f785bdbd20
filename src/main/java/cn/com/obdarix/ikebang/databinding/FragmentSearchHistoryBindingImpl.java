/*
 * Binds a search-history screen to a SearchHistoryViewModel. The saved history and the hot words
 * are LiveData lists observed in slots 0 and 1, and each fills its own tag flow layout through one
 * shared tag binding. A missing or empty history hides the history container and a second view
 * along with it. Tag-click listeners come from the view model and are rebound only when the view
 * model changes or everything is invalidated, while the clear button's listener is attached once
 * and calls clearHistory.
 */
package cn.com.obdarix.ikebang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.com.obdarix.ikebang.generated.callback.OnClickListener;
import cn.com.obdarix.ikebang.search.ui.viewmodel.SearchHistoryViewModel;
import cn.com.obdarix.ikebang.support.flowlayout.TagFlowLayout;
import cn.com.obdarix.ikebang.support.mvvm.bindingadapter.tagflowlayout.ViewBinding;

import java.util.ArrayList;
import java.util.List;

public class FragmentSearchHistoryBindingImpl extends FragmentSearchHistoryBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only slot 6, which becomes clearContainer, is found by resource id; slots 0 to 5 are
        // bound views.
        sViewsWithIds.put(2131296569, 6);
    }
    // views
    private final ScrollView mboundView0;
    /**
     * A plain view in slot 4 whose only binding is sharing the history container's visibility.
     */
    private final View mboundView4;
    // listeners
    private final View.OnClickListener mCallback1;

    public FragmentSearchHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 is the ScrollView root, 1 to 5 are bound views, and 6 is the view found
        // by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSearchHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[6]
            , (TagFlowLayout) bindings[2]
            , (TagFlowLayout) bindings[5]
            , (TextView) bindings[3]
            );
        this.historyContainer.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.historyFlow.setTag(null);
        this.hotFlow.setTag(null);
        this.clearButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone is set; it is in every mask, so all views are refreshed and the
                // clear listener is attached.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the viewModel variable
        if (3 == variableId) {
            setViewModel((SearchHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(SearchHistoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in masks 0xd, 0xe and 0xc, so both lists and both tag-click listeners are
            // rebound from the new view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the history LiveData (bit 0x1) and slot 1 the hot-word LiveData (bit 0x2);
        // only fieldId 0 marks a bit.
        switch (localFieldId) {
            case 0 :
                return onChangeModelHistory((MutableLiveData<ArrayList<String>>) object, fieldId);
            case 1 :
                return onChangeModelTags((MutableLiveData<List<String>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelHistory(MutableLiveData<ArrayList<String>> ModelHistory, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTags(MutableLiveData<List<String>> ModelTags, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        SearchHistoryViewModel viewModel = mViewModel;
        int historyVisibility = 0;
        ViewBinding.TagFlowBinding<String> viewModelTagBinding;
        ArrayList<String> viewModelHistoryGetValue;
        List<String> viewModelTagsGetValue;
        TagFlowLayout.OnTagClickListener viewModelHistoryOnTagClickListener;
        TagFlowLayout.OnTagClickListener viewModelHotOnTagClickListener;

        // Bits: 0x1 history, 0x2 hot words, 0x4 view model, 0x8 invalidateAll. The tag binding is
        // read whenever any of these bits is set, because both flows need it.
        if ((dirtyFlags & 0xfL) != 0) {
            if (viewModel != null) {
                viewModelTagBinding = viewModel.getTagBinding();
            } else {
                viewModelTagBinding = null;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData<ArrayList<String>> viewModelHistory;
                if (viewModel != null) {
                    viewModelHistory = viewModel.getSavedHistoryLiveData();
                } else {
                    viewModelHistory = null;
                }
                updateLiveDataRegistration(0, viewModelHistory);
                if (viewModelHistory != null) {
                    viewModelHistoryGetValue = viewModelHistory.getValue();
                } else {
                    viewModelHistoryGetValue = null;
                }
                // For example, a history of ["a"] has size 1, so historyVisibility keeps its
                // initial 0, which is View.VISIBLE; a null or empty list sets View.GONE instead.
                boolean hasHistory = (viewModelHistoryGetValue != null ? viewModelHistoryGetValue.size() : 0) > 0;
                if ((dirtyFlags & 0xdL) != 0) {
                    dirtyFlags |= hasHistory ? 0x20L : 0x10L;
                }
                if (!hasHistory) {
                    historyVisibility = View.GONE;
                }
            } else {
                viewModelHistoryGetValue = null;
            }
            // Listeners depend only on the view model itself (mask 0xc = 0x8|0x4), so a history or
            // hot-word change on its own keeps the listeners already attached.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                viewModelHistoryOnTagClickListener = viewModel.getSavedHistoryClickListener();
                viewModelHotOnTagClickListener = viewModel.getHotWordsClickListener();
            } else {
                viewModelHistoryOnTagClickListener = null;
                viewModelHotOnTagClickListener = null;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData<List<String>> viewModelTags;
                if (viewModel != null) {
                    viewModelTags = viewModel.getHotWordsLiveData();
                } else {
                    viewModelTags = null;
                }
                updateLiveDataRegistration(1, viewModelTags);
                if (viewModelTags != null) {
                    viewModelTagsGetValue = viewModelTags.getValue();
                } else {
                    viewModelTagsGetValue = null;
                }
            } else {
                viewModelTagsGetValue = null;
            }
        } else {
            viewModelHistoryOnTagClickListener = null;
            viewModelTagBinding = null;
            viewModelHotOnTagClickListener = null;
            viewModelHistoryGetValue = null;
            viewModelTagsGetValue = null;
        }
        // historyContainer and the slot 4 view always get the same visibility, and the adapter
        // still receives the list while it is hidden.
        if ((dirtyFlags & 0xdL) != 0) {
            this.historyContainer.setVisibility(historyVisibility);
            this.mboundView4.setVisibility(historyVisibility);
            ViewBinding.bindTagAdapter(this.historyFlow, viewModelHistoryGetValue, viewModelTagBinding);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBinding.bindOnTagClickListener(this.historyFlow, viewModelHistoryOnTagClickListener);
            ViewBinding.bindOnTagClickListener(this.hotFlow, viewModelHotOnTagClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The hot-word flow uses the same tag binding object as the history flow.
            ViewBinding.bindTagAdapter(this.hotFlow, viewModelTagsGetValue, viewModelTagBinding);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only on a full invalidation; the callback reads mViewModel at click time,
            // so a later view model needs no new listener.
            this.clearButton.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int callbackArg_0, View callbackArg_1) {
        // Only one callback exists, so its id is not checked; a click while no view model is set
        // does nothing.
        SearchHistoryViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.clearHistory();
        }
    }
    // dirty flags; all bits stay set until the first invalidateAll()
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
