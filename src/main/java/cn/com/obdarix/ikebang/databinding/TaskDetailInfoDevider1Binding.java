/*
 * Abstract binding for the first divider item layout; it holds only the Divider1 variable and
 * exposes no views.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import cn.com.obdarix.ikebang.gauge.data.model.Divider1;

public abstract class TaskDetailInfoDevider1Binding extends ViewDataBinding {

  protected Divider1 mDivider;

  protected TaskDetailInfoDevider1Binding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
