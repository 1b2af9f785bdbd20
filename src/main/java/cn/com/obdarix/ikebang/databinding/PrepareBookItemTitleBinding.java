/*
 * Holds the one title view and the title string of a heading row; the subclass writes the string
 * into the view.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PrepareBookItemTitleBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;
    /**
     * Set by the subclass's setTitle and read during binding.
     */
    protected String title;

    protected PrepareBookItemTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }
}
