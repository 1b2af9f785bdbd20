/*
 * Maps the row layout's root LinearLayout, one image and five text views, and fills them from a
 * ResourceItemAdapter. setAdapter and invalidateAll raise bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock, reads each display
 * value from the adapter once, and pushes the values into the views. A tap on the root goes
 * through mCallback1 to _internalCallbackOnClick, which calls open() on whichever adapter is bound
 * at that moment.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds one favourites / history row from its ResourceItemAdapter; a tap on the row opens the item.
 */
public class WidgetResourceItemBindingImpl extends WidgetResourceItemBinding implements cn.com.obdarix.ikebang.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both tables are null because this layout has no included layouts and no id-only views to
        // collect.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public WidgetResourceItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 7 views from root. Index 0 is the root LinearLayout, and indices 1
        // to 6 are the image and the five texts, handed to the superclass in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private WidgetResourceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the markers that mapBindings used to locate each view once
        // they are mapped.
        this.mboundView0.setTag(null);
        this.imageView.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        this.fifthText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new cn.com.obdarix.ikebang.generated.callback.OnClickListener(this, 1);
        // The field initializer sets every bit. invalidateAll then narrows the flags to 0x2, so
        // the first executeBindings attaches the click listener and fills every view even before
        // an adapter is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, because 0x2 alone already satisfies the 0x3
                // mask that refreshes all views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Work stays pending while any bit is set, for example after setAdapter until executeBindings
     * clears the flags.
     */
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
        // Id 2 is the adapter, the same id setAdapter passes to notifyPropertyChanged. Any other
        // id leaves the binding untouched and returns false.
        if (2 == variableId) {
            setAdapter((cn.com.obdarix.ikebang.data.model.ResourceItemAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable cn.com.obdarix.ikebang.data.model.ResourceItemAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x1 marks an adapter change. It is merged with pending bits rather than
            // replacing them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock. A setAdapter that arrives
            // during binding therefore sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.com.obdarix.ikebang.data.model.ResourceItemAdapter adapter = mAdapter;
        java.lang.String adapterGetDisplayName = null;
        java.lang.String adapterGetLabel = null;
        java.lang.String adapterGetSummary = null;
        java.lang.String adapterGetIconUrl = null;
        java.lang.CharSequence adapterBuildStatsText = null;
        java.lang.CharSequence adapterBuildStatusText = null;

        // The 0x3 mask covers an adapter change or a full invalidation. After setAdapter alone the
        // flags are 0x1, so the texts and image refresh but the listener step below is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null adapter every value stays null, so the texts are cleared and
                // loadImage receives a null URL.
                if (adapter != null) {
                    // read adapter.getDisplayName(context)
                    adapterGetDisplayName = adapter.getDisplayName(getRoot().getContext());
                    // read adapter.getLabel(context)
                    adapterGetLabel = adapter.getLabel(getRoot().getContext());
                    // read adapter.getSummary()
                    adapterGetSummary = adapter.getSummary();
                    // read adapter.getIconUrl()
                    adapterGetIconUrl = adapter.getIconUrl();
                    // read adapter.buildStatsText(context)
                    adapterBuildStatsText = adapter.buildStatsText(getRoot().getContext());
                    // read adapter.buildStatusText(context)
                    adapterBuildStatusText = adapter.buildStatusText(getRoot().getContext());
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // The callback object never changes, so it is attached only on a full invalidation,
            // which the constructor requests.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.imageview.ViewBindingKt.loadImage(this.imageView, adapterGetIconUrl, java.lang.Boolean.TRUE, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, adapterGetDisplayName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, adapterGetLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdText, adapterGetSummary);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourthText, adapterBuildStatsText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fifthText, adapterBuildStatusText);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // adapter.open()
        cn.com.obdarix.ikebang.data.model.ResourceItemAdapter adapter = mAdapter;
        // The adapter is read at tap time. A row tapped while no adapter is bound does nothing.
        if (adapter != null) {
            adapter.open();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): null
    flag mapping end*/
}
