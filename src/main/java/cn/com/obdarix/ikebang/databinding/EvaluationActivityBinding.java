/*
 * Abstract holder for the evaluation screen's layout. The constructor stores the constraint root,
 * a group, five image views, a RecyclerView, two scroll views, a spacer, a title bar and seven
 * text views in public final fields. mViewModel keeps an EvaluationViewModel that subclasses
 * assign through setViewModel and that getViewModel returns.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.obdarix.ikebang.evaluation.ui.EvaluationViewModel;
import cn.com.obdarix.ikebang.support.title.TitleBar;

public abstract class EvaluationActivityBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final Group group;

  public final ImageView imageView1;

  public final ImageView imageView2;

  public final ImageView imageView3;

  public final ImageView imageView4;

  public final ImageView imageView5;

  public final RecyclerView recyclerView;

  public final ScrollView scrollView1;

  public final ScrollView scrollView2;

  public final Space space;

  public final TitleBar titleBar;

  public final TextView textView1;

  public final TextView textView2;

  public final TextView textView3;

  public final TextView textView4;

  public final TextView textView5;

  public final TextView textView6;

  public final TextView textView7;

  /**
   * Stays null until a subclass's setViewModel assigns it.
   */
  protected EvaluationViewModel mViewModel;

  /**
   * The local field count goes to the ViewDataBinding superclass unchanged. Each view argument is
   * stored as is in its own public final field, so callers reach the views directly without
   * looking them up.
   */
  protected EvaluationActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, Group group, ImageView imageView1, ImageView imageView2,
      ImageView imageView3, ImageView imageView4, ImageView imageView5, RecyclerView recyclerView,
      ScrollView scrollView1, ScrollView scrollView2, Space space, TitleBar titleBar,
      TextView textView1, TextView textView2, TextView textView3, TextView textView4,
      TextView textView5, TextView textView6, TextView textView7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.group = group;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.recyclerView = recyclerView;
    this.scrollView1 = scrollView1;
    this.scrollView2 = scrollView2;
    this.space = space;
    this.titleBar = titleBar;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
  }

  /**
   * Subclasses store the new view model in mViewModel and decide how it is applied to the views.
   */
  public abstract void setViewModel(EvaluationViewModel viewModel);

  public EvaluationViewModel getViewModel() {
    return mViewModel;
  }
}
