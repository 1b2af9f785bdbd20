/*
 * Abstract base for a score title binding: it holds three text views taken from the layout, plus
 * the paper info and the result view model that a subclass reads when it binds.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.com.obdarix.ikebang.evaluation.data.model.PaperInfo;
import cn.com.obdarix.ikebang.evaluation.ui.result.TestPaperResultViewModel;

public abstract class QuestionReslutTitleBinding extends ViewDataBinding {
  public final TextView titleView;

  public final TextView valueView;

  public final TextView subtitleView;

  protected PaperInfo paperInfo;

  protected TestPaperResultViewModel viewModel;

  /**
   * The local field count goes up to ViewDataBinding, which sizes its observer slots from it; the
   * subclass passes 2.
   */
  protected QuestionReslutTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView valueView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.valueView = valueView;
    this.subtitleView = subtitleView;
  }
}
