/*
 * Holds a publish row's ImageView, four TextViews and the PublishItemModel variable. The subclass
 * passes the views it finds to the protected constructor, which stores the five view arguments in
 * order into imageView and firstText through fourthText.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WidgetPublishItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.TextView firstText;
    @NonNull
    public final android.widget.TextView secondText;
    @NonNull
    public final android.widget.TextView thirdText;
    @NonNull
    public final android.widget.TextView fourthText;
    // variables
    protected cn.com.obdarix.ikebang.data.model.PublishItemModel mItemModel;

    /**
     * localFieldCount goes to ViewDataBinding unchanged; the subclass passes 0, observing nothing.
     */
    protected WidgetPublishItemBinding(Object _bindingComponent, View root, int localFieldCount
        , android.widget.ImageView imageView, android.widget.TextView secondText, android.widget.TextView thirdText
        , android.widget.TextView fourthText, android.widget.TextView fifthText) {
        super(_bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.firstText = secondText;
        this.secondText = thirdText;
        this.thirdText = fourthText;
        this.fourthText = fifthText;
    }
}
