/*
 * Shows one question as a cell. The QuestionInfo's index becomes the text, its special-type and
 * correct flags choose the text color and background drawable, and a click passes the QuestionInfo
 * to the TestPaperResultViewModel's openQuestion. setQuestionInfo sets bit 0x1, setViewModel 0x2
 * and invalidateAll 0x4; only 0x1 or 0x4 redraw the cell, and only 0x4 attaches the click
 * listener. Nothing is observed, so changes inside a QuestionInfo appear only after it is set
 * again or the binding is invalidated.
 */
package cn.com.obdarix.ikebang.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.com.obdarix.ikebang.evaluation.data.model.QuestionInfo;
import cn.com.obdarix.ikebang.evaluation.ui.result.TestPaperResultViewModel;
import cn.com.obdarix.ikebang.generated.callback.OnClickListener;

public class QuestionReslutItemBindingImpl extends QuestionReslutItemBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    private final FrameLayout mboundView0;
    private final TextView mboundView1;
    private final View.OnClickListener mCallback7;

    // monitor 标识位
    private long mDirtyFlags = -1L;

    public QuestionReslutItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the FrameLayout root and 1 the TextView that shows the question.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private QuestionReslutItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new OnClickListener(this, 1);
        // 变量数值无效，刷新 ui
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Variable id 2 sets the question and id 3 the view model; other ids return false.
        if (2 == variableId) {
            setQuestionInfo((QuestionInfo) variable);
        }
        else if (3 == variableId) {
            setViewModel((TestPaperResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setQuestionInfo(QuestionInfo QuestionInfo) {
        this.mQuestionInfo = QuestionInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * No mask in executeBindings tests bit 0x2, so a new view model changes no view and is only
     * read when a click happens.
     */
    public void setViewModel(TestPaperResultViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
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
        boolean questionInfoIsSpecialType = false;
        java.lang.String questionInfoQuestionIndex = null;
        int textColor = 0;
        Drawable drawableCorrect = null;
        QuestionInfo questionInfo = mQuestionInfo;

        if ((dirtyFlags & 0x5L) != 0) {

            if (questionInfo != null) {
                // read questionInfo.questionIndex
                questionInfoQuestionIndex = questionInfo.getQuestionIndex();
                // read questionInfo.isSpecialType
                questionInfoIsSpecialType = questionInfo.isSpecialType();
            }
            // Branch bits go only into the local copy: 0x8 marks the non-special case and gates
            // the correctness lookup below, while 0x10, 0x20 and 0x40 are not read again.
            if((dirtyFlags & 0x5L) != 0) {
                if(questionInfoIsSpecialType) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
            // A null QuestionInfo leaves isSpecialType false and so takes the second color; both
            // colors are resolved through the text view.
            textColor = (questionInfoIsSpecialType) ? getColorFromResource(mboundView1, 2131099809) : getColorFromResource(mboundView1, 2131099824);
        }
        // Reached only when a pass with bit 0x1 or 0x4 finds a non-special question, because after
        // the constructor mDirtyFlags only ever holds 0x1, 0x2 or 0x4. For example, a special
        // question sets 0x10 and 0x40 instead, so drawableCorrect stays null.
        if ((dirtyFlags & 0x8L) != 0) {

            // read safeUnbox(questionInfo.isCorrect)
            boolean questionInfoIsCorrect = ViewDataBinding.safeUnbox((questionInfo != null) ? questionInfo.isCorrect() : null);
            if ((dirtyFlags & 0x8L) != 0) {
                if(questionInfoIsCorrect) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // safeUnbox turns a null isCorrect or a null QuestionInfo into false, which picks the
            // second drawable.
            drawableCorrect = (questionInfoIsCorrect) ? getDrawableFromResource(mboundView1, 2131230938) : getDrawableFromResource(mboundView1, 2131230942);
        }

        Drawable drawableRight = null;
        // This shares the 0x5 mask with the text and color, so background, text and color are
        // always updated together.
        if ((dirtyFlags & 0x5L) != 0) {
                // special questions use their own background, others show whether the answer is correct
                drawableRight = (questionInfoIsSpecialType) ? getDrawableFromResource(mboundView1, 2131230936) : drawableCorrect;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only a full refresh attaches the listener, which was created once in the constructor
            // with source id 1.
            this.mboundView1.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView1, drawableRight);
            TextViewBindingAdapter.setText(this.mboundView1, questionInfoQuestionIndex);
            this.mboundView1.setTextColor(textColor);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // questionInfo
        QuestionInfo questionInfo = mQuestionInfo;
        // viewModel
        TestPaperResultViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // The QuestionInfo is read at click time, so the current one is passed, possibly null;
            // without a view model the click does nothing.
            viewModel.openQuestion(questionInfo);
        }
    }
}
