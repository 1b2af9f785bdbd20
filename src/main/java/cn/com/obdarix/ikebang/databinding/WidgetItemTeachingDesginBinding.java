/*
 * Holds the four row TextViews and the teachingdesign ItemViewModel variable. The subclass passes
 * the views it finds to the protected constructor, which stores each in the field of the same
 * name.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WidgetItemTeachingDesginBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView firstText;
    @NonNull
    public final android.widget.TextView secondText;
    @NonNull
    public final android.widget.TextView thirdText;
    @NonNull
    public final android.widget.TextView fourthText;
    // variables
    protected cn.com.obdarix.ikebang.widget.teachingdesign.ItemViewModel mItemViewModel;

    /**
     * localFieldCount goes to ViewDataBinding unchanged; the subclass passes 0, since it observes
     * nothing.
     */
    protected WidgetItemTeachingDesginBinding(Object _bindingComponent, View root, int localFieldCount
        , android.widget.TextView firstText, android.widget.TextView secondText, android.widget.TextView thirdText
        , android.widget.TextView fourthText) {
        super(_bindingComponent, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }
}
