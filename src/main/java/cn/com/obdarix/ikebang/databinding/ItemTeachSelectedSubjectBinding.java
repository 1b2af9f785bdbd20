/*
 * Base type for the selected-subject row binding. It holds the TeachSelectedItemViewModel that the
 * subclass reads when it fills the row and handles clicks.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import cn.com.obdarix.ikebang.teachsubject.ui.detail.TeachSelectedItemViewModel;

public abstract class ItemTeachSelectedSubjectBinding extends ViewDataBinding {
  protected TeachSelectedItemViewModel viewModel;

  protected ItemTeachSelectedSubjectBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
