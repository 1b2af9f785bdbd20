/*
 * Holds the three row TextViews and the ItemViewModel variable for the prepare-resource row. The
 * subclass finds the views and passes them to the protected constructor, which stores them before
 * any bind pass reads them.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WidgetItemPrepareResouceBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView firstText;
    @NonNull
    public final android.widget.TextView secondText;
    @NonNull
    public final android.widget.TextView thirdText;
    // variables
    protected cn.com.obdarix.ikebang.widget.prepareresouce.ItemViewModel mItemViewModel;

    /**
     * localFieldCount goes straight to ViewDataBinding; the subclass passes 0, since it observes
     * no fields.
     */
    protected WidgetItemPrepareResouceBinding(Object _bindingComponent, View root, int localFieldCount
        , android.widget.TextView firstText, android.widget.TextView secondText, android.widget.TextView thirdText) {
        super(_bindingComponent, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
