/*
 * Binds the book catalog screen to a BookCatalogViewModel. A change arrives either through
 * setViewModel or through one of six observed LiveData slots via onFieldChange; either way a bit
 * is ORed into mDirtyFlags and a rebind is requested. executeBindings then copies and clears the
 * bits, re-reads only the model values whose bits are set, and re-registers the LiveData
 * observers. It then writes those values to the text views, recycler view, background, share
 * button and the included loading layout mboundView6. That included binding is invalidated,
 * checked for pending work, given the lifecycle owner and executed together with this one, and
 * share clicks come back through _internalCallbackOnClick.
 */
package cn.com.obdarix.ikebang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.obdarix.ikebang.R;
import cn.com.obdarix.ikebang.support.databinding.SupportIncludeLoadingBinding;

public class PrepareActivityBookCatalogBindingImpl extends PrepareActivityBookCatalogBinding implements cn.com.obdarix.ikebang.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eleven mapped slots. Indices 0 to 5 are tagged views, 6 is the included loading layout
        // inside the root at index 0, and 7 to 10 are views found only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0,
                new String[]{"support_include_loading"},
                new int[]{6},
                new int[]{R.layout.support_include_loading});
        // The id-only views are placed at indices 7 to 10 through this table. They are handed to
        // the parent but receive no bound values here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 7);
        sViewsWithIds.put(R.id.collapsingToolbar, 8);
        sViewsWithIds.put(R.id.toolBar, 9);
        sViewsWithIds.put(R.id.ivBackButton, 10);
    }

    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @Nullable
    private final SupportIncludeLoadingBinding mboundView6;
    /**
     * The one click listener here, used for the share button; it is created in the constructor and
     * attached during the first pass.
     */
    @Nullable
    private final View.OnClickListener mCallback4;

    public PrepareActivityBookCatalogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private PrepareActivityBookCatalogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observable slots, matching the six cases in onFieldChange and the slot numbers
        // passed to updateLiveDataRegistration.
        super(bindingComponent, root, 6
                , (com.google.android.material.appbar.AppBarLayout) bindings[7]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[8]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (androidx.appcompat.widget.Toolbar) bindings[9]
                , (android.widget.TextView) bindings[4]
        );
        this.nameView.setTag(null);
        this.titleView.setTag(null);
        this.shareButton.setTag(null);
        this.recyclerView.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (SupportIncludeLoadingBinding) bindings[6];
        // This makes the included binding send its rebind requests through this binding, so both
        // are rebound together.
        setContainedBinding(this.mboundView6);
        this.headingView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new cn.com.obdarix.ikebang.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is the full-refresh bit. Every mask tested in executeBindings includes it, so a
            // full refresh rewrites all views.
            mDirtyFlags = 0x80L;
        }
        // The included layout is invalidated as well, so its own views are rewritten in the same
        // pass.
        mboundView6.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, since executeBindings runs
        // it.
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 3, the view model, is accepted; any other id returns false.
        if (3 == variableId) {
            setViewModel((cn.com.obdarix.ikebang.prepare.ui.book.BookCatalogViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.com.obdarix.ikebang.prepare.ui.book.BookCatalogViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x40 is in every mask except the one for the share listener. A new model therefore
            // re-reads every value and moves each LiveData observer to the new model's instances.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same owner, so its LiveData observers follow this screen's
        // lifecycle.
        mboundView6.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration. Slots 0 to 5 set
        // bits 0x1, 0x2, 0x4, 0x8, 0x10 and 0x20 in that order, and an unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLoadingState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelEmptyState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelRefreshing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4:
                return onChangeViewModelSubtitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5:
                return onChangeViewModelItems((androidx.lifecycle.MutableLiveData<java.util.List<cn.com.obdarix.ikebang.prepare.data.model.BookCatalogItemModel>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLoadingState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoadingState, int fieldId) {
        // Slot 0 holds the model's getNetworkError LiveData. fieldId 0 means its value changed;
        // returning true makes the base class schedule a rebind, and any other fieldId is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEmptyState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEmptyState, int fieldId) {
        // Slot 1 holds getLoading and follows the same rule; its value goes to the included
        // layout.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRefreshing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRefreshing, int fieldId) {
        // Slot 2 holds getError, which is read together with slot 0 for the recycler view's
        // loading state.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // Slot 3 holds getTitle, whose value goes to both titleView and headingView.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSubtitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubtitle, int fieldId) {
        // Slot 4 holds getSubtitle, whose value goes to nameView.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelItems(androidx.lifecycle.MutableLiveData<java.util.List<cn.com.obdarix.ikebang.prepare.data.model.BookCatalogItemModel>> ViewModelItems, int fieldId) {
        // Slot 5 holds the catalog items; a change re-runs bindItems on the recycler view.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so a change arriving during binding
            // sets a new bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.com.obdarix.ikebang.prepare.ui.book.BookCatalogViewModel viewModel = mViewModel;
        int mboundView0BackgroundColor = 0;
        java.lang.String viewModelTitleGetValue = null;
        java.lang.String viewModelSubtitleGetValue = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelLoadRetry = null;
        java.lang.Boolean viewModelEmptyStateGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingState = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelRefreshing = false;
        java.util.List<cn.com.obdarix.ikebang.prepare.data.model.BookCatalogItemModel> viewModelItemsGetValue = null;
        cn.like.library.ItemBindingHolder viewModelItemHolder = null;

        // 0xff covers all eight bits from 0x1 to 0x80; when none is set, no model values are read.
        if ((dirtyFlags & 0xffL) != 0) {

            // The network-error and error LiveData are read together because setLoadingState needs
            // both. The mask 0xc5 is 0x80, 0x40, 0x4 and 0x1.
            if ((dirtyFlags & 0xc5L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoadingState = null;
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelRefreshing = null;
                if (viewModel != null) {
                    viewModelLoadingState = viewModel.getNetworkError();
                    viewModelRefreshing = viewModel.getError();
                }
                // Registering a null LiveData removes the observer from the previous instance in
                // that slot, so a replaced or missing model stops causing rebinds.
                updateLiveDataRegistration(0, viewModelLoadingState);
                updateLiveDataRegistration(2, viewModelRefreshing);
                java.lang.Boolean viewModelLoadingStateGetValue = viewModelLoadingState != null ? viewModelLoadingState.getValue() : null;
                java.lang.Boolean viewModelRefreshingGetValue = viewModelRefreshing != null ? viewModelRefreshing.getValue() : null;
                // safeUnbox turns a null Boolean into false, so a missing model or an unset value
                // counts as false.
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingState = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingStateGetValue);
                androidxDatabindingViewDataBindingSafeUnboxViewModelRefreshing = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRefreshingGetValue);
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingState) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0xc1L) != 0) {
                    // Recomputed only for 0xc1 (network error, new model or full refresh). A true
                    // value selects the first color resource; false or null selects the second.
                    mboundView0BackgroundColor = androidx.databinding.ViewDataBinding.getColorFromResource(mboundView0,
                            androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingState ? 2131099824 : 2131099812);
                }
            }
            // The getLoading value stays boxed and may be null; it is passed to the included
            // layout's setLoading as it is.
            if ((dirtyFlags & 0xc2L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEmptyState = null;
                if (viewModel != null) {
                    viewModelEmptyState = viewModel.getLoading();
                }
                updateLiveDataRegistration(1, viewModelEmptyState);
                if (viewModelEmptyState != null) {
                    viewModelEmptyStateGetValue = viewModelEmptyState.getValue();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                androidx.lifecycle.LiveData<java.util.List<cn.com.obdarix.ikebang.prepare.data.model.BookCatalogItemModel>> viewModelItems = null;
                if (viewModel != null) {
                    // The item holder is not LiveData, so it is only read again together with the
                    // list, when 0x20, 0x40 or 0x80 is set.
                    viewModelItemHolder = viewModel.getItemBindingHolder();
                    viewModelItems = viewModel.getCatalogItems();
                }
                updateLiveDataRegistration(5, viewModelItems);
                if (viewModelItems != null) {
                    viewModelItemsGetValue = viewModelItems.getValue();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                }
                updateLiveDataRegistration(3, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelSubtitle = null;
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.getSubtitle();
                }
                updateLiveDataRegistration(4, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    viewModelSubtitleGetValue = viewModelSubtitle.getValue();
                }
            }
            // The retry action is a plain function, not LiveData, so it is only read again when
            // the model is replaced or everything is invalidated.
            if ((dirtyFlags & 0xc0L) != 0) {
                if (viewModel != null) {
                    viewModelLoadRetry = viewModel.getRetryAction();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, viewModelSubtitleGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The title is written to both titleView and headingView, so both always show the same
            // value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitleGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headingView, viewModelTitleGetValue);
        }
        // The listener is final and reads mViewModel at click time, so attaching it once on the
        // full refresh covers later model changes.
        if ((dirtyFlags & 0x80L) != 0) {

            this.shareButton.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadandretry.ViewBindingKt.setOnRetry(this.recyclerView, viewModelLoadRetry);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            cn.like.library.DataBindingAdapter.bindItems(this.recyclerView, viewModelItemHolder, viewModelItemsGetValue);
        }
        if ((dirtyFlags & 0xc5L) != 0) {

            // The error value comes first and the network-error value second; both are already
            // false when null.
            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadandretry.ViewBindingKt.setLoadingState(this.recyclerView, androidxDatabindingViewDataBindingSafeUnboxViewModelRefreshing, androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingState);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The color integer chosen above is turned into a drawable before it is set as the
            // root's background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView0BackgroundColor));
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.mboundView6.setLoading(viewModelEmptyStateGetValue);
        }
        // This runs the included binding's pending work in the same pass, after setLoading has
        // given it its value.
        executeBindingsOn(mboundView6);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        cn.com.obdarix.ikebang.prepare.ui.book.BookCatalogViewModel viewModel = mViewModel;
        // viewModel.share(context)
        if ((viewModel != null) && callbackArg_0 != null) {

            callbackArg_0.getContext();
            // The model was copied into a local before the null check, so the same object is both
            // checked and used. Nothing happens without a model or a clicked view, and share
            // receives the clicked view's context.
            viewModel.share(callbackArg_0.getContext());
        }
    }

}
