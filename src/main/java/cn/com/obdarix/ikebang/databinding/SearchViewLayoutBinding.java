/*
 * Binds a SearchViewModel to a scrolling panel with two TagFlowLayouts, two LinearLayout
 * containers, a clear button and a plain view whose visibility follows tagsContainer. Five
 * MutableLiveData fields are observed in slots 0 to 4, and each sets one bit when it changes;
 * setViewModel sets 0x20 and invalidateAll sets 0x40. executeBindings takes the bits, recomputes
 * the tag lists, listeners and visibilities they affect, and applies them to the views. Each
 * container is visible only when progressVisible is true and its own flag is also true, and those
 * two flags are read only in that case. The clear button forwards clicks to the view model's
 * clearHistory through a numbered callback.
 */
package cn.com.obdarix.ikebang.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.obdarix.ikebang.search.ui.main.SearchViewModel;
import cn.com.obdarix.ikebang.support.flowlayout.TagFlowLayout;
import cn.com.obdarix.ikebang.support.mvvm.bindingadapter.tagflowlayout.ViewBinding;

import java.util.ArrayList;
import java.util.List;

public class SearchViewLayoutBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is located by id alone; every captured view carries a binding tag.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final TextView clearButton;
    public final LinearLayout historyContainer;
    public final TagFlowLayout historyTagsLayout;
    public final TagFlowLayout hotTagsLayout;
    private final android.widget.ScrollView mboundView0;
    private final android.view.View mboundView4;
    public final LinearLayout tagsContainer;
    // variables
    private cn.com.obdarix.ikebang.search.ui.main.SearchViewModel mViewModel;
    // listeners
    private final View.OnClickListener mCallback11;

    public SearchViewLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is the number of observed LiveData slots, which matches the cases in onFieldChange.
        super(bindingComponent, root, 5);
        // All seven slots are filled from binding tags, so every captured view has its tag cleared
        // after the cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.clearButton = (android.widget.TextView) bindings[3];
        this.clearButton.setTag(null);
        this.historyContainer = (android.widget.LinearLayout) bindings[5];
        this.historyContainer.setTag(null);
        this.historyTagsLayout = (cn.com.obdarix.ikebang.support.flowlayout.TagFlowLayout) bindings[6];
        this.historyTagsLayout.setTag(null);
        this.hotTagsLayout = (cn.com.obdarix.ikebang.support.flowlayout.TagFlowLayout) bindings[2];
        this.hotTagsLayout.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.tagsContainer = (android.widget.LinearLayout) bindings[1];
        this.tagsContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Sets only 0x40, which appears in every compute mask and is the only bit that attaches the
     * click listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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

    /**
     * Accepts only variable id 5, for the view model; any other id returns false.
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
     * 0x20 re-runs every block that reads the model, which re-registers slots 0 to 4 to the new
     * model's LiveData.
     */
    public void setViewModel(cn.com.obdarix.ikebang.search.ui.main.SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * These slot numbers must match the first argument of each updateLiveDataRegistration call in
     * executeBindings and the bits 0x1 to 0x10 set by the helpers.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSuggestionWords((android.arch.lifecycle.MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 1 :
                return onChangeViewModelProgressVisible((android.arch.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelHistoryKeywords((android.arch.lifecycle.MutableLiveData<java.util.ArrayList<java.lang.String>>) object, fieldId);
            case 3 :
                return onChangeViewModelHistoryVisible((android.arch.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelHotHistoryVisible((android.arch.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Like the other helpers, it reacts only to fieldId 0, the whole-value change: it sets its
     * slot bit and returns true so that a rebind is scheduled.
     */
    private boolean onChangeViewModelSuggestionWords(android.arch.lifecycle.MutableLiveData<java.util.List<java.lang.String>> ViewModelSuggestionWords, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressVisible(android.arch.lifecycle.MutableLiveData<Boolean> ViewModelProgressVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHistoryKeywords(android.arch.lifecycle.MutableLiveData<java.util.ArrayList<java.lang.String>> ViewModelHistoryKeywords, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHistoryVisible(android.arch.lifecycle.MutableLiveData<Boolean> ViewModelHistoryVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHotHistoryVisible(android.arch.lifecycle.MutableLiveData<Boolean> ViewModelHotHistoryVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and cleared under the lock, and the model is read once into a local, so
     * one pass works on a consistent set of inputs.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        SearchViewModel viewModel = mViewModel;
        // viewModel.hotTagListener
        TagFlowLayout.OnTagClickListener viewModelHotTagListener = null;
        // viewModel.progressVisible.getValue()
        boolean viewModelProgressVisibleGetValue = false;
        // viewModel.historyTagListener
        TagFlowLayout.OnTagClickListener viewModelHistoryTagListener = null;
        // viewModel.historyKeywords.getValue()
        ArrayList<String> viewModelHistoryKeywordsGetValue = null;
        // viewModel.hotTagBinding
        ViewBinding.TagFlowBinding<String> viewModelHotTagBinding = null;
        // viewModel.suggestionWords.getValue()
        List<String> viewModelSuggestionWordsGetValue = null;

        if ((dirtyFlags & 0x7fL) != 0) {
            // The listeners come from plain getters, not LiveData, so only a new model (0x20) or a
            // full invalidate (0x40) refreshes them.
            if ((dirtyFlags & 0x60L) != 0) {
                if (viewModel != null) {
                    // read viewModel.hotTagListener
                    viewModelHotTagListener = viewModel.getHotTagListener();
                    // read viewModel.historyTagListener
                    viewModelHistoryTagListener = viewModel.getHistoryTagListener();
                }
            }
            if ((dirtyFlags & 0x61L) != 0) {
                MutableLiveData<List<String>> viewModelSuggestionWords = null;
                if (viewModel != null) {
                    // read viewModel.suggestionWords
                    viewModelSuggestionWords = viewModel.getSuggestionWords();
                }
                updateLiveDataRegistration(0, viewModelSuggestionWords);
                if (viewModelSuggestionWords != null) {
                    // read viewModel.suggestionWords.getValue()
                    viewModelSuggestionWordsGetValue = viewModelSuggestionWords.getValue();
                }
            }
            // progressVisible feeds both container visibilities, so its mask 0x7a includes the
            // slot bits 0x8 and 0x10 of the two visibility flags as well as its own 0x2.
            if ((dirtyFlags & 0x7aL) != 0) {
                MutableLiveData<Boolean> viewModelProgressVisible = null;
                if (viewModel != null) {
                    // read viewModel.progressVisible
                    viewModelProgressVisible = viewModel.getProgressVisible();
                }
                updateLiveDataRegistration(1, viewModelProgressVisible);
                viewModelProgressVisibleGetValue = ViewDataBinding.safeUnbox(viewModelProgressVisible != null ? viewModelProgressVisible.getValue() : null);
                // When progressVisible is true, bit 0x400 is set in the local flags, and that is
                // what makes the hotHistoryVisible block below run; when it is false, that flag is
                // neither read nor re-registered, because the container is GONE either way.
                if ((dirtyFlags & 0x72L) != 0) {
                    if (viewModelProgressVisibleGetValue) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // historyVisible follows the same scheme: 0x4000 is set only when progressVisible
                // is true, and it gates the read further down.
                if ((dirtyFlags & 0x6aL) != 0) {
                    if (viewModelProgressVisibleGetValue) {
                        dirtyFlags |= 0x4000L;
                    }
                    else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            }
            // The history list stays null when the model, its LiveData or its value is null.
            if ((dirtyFlags & 0x64L) != 0) {
                MutableLiveData<ArrayList<String>> viewModelHistoryKeywords = null;
                if (viewModel != null) {
                    // read viewModel.historyKeywords
                    viewModelHistoryKeywords = viewModel.getHistoryKeywords();
                }
                updateLiveDataRegistration(2, viewModelHistoryKeywords);
                if (viewModelHistoryKeywords != null) {
                    // read viewModel.historyKeywords.getValue()
                    viewModelHistoryKeywordsGetValue = viewModelHistoryKeywords.getValue();
                }
            }
            // hotTagBinding is read again whenever either tag list is, because both setTags calls
            // below take it; mask 0x65 covers suggestion words, history keywords and the model
            // bits.
            if ((dirtyFlags & 0x65L) != 0) {
                if (viewModel != null) {
                    // read viewModel.hotTagBinding
                    viewModelHotTagBinding = viewModel.getHotTagBinding();
                }
            }
        }
        // viewModel.historyVisible.getValue()
        Boolean viewModelHistoryVisibleGetValue = null;
        // Runs only when the progressVisible block has just set 0x4000, so progressVisible must be
        // evaluated before this check.
        if ((dirtyFlags & 0x4000L) != 0) {
            MutableLiveData<Boolean> viewModelHistoryVisible = null;
            if (viewModel != null) {
                // read viewModel.historyVisible
                viewModelHistoryVisible = viewModel.getHistoryVisible();
            }
            updateLiveDataRegistration(3, viewModelHistoryVisible);
            if (viewModelHistoryVisible != null) {
                // read viewModel.historyVisible.getValue()
                viewModelHistoryVisibleGetValue = viewModelHistoryVisible.getValue();
            }
        }
        // viewModel.hotHistoryVisible.getValue()
        Boolean viewModelHotHistoryVisibleGetValue = null;
        // Gated by 0x400 in the same way, so slot 4 is registered only in a pass where
        // progressVisible is true.
        if ((dirtyFlags & 0x400L) != 0) {
            MutableLiveData<Boolean> viewModelHotHistoryVisible = null;
            if (viewModel != null) {
                // read viewModel.hotHistoryVisible
                viewModelHotHistoryVisible = viewModel.getHotHistoryVisible();
            }
            updateLiveDataRegistration(4, viewModelHotHistoryVisible);
            if (viewModelHotHistoryVisible != null) {
                // read viewModel.hotHistoryVisible.getValue()
                viewModelHotHistoryVisibleGetValue = viewModelHotHistoryVisible.getValue();
            }
        }
        // viewModel.progressVisible.getValue() ? viewModel.hotHistoryVisible.getValue() : false
        int historyContainerVisibility = 0;
        if ((dirtyFlags & 0x72L) != 0) {
            // A null flag value unboxes to false. For example, progressVisible true with
            // hotHistoryVisible null gives false, so historyContainer becomes GONE;
            // progressVisible false gives GONE without the flag being read.
            boolean showHistoryContainer = ViewDataBinding.safeUnbox(Boolean.valueOf(viewModelProgressVisibleGetValue ? ViewDataBinding.safeUnbox(viewModelHotHistoryVisibleGetValue) : false));
            if ((dirtyFlags & 0x72L) != 0) {
                if (showHistoryContainer) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            historyContainerVisibility = showHistoryContainer ? View.VISIBLE : View.GONE;
        }
        // viewModel.progressVisible.getValue() ? viewModel.historyVisible.getValue() : false
        int tagsContainerVisibility = 0;
        // tagsContainer follows the same rule, using historyVisible in place of hotHistoryVisible.
        if ((dirtyFlags & 0x6aL) != 0) {
            boolean showTagsContainer = ViewDataBinding.safeUnbox(Boolean.valueOf(viewModelProgressVisibleGetValue ? ViewDataBinding.safeUnbox(viewModelHistoryVisibleGetValue) : false));
            if ((dirtyFlags & 0x6aL) != 0) {
                if (showTagsContainer) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
            tagsContainerVisibility = showTagsContainer ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x6aL) != 0) {
            this.tagsContainer.setVisibility(tagsContainerVisibility);
            // The view at slot 4 takes tagsContainer's visibility, so the two appear and disappear
            // together.
            this.mboundView4.setVisibility(tagsContainerVisibility);
        }
        if ((dirtyFlags & 0x72L) != 0) {
            this.historyContainer.setVisibility(historyContainerVisibility);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            ViewBinding.setOnTagClickListener(this.hotTagsLayout, viewModelHotTagListener);
            ViewBinding.setOnTagClickListener(this.historyTagsLayout, viewModelHistoryTagListener);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // hotTagsLayout is filled from historyKeywords and historyTagsLayout from
            // suggestionWords, and both use the hot tag binding.
            ViewBinding.setTags(this.hotTagsLayout, viewModelHistoryKeywordsGetValue, viewModelHotTagBinding);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            ViewBinding.setTags(this.historyTagsLayout, viewModelSuggestionWordsGetValue, viewModelHotTagBinding);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // mCallback11 is one fixed object, so it is attached only on a full invalidate and not
            // on every model change.
            this.clearButton.setOnClickListener(mCallback11);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        cn.com.obdarix.ikebang.search.ui.main.SearchViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The model is read at click time, not when the listener was attached, so a click after
        // setViewModel reaches the current model, and with no model the click does nothing.
        // sourceId is not checked because only callback 1 exists.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.clearHistory();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
