/*
 * Binds a teaching-resource row to an ItemViewModel. executeBindings loads the icon URL into the
 * ImageView and fills the TextViews with download and read counts formatted from string resources,
 * plus the model's state text and title. A click on the root calls open with the clicked view's
 * context. setItemViewModel and invalidateAll set bits in mDirtyFlags and request a rebind;
 * executeBindings takes the bits and refreshes only what they cover.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class WidgetItemTeachingResourceBindingImpl extends WidgetItemTeachingResourceBinding implements cn.com.obdarix.ikebang.generated.callback.OnClickListener.Listener {

    // IncludedLayouts
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    // SparseIntArray
    private static final android.util.SparseIntArray viewIdMap;

    static {
        // Six slots, filled only from tagged views.
        includedLayouts = null;
        viewIdMap = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    public WidgetItemTeachingResourceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }
    private WidgetItemTeachingResourceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so onFieldChange has no cases; slot 0, the root, is cast separately
        // below.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Drops the tags mapBindings used to find the views.
        this.imageView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new cn.com.obdarix.ikebang.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The one-time bit 0x2 falls inside the 0x3 mask, so a full invalidate rebinds the
                // image and texts as well as the click listener.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted; other ids return false.
        if (2 == variableId) {
            setItemViewModel((cn.com.obdarix.ikebang.widget.teachingresouce.ItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemViewModel(@Nullable cn.com.obdarix.ikebang.widget.teachingresouce.ItemViewModel ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            // 0x1 alone re-reads the model but skips the 0x2 listener step.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared in one locked step, so changes made during the pass wait for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.com.obdarix.ikebang.widget.teachingresouce.ItemViewModel itemViewModel = mItemViewModel;
        int itemViewModelDownloadNum = 0;
        java.lang.CharSequence itemViewModelInfoText = null;
        java.lang.CharSequence itemViewModelDetailText = null;
        java.lang.String itemViewModelIconUrl = null;
        int itemViewModelReadNum = 0;
        java.lang.String firstTextResourcesGetStringItemViewModelDownloadNum = null;
        java.lang.String secondTextResourcesGetStringItemViewModelReadNum = null;

        // Example: setItemViewModel sets 0x1, and 0x1 & 0x3 is nonzero, so every value is re-read
        // and both count strings are rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, the URL and texts stay null and both counts stay 0, so the
                // count strings after this block are still formatted, with 0.
                if (itemViewModel != null) {
                    // read itemViewModel.iconUrl
                    itemViewModelIconUrl = itemViewModel.getIconUrl();
                    // read itemViewModel.readNum
                    itemViewModelReadNum = itemViewModel.getReadNum();
                    // read itemViewModel.downloadNum
                    itemViewModelDownloadNum = itemViewModel.getDownloadNum();
                    // read itemViewModel.buildStateText(fourthText.context)
                    itemViewModelDetailText = itemViewModel.buildStateText(fourthText.getContext());
                    // read itemViewModel.buildTitle(fourthText.context)
                    itemViewModelInfoText = itemViewModel.buildTitle(fourthText.getContext());
                }
            // read secondText.resources.getString(read count string, itemViewModel.readNum)
            secondTextResourcesGetStringItemViewModelReadNum = secondText.getResources().getString(2131755502, itemViewModelReadNum);
            // read firstText.resources.getString(download count string, itemViewModel.downloadNum)
            firstTextResourcesGetStringItemViewModelDownloadNum = firstText.getResources().getString(2131755491, itemViewModelDownloadNum);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Passes the URL along with Boolean.TRUE and null; a null URL reaches loadImage
            // unchanged.
            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.imageview.ViewBindingKt.loadImage(this.imageView, itemViewModelIconUrl, java.lang.Boolean.TRUE, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, firstTextResourcesGetStringItemViewModelDownloadNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, secondTextResourcesGetStringItemViewModelReadNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdText, itemViewModelDetailText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourthText, itemViewModelInfoText);
        }
        // Attached on the one-time bit only, since the listener reads mItemViewModel at click
        // time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.rootLayout.setOnClickListener(clickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemViewModel
        cn.com.obdarix.ikebang.widget.teachingresouce.ItemViewModel itemViewModel = mItemViewModel;
        // itemViewModel != null
        boolean itemViewModelJavaLangObjectNull = false;
        // callbackArg_0 != null
        boolean callbackArg_0JavaLangObjectNull = false;



        // open takes a Context from the clicked view and runs only when both the model and the
        // view are non-null.
        itemViewModelJavaLangObjectNull = (itemViewModel) != (null);
        if (itemViewModelJavaLangObjectNull) {
            callbackArg_0JavaLangObjectNull = (callbackArg_0) != (null);
            if (callbackArg_0JavaLangObjectNull) {


                // callbackArg_0.context
                callbackArg_0.getContext();

                itemViewModel.open((android.content.Context)(callbackArg_0.getContext()));
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
