/*
 * Declares the views and variables of one report-list row: a divider view, two text views, and the
 * EvaluationModel and EvaluationReportListViewModel that the concrete binding reads. The view
 * fields are set once in the constructor and cannot be reassigned.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.com.obdarix.ikebang.evaluation.data.model.EvaluationModel;
import cn.com.obdarix.ikebang.evaluation.ui.report.EvaluationReportListViewModel;

public abstract class EvaluationReportItemBinding extends ViewDataBinding {
  public final View dividerView;
  public final TextView firstText;
  public final TextView secondText;
  /**
   * Both variables are written only through the subclass setters, which also mark the binding
   * dirty.
   */
  protected EvaluationModel mModel;
  protected EvaluationReportListViewModel mListViewModel;
  protected EvaluationReportItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View dividerView, TextView firstText, TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerView = dividerView;
    this.firstText = firstText;
    this.secondText = secondText;
  }
}
