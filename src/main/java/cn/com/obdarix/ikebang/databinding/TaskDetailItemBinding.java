/*
 * Abstract binding for one task detail row: it exposes the status icon and the name and label
 * texts. It also holds the row's TaskDetailItemMode and the TaskDetailViewModel that row clicks
 * are sent to.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.com.obdarix.ikebang.gauge.data.model.TaskDetailItemMode;
import cn.com.obdarix.ikebang.gauge.ui.TaskDetailViewModel;

public abstract class TaskDetailItemBinding extends ViewDataBinding {
  public final ImageView statusView;

  public final TextView nameView;

  public final TextView labelView;

  protected TaskDetailItemMode mMode;

  protected TaskDetailViewModel mViewModel;

  protected TaskDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView statusView, TextView nameView, TextView labelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusView = statusView;
    this.nameView = nameView;
    this.labelView = labelView;
  }
}
