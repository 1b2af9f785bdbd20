/*
 * Base binding for a screen with a RecyclerView and a TitleBar, holding those two views and a
 * TeachSelectViewModel variable. The generated subclass supplies the views through the protected
 * constructor and implements setViewModel. getViewModel returns mViewModel as stored.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.obdarix.ikebang.support.title.TitleBar;
import cn.com.obdarix.ikebang.teachsubject.ui.detail.TeachSelectViewModel;

public abstract class ActivityTeachSubjectBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public final TitleBar titleBar;
    protected ActivityTeachSubjectBinding(Object bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerView, TitleBar titleBar) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }
    /**
     * Implementations must store the model in mViewModel, since getViewModel returns only that
     * field.
     */
    public abstract void setViewModel(@Nullable TeachSelectViewModel viewModel);

    @Nullable
    public TeachSelectViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    protected TeachSelectViewModel mViewModel;
}
