/*
 * Base type for a tip row binding. It exposes its single TextView publicly as tipView and holds
 * the TeachSelectTipItemViewModel that the subclass uses to build the text.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.com.obdarix.ikebang.teachsubject.ui.TeachSelectTipItemViewModel;

public abstract class ItemTeachTipBinding extends ViewDataBinding {
  public final TextView tipView;

  protected TeachSelectTipItemViewModel viewModel;

  protected ItemTeachTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tipView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tipView = tipView;
  }
}
