/*
 * Binds one result-index item: a TextView showing a QuestionInfo's index, with text colour chosen
 * by whether the question is of the special type. Its background comes from the special type, or
 * otherwise from whether the answer was correct. A click passes that QuestionInfo to the
 * EvaluationViewModel's selectQuestionInfo. Each setter ORs a bit into mDirtyFlags and requests a
 * rebind, and executeBindings takes and clears the bits. The special-type test adds a local bit
 * that decides whether correctness is read in the same pass. No LiveData is observed, so the view
 * changes only through the setters or invalidateAll.
 */
package cn.com.obdarix.ikebang.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

public class ItemQuestionReslutIndexBindingImpl extends ItemQuestionReslutIndexBinding implements cn.com.obdarix.ikebang.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes and no views found by id: the root and the TextView are both located through
        // binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.view.View.OnClickListener mCallback1;

    public ItemQuestionReslutIndexBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemQuestionReslutIndexBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, so onFieldChange always returns false.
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
                // 0x4 is flag 2, invalidate all, contained in the 0x5 and 0x4 checks, so the first
                // pass sets the listener, text, colour and background.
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
            // Bit 0x2 is part of no check in executeBindings. The view model is used only at click
            // time, so setting it changes no view.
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
        cn.com.obdarix.ikebang.evaluation.ui.EvaluationViewModel viewModel = mViewModel;
        Drawable mboundView1CorrectnessBackground = null;
        int mboundView1TextColor = 0;
        Drawable mboundView1Background = null;
        boolean questionInfoIsSpecialType = false;

        // Runs on a question info change or a full invalidation. With a null QuestionInfo, the
        // index stays null and isSpecialType stays false, so the non-special path is taken.
        if ((dirtyFlags & 0x5L) != 0) {



                if (questionInfo != null) {
                    questionInfoQuestionIndex = questionInfo.getQuestionIndex();
                    questionInfoIsSpecialType = questionInfo.isSpecialType();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(questionInfoIsSpecialType) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        // 0x8 is also tested below. Setting it in the local copy makes the
                        // correctness block run in this same pass, and only when the question is
                        // not of the special type.
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // Special type picks the first colour resource of the pair and every other
                // question the second.
                mboundView1TextColor = (questionInfoIsSpecialType) ? (androidx.databinding.ViewDataBinding.getColorFromResource(mboundView1, 2131099809)) : (androidx.databinding.ViewDataBinding.getColorFromResource(mboundView1, 2131099824));
        }
        // only computed when the question is not of the special type
        if ((dirtyFlags & 0x8L) != 0) {
            java.lang.Boolean questionInfoIsCorrect = null;

            // questionInfo can be null here, since 0x8 is set whenever isSpecialType is false, and
            // that includes a null QuestionInfo.
            if (questionInfo != null) {
                questionInfoIsCorrect = questionInfo.isCorrect();
            }


            // A null isCorrect, or a null QuestionInfo, unboxes to false and shows the incorrect
            // background.
            boolean questionInfoIsCorrectValue = androidx.databinding.ViewDataBinding.safeUnbox(questionInfoIsCorrect);
            if((dirtyFlags & 0x8L) != 0) {
                if(questionInfoIsCorrectValue) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // Correct picks the first drawable resource and incorrect the second.
                mboundView1CorrectnessBackground = ((questionInfoIsCorrectValue) ? (androidx.databinding.ViewDataBinding.getDrawableFromResource(mboundView1, 2131230938)) : (androidx.databinding.ViewDataBinding.getDrawableFromResource(mboundView1, 2131230942)));
        }
        if ((dirtyFlags & 0x5L) != 0) {

                // Special type overrides correctness with its own drawable. For example, a special
                // question ignores isCorrect, while a non-special one that is correct gets the
                // value computed in the block above.
                mboundView1Background = (questionInfoIsSpecialType) ? (androidx.databinding.ViewDataBinding.getDrawableFromResource(mboundView1, 2131230936)) : (mboundView1CorrectnessBackground);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full invalidation, since the one callback reads the current
            // fields when it is clicked.
            this.mboundView1.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Background, text and colour are applied together whenever the question info or
            // invalidate bit is set, so they always come from the same QuestionInfo.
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
        flag 3 (0x8L): questionInfo is not of the special type
    flag mapping end*/
}
