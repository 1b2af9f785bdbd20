/*
 * Abstract base for the task detail info screen binding; it exposes a recycler view and a title
 * bar and keeps the TaskDetailInfoViewModel that a subclass binds into them.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.obdarix.ikebang.gauge.ui.TaskDetailInfoViewModel;
import cn.com.obdarix.ikebang.support.title.TitleBar;

public abstract class TaskDetailInfoActivityBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TitleBar titleBar;
    protected TaskDetailInfoViewModel mViewModel;

    protected TaskDetailInfoActivityBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView recyclerView, TitleBar titleBar) {
        // _localFieldCount tells the base class how many observable slots the subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    public abstract void setViewModel(TaskDetailInfoViewModel taskDetailInfoViewModel);
}
