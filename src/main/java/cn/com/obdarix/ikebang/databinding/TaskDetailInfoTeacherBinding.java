/*
 * Abstract binding for a teacher item: it exposes the avatar ImageView and the name TextView, and
 * holds the Teacher variable that the generated subclass binds into them.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.com.obdarix.ikebang.gauge.data.model.Teacher;

public abstract class TaskDetailInfoTeacherBinding extends ViewDataBinding {
  public final ImageView avatarView;

  public final TextView nameView;

  protected Teacher mTeacher;

  protected TaskDetailInfoTeacherBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView avatarView, TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.nameView = nameView;
  }
}
