/*
 * Abstract base for a binding whose layout is one TextView showing the name of a
 * MiniCourseEvaluationTagModel; the generated subclass holds the model and fills the view from it.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.com.obdarix.ikebang.resource.material.data.model.MiniCourseEvaluationTagModel;

public abstract class MaterialTagItemLayoutBinding extends ViewDataBinding {
    public final TextView tagTextView;
    protected MiniCourseEvaluationTagModel tagModel;
    /**
     * Keeps the single bound TextView; the model field is filled through the subclass's
     * setTagModel.
     */
    protected MaterialTagItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tagTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tagTextView = tagTextView;
    }
}
