/*
 * Holds public references to fifteen views of one layout, one button, six images and eight text
 * views, plus the MyViewModel they show. A subclass supplies setViewModel, and getViewModel
 * returns whatever mViewModel currently holds.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.obdarix.ikebang.viewmodel.MyViewModel;

/**
 * Rebinding and observation come from ViewDataBinding; this class adds only the view fields and
 * the model slot.
 */
public abstract class FragmentMyBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvVerifyStatus;

  @NonNull
  public final ImageView ivAuthTeacher;

  @NonNull
  public final TextView tvScore;

  /**
   * Protected so a subclass's setViewModel can store the model that getViewModel returns.
   */
  protected MyViewModel mViewModel;

  /**
   * A subclass passes the views in this fixed parameter order. _localFieldCount, the number of
   * observable fields the subclass registers, goes straight to ViewDataBinding.
   */
  protected FragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, ImageView imageView1, ImageView imageView2, ImageView imageView3,
      ImageView imageView4, ImageView imageView5, TextView textView1, TextView textView2,
      TextView textView3, TextView textView4, TextView textView5, TextView textView6,
      TextView tvVerifyStatus, ImageView ivAuthTeacher, TextView tvScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.tvVerifyStatus = tvVerifyStatus;
    this.ivAuthTeacher = ivAuthTeacher;
    this.tvScore = tvScore;
  }

  public abstract void setViewModel(@Nullable MyViewModel viewModel);

  @Nullable
  public MyViewModel getViewModel() {
    return mViewModel;
  }
}
