/*
 * Declares the binding for a catalog row with one image view, three text views and a protected
 * UnitTagViewModel slot. The subclass fills the view fields in its constructor and reads the model
 * slot when it binds text and handles clicks.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.com.obdarix.ikebang.prepare.ui.book.UnitTagViewModel;

public abstract class PrepareCatalogItemLayoutBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final TextView firstTextView;

  public final TextView secondTextView;

  public final TextView thirdTextView;

  protected UnitTagViewModel mViewModel;

  protected PrepareCatalogItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView firstTextView, TextView secondTextView, TextView thirdTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
  }
}
