/*
 * Abstract base for the evaluation item binding, holding final references to an image, a rating
 * bar, a tag flow layout and two text views, plus the model and view-model variables that a
 * subclass fills in. The constructor only stores the views it is handed after the subclass has
 * mapped the layout.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.com.obdarix.ikebang.resource.material.data.model.MiniCourseEvaluationModel;
import cn.com.obdarix.ikebang.resource.material.ui.minicourse.MiniCourseEvaluationViewModel;
import cn.com.obdarix.ikebang.support.flowlayout.TagFlowLayout;

public abstract class MaterialEvaluationItemBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final RatingBar ratingBar;

  public final TagFlowLayout tagLayout;

  public final TextView titleView;

  public final TextView subtitleView;

  /**
   * Written by the implementation's setModel and read on each bindings pass.
   */
  protected MiniCourseEvaluationModel model;

  protected MiniCourseEvaluationViewModel viewModel;

  protected MaterialEvaluationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, RatingBar ratingBar, TagFlowLayout tagLayout, TextView titleView,
      TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.ratingBar = ratingBar;
    this.tagLayout = tagLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }
}
