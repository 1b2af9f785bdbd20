/*
 * Binds a UnitTagViewModel's unit item into a catalog row. setViewModel marks a dirty bit and
 * requests a rebind, and executeBindings then reads the item's status name, name and tag name into
 * the three text views. A click on the root layout goes to the view model's openUnit. The dirty
 * bits are shared between the setters and executeBindings under synchronized(this), and bit 0x2
 * marks a full refresh, the only case that installs the click listener.
 */
package cn.com.obdarix.ikebang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.com.obdarix.ikebang.generated.callback.OnClickListener;
import cn.com.obdarix.ikebang.prepare.data.model.UnitItemDataModel;
import cn.com.obdarix.ikebang.prepare.ui.book.UnitTagViewModel;

public class PrepareCatalogItemLayoutBindingImpl extends PrepareCatalogItemLayoutBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the image view is found by its id: mapBindings stores it in slot 4, the index the
        // private constructor casts to ImageView, while the other slots come from the views that
        // carry binding expressions.
        sViewsWithIds.put(cn.com.obdarix.ikebang.R.id.imageView, 4);
    }
    // views
    private final ConstraintLayout mboundView0;
    /**
     * Click handler with source id 1; it is created once in the constructor and attached to the
     * root only when bit 0x2 is set, so later bindings reuse the same instance.
     */
    private final View.OnClickListener mCallback8;

    // monitor 标识位
    // bit 0 (0x1L): viewModel, bit 1 (0x2L): initial binding
    private long mDirtyFlags = -1L;

    public PrepareCatalogItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the root layout, 3, 2 and 1 become the first, second and third text
        // views, and 4 is the image view, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PrepareCatalogItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this row observes no LiveData, so changes reach the views
        // only through setViewModel or invalidateAll, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.firstTextView.setTag(null);
        this.secondTextView.setTag(null);
        this.thirdTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new OnClickListener(this, 1);
        // 变量数值无效，刷新 ui
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending 0x1 is replaced by 0x2. Because
                // executeBindings tests 0x3, bit 0x2 alone still refreshes the texts and also
                // attaches the click listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining dirty bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted and any other id returns false; a value of another type
        // fails the cast with ClassCastException.
        if (5 == variableId) {
            setViewModel((UnitTagViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model is stored before bit 0x1 is raised, so the scheduled rebind reads the new model; a
     * null model is allowed and later yields null texts and a click that does nothing.
     */
    public void setViewModel(UnitTagViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear the flags under the lock, so a setter running during the pass
            // sets a fresh bit for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUnitItemName = null;
        java.lang.String viewModelUnitItemTagName = null;
        java.lang.String viewModelPapersStatusName = null;
        UnitTagViewModel viewModel = mViewModel;
        UnitItemDataModel viewModelUnitItem = null;

        // Bits 0x1 and 0x2 lead to the same reads; with a null model or a null item all three
        // strings stay null and are passed to the text views as null.
        if ((dirtyFlags & 0x3L) != 0) {
            // read viewModel.unitItem
            viewModelUnitItem = (viewModel != null) ? viewModel.getItem() : null;


            if (viewModelUnitItem != null) {
                // read viewModel.unitItem.name
                viewModelUnitItemName = viewModelUnitItem.getName();
                // read viewModel.unitItem.tagName
                viewModelUnitItemTagName = viewModelUnitItem.getTagName();
                // read viewModel.unitItem.papersStatusName
                viewModelPapersStatusName = viewModelUnitItem.getPaperStatusName();
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // After setViewModel alone (flags 0x1) the listener block above is skipped, but these
            // three texts are still rewritten.
            TextViewBindingAdapter.setText(this.firstTextView, viewModelPapersStatusName);
            TextViewBindingAdapter.setText(this.secondTextView, viewModelUnitItemName);
            TextViewBindingAdapter.setText(this.thirdTextView, viewModelUnitItemTagName);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        UnitTagViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked because only one callback exists; the model is read at click
        // time, so the click goes to whatever model is set then, and with none set it is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.openUnit(callbackArg_0);
        }
    }
}
