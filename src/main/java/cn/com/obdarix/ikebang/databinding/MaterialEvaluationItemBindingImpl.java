/*
 * Fills one evaluation row from a MiniCourseEvaluationModel: an avatar image, a star rating, tag
 * chips, a name and a score text. setModel raises dirty bit 0x1 and invalidateAll sets bit 0x4.
 * executeBindings snapshots and clears the bits under the lock and, when either is set, reads the
 * model once and pushes values to all five views. Nothing is observed, so updates come only from
 * setting the model again or invalidating.
 */
package cn.com.obdarix.ikebang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.com.obdarix.ikebang.resource.material.data.model.MiniCourseEvaluationModel;
import cn.com.obdarix.ikebang.resource.material.ui.minicourse.MiniCourseEvaluationViewModel;
import cn.com.obdarix.ikebang.support.flowlayout.TagFlowLayout;
import cn.com.obdarix.ikebang.support.mvvm.bindingadapter.imageview.ViewBindingKt;

import java.util.List;

public class MaterialEvaluationItemBindingImpl extends MaterialEvaluationItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    private final ConstraintLayout mboundView0;

    public MaterialEvaluationItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0 and the five views at 1 to 5, in the order cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MaterialEvaluationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from the parameter order: the title is slot 4 and the subtitle slot
        // 2.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (RatingBar) bindings[3]
            , (TagFlowLayout) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        this.imageView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ratingBar.setTag(null);
        this.tagLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x5 mask, so a full invalidate rewrites every view.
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
        // Same ids as the header binding: 2 is the model, 3 the view model, and anything else is
        // declined with false.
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
     * Stores the model, raises bit 0x1, tells listeners that variable 2 changed, then schedules a
     * pass.
     */
    public void setModel(MiniCourseEvaluationModel Model) {
        this.model = Model;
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
            // Snapshot and reset under the lock so bits raised during the pass carry into the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelCommentName = null;
        String modelCommentHeadUrl = null;
        List<String> modelTagNames = null;
        // Starts at 0, so a null model gives zero stars.
        int modelStars = 0;
        String modelDate = null;
        MiniCourseEvaluationModel model = this.model;
        int modelStarsInt1 = 0;

        if ((dirtyFlags & 0x5L) != 0) {



                // getName goes to titleView and getScoreText to subtitleView, despite the local
                // names.
                if (model != null) {
                    // read model.commentName
                    modelCommentName = model.getName();
                    // read model.commentHeadUrl
                    modelCommentHeadUrl = model.getHeadUrl();
                    // read model.tagNames
                    modelTagNames = model.getTagNames();
                    // read model.date
                    modelDate = model.getScoreText();
                    // read model.stars
                    modelStars = model.getScore();
                }


                // read model.stars/2
                modelStarsInt1 = modelStars/2;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The avatar URL is null when no model is set.
            ViewBindingKt.loadImage(this.imageView, modelCommentHeadUrl, true, null);
            RatingBarBindingAdapter.setRating(this.ratingBar, modelStarsInt1);
            // Fully qualified because the imported ViewBindingKt is the image one.
            cn.com.obdarix.ikebang.resource.material.ui.minicourse.ViewBindingKt.setTagAdapter2(this.tagLayout, modelTagNames);
            TextViewBindingAdapter.setText(this.titleView, modelCommentName);
            TextViewBindingAdapter.setText(this.subtitleView, modelDate);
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
