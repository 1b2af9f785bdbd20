/*
 * Binds the test-paper result screen to a TestPaperResultViewModel. It caches the layout's views,
 * watches three observable sources on the view model, and pushes their values into view
 * visibility, the score text and a RecyclerView item list. Each source change, view-model swap or
 * full invalidation sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits under the lock and refreshes only the views whose mask overlaps them.
 * Clicks on the score and wrong-count texts come back through _internalCallbackOnClick, which
 * forwards them to the current view model.
 */
package cn.com.obdarix.ikebang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.obdarix.ikebang.evaluation.ui.result.TestPaperResultViewModel;
import cn.com.obdarix.ikebang.generated.callback.OnClickListener;
import cn.com.obdarix.ikebang.support.mvvm.bindingadapter.ViewBindingKt;
import cn.com.obdarix.ikebang.support.title.TitleBar;
import cn.like.library.DataBindingAdapter;
import cn.like.library.ItemBindingHolder;

import java.util.List;

public class TestPaperResultActivityBindingImpl extends TestPaperResultActivityBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to binding-array slots 6 to 10 so mapBindings can find views that
     * carry no binding expression; slots 0 to 5 hold the root and the views that are bound.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296798, 6);
        sViewsWithIds.put(2131296551, 7);
        sViewsWithIds.put(2131297000, 8);
        sViewsWithIds.put(2131296564, 9);
        sViewsWithIds.put(2131297048, 10);
    }
    private final ConstraintLayout mboundView0;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    public TestPaperResultActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven slots cover the indices 0 to 10 read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private TestPaperResultActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observable fields, matching the registration ids 0, 1 and 2
        // used in executeBindings and onFieldChange.
        super(bindingComponent, root, 3
            , (ImageView) bindings[2]
            , (ImageView) bindings[7]
            , (ImageView) bindings[9]
            , (RecyclerView) bindings[1]
            , (TitleBar) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[10]
            );
        // Clears the tags that marked these views for binding, since each view is now held
        // directly.
        this.headerImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.scoreText.setTag(null);
        this.timeText.setTag(null);
        this.wrongCountText.setTag(null);
        setRootTag(root);
        // The callback ids 1 and 2 select the branch taken in _internalCallbackOnClick.
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        // Sets the full-invalidation bit so the first executeBindings refreshes every view and
        // attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidation bit, and every mask in executeBindings includes
                // it, so assigning it rather than OR-ing loses nothing a narrower bit would have
                // triggered.
                mDirtyFlags = 0x10L;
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
        // Only variable id 3 is accepted; any other id leaves the binding unchanged and returns
        // false to tell the caller it was not handled.
        if (3 == variableId) {
            setViewModel((TestPaperResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(TestPaperResultViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 marks a new view model and is part of every view-updating mask, so all three
            // sources are re-read and re-registered against the new object.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration: 0 is
        // the exercise-mode flag, 1 the show-report flag and 2 the item list.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelExpanded((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelReady((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelResults((LiveData<List<Object>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelExpanded(ObservableBoolean ViewModelExpanded, int fieldId) {
        // Only fieldId 0, a change of the whole observable, dirties the binding; any other field
        // id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReady(ObservableBoolean ViewModelReady, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelResults(LiveData<List<Object>> ViewModelResults, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means that changes arriving during
            // binding set fresh bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelExpandedBoolean = false;
        String viewModelExpandedText = null;
        LiveData<List<Object>> viewModelResults = null;
        boolean viewModelExpandedNot = false;
        List<Object> viewModelResultsValue = null;
        TestPaperResultViewModel viewModel = mViewModel;
        ItemBindingHolder viewModelResultBinding = null;
        boolean viewModelReadyBoolean = false;
        ObservableBoolean viewModelExpanded = null;
        ObservableBoolean viewModelReady = null;

        // 0x1f is the union of all five bits; with none of them set, no value is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is exercise mode (0x1), view model (0x8) and full invalidation (0x10). For
            // example, if only the exercise-mode flag changes, mDirtyFlags is 0x1, so this block
            // and its matching view block run while the list and report blocks are skipped.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.expanded
                        viewModelExpanded = viewModel.getExerciseMode();
                    }
                    // Re-registers slot 0 on the current ObservableBoolean, or drops the old
                    // listener when the view model or its getter gives null.
                    updateRegistration(0, viewModelExpanded);


                    if (viewModelExpanded != null) {
                        // read viewModel.expanded.get()
                        viewModelExpandedBoolean = viewModelExpanded.get();
                    }


                    if((dirtyFlags & 0x19L) != 0) {
                        if(viewModelExpandedBoolean) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                    // the score text shows one of two string resources depending on the expanded state
                    viewModelExpandedText = ((viewModelExpandedBoolean) ? scoreText.getResources().getString(2131755292) : scoreText.getResources().getString(2131755087));
                    // read !viewModelExpanded
                    viewModelExpandedNot = !viewModelExpandedBoolean;
            }
            // 0x1c is the item list (0x4), view model and full invalidation; the item-binding
            // holder and the current list value are fetched together because bindItems needs both.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.resultBinding
                        viewModelResultBinding = viewModel.getItemBindingHolder();
                        // read viewModel.results
                        viewModelResults = viewModel.getItems();
                    }
                    updateLiveDataRegistration(2, viewModelResults);


                    if (viewModelResults != null) {
                        // read viewModel.results.getValue()
                        viewModelResultsValue = viewModelResults.getValue();
                    }
            }
            // 0x1a is the show-report flag (0x2), view model and full invalidation.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ready
                        viewModelReady = viewModel.getShowReport();
                    }
                    updateRegistration(1, viewModelReady);


                    if (viewModelReady != null) {
                        // read viewModel.ready.get()
                        viewModelReadyBoolean = viewModelReady.get();
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // When exercise mode is true, the header image and time text are hidden and the
            // wrong-count text is shown; when it is false or missing, the reverse.
            ViewBindingKt.setVisible(this.headerImage, viewModelExpandedNot);
            TextViewBindingAdapter.setText(this.scoreText, viewModelExpandedText);
            ViewBindingKt.setVisible(this.timeText, viewModelExpandedNot);
            ViewBindingKt.setVisible(this.wrongCountText, viewModelExpandedBoolean);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // With no view model set, bindItems receives a null holder and a null list.
            DataBindingAdapter.bindItems(this.recyclerView, viewModelResultBinding, viewModelResultsValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Listeners are attached only on full invalidation, because the callback objects never
            // change and read mViewModel at click time.
            this.scoreText.setOnClickListener(mCallback1);
            this.wrongCountText.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The score text's visibility follows the show-report flag, while its wording follows
            // the exercise-mode flag set above.
            ViewBindingKt.setVisible(this.scoreText, viewModelReadyBoolean);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, View callbackArg_0) {
        // Id 1 comes from the score text and opens the report; id 2 comes from the wrong-count
        // text and opens the lesson. A click while no view model is set does nothing.
        switch(callbackId) {
            case 1: {
                TestPaperResultViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel != null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.openReport();
                }
                break;
            }
            case 2: {
                TestPaperResultViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel != null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.openLesson();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
