/*
 * Base type for a stage list row binding. It holds the StageModel whose name the subclass shows in
 * the row's single TextView.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import cn.com.obdarix.ikebang.teachsubject.data.model.StageModel;

public abstract class ItemTeachStageBinding extends ViewDataBinding {
  protected StageModel stageModel;

  protected ItemTeachStageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
