/*
 * Binds a single EditText both ways. The InputItem's text is written into the field, the dialog
 * view model's onViewCreated function is handed to the field, and each edit is sent back through
 * dialogViewModel.setInput. The after-text-changed callback object is built once in the
 * constructor and attached only on a full invalidation (bit 0x4). The two variables set bits 0x1
 * and 0x2, and each bit refreshes only its own value.
 */
package cn.com.obdarix.ikebang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class TableLevelInputItemBindingImpl extends TableLevelInputItemBinding implements cn.com.obdarix.ikebang.generated.callback.AfterTextChanged.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // listeners
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged androidxDatabindingAdaptersTextViewBindingAdapterAfterTextChangedInputTextandroidTextAttrChanged;

    public TableLevelInputItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TableLevelInputItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The EditText is the layout root itself, so bindings[0] is both the root and inputText,
        // and only one slot is mapped.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[0]
            );
        this.inputText.setTag(null);
        setRootTag(root);
        // listeners
        androidxDatabindingAdaptersTextViewBindingAdapterAfterTextChangedInputTextandroidTextAttrChanged = new cn.com.obdarix.ikebang.generated.callback.AfterTextChanged(this, 1);
        invalidateAll();
    }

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
            setInputItem((cn.com.obdarix.ikebang.gauge.data.model.InputItem) variable);
        }
        else if (3 == variableId) {
            setDialogViewModel((cn.com.obdarix.ikebang.gauge.ui.TableDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is tested by the 0x5 masks, which rewrite the text.
     */
    public void setInputItem(cn.com.obdarix.ikebang.gauge.data.model.InputItem inputItem) {
        this.mInputItem = inputItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is tested by the 0x6 masks, which re-pass onViewCreated. The edit callback reads
     * mDialogViewModel when it fires, so a new view model receives edits even before the rebind.
     */
    public void setDialogViewModel(cn.com.obdarix.ikebang.gauge.ui.TableDialogViewModel dialogViewModel) {
        this.mDialogViewModel = dialogViewModel;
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
        cn.com.obdarix.ikebang.gauge.data.model.InputItem inputItem = this.mInputItem;
        java.lang.String inputItemText = null;
        cn.com.obdarix.ikebang.gauge.ui.TableDialogViewModel dialogViewModel = mDialogViewModel;
        kotlin.jvm.functions.Function1 dialogViewModelOnViewCreated = null;

        // With a null inputItem the text stays null and is written to the field as such.
        if ((dirtyFlags & 0x5L) != 0) {



                if (inputItem != null) {
                    // read inputItem.text
                    inputItemText = inputItem.getText();
                }
        }
        // A null view model leaves the function null, and null is still passed to
        // bindOnViewCreated.
        if ((dirtyFlags & 0x6L) != 0) {



                if (dialogViewModel != null) {
                    // read dialogViewModel.onViewCreated
                    dialogViewModelOnViewCreated = dialogViewModel.getOnViewCreated();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // setText skips the update when the text already matches. Rebinding with the same
            // value therefore does not change the field or fire the watcher.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputText, inputItemText);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.ViewBindingKt.bindOnViewCreated(this.inputText, dialogViewModelOnViewCreated);
        }
        // Only the after-change slot is given. setTextWatcher tracks the watcher it installed and
        // removes it before adding a new one, so repeated invalidations do not stack watchers.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputText, null, null, this.androidxDatabindingAdaptersTextViewBindingAdapterAfterTextChangedInputTextandroidTextAttrChanged, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId, android.text.Editable text) {
        // localize variables for thread safety
        // dialogViewModel
        cn.com.obdarix.ikebang.gauge.ui.TableDialogViewModel dialogViewModel = mDialogViewModel;
        // dialogViewModel != null
        boolean dialogViewModelJavaLangObjectNull = false;



        // The field is read once into a local so that the null check and the call use the same
        // object. With no view model the edit is dropped. sourceId is not checked because only one
        // callback exists.
        dialogViewModelJavaLangObjectNull = (dialogViewModel) != (null);
        if (dialogViewModelJavaLangObjectNull) {




            dialogViewModel.setInput(text);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inputItem
        flag 1 (0x2L): dialogViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
