package cn.com.obdarix.ikebang.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.com.obdarix.ikebang.gauge.data.model.TableItemModel;
import cn.com.obdarix.ikebang.gauge.ui.TableDialogViewModel;

/**
 * Base for one time row in the table dialog: three text views and the timer button that holds the
 * second. It is bound from a TableItemModel, and a TableDialogViewModel receives its clicks.
 */
public abstract class TableTimeItemBinding extends ViewDataBinding {
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final View timerButton;
    protected TableItemModel mItem;
    protected TableDialogViewModel mViewModel;

    protected TableTimeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView firstText, TextView secondText, TextView thirdText, View timerButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.timerButton = timerButton;
    }
}
