/*
 * Binds one time row of the table dialog from a TableItemModel: the name, a timer display drawn on
 * the second text, and a formatted time or a fallback string. Clicks on the timer button start a
 * timer through the dialog's view model. Setting the item or the view model sets a dirty bit and
 * requests a rebind, and executeBindings snapshots those bits and rewrites the texts only when the
 * item bit or the all bit is set. No LiveData is observed.
 */
package cn.com.obdarix.ikebang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.com.obdarix.ikebang.gauge.data.model.TableItemModel;
import cn.com.obdarix.ikebang.gauge.ui.TableDialogViewModel;
import cn.com.obdarix.ikebang.gauge.ui.ViewBindingKt;
import cn.com.obdarix.ikebang.generated.callback.OnClickListener;

public class TableTimeItemBindingImpl extends TableTimeItemBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final ConstraintLayout mboundView0;
    private final View.OnClickListener mCallback1;

    public TableTimeItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots are found by tag, and tag order differs from field order. Slot 1 is
        // firstText, 2 timerButton, 3 thirdText and 4 secondText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TableTimeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange returns false and nothing inside the item triggers a
        // rebind by itself.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (View) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Binding tags used during mapping are cleared from every view now held in a field.
        this.mboundView0.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.timerButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (this.mDirtyFlags != 0) {
                    return true;
                }
                return false;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The first pass carries only the all-bindings bit 0x4, which sets the texts and
                // attaches the click listener.
                this.mDirtyFlags = 0x4L;
        }
            requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 2 takes the item and id 3 the view model; a wrong type makes the cast throw, and any
        // other id returns false.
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
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setViewModel(TableDialogViewModel ViewModel) {
        // The view model is read only when the timer button is clicked, so bit 0x2 on its own
        // updates no view.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TableItemModel item = mItem;
        TableDialogViewModel viewModel = mViewModel;
        // The texts depend only on the item, so only the item bit or the all bit (0x5) leads to
        // reading it.
        long itemDirtyFlags = dirtyFlags & 0x5L;
        boolean formatTimeMissing = false;
        String thirdTextValue = null;
        String ItemGetName;
        String ItemGetFormatTime;

        if (itemDirtyFlags != 0) {
            // A null item yields a null name and a null time, so the first text is cleared and the
            // third shows the fallback string.
            if (item != null) {
                ItemGetName = item.getName();
                ItemGetFormatTime = item.getFormatTime();
            } else {
                ItemGetName = null;
                ItemGetFormatTime = null;
            }
            if (ItemGetFormatTime == null) {
                formatTimeMissing = true;
            }
            if (itemDirtyFlags != 0) {
                if (formatTimeMissing) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        } else {
            ItemGetName = null;
            ItemGetFormatTime = null;
        }
        long textDirtyFlags = dirtyFlags & 0x5L;
        if (textDirtyFlags != 0) {
            // a missing formatted time falls back to a string resource
            thirdTextValue = formatTimeMissing ? this.thirdText.getResources().getString(2131755312) : ItemGetFormatTime;
        }
        // The second text gets the whole item, even when it is null, for bindTimerButton to draw.
        // It is a different view from timerButton, which only takes the click.
        if (textDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.firstText, ItemGetName);
            ViewBindingKt.bindTimerButton(this.secondText, item);
            TextViewBindingAdapter.setText(this.thirdText, thirdTextValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The timer button is the only view given the click callback. It is attached on the
            // all-bindings pass because the listener never changes.
            this.timerButton.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        TableItemModel item = mItem;
        TableDialogViewModel viewModel = mViewModel;
        // The item is passed to startTimer even when it is null; without a view model the click is
        // ignored.
        if (viewModel != null) {
            viewModel.startTimer(item);
        }
    }
    // dirty flags: 0x1 item, 0x2 viewModel, 0x4 all bindings, 0x8/0x10 formatted time present/missing
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
