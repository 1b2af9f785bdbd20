/*
 * Abstract base for a table list row binding; it holds the row's two text views, and the model and
 * view model that a subclass binds into them.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.com.obdarix.ikebang.gauge.data.model.TableModel;
import cn.com.obdarix.ikebang.gauge.ui.TableListViewModel;

public abstract class TableListItemBinding extends ViewDataBinding {
    public final TextView firstText;
    public final TextView secondText;
    protected TableModel mModel;
    protected TableListViewModel mViewModel;

    protected TableListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView firstText, TextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
