/*
 * Abstract base for a row whose only view is an EditText, together with the InputItem and
 * TableDialogViewModel variables that a subclass binds to it.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

public abstract class TableLevelInputItemBinding extends ViewDataBinding {
    public final EditText inputText;
    protected cn.com.obdarix.ikebang.gauge.data.model.InputItem mInputItem;
    protected cn.com.obdarix.ikebang.gauge.ui.TableDialogViewModel mDialogViewModel;
    protected TableLevelInputItemBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
        , EditText inputText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputText = inputText;
    }
}
