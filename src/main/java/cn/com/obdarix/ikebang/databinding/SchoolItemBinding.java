/*
 * Abstract base for a school row binding: it keeps an icon, a name view and a code view, plus the
 * school and the selection view model that a subclass binds and hands to its click handler.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.com.obdarix.ikebang.gauge.data.model.School;
import cn.com.obdarix.ikebang.gauge.ui.SelectSchoolViewModel;

public abstract class SchoolItemBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final TextView nameView;

  public final TextView codeView;

  protected School school;

  protected SelectSchoolViewModel viewModel;

  /**
   * Only stores the three views; the subclass picks them from its binding slots.
   */
  protected SchoolItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView nameView, TextView codeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.nameView = nameView;
    this.codeView = codeView;
  }
}
