/*
 * Base type for the head item of a mini-course evaluation list. It exposes a RatingBar, a
 * TagFlowLayout, and title and content TextViews as public fields. It also holds the evaluation
 * model and its view model for a subclass to bind.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.com.obdarix.ikebang.resource.material.data.model.MiniCourseEvaluationModel;
import cn.com.obdarix.ikebang.resource.material.ui.minicourse.MiniCourseEvaluationViewModel;
import cn.com.obdarix.ikebang.support.flowlayout.TagFlowLayout;

public abstract class MaterialEvaluationHeadItemBinding extends ViewDataBinding {
  public final RatingBar ratingBar;

  public final TagFlowLayout tagLayout;

  public final TextView titleView;

  public final TextView contentView;

  /**
   * Both variables are protected, so only a subclass binding reads them when filling the views.
   */
  protected MiniCourseEvaluationModel evaluationModel;

  protected MiniCourseEvaluationViewModel viewModel;

  protected MaterialEvaluationHeadItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RatingBar ratingBar, TagFlowLayout tagLayout, TextView titleView,
      TextView contentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ratingBar = ratingBar;
    this.tagLayout = tagLayout;
    this.titleView = titleView;
    this.contentView = contentView;
  }
}
