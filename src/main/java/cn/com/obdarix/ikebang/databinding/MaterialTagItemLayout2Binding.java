/*
 * Abstract base for a binding whose layout is one TextView showing a tag string; the generated
 * subclass stores the string and writes it into the view.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class MaterialTagItemLayout2Binding extends ViewDataBinding {
    public final TextView tagTextView;
    protected String tagText;
    /**
     * Keeps the single bound TextView; the local field count comes from the subclass.
     */
    protected MaterialTagItemLayout2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tagTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tagTextView = tagTextView;
    }
}
