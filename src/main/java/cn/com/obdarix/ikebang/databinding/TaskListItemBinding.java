/*
 * Declares the views and two bound variables for one row of a task list. The implementation class
 * passes in four image or plain views and four text views, then fills the texts and one icon from
 * mMode and mViewModel. Every view field is final and set once in the constructor.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.com.obdarix.ikebang.gauge.data.model.TaskListItemMode;
import cn.com.obdarix.ikebang.gauge.ui.TaskListViewModel;

public abstract class TaskListItemBinding extends ViewDataBinding {

  public final View dividerView;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final ImageView statusIcon;

  public final TextView subtitleText;

  public final TextView timeText;

  public final TextView titleText;

  public final TextView scoreText;

  protected TaskListViewModel mViewModel;

  protected TaskListItemMode mMode;

  protected TaskListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerView, ImageView leftIcon, ImageView rightIcon, ImageView statusIcon,
      TextView subtitleText, TextView timeText, TextView titleText, TextView scoreText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerView = dividerView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.statusIcon = statusIcon;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.scoreText = scoreText;
  }
}
