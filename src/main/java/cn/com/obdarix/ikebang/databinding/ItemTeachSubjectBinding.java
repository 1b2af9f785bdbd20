/*
 * Base type for a selectable subject row binding. It holds the TeachSelectItemViewModel whose
 * title and checked state the subclass shows and whose click it forwards.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import cn.com.obdarix.ikebang.teachsubject.ui.select.TeachSelectItemViewModel;

public abstract class ItemTeachSubjectBinding extends ViewDataBinding {
  protected TeachSelectItemViewModel viewModel;

  protected ItemTeachSubjectBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
