/*
 * Binds a MiniCourseEvaluationModel onto a header row made of a rating bar, a tag flow layout and
 * two text views inside a ConstraintLayout root. setModel raises dirty bit 0x1 and requests a
 * rebind, and invalidateAll replaces the bits with 0x4. executeBindings takes and clears the bits
 * under the object lock, then recomputes every view value from the model whenever either bit is
 * set. No LiveData or observable fields are registered, so the views change only when the model is
 * set again or the whole binding is invalidated.
 */
package cn.com.obdarix.ikebang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.com.obdarix.ikebang.resource.material.data.model.MiniCourseEvaluationModel;
import cn.com.obdarix.ikebang.resource.material.ui.minicourse.MiniCourseEvaluationViewModel;
import cn.com.obdarix.ikebang.resource.material.ui.minicourse.ViewBindingKt;
import cn.com.obdarix.ikebang.support.flowlayout.TagFlowLayout;

import java.util.List;

public class MaterialEvaluationHeadItemBindingImpl extends MaterialEvaluationHeadItemBinding  {

    /**
     * No included layouts and no id-only views, so mapBindings fills the array only with the
     * tagged views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    private final ConstraintLayout mboundView0;

    /**
     * mapBindings walks the root and returns five slots, 0 to 4, which the private constructor
     * casts to the root and the four child views.
     */
    public MaterialEvaluationHeadItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MaterialEvaluationHeadItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding keeps no LiveData or observable
        // registrations, which is why onFieldChange handles no ids.
        super(bindingComponent, root, 0
            , (RatingBar) bindings[2]
            , (TagFlowLayout) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The tags were only needed to locate the views while mapping, so they are cleared
        // afterwards.
        this.mboundView0.setTag(null);
        this.ratingBar.setTag(null);
        this.tagLayout.setTag(null);
        this.titleView.setTag(null);
        this.contentView.setTag(null);
        // Stores this binding on the root view so it can be fetched from that view later.
        setRootTag(root);
        // Marks everything dirty so the first pass writes values even before any model is set,
        // using the defaults for a null model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any pending bits with 0x4, which lies
                // inside the 0x5 mask that executeBindings checks, so every view is rewritten.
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
        // Id 2 is the model and id 3 the view model; any other id returns false so the caller
        // knows the variable was not taken.
        if (2 == variableId) {
            setModel((MiniCourseEvaluationModel) variable);
        }
        else if (3 == variableId) {
            setViewModel((MiniCourseEvaluationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, raises bit 0x1, notifies property 2 to listeners on this binding, then
     * schedules executeBindings.
     */
    public void setModel(MiniCourseEvaluationModel Model) {
        this.evaluationModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setViewModel(MiniCourseEvaluationViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting under the lock means a setter running at the same time either
            // lands before the snapshot or raises a bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Object modelScorePersons = null;
        Integer evaluationModelAvg = null;
        List<String> evaluationModelTagNamesWithCount = null;
        String titleViewText = null;
        int evaluationModelAvgInt1 = 0;
        String evaluationModelAvgToString = null;
        MiniCourseEvaluationModel evaluationModel = this.evaluationModel;
        int evaluationModelAvgInt2 = 0;

        // 0x5 joins the model bit 0x1 and the invalidate bit 0x4; bit 0x2 is never part of it.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null model all three reads stay null, so the views below get defaults.
                if (evaluationModel != null) {
                    // read model.scorePersons
                    modelScorePersons = evaluationModel.getScorePersons();
                    // read model.tagNamesWithCount
                    evaluationModelTagNamesWithCount = evaluationModel.getTagNamesWithCount();
                    // read model.avg
                    evaluationModelAvg = evaluationModel.getAvg();
                }


                // Formats the string resource with the score-person count as its argument; with a
                // null model the argument is null.
                titleViewText = titleView.getResources().getString(2131755212, modelScorePersons);


                // safeUnbox turns a null average into 0.
                int evaluationModelAvgInt = ViewDataBinding.safeUnbox(evaluationModelAvg);
                // read (model.avg) / 2
                evaluationModelAvgInt1 = evaluationModelAvgInt / 2;


                // The text shows the unhalved value: avg 7 gives "7", and a null average gives
                // "0".
                evaluationModelAvgToString = String.valueOf(evaluationModelAvgInt);
                evaluationModelAvgInt2 = ViewDataBinding.safeUnbox(Integer.valueOf(evaluationModelAvgInt1));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // All four views are written together; the tag list passed on is null when no model is
            // set.
            RatingBarBindingAdapter.setRating(this.ratingBar, evaluationModelAvgInt2);
            ViewBindingKt.setTagAdapter2(this.tagLayout, evaluationModelTagNamesWithCount);
            TextViewBindingAdapter.setText(this.titleView, titleViewText);
            TextViewBindingAdapter.setText(this.contentView, evaluationModelAvgToString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
