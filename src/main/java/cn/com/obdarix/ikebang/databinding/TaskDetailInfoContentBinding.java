/*
 * Abstract binding for a single content item: it exposes the TextView the content text goes into
 * and holds the Content variable, while the generated subclass does the binding.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.com.obdarix.ikebang.gauge.data.model.Content;

public abstract class TaskDetailInfoContentBinding extends ViewDataBinding {
  public final TextView contentView;

  protected Content mContent;

  protected TaskDetailInfoContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView contentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
  }
}
