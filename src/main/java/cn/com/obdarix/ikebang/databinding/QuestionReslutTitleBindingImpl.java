/*
 * Binds a result header. The paper info supplies the score and paper title, and the view model
 * supplies an exercise-mode flag and a time text, both observable. Setters and observable changes
 * only set bits in mDirtyFlags and request a rebind. executeBindings then reads and clears those
 * bits, and rewrites only the views whose inputs changed. Slot 0 holds the exercise-mode
 * ObservableBoolean and slot 1 the time-text ObservableField, and each is re-registered whenever
 * it is re-read.
 */
package cn.com.obdarix.ikebang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.com.obdarix.ikebang.evaluation.data.model.PaperInfo;
import cn.com.obdarix.ikebang.evaluation.ui.result.TestPaperResultViewModel;
import cn.com.obdarix.ikebang.support.mvvm.bindingadapter.ViewBindingKt;

public class QuestionReslutTitleBindingImpl extends QuestionReslutTitleBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout mboundView0;

    public QuestionReslutTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills 4 slots: 0 is the root layout, 1 the subtitle, 2
        // the value view and 3 the title, as the casts below show.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private QuestionReslutTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the binding tags that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.valueView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flag value with only the full-rebind bit, so the first
        // executeBindings writes every view.
        invalidateAll();
    }

    // bits 0-1: observed flag and title, bits 2-3: paperInfo and viewModel, bit 4: full rebind
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, the full-rebind bit included, means executeBindings still has work to
            // do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 2 and 3 are paperInfo and viewModel; any other id returns false, so the caller knows
        // this layout lacks that variable.
        if (2 == variableId) {
            setPaperInfo((PaperInfo) variable);
        }
        else if (3 == variableId) {
            setViewModel((TestPaperResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPaperInfo(PaperInfo PaperInfo) {
        this.paperInfo = PaperInfo;
        synchronized(this) {
            // Bit 2 causes the score and paper-name texts to be rewritten; requestRebind then
            // schedules executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setViewModel(TestPaperResultViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 3 makes executeBindings re-read both observables from the new model, which moves
            // the registrations to that model's fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; fieldId 0 is the whole-value
        // change these observables report, and other ids cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeFlag((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFlag(ObservableBoolean FlagObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<String> TitleObservable, int fieldId) {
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
        // Snapshot and clear under the lock, so a change that arrives during binding sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PaperInfo paperInfo = this.paperInfo;
        TestPaperResultViewModel viewModel = this.viewModel;
        String paperInfoScore = null;
        String paperInfoPaperName = null;
        boolean viewModelFlagNotSet = false;
        ObservableBoolean viewModelFlag = null;
        String viewModelTitleGet = null;
        ObservableField<String> viewModelTitle = null;

        // 0x14 is paperInfo (bit 2) or full rebind (bit 4); a null paperInfo leaves both strings
        // null, and that null goes to the two text views.
        if ((dirtyFlags & 0x14L) != 0) {
                if (paperInfo != null) {
                    paperInfoScore = paperInfo.getScoreText();
                    paperInfoPaperName = paperInfo.getTitle();
                }
        }
        // 0x1b is every bit except paperInfo. For example, if only the flag changed, dirtyFlags is
        // 0x1: 0x19 matches, but 0x1a and 0x14 don't, so only the title's visibility is rewritten.
        if ((dirtyFlags & 0x1bL) != 0) {
                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        viewModelFlag = viewModel.getExerciseMode();
                    }
                    // Moves the slot 0 listener to the current flag observable, or to none when it
                    // is null, so later flag changes arrive through onFieldChange.
                    updateRegistration(0, viewModelFlag);

                    // a missing flag counts as not set
                    if (viewModelFlag != null ? !viewModelFlag.get() : true) {
                        viewModelFlagNotSet = true;
                    }
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        viewModelTitle = viewModel.getTimeText();
                    }
                    updateRegistration(1, viewModelTitle);

                    if (viewModelTitle != null) {
                        viewModelTitleGet = viewModelTitle.get();
                    }
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The title view is visible only while exercise mode is off.
            ViewBindingKt.setVisible(this.titleView, viewModelFlagNotSet);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // The title view shows the score text, and the subtitle view shows the paper title.
            TextViewBindingAdapter.setText(this.titleView, paperInfoScore);
            TextViewBindingAdapter.setText(this.subtitleView, paperInfoPaperName);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Gets null when the model or its time field is null.
            TextViewBindingAdapter.setText(this.valueView, viewModelTitleGet);
        }
    }
}
