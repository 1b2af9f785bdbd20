/*
 * Binds a prepare-resource row to an ItemViewModel. executeBindings writes the model's
 * description, tag and buildTitle result into the three TextViews, and a click on the root calls
 * openUrl on the current model. setItemViewModel and invalidateAll set bits in mDirtyFlags and
 * request a rebind; executeBindings takes the bits and refreshes the views they cover.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class WidgetItemPrepareResouceBindingImpl extends WidgetItemPrepareResouceBinding implements cn.com.obdarix.ikebang.generated.callback.OnClickListener.Listener {

    // IncludedLayouts
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    // SparseIntArray
    private static final android.util.SparseIntArray viewIdMap;

    static {
        // With no include or id map, mapBindings fills the four slots only from tagged views.
        includedLayouts = null;
        viewIdMap = null;
    }
    // views
    private final android.widget.RelativeLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    public WidgetItemPrepareResouceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }
    private WidgetItemPrepareResouceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so onFieldChange has no cases to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new cn.com.obdarix.ikebang.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the one-time bit. executeBindings tests 0x3, so a full invalidate both
                // reattaches the click listener and rewrites the texts.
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
        // Only variable id 2 is accepted; other ids return false and change nothing.
        if (2 == variableId) {
            setItemViewModel((cn.com.obdarix.ikebang.widget.prepareresouce.ItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemViewModel(@Nullable cn.com.obdarix.ikebang.widget.prepareresouce.ItemViewModel ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            // Setting 0x1 makes the next pass re-read the model, while the click listener, tied to
            // 0x2, is left as it is.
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
        // Bits are taken and cleared under the lock, so a change made during the pass is bound in
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.com.obdarix.ikebang.widget.prepareresouce.ItemViewModel itemViewModel = mItemViewModel;
        java.lang.CharSequence itemViewModelInfoText = null;
        java.lang.String itemViewModelDescription = null;
        java.lang.String itemViewModelTag = null;

        // Example: a new model sets 0x1, and 0x1 & 0x3 is nonzero, so all three texts are read
        // again. The mask also matches the one-time 0x2.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the three locals stay null and each TextView receives null
                // text.
                if (itemViewModel != null) {
                    // read itemViewModel.buildTitle(thirdText.context)
                    itemViewModelInfoText = itemViewModel.buildTitle(thirdText.getContext());
                    // read itemViewModel.tag
                    itemViewModelTag = itemViewModel.getTag();
                    // read itemViewModel.description
                    itemViewModelDescription = itemViewModel.getDescription();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Attached only on the one-time bit. The listener reads mItemViewModel at click time,
            // so a new model needs no new listener.
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, itemViewModelDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, itemViewModelTag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdText, itemViewModelInfoText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemViewModel
        cn.com.obdarix.ikebang.widget.prepareresouce.ItemViewModel itemViewModel = mItemViewModel;
        // itemViewModel != null
        boolean itemViewModelJavaLangObjectNull = false;



        // The model is read once into a local, and a click with no model set does nothing.
        itemViewModelJavaLangObjectNull = (itemViewModel) != (null);
        if (itemViewModelJavaLangObjectNull) {




            itemViewModel.openUrl();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
