/*
 * Abstract base for a binding whose layout is one TextView showing a plain subtitle string; the
 * generated subclass stores the string and writes it into the view.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class MaterialItemSubtitleCardBinding extends ViewDataBinding {
    public final TextView subtitleView;
    protected String subtitle;
    /**
     * Keeps the single bound TextView; the local field count comes from the subclass.
     */
    protected MaterialItemSubtitleCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitleView = subtitleView;
    }
}
