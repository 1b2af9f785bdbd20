/*
 * Abstract base for a counted row binding: count and name text views and a divider, plus the item
 * and the dialog view model that a subclass shows and sends count-change clicks to.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.com.obdarix.ikebang.gauge.data.model.TableItemModel;
import cn.com.obdarix.ikebang.gauge.ui.TableDialogViewModel;

public abstract class TableCountItemBinding extends ViewDataBinding {
  public final TextView countView;

  public final TextView nameView;

  public final View dividerView;

  protected TableItemModel item;

  protected TableDialogViewModel viewModel;

  /**
   * Only stores the three views; the subclass supplies them and the local field count.
   */
  protected TableCountItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countView, TextView nameView, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countView = countView;
    this.nameView = nameView;
    this.dividerView = dividerView;
  }
}
