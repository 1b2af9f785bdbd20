/*
 * Holds one text view and the StringBuilder whose contents the subclass shows in it.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PrepareBookItemTitleLittleBinding extends ViewDataBinding {

    @NonNull
    public final TextView textView;
    /**
     * Kept as a builder; the subclass turns it into a String only while binding.
     */
    protected StringBuilder text;

    protected PrepareBookItemTitleLittleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
