/*
 * Binds a teaching-design row to an ItemViewModel. executeBindings fills four TextViews from the
 * model's description, read count, state text and recommend text, and shows the description view
 * only when the description has text. A click on the root calls openUrl. setItemViewModel and
 * invalidateAll mark bits in mDirtyFlags and request a rebind; executeBindings takes the bits and
 * refreshes what they cover.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class WidgetItemTeachingDesginBindingImpl extends WidgetItemTeachingDesginBinding implements cn.com.obdarix.ikebang.generated.callback.OnClickListener.Listener {

    // IncludedLayouts
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    // SparseIntArray
    private static final android.util.SparseIntArray viewIdMap;

    static {
        // Five slots, filled only from tagged views, as there is no include or id map.
        includedLayouts = null;
        viewIdMap = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    public WidgetItemTeachingDesginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }
    private WidgetItemTeachingDesginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so onFieldChange has no cases to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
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
                // 0x2 is the one-time bit. The 0x3 mask in executeBindings includes it, so a full
                // invalidate reattaches the click listener and rewrites every text.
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
        // Only variable id 2 is accepted; any other id returns false.
        if (2 == variableId) {
            setItemViewModel((cn.com.obdarix.ikebang.widget.teachingdesign.ItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemViewModel(@Nullable cn.com.obdarix.ikebang.widget.teachingdesign.ItemViewModel ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            // 0x1 makes the next pass re-read the model without reattaching the click listener.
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
        // Taking and clearing the bits together under the lock leaves any change made during the
        // pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.com.obdarix.ikebang.widget.teachingdesign.ItemViewModel itemViewModel = mItemViewModel;
        java.lang.CharSequence itemViewModelInfoText = null;
        java.lang.CharSequence itemViewModelDetailText = null;
        int itemViewModelReadNum = 0;
        java.lang.String secondTextResourcesGetStringItemViewModelReadNum = null;
        java.lang.String itemViewModelDescription = null;
        boolean androidTextTextUtilsIsEmptyItemViewModelDescription = false;

        // Example: after setItemViewModel the bits are 0x1, and 0x1 & 0x3 is nonzero, so the model
        // is read again and the read-count text is rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {



                // The formatting and the empty check after this block run even with a null model.
                // readNum stays 0, so the count string is formatted with 0, and a null description
                // makes the flag false, so firstText gets setVisible false.
                if (itemViewModel != null) {
                    // read itemViewModel.buildRecommendText(fourthText.context)
                    itemViewModelInfoText = itemViewModel.buildRecommendText(fourthText.getContext());
                    // read itemViewModel.buildStateText(fourthText.context)
                    itemViewModelDetailText = itemViewModel.buildStateText(fourthText.getContext());
                    // read itemViewModel.readNum
                    itemViewModelReadNum = itemViewModel.getReadNum();
                    // read itemViewModel.description
                    itemViewModelDescription = itemViewModel.getDescription();
                }
            // read secondText.resources.getString(read count string, itemViewModel.readNum)
            secondTextResourcesGetStringItemViewModelReadNum = secondText.getResources().getString(2131755502, itemViewModelReadNum);


                // read !android.text.TextUtils.isEmpty(itemViewModel.description)
                androidTextTextUtilsIsEmptyItemViewModelDescription = !android.text.TextUtils.isEmpty(itemViewModelDescription);
        }
        // Tied to the one-time bit; the listener reads mItemViewModel when clicked, so a new model
        // needs no new listener.
        if ((dirtyFlags & 0x2L) != 0) {

            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, itemViewModelDescription);
            // The flag is true only for a description with at least one character; a null or
            // zero-length description passes false.
            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.ViewBindingKt.setVisible(this.firstText, androidTextTextUtilsIsEmptyItemViewModelDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, secondTextResourcesGetStringItemViewModelReadNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdText, itemViewModelDetailText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourthText, itemViewModelInfoText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemViewModel
        cn.com.obdarix.ikebang.widget.teachingdesign.ItemViewModel itemViewModel = mItemViewModel;
        // itemViewModel != null
        boolean itemViewModelJavaLangObjectNull = false;



        // The model is read once, and with no model set the click does nothing.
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
