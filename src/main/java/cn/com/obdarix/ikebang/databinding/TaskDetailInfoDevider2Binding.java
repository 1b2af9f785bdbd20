/*
 * Abstract binding for the second divider item layout; it holds only the Divider2 variable and
 * exposes no views.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import cn.com.obdarix.ikebang.gauge.data.model.Divider2;

public abstract class TaskDetailInfoDevider2Binding extends ViewDataBinding {

  protected Divider2 mDivider;

  protected TaskDetailInfoDevider2Binding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
