/*
 * Binds an evaluation screen to an EvaluationViewModel. Three LiveData values feed the views:
 * current progress goes to textView4, timer text goes to textView3, and the question list goes to
 * a RecyclerView. Six views send their clicks to view-model actions. A new view model or a change
 * in any observed LiveData sets bits in mDirtyFlags and asks for a rebind. executeBindings then
 * takes and clears those bits under the lock and refreshes only the views whose bits are set.
 * Clicks arrive in _internalCallbackOnClick by numeric source id, and each action is skipped while
 * no view model is set.
 */
package cn.com.obdarix.ikebang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.obdarix.ikebang.evaluation.data.model.QuestionInfo;
import cn.com.obdarix.ikebang.evaluation.ui.EvaluationViewModel;
import cn.com.obdarix.ikebang.generated.callback.OnClickListener;
import cn.com.obdarix.ikebang.support.title.TitleBar;
import cn.like.library.DataBindingAdapter;
import cn.like.library.ItemBindingHolder;

import java.util.List;

/**
 * Implements OnClickListener.Listener so that each of the six callback objects can pass its click,
 * tagged with its id, back to this binding.
 */
public class EvaluationActivityBindingImpl extends EvaluationActivityBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the resource ids of views that carry no bound expression to slots 10 to 19 of the array
     * that mapBindings fills; slots 0 to 9 hold the root and the bound views, whose tags the
     * constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // 0x1 progress, 0x2 timer, 0x4 questions, 0x8 view model, 0x10 everything
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    /**
     * Each callback holds this binding and a fixed source id, which is the digit in the field
     * name. The mapping from view to id is set in executeBindings, and the id picks the action in
     * _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback2;

    static {
        sViewsWithIds.put(2131296798, 10);
        sViewsWithIds.put(cn.com.obdarix.ikebang.R.id.scrollView, 11);
        sViewsWithIds.put(2131296349, 12);
        sViewsWithIds.put(2131296549, 13);
        sViewsWithIds.put(2131296544, 14);
        sViewsWithIds.put(2131296694, 15);
        sViewsWithIds.put(2131297039, 16);
        sViewsWithIds.put(2131297001, 17);
        sViewsWithIds.put(2131296458, 18);
        sViewsWithIds.put(2131296739, 19);
    }

    public EvaluationActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks for 20 slots, indices 0 to 19, so the highest index used by sViewsWithIds (19)
        // fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private EvaluationActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching the slots 0, 1 and 2 used by
        // updateLiveDataRegistration and onFieldChange. Each view is cast from its slot, and the
        // order must match the superclass constructor's parameters.
        super(bindingComponent, root, 3
            , (ConstraintLayout) bindings[12]
            , (Group) bindings[18]
            , (ImageView) bindings[2]
            , (ImageView) bindings[14]
            , (ImageView) bindings[5]
            , (ImageView) bindings[13]
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[9]
            , (ScrollView) bindings[11]
            , (ScrollView) bindings[15]
            , (Space) bindings[19]
            , (TitleBar) bindings[10]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[17]
            , (TextView) bindings[8]
            , (TextView) bindings[16]
            );
        this.imageView1.setTag(null);
        this.imageView3.setTag(null);
        this.imageView5.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        this.textView4.setTag(null);
        this.textView6.setTag(null);
        this.textView3.setTag(null);
        // Links the root view to this binding once the bound views' tags have been cleared.
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 6);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        mCallback5 = new OnClickListener(this, 5);
        mCallback4 = new OnClickListener(this, 4);
        mCallback2 = new OnClickListener(this, 2);
        // Runs last, after every final field is set, so the first executeBindings does a full
        // bind. Until this point mDirtyFlags is -1, which has every bit set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x10 alone passes every mask checked in
                // executeBindings (0x1f, 0x19, 0x1a, 0x1c and 0x10), so any other bits would add
                // nothing.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 3, the view model, is accepted. Any other id returns false, so the
        // caller knows nothing was set.
        if (3 == variableId) {
            setViewModel((EvaluationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(EvaluationViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x8 makes all three LiveData groups re-read and re-register against the new view
            // model on the next bind. The click listeners are not re-set, since they read
            // mViewModel at click time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is the
        // getCurrentProgress LiveData, 1 is getTimerText and 2 is getQuestionList. Returning true
        // tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitle((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelQuestions((LiveData<List<QuestionInfo>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(MutableLiveData<String> viewModelTitle, int fieldId) {
        // LiveData changes are reported with field id 0; any other id leaves the flags alone and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(MutableLiveData<String> viewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelQuestions(LiveData<List<QuestionInfo>> viewModelQuestions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are read and reset inside one lock, so a change that arrives during the bind
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        EvaluationViewModel viewModel = mViewModel;
        String viewModelTitleGetValue;
        String viewModelSubtitleGetValue;
        ItemBindingHolder viewModelItemBindingHolder;
        List viewModelQuestionsGetValue;

        // 0x1f covers all five bits. When none are set, every value is left null and no view below
        // is touched.
        if ((dirtyFlags & 0x1fL) != 0L) {
            // 0x19 = progress 0x1 | view model 0x8 | everything 0x10.
            if ((dirtyFlags & 0x19L) != 0L) {
                LiveData viewModelTitle;
                if (viewModel != null) {
                    viewModelTitle = viewModel.getCurrentProgress();
                } else {
                    viewModelTitle = null;
                }
                // Moves observation of slot 0 to the current view model's LiveData. A null drops
                // the old observer, so a replaced view model's progress stops triggering rebinds.
                updateLiveDataRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    // getValue may still be null before the first value is posted; setText then
                    // receives null.
                    viewModelTitleGetValue = (String) viewModelTitle.getValue();
                } else {
                    viewModelTitleGetValue = null;
                }
            } else {
                viewModelTitleGetValue = null;
            }
            // 0x1a = timer 0x2 | view model 0x8 | everything 0x10.
            if ((dirtyFlags & 0x1aL) != 0L) {
                LiveData viewModelSubtitle;
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.getTimerText();
                } else {
                    viewModelSubtitle = null;
                }
                updateLiveDataRegistration(1, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    viewModelSubtitleGetValue = (String) viewModelSubtitle.getValue();
                } else {
                    viewModelSubtitleGetValue = null;
                }
            } else {
                viewModelSubtitleGetValue = null;
            }
            // 0x1c = questions 0x4 | view model 0x8 | everything 0x10. The item binding holder is
            // fetched alongside the list so the adapter always gets both from the same view model.
            if ((dirtyFlags & 0x1cL) != 0L) {
                LiveData<List<QuestionInfo>> viewModelQuestions;
                if (viewModel != null) {
                    viewModelItemBindingHolder = viewModel.getItemBindingHolder();
                    viewModelQuestions = viewModel.getQuestionList();
                } else {
                    viewModelQuestions = null;
                    viewModelItemBindingHolder = null;
                }
                updateLiveDataRegistration(2, viewModelQuestions);
                viewModelQuestionsGetValue = viewModelQuestions != null ? viewModelQuestions.getValue() : null;
            } else {
                viewModelQuestionsGetValue = null;
                viewModelItemBindingHolder = null;
            }
        } else {
            viewModelTitleGetValue = null;
            viewModelSubtitleGetValue = null;
            viewModelQuestionsGetValue = null;
            viewModelItemBindingHolder = null;
        }
        // The callbacks are final and never change, so the listeners are attached only on a full
        // rebind (0x10).
        if ((dirtyFlags & 0x10L) != 0L) {
            // Wiring: imageView1 goes to id 2 (hideView), imageView3 to 5 and textView6 to 6 (both
            // toggleView), imageView5 to 1 (showView), textView1 to 4 (nextQuestion), and
            // textView2 to 3 (previousQuestion).
            this.imageView1.setOnClickListener(mCallback2);
            this.imageView3.setOnClickListener(mCallback5);
            this.imageView5.setOnClickListener(mCallback1);
            this.textView1.setOnClickListener(mCallback4);
            this.textView2.setOnClickListener(mCallback3);
            this.textView6.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            // With no view model, both the holder and the list passed here are null.
            DataBindingAdapter.bindItems(this.recyclerView, viewModelItemBindingHolder, viewModelQuestionsGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            // Uses the same 0x19 mask as the block that computed viewModelTitleGetValue, so the
            // value is never a stale default when this runs.
            TextViewBindingAdapter.setText(this.textView4, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            TextViewBindingAdapter.setText(this.textView3, viewModelSubtitleGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // For example, a tap on imageView3 fires mCallback5, which arrives here with sourceId 5
        // and toggles the RecyclerView. Ids 5 and 6 do the same thing.
        switch(sourceId) {
            case 1: {
                EvaluationViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // showView and hideView both receive the same group view.
                    viewModel.showView(this.group);
                }
                break;
            }
            case 2: {
                EvaluationViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.hideView(this.group);
                }
                break;
            }
            case 3: {
                EvaluationViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.previousQuestion();
                }
                break;
            }
            case 4: {
                EvaluationViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // nextQuestion is the only action that receives the clicked view itself.
                    viewModel.nextQuestion(view);
                }
                break;
            }
            case 5: {
                EvaluationViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.toggleView(this.recyclerView);
                }
                break;
            }
            case 6: {
                EvaluationViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.toggleView(this.recyclerView);
                }
                break;
            }
            default:
                break;
        }
    }
}
