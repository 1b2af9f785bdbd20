/*
 * Declares the binding for a question result item, with protected slots for the QuestionInfo it
 * shows and the TestPaperResultViewModel its clicks go to; it exposes no view fields.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import cn.com.obdarix.ikebang.evaluation.data.model.QuestionInfo;
import cn.com.obdarix.ikebang.evaluation.ui.result.TestPaperResultViewModel;

public abstract class QuestionReslutItemBinding extends ViewDataBinding {
  protected QuestionInfo mQuestionInfo;

  protected TestPaperResultViewModel mViewModel;

  protected QuestionReslutItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
