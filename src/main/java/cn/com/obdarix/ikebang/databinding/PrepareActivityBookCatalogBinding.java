/*
 * Declares the view references and the view-model slot for the book catalog screen, and leaves
 * setViewModel to the subclass that runs the bindings.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.obdarix.ikebang.prepare.ui.book.BookCatalogViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class PrepareActivityBookCatalogBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView shareButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView headingView;
    /**
     * Set through setViewModel and null until then.
     */
    protected BookCatalogViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks. The view fields are
     * final, so the views passed here stay fixed for the life of the binding.
     */
    protected PrepareActivityBookCatalogBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, TextView nameView, TextView titleView, CollapsingToolbarLayout collapsingToolbar, ImageView backButton, ImageView shareButton, RecyclerView recyclerView, Toolbar toolbar, TextView headingView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.nameView = nameView;
        this.titleView = titleView;
        this.collapsingToolbar = collapsingToolbar;
        this.backButton = backButton;
        this.shareButton = shareButton;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.headingView = headingView;
    }

    /**
     * Returns whatever setViewModel last stored, or null before the first call.
     */
    @Nullable
    public BookCatalogViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The implementation stores the model, marks it dirty and schedules a rebind, so a new model
     * re-reads all of its LiveData.
     */
    public abstract void setViewModel(@Nullable BookCatalogViewModel viewModel);
}
