/*
 * Abstract base for the text-editing screen's binding, holding the public EditText, clear icon and
 * title bar, and the EditTextViewModel that a subclass stores through setViewModel.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import cn.com.obdarix.ikebang.support.title.TitleBar;
import cn.com.obdarix.ikebang.viewmodel.EditTextViewModel;

public abstract class ActivityEditTextBinding extends ViewDataBinding {

    public final EditText editText;

    public final ImageView ivClear;

    public final TitleBar titleBar;

    protected EditTextViewModel mViewModel;

    protected ActivityEditTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText editText, ImageView ivClear, TitleBar titleBar) {
        // _localFieldCount is the number of observable slots the subclass will register.
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.ivClear = ivClear;
        this.titleBar = titleBar;
    }

    public abstract void setViewModel(EditTextViewModel viewModel);

    /**
     * Null until the subclass's setViewModel is called.
     */
    public EditTextViewModel getViewModel() {
        return mViewModel;
    }
}
