/*
 * Binds a publish row to a PublishItemModel. executeBindings loads the icon URL into the ImageView
 * and fills the TextViews with summaryText, buildLabel, buildStatsText and buildStatusText. A
 * click on the root calls open on the current model. setItemModel and invalidateAll set bits in
 * mDirtyFlags and request a rebind; executeBindings takes the bits and refreshes what they cover.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class WidgetPublishItemBindingImpl extends WidgetPublishItemBinding implements cn.com.obdarix.ikebang.generated.callback.OnClickListener.Listener {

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

    public WidgetPublishItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }
    private WidgetPublishItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields; slot 0 is the root layout, cast below.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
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
                // 0x2 is the one-time bit inside the 0x3 mask, so a full invalidate rewrites the
                // image and texts and reattaches the listener.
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
            setItemModel((cn.com.obdarix.ikebang.data.model.PublishItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemModel(@Nullable cn.com.obdarix.ikebang.data.model.PublishItemModel ItemModel) {
        this.mItemModel = ItemModel;
        synchronized(this) {
            // 0x1 makes the next pass re-read the model, while the listener step, tied to 0x2, is
            // skipped.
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
        // Bits are taken and cleared together under the lock, so a change made during the pass is
        // bound next time.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.com.obdarix.ikebang.data.model.PublishItemModel itemModel = mItemModel;
        java.lang.CharSequence itemModelInfoText = null;
        java.lang.String itemModelIconUrl = null;
        java.lang.CharSequence itemModelDetailText = null;
        java.lang.CharSequence itemModelExtraText = null;
        java.lang.String itemModelSummary = null;

        // Example: after setItemModel the bits are 0x1, and 0x1 & 0x3 is nonzero, so all five
        // values are read again.
        if ((dirtyFlags & 0x3L) != 0) {



                // The three build methods all get thirdText's context. With a null model every
                // value stays null and the views receive null.
                if (itemModel != null) {
                    // read itemModel.iconUrl
                    itemModelIconUrl = itemModel.getIconUrl();
                    // read itemModel.getDetailText(thirdText.context)
                    itemModelDetailText = itemModel.buildLabel(thirdText.getContext());
                    // read itemModel.getInfoText(thirdText.context)
                    itemModelInfoText = itemModel.buildStatsText(thirdText.getContext());
                    // read itemModel.getExtraText(thirdText.context)
                    itemModelExtraText = itemModel.buildStatusText(thirdText.getContext());
                    // read itemModel.summary
                    itemModelSummary = itemModel.summaryText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.imageview.ViewBindingKt.loadImage(this.imageView, itemModelIconUrl, java.lang.Boolean.TRUE, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, itemModelSummary);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, itemModelDetailText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdText, itemModelInfoText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourthText, itemModelExtraText);
        }
        // The listener reads mItemModel at click time, so it is attached only on the one-time bit.
        if ((dirtyFlags & 0x2L) != 0) {

            this.rootLayout.setOnClickListener(clickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemModel
        cn.com.obdarix.ikebang.data.model.PublishItemModel itemModel = mItemModel;
        // itemModel != null
        boolean itemModelJavaLangObjectNull = false;



        // With no model set, the click does nothing.
        itemModelJavaLangObjectNull = (itemModel) != (null);
        if (itemModelJavaLangObjectNull) {




            itemModel.open();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemModel
        flag 1 (0x2L): null
    flag mapping end*/
}
