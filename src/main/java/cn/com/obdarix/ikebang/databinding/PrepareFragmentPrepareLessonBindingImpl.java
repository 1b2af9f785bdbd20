/*
 * Binds a PrepareLessonViewModel to the lesson screen. Its ad list fills the banner pager, and its
 * books and binding holder fill the RecyclerView. Its two loading flags and retry action drive the
 * RecyclerView's loading state; one of those flags also hides a text view, and a third flag shows
 * or hides the divider. Five LiveData are observed under local ids 0 to 4, each setting one dirty
 * bit, while setViewModel sets 0x20 and invalidateAll sets 0x40. executeBindings maps each bit
 * combination to the views that depend on it, and a click on the image view goes to the model's
 * openCatalog.
 */
package cn.com.obdarix.ikebang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.obdarix.ikebang.generated.callback.OnClickListener;
import cn.com.obdarix.ikebang.prepare.ui.book.PrepareLessonFragment;
import cn.com.obdarix.ikebang.prepare.ui.book.PrepareLessonViewModel;
import cn.com.obdarix.ikebang.resource.material.data.model.AdDataModel;
import cn.com.obdarix.ikebang.support.mvvm.ListLiveData;
import cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadandretry.ViewBindingKt;
import cn.kevin.banner.BannerViewPager;
import cn.like.library.DataBindingAdapter;
import cn.like.library.ItemBindingHolder;
import cn.like.library.Items;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class PrepareFragmentPrepareLessonBindingImpl extends PrepareFragmentPrepareLessonBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView5;
    /**
     * Created once in the constructor with source id 1 and attached to the image view only on a
     * full refresh (bit 0x40).
     */
    private final View.OnClickListener mCallback2;

    // monitor 标识位
    private long mDirtyFlags = -1L;

    public PrepareFragmentPrepareLessonBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 is the root layout, 1 the image view, 2 the divider, 3 the banner pager, 4
        // the RecyclerView and 5 the text view whose visibility follows the no-data flag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PrepareFragmentPrepareLessonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields match the five LiveData registrations made in executeBindings.
        super(bindingComponent, root, 5
            , (BannerViewPager) bindings[3]
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[4]
            , (View) bindings[2]
            );
        this.bannerPager.setTag(null);
        this.imageView.setTag(null);
        this.recyclerView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.dividerView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        // 变量数值无效，刷新 ui
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is inside every mask executeBindings tests, so a full refresh reads all
                // five LiveData and the retry action and rebinds every view, including the click
                // listener that no other bit installs.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is handled; any other id returns false.
        if (3 == variableId) {
            setViewModel((PrepareLessonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(PrepareLessonViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Slots and bits: 0 getNoDataFlag 0x1, 1 getNetErrorFlag 0x2, 2 getBannerList 0x4, 3
     * getAnnouncementFlag 0x8 and 4 getBooks 0x10. Each handler sets its bit only for fieldId 0,
     * and unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmpty((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSelected((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelAdList((ListLiveData<AdDataModel>) object, fieldId);
            case 3 :
                return onChangeViewModelRefreshing((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelBooks((MutableLiveData<Items>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmpty(MutableLiveData<java.lang.Boolean> ViewModelEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelected(MutableLiveData<java.lang.Boolean> ViewModelSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAdList(ListLiveData<AdDataModel> ViewModelAdList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefreshing(MutableLiveData<java.lang.Boolean> ViewModelRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBooks(MutableLiveData<Items> ViewModelBooks, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear under the lock, so a LiveData change arriving during this pass sets a
            // new bit for the next pass.
            mDirtyFlags = 0;
        }
        LiveData<java.lang.Boolean> viewModelEmpty = null;
        LiveData<java.lang.Boolean> viewModelSelected = null;
        boolean viewModelEmptyGetValue = false;
        boolean viewModelSelectedGetValue = false;
        int viewModelEmptyViewGONEViewVISIBLE = 0;
        ListLiveData<AdDataModel> viewModelAdList = null;
        List<AdDataModel> viewModelAdList_value = null;
        LiveData<java.lang.Boolean> viewModelRefreshing = null;
        boolean viewModelRefreshingGetValue = false;
        LiveData<Items> viewModelBooks = null;
        Items viewModelBooksValue = null;
        ItemBindingHolder viewModelBindingHolder = null;
        Function0<Unit> viewModelRetryAction = null;
        PrepareLessonViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7fL) != 0) {


            // Both flags are read together because setLoadingState takes both, so a change to
            // either (0x1 or 0x2) rereads both values.
            if ((dirtyFlags & 0x63L) != 0) {

                    // read viewModel.empty
                    viewModelEmpty = (viewModel != null) ? viewModel.getNoDataFlag() : null;
                    // read viewModel.selected
                    viewModelSelected = (viewModel != null) ? viewModel.getNetErrorFlag() : null;

                    // Passing null for a missing model removes any earlier observation on that
                    // slot, so an old model's flags stop marking this binding dirty.
                    updateLiveDataRegistration(0, viewModelEmpty);
                    updateLiveDataRegistration(1, viewModelSelected);

                // read safeUnbox(viewModel.empty.value)
                viewModelEmptyGetValue = ViewDataBinding.safeUnbox((viewModelEmpty != null) ? viewModelEmpty.getValue() : null);
                // read safeUnbox(viewModel.selected.value)
                viewModelSelectedGetValue = ViewDataBinding.safeUnbox((viewModelSelected != null) ? viewModelSelected.getValue() : null);
                // 0x61 leaves out the net-error bit, so a change to that flag alone skips the text
                // view's visibility. The 0x80 and 0x100 bits set here exist only in the local
                // copy, and no later test reads them.
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelEmptyGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x61L) != 0) {
                    // true hides the text view and false shows it; a null model or value unboxes
                    // to false, so the view is then visible.
                    viewModelEmptyViewGONEViewVISIBLE = ((viewModelEmptyGetValue) ? (View.GONE) : (View.VISIBLE));
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    // read viewModel.adList
                    viewModelAdList = (viewModel != null) ? viewModel.getBannerList() : null;

                    updateLiveDataRegistration(2, viewModelAdList);


                if (viewModelAdList != null) {
                    // read viewModel.adList.value
                    viewModelAdList_value = (List<AdDataModel>) (List) viewModelAdList.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    // read viewModel.refreshing
                    viewModelRefreshing = (viewModel != null) ? viewModel.getAnnouncementFlag() : null;

                    updateLiveDataRegistration(3, viewModelRefreshing);

                // read safeUnbox(viewModel.refreshing.value)
                viewModelRefreshingGetValue = ViewDataBinding.safeUnbox((viewModelRefreshing != null) ? viewModelRefreshing.getValue() : null);
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    // read viewModel.bindingHolder
                    viewModelBindingHolder = (viewModel != null) ? viewModel.getBindingHolder() : null;
                    // read viewModel.books
                    viewModelBooks = (viewModel != null) ? viewModel.getBooks() : null;

                    updateLiveDataRegistration(4, viewModelBooks);


                if (viewModelBooks != null) {
                    // read viewModel.books.value
                    viewModelBooksValue = viewModelBooks.getValue();
                }
            }
            // The retry action is not LiveData and has no bit of its own. It is reread only for a
            // new model or a full refresh, and stays null when the model is null.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {

                    // read viewModel.retryAction
                    viewModelRetryAction = viewModel.getRetry();
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The banner pager gets the list's current value, which is null when the model or
            // LiveData is missing.
            PrepareLessonFragment.setBannerItems(this.bannerPager, viewModelAdList_value);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            this.imageView.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // A null retry action is passed on when there is no model.
            ViewBindingKt.setOnRetry(this.recyclerView, viewModelRetryAction);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Runs for a books change, a new model or a full refresh, and the holder is reread
            // each time along with the items.
            DataBindingAdapter.bindItems(this.recyclerView, viewModelBindingHolder, viewModelBooksValue);
        }
        if ((dirtyFlags & 0x63L) != 0) {

            // The argument order is empty (no data), then selected (net error).
            ViewBindingKt.setLoadingState(this.recyclerView, viewModelEmptyGetValue, viewModelSelectedGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.mboundView5.setVisibility(viewModelEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The announcement flag sets the divider's visibility through setVisible, with null
            // unboxed to false.
            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.ViewBindingKt.setVisible(this.dividerView1, viewModelRefreshingGetValue);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        PrepareLessonViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // sourceId is ignored because only one click callback exists; the model is read at click
        // time, so a click with no model set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.openCatalog(callbackArg_0);
        }
    }
}
