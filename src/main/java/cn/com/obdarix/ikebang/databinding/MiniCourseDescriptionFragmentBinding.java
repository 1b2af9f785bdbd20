/*
 * Abstract base for the course-description fragment's binding: it exposes the RecyclerView, the
 * title, subtitle, count, collection and praise text views and the two divider views, and holds
 * the MiniCourseViewModel. The generated subclass supplies setViewModel and drives the bindings
 * from the model's LiveData.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.obdarix.ikebang.resource.material.ui.minicourse.MiniCourseViewModel;

/**
* 课程说明
*/
public abstract class MiniCourseDescriptionFragmentBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TextView titleTextView;
    public final TextView subtitleTextView;
    public final TextView countTextView;
    public final View dividerTopView;
    public final View dividerBottomView;
    public final TextView tvCollection;
    public final TextView tvPraise;
    protected MiniCourseViewModel viewModel;
    /**
     * Stores the view references passed in by the subclass; the local field count tells the base
     * class how many observables the subclass may register.
     */
    protected MiniCourseDescriptionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView, TextView titleTextView, TextView subtitleTextView, TextView countTextView
        , View dividerTopView, View dividerBottomView, TextView tvCollection, TextView tvPraise) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleTextView = titleTextView;
        this.subtitleTextView = subtitleTextView;
        this.countTextView = countTextView;
        this.dividerTopView = dividerTopView;
        this.dividerBottomView = dividerBottomView;
        this.tvCollection = tvCollection;
        this.tvPraise = tvPraise;
    }
    /**
     * Abstract so the concrete binding controls how storing the model marks its bindings dirty and
     * requests a rebind.
     */
    public abstract void setViewModel(MiniCourseViewModel viewModel);
    /**
     * Returns whatever setViewModel last stored, or null if it was never called.
     */
    public MiniCourseViewModel getViewModel() {
        return viewModel;
    }
}
