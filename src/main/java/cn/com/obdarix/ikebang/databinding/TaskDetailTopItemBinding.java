/*
 * Declares the view fields and two bound variables, mViewModel and mMode, for a header of two
 * images and three text views. An implementation class looks up the views and passes them to the
 * constructor in its own argument order, then reads mMode and mViewModel to fill the views. Every
 * view field is final, so each view reference is fixed once construction ends.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.com.obdarix.ikebang.gauge.data.model.TaskDetailTopMode;
import cn.com.obdarix.ikebang.gauge.ui.TaskDetailViewModel;

public abstract class TaskDetailTopItemBinding extends ViewDataBinding {

  public final ImageView arrowIcon;

  public final TextView subtitleText;

  public final TextView timeText;

  public final TextView titleText;

  public final ImageView statusIcon;

  protected TaskDetailViewModel mViewModel;

  protected TaskDetailTopMode mMode;

  protected TaskDetailTopItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView statusIcon, ImageView arrowIcon, TextView titleText, TextView subtitleText,
      TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowIcon = arrowIcon;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.statusIcon = statusIcon;
  }
}
