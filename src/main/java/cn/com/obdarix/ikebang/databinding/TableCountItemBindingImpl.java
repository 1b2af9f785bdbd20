/*
 * Binds one counted row. executeBindings writes the item's name and its count as text, and on a
 * full rebind attaches click listeners to the image views in slots 3 and 4. Each click calls
 * changeCount on the view model with the current item: false for the slot 3 image and true for
 * slot 4. No observables are watched, so the texts change only after setItem, setViewModel with a
 * full rebind, or invalidateAll.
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

import cn.com.obdarix.ikebang.gauge.data.model.TableItemModel;
import cn.com.obdarix.ikebang.gauge.ui.TableDialogViewModel;
import cn.com.obdarix.ikebang.generated.callback.OnClickListener;

public class TableCountItemBindingImpl extends TableCountItemBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 5 is the divider, found by view id.
        sViewsWithIds.put(2131297084, 5);
    }
    private final ConstraintLayout mboundView0;
    private final ImageView mboundView3;
    private final ImageView mboundView4;
    private final View.OnClickListener mCallback17;
    private final View.OnClickListener mCallback18;

    public TableCountItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TableCountItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields: nothing observable is registered, and onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (View) bindings[5]
            );
        // The two image views in slots 3 and 4 stay private and only receive click listeners.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.countView.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        // Source id 1 belongs to the image in slot 3 and 2 to the image in slot 4; _internalCallbackOnClick
        // switches on these ids.
        mCallback17 = new OnClickListener(this, 1);
        mCallback18 = new OnClickListener(this, 2);
        invalidateAll();
    }

    // bits 0-1: item and viewModel, bit 2: full rebind
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (2 == variableId) {
            setItem((TableItemModel) variable);
        }
        else if (3 == variableId) {
            setViewModel((TableDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(TableItemModel Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setViewModel(TableDialogViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TableItemModel item = this.item;
        TableDialogViewModel viewModel = this.viewModel;
        String itemName = null;
        int itemCount = 0;
        String itemCountText = null;

        // 0x5 is item (bit 0) or full rebind (bit 2); a view model change alone rewrites nothing,
        // since clicks read it when they fire.
        if ((dirtyFlags & 0x5L) != 0) {
                if (item != null) {
                    itemName = item.getName();
                    itemCount = item.getCount();
                }

                // Runs even for a null item, so itemCount keeps its default: a count of 7 becomes
                // "7", and a null item shows "0".
                itemCountText = String.valueOf(itemCount);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on the full-rebind bit, once after invalidateAll.
            this.mboundView3.setOnClickListener(mCallback17);
            this.mboundView4.setOnClickListener(mCallback18);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.countView, itemCountText);
            TextViewBindingAdapter.setText(this.nameView, itemName);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Other source ids do nothing; a null view model drops the click, while a null item is
        // still passed to changeCount.
        switch(sourceId) {
            case 1: {
                TableItemModel item = this.item;
                TableDialogViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.changeCount(item, false);
                }
                break;
            }
            case 2: {
                TableItemModel item = this.item;
                TableDialogViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.changeCount(item, true);
                }
                break;
            }
        }
    }
}
