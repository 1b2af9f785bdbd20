/*
 * Holds the QuestionInfo and EvaluationViewModel bound into one question-index item view. A
 * concrete subclass maps the views and applies both values.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import cn.com.obdarix.ikebang.evaluation.data.model.QuestionInfo;
import cn.com.obdarix.ikebang.evaluation.ui.EvaluationViewModel;

public abstract class ItemQuestionIndexBinding extends ViewDataBinding {
  protected QuestionInfo mQuestionInfo;

  protected EvaluationViewModel mViewModel;

  protected ItemQuestionIndexBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
