/*
 * Abstract base for the course-evaluation fragment's binding: it exposes the root layout, an
 * image, a rating bar, a load-more list, a tag flow layout and five text views, and holds the
 * MiniCourseEvaluationViewModel. Views are passed into the constructor once and are final, so code
 * can reach them directly; the model lives in a protected field that the concrete binding fills.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import cn.com.obdarix.ikebang.resource.material.ui.minicourse.MiniCourseEvaluationViewModel;
import cn.com.obdarix.ikebang.support.flowlayout.TagFlowLayout;
import cn.com.obdarix.loadmore.LoadMoreRecyclerView;

/**
 * Each public final field is one view of the fragment layout, assigned once in the constructor.
 */
public abstract class MiniCourseEvaluationFragmentBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView imageView;
    public final RatingBar ratingBar;
    public final LoadMoreRecyclerView recyclerView;
    public final TagFlowLayout tagFlowLayout;
    public final TextView titleTextView;
    public final TextView subtitleTextView;
    public final TextView scoreTextView;
    public final TextView countTextView;
    public final TextView commentTextView;
    protected MiniCourseEvaluationViewModel viewModel;
    /**
     * Ten view references arrive here in the order of the fields they fill; the local field count
     * is forwarded to ViewDataBinding.
     */
    protected MiniCourseEvaluationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout, ImageView imageView, RatingBar ratingBar
        , LoadMoreRecyclerView recyclerView, TagFlowLayout tagFlowLayout, TextView titleTextView
        , TextView subtitleTextView, TextView scoreTextView, TextView countTextView, TextView commentTextView
        ) {
        // The base ViewDataBinding must be set up with the root view before the view fields are
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.ratingBar = ratingBar;
        this.recyclerView = recyclerView;
        this.tagFlowLayout = tagFlowLayout;
        this.titleTextView = titleTextView;
        this.subtitleTextView = subtitleTextView;
        this.scoreTextView = scoreTextView;
        this.countTextView = countTextView;
        this.commentTextView = commentTextView;
    }
    /**
     * Abstract so the concrete binding decides how storing the model marks its bindings dirty and
     * requests a rebind.
     */
    public abstract void setViewModel(MiniCourseEvaluationViewModel viewModel);
    /**
     * Returns the last model stored by setViewModel, or null if none was set.
     */
    public MiniCourseEvaluationViewModel getViewModel() {
        return viewModel;
    }
}
