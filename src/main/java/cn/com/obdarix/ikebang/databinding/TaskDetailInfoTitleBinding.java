/*
 * Abstract binding for a section title item: it exposes the icon ImageView and the title TextView,
 * and holds the Title variable, which the generated subclass binds to the text only.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.com.obdarix.ikebang.gauge.data.model.Title;

public abstract class TaskDetailInfoTitleBinding extends ViewDataBinding {
  public final ImageView iconView;

  public final TextView titleView;

  protected Title mTitle;

  protected TaskDetailInfoTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleView = titleView;
  }
}
