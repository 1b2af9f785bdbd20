/*
 * Declares the views and the TeachSelectViewModel variable for the subject-selection screen. A
 * concrete subclass supplies setViewModel and the binding logic, while this base only holds the
 * view references and the current model.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.obdarix.ikebang.support.title.TitleBar;
import cn.com.obdarix.ikebang.teachsubject.ui.select.TeachSelectViewModel;

public abstract class ActivityTeachSubjectSelectBinding extends ViewDataBinding {

    // views
    public final RecyclerView recyclerView;
    public final TitleBar titleBar;
    public final ImageView imageView;
    // variables
    protected TeachSelectViewModel viewModel;

    /**
     * The view arguments arrive already located in the inflated hierarchy. localFieldCount is
     * passed up as the number of observed fields.
     */
    protected ActivityTeachSubjectSelectBinding(Object bindingComponent, View root, int localFieldCount,
                                                RecyclerView recyclerView,
                                                TitleBar titleBar,
                                                ImageView imageView
                                               ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.imageView = imageView;
    }

    /**
     * getViewModel below returns whatever an implementation last stored in viewModel.
     */
    public abstract void setViewModel(TeachSelectViewModel viewModel);


    public TeachSelectViewModel getViewModel() {
        return viewModel;
    }
}
