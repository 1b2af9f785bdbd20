/*
 * Abstract base for a question row: a name TextView and five option TextViews, plus the
 * TableItemModel and TableDialogViewModel variables a subclass binds. All view fields are final
 * and set once from the views the subclass passes in.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TableLevelItemBinding extends ViewDataBinding {
    public final TextView optionOneView;
    public final TextView optionTwoView;
    public final TextView optionThreeView;
    public final TextView optionFourView;
    public final TextView optionFiveView;
    public final TextView nameView;
    protected cn.com.obdarix.ikebang.gauge.data.model.TableItemModel mItemModel;
    protected cn.com.obdarix.ikebang.gauge.ui.TableDialogViewModel mDialogViewModel;
    /**
     * The subclass must pass the views in this parameter order. Swapping two arguments would
     * silently bind the wrong views.
     */
    protected TableLevelItemBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
        , TextView optionOneView
        , TextView optionTwoView
        , TextView optionThreeView
        , TextView optionFourView
        , TextView optionFiveView
        , TextView nameView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.optionOneView = optionOneView;
        this.optionTwoView = optionTwoView;
        this.optionThreeView = optionThreeView;
        this.optionFourView = optionFourView;
        this.optionFiveView = optionFiveView;
        this.nameView = nameView;
    }
}
