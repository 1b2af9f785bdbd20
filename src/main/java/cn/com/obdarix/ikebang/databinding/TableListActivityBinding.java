/*
 * Abstract binding for the table list screen: a title bar, two RecyclerViews, and content and
 * empty FrameLayouts, each set once in the constructor. A subclass that implements
 * setListViewModel decides how the TableListViewModel drives these views.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.obdarix.ikebang.support.title.TitleBar;

public abstract class TableListActivityBinding extends ViewDataBinding {
    public final FrameLayout contentFrame;
    public final FrameLayout emptyFrame;
    public final RecyclerView recyclerView;
    public final RecyclerView secondRecyclerView;
    public final TitleBar titleBar;
    protected cn.com.obdarix.ikebang.gauge.ui.TableListViewModel mListViewModel;
    protected TableListActivityBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
        , FrameLayout contentFrame
        , FrameLayout emptyFrame
        , RecyclerView recyclerView
        , RecyclerView secondRecyclerView
        , TitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentFrame = contentFrame;
        this.emptyFrame = emptyFrame;
        this.recyclerView = recyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.titleBar = titleBar;
    }
    /**
     * Implementations take the view model that feeds both lists and the frames.
     */
    public abstract void setListViewModel(cn.com.obdarix.ikebang.gauge.ui.TableListViewModel listViewModel);
}
