/*
 * Abstract base for a dialog layout binding that holds an image view, a recycler view, a submit
 * text view, a title, a divider and the dialog view model; how the model reaches those views is
 * left to the subclass through setViewModel.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.obdarix.ikebang.gauge.ui.TableDialogViewModel;

public abstract class TableDialogLayoutBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final RecyclerView recyclerView;

  public final TextView submitButton;

  public final TextView titleView;

  public final View dividerView;

  protected TableDialogViewModel viewModel;

  /**
   * Stores the five views it is given; the subclass chooses them and the local field count.
   */
  protected TableDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, RecyclerView recyclerView, TextView submitButton, TextView titleView,
      View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.submitButton = submitButton;
    this.titleView = titleView;
    this.dividerView = dividerView;
  }

  /**
   * Abstract, so code holding only this type can supply the model.
   */
  public abstract void setViewModel(TableDialogViewModel viewModel);
}
