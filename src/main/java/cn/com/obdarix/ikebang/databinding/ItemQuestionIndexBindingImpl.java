/*
 * Binds one question-index item: a TextView showing a QuestionInfo's index, with background and
 * text colour chosen by whether the question is answered, and a click that passes that
 * QuestionInfo to the EvaluationViewModel. Each setter ORs a bit into mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears the bits and updates the TextView only when the
 * question info or a full invalidation is dirty. No LiveData is observed, so changes made inside a
 * QuestionInfo show only after setQuestionInfo is called again or the binding is invalidated.
 */
package cn.com.obdarix.ikebang.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

public class ItemQuestionIndexBindingImpl extends ItemQuestionIndexBinding implements cn.com.obdarix.ikebang.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes and no views found by id: both views are located through binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.view.View.OnClickListener mCallback1;

    public ItemQuestionIndexBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The map has two entries: index 0 is the FrameLayout root and index 1 is the index
        // TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemQuestionIndexBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new cn.com.obdarix.ikebang.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, invalidate all. Both update checks (0x4 and 0x5) include it, so
                // the first pass attaches the listener and sets the text and colours.
                mDirtyFlags = 0x4L;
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
        // Ids 2 and 3 match the ids each setter sends through notifyPropertyChanged. Any other id
        // returns false.
        if (2 == variableId) {
            setQuestionInfo((cn.com.obdarix.ikebang.evaluation.data.model.QuestionInfo) variable);
        }
        else if (3 == variableId) {
            setViewModel((cn.com.obdarix.ikebang.evaluation.ui.EvaluationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setQuestionInfo(cn.com.obdarix.ikebang.evaluation.data.model.QuestionInfo QuestionInfo) {
        this.mQuestionInfo = QuestionInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setViewModel(cn.com.obdarix.ikebang.evaluation.ui.EvaluationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is part of no check in executeBindings. The view model is read only when a
            // click happens, so a new one changes no view and only causes an empty rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String questionInfoQuestionIndex = null;
        cn.com.obdarix.ikebang.evaluation.data.model.QuestionInfo questionInfo = mQuestionInfo;
        Drawable mboundView1Background = null;
        int mboundView1TextColor = 0;
        boolean questionInfoIsAnswered = false;
        cn.com.obdarix.ikebang.evaluation.ui.EvaluationViewModel viewModel = mViewModel;

        // 0x5 is the question info bit plus invalidate all. With a null QuestionInfo the text
        // stays null and isAnswered stays false, which gives the unanswered look.
        if ((dirtyFlags & 0x5L) != 0) {



                if (questionInfo != null) {
                    questionInfoQuestionIndex = questionInfo.getQuestionIndex();
                    questionInfoIsAnswered = questionInfo.isAnswered();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(questionInfoIsAnswered) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // Answered uses the first drawable and colour resource of each pair, and
                // unanswered uses the second.
                mboundView1Background = (questionInfoIsAnswered) ? (androidx.databinding.ViewDataBinding.getDrawableFromResource(mboundView1, 2131230940)) : (androidx.databinding.ViewDataBinding.getDrawableFromResource(mboundView1, 2131230941));
                mboundView1TextColor = (questionInfoIsAnswered) ? (androidx.databinding.ViewDataBinding.getColorFromResource(mboundView1, 2131099824)) : (androidx.databinding.ViewDataBinding.getColorFromResource(mboundView1, 2131099809));
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full invalidation, since the one callback reads the current
            // fields when it is clicked.
            this.mboundView1.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView1, mboundView1Background);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, questionInfoQuestionIndex);
            this.mboundView1.setTextColor(mboundView1TextColor);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // questionInfo
        cn.com.obdarix.ikebang.evaluation.data.model.QuestionInfo questionInfo = mQuestionInfo;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        cn.com.obdarix.ikebang.evaluation.ui.EvaluationViewModel viewModel = mViewModel;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Both fields are copied to locals when the click happens. A null view model makes the
        // click do nothing, while a null QuestionInfo is still passed to selectQuestionInfo.
        if (viewModelJavaLangObjectNull) {



            viewModel.selectQuestionInfo(questionInfo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): questionInfo
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
