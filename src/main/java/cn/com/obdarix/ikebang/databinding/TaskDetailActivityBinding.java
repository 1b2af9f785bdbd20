/*
 * Abstract base for the task detail screen binding. It exposes the title bar, a frame layout, the
 * recycler view, a divider, three text views and a constraint group, and keeps the view model that
 * a subclass binds into them.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.obdarix.ikebang.gauge.ui.TaskDetailViewModel;
import cn.com.obdarix.ikebang.support.title.TitleBar;

public abstract class TaskDetailActivityBinding extends ViewDataBinding {
    public final FrameLayout frameLayout;
    public final Group group;
    public final RecyclerView recyclerView;
    public final TitleBar titleBar;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final View divider;
    /**
     * Set through setViewModel; a subclass reads it on each binding pass.
     */
    protected TaskDetailViewModel mViewModel;

    protected TaskDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameLayout, Group group, RecyclerView recyclerView, TitleBar titleBar
        , TextView firstText, TextView secondText, TextView thirdText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.group = group;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.divider = divider;
    }

    /**
     * The implementation stores the model, marks its dirty bit and requests a rebind.
     */
    public abstract void setViewModel(TaskDetailViewModel taskDetailViewModel);
}
