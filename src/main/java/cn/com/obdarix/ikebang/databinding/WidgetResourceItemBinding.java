/*
 * Holds a resource row's ImageView, five TextViews and the ResourceItemAdapter variable mAdapter.
 * The protected constructor stores the six view arguments in order into imageView and firstText
 * through fifthText, so they are set before any bind pass reads them.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WidgetResourceItemBinding extends ViewDataBinding {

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
    @NonNull
    public final android.widget.TextView fifthText;
    // variables
    protected cn.com.obdarix.ikebang.data.model.ResourceItemAdapter mAdapter;

    /**
     * localFieldCount is handed to ViewDataBinding unchanged and sets how many observable fields
     * the binding can register.
     */
    protected WidgetResourceItemBinding(Object _bindingComponent, View root, int localFieldCount
        , android.widget.ImageView imageView, android.widget.TextView secondText, android.widget.TextView thirdText
        , android.widget.TextView fourthText, android.widget.TextView fifthText, android.widget.TextView sixthText) {
        super(_bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.firstText = secondText;
        this.secondText = thirdText;
        this.thirdText = fourthText;
        this.fourthText = fifthText;
        this.fifthText = sixthText;
    }
}
