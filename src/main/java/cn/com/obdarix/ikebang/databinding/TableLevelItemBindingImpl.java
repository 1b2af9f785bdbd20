/*
 * Fills a question row with the item's name and up to five option labels taken from its option
 * list. A tap on option view N becomes dialogViewModel.selectOption(optionList, N - 1). Five click
 * wrappers, tagged with source ids 1 to 5, all route to _internalCallbackOnClick and are attached
 * only on a full invalidation. The fifth view is shown only when the list has more than four
 * entries. Nothing is observed, so a change inside the model shows only after setItemModel is
 * called again.
 */
package cn.com.obdarix.ikebang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class TableLevelItemBindingImpl extends TableLevelItemBinding implements cn.com.obdarix.ikebang.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback4;

    public TableLevelItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0, the name at 1 and the five options at 2 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TableLevelItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 to 6 map to options one to five in order, and slot 1 to the name view passed
        // last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.optionOneView.setTag(null);
        this.optionTwoView.setTag(null);
        this.optionThreeView.setTag(null);
        this.optionFourView.setTag(null);
        this.optionFiveView.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new cn.com.obdarix.ikebang.generated.callback.OnClickListener(this, 3);
        mCallback1 = new cn.com.obdarix.ikebang.generated.callback.OnClickListener(this, 1);
        mCallback5 = new cn.com.obdarix.ikebang.generated.callback.OnClickListener(this, 5);
        mCallback2 = new cn.com.obdarix.ikebang.generated.callback.OnClickListener(this, 2);
        mCallback4 = new cn.com.obdarix.ikebang.generated.callback.OnClickListener(this, 4);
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
            setItemModel((cn.com.obdarix.ikebang.gauge.data.model.TableItemModel) variable);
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
     * Bit 0x1 is tested by the 0x5 masks, which reread the name and all options.
     */
    public void setItemModel(cn.com.obdarix.ikebang.gauge.data.model.TableItemModel itemModel) {
        this.mItemModel = itemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * No mask in executeBindings tests 0x2. The click handler reads mDialogViewModel at click
     * time, so a new view model takes effect on the next tap.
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
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemModel
        cn.com.obdarix.ikebang.gauge.data.model.TableItemModel itemModel = mItemModel;
        // dialogViewModel != null
        boolean dialogViewModelJavaLangObjectNull = false;
        // itemModel != null
        boolean itemModelJavaLangObjectNull = false;
        // dialogViewModel
        cn.com.obdarix.ikebang.gauge.ui.TableDialogViewModel dialogViewModel = mDialogViewModel;



        // A tap on optionThreeView fires mCallback3, so sourceId is 3 and selectOption receives
        // index 2. The option list is fetched from the model at click time. A tap is ignored if
        // either the model or the view model is null, and any id outside 1 to 5 does nothing.
        switch(sourceId) {
            case 5: {
                dialogViewModelJavaLangObjectNull = (dialogViewModel) != (null);
                itemModelJavaLangObjectNull = (itemModel) != (null);
                if (dialogViewModelJavaLangObjectNull && itemModelJavaLangObjectNull) {



                    dialogViewModel.selectOption(itemModel.getOptionList(), 4);
                }
                break;
            }
            case 3: {
                dialogViewModelJavaLangObjectNull = (dialogViewModel) != (null);
                itemModelJavaLangObjectNull = (itemModel) != (null);
                if (dialogViewModelJavaLangObjectNull && itemModelJavaLangObjectNull) {



                    dialogViewModel.selectOption(itemModel.getOptionList(), 2);
                }
                break;
            }
            case 1: {
                dialogViewModelJavaLangObjectNull = (dialogViewModel) != (null);
                itemModelJavaLangObjectNull = (itemModel) != (null);
                if (dialogViewModelJavaLangObjectNull && itemModelJavaLangObjectNull) {



                    dialogViewModel.selectOption(itemModel.getOptionList(), 0);
                }
                break;
            }
            case 4: {
                dialogViewModelJavaLangObjectNull = (dialogViewModel) != (null);
                itemModelJavaLangObjectNull = (itemModel) != (null);
                if (dialogViewModelJavaLangObjectNull && itemModelJavaLangObjectNull) {



                    dialogViewModel.selectOption(itemModel.getOptionList(), 3);
                }
                break;
            }
            case 2: {
                dialogViewModelJavaLangObjectNull = (dialogViewModel) != (null);
                itemModelJavaLangObjectNull = (itemModel) != (null);
                if (dialogViewModelJavaLangObjectNull && itemModelJavaLangObjectNull) {



                    dialogViewModel.selectOption(itemModel.getOptionList(), 1);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.com.obdarix.ikebang.gauge.data.model.TableItemModel itemModel = mItemModel;
        java.lang.String itemModelName = null;
        cn.com.obdarix.ikebang.gauge.ui.TableDialogViewModel dialogViewModel = mDialogViewModel;
        java.util.List<cn.com.obdarix.ikebang.gauge.data.model.Option> itemModelOptions = null;
        cn.com.obdarix.ikebang.gauge.data.model.Option dialogViewModelItemModelOptionsOptionOne = null;
        cn.com.obdarix.ikebang.gauge.data.model.Option itemModelOptionsOptionTwo = null;
        cn.com.obdarix.ikebang.gauge.data.model.Option dialogViewModelItemModelOptionsOptionFive = null;
        boolean itemModelOptionsOptionSize4 = false;
        cn.com.obdarix.ikebang.gauge.data.model.Option itemModelOptionsOptionThree = null;
        cn.com.obdarix.ikebang.gauge.data.model.Option dialogViewModelItemModelOptionsOptionFour = null;

        // 0x5 means the item changed or everything was invalidated.
        if ((dirtyFlags & 0x5L) != 0) {



                if (itemModel != null) {
                    // read itemModel.options
                    itemModelOptions = itemModel.getOptionList();
                    // read itemModel.name
                    itemModelName = itemModel.getName();
                }
                // getFromList returns null for an index past the end. For example, a list of 3
                // options fills options one to three and leaves option four null. A null list
                // leaves everything null and the size test false.
                if (itemModelOptions != null) {
                    // read itemModel.options.get(0)
                    dialogViewModelItemModelOptionsOptionOne = androidx.databinding.ViewDataBinding.getFromList(itemModelOptions, 0);
                    // read itemModel.options.get(2)
                    itemModelOptionsOptionThree = androidx.databinding.ViewDataBinding.getFromList(itemModelOptions, 2);


                    // read itemModel.options.size() > 4
                    itemModelOptionsOptionSize4 = (itemModelOptions.size()) > (4);
                    // read itemModel.options.get(1)
                    itemModelOptionsOptionTwo = androidx.databinding.ViewDataBinding.getFromList(itemModelOptions, 1);
                    // read itemModel.options.get(3)
                    dialogViewModelItemModelOptionsOptionFour = androidx.databinding.ViewDataBinding.getFromList(itemModelOptions, 3);
                }
                // A size above four records bit 0x10 in the local copy; otherwise 0x8 is recorded.
                // With 5 options, size > 4 is true, so 0x10 is set.
                if((dirtyFlags & 0x5L) != 0) {
                    if(itemModelOptionsOptionSize4) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
        }

        // Index 4 is read only when 0x10 was recorded just above, which requires at least five
        // options.
        if (((dirtyFlags & 0x10L) != 0) && (itemModelOptions != null)) {
                // read itemModel.options.get(4)
                dialogViewModelItemModelOptionsOptionFive = androidx.databinding.ViewDataBinding.getFromList(itemModelOptions, 4);
        }

        if ((dirtyFlags & 0x5L) != 0) {

            // The fifth view gets a null option and a false visibility unless the list holds more
            // than four entries.
            cn.com.obdarix.ikebang.gauge.ui.ViewBindingKt.bindOptionText(this.optionFiveView, itemModelOptionsOptionSize4 ? dialogViewModelItemModelOptionsOptionFive : null);
            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.ViewBindingKt.setVisible(this.optionFiveView, itemModelOptionsOptionSize4);
            cn.com.obdarix.ikebang.gauge.ui.ViewBindingKt.bindOptionText(this.optionFourView, dialogViewModelItemModelOptionsOptionFour);
            cn.com.obdarix.ikebang.gauge.ui.ViewBindingKt.bindOptionText(this.optionOneView, dialogViewModelItemModelOptionsOptionOne);
            cn.com.obdarix.ikebang.gauge.ui.ViewBindingKt.bindOptionText(this.optionThreeView, itemModelOptionsOptionThree);
            cn.com.obdarix.ikebang.gauge.ui.ViewBindingKt.bindOptionText(this.optionTwoView, itemModelOptionsOptionTwo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, itemModelName);
        }
        // Click listeners are set only on a full invalidation. They read the current model fields
        // when tapped, so they never need to be rebound.
        if ((dirtyFlags & 0x4L) != 0) {

            this.optionFiveView.setOnClickListener(mCallback5);
            this.optionFourView.setOnClickListener(mCallback4);
            this.optionOneView.setOnClickListener(mCallback1);
            this.optionThreeView.setOnClickListener(mCallback3);
            this.optionTwoView.setOnClickListener(mCallback2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemModel
        flag 1 (0x2L): dialogViewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): itemModel.options.size() > 4 ? itemModel.options.get(4) : null
        flag 4 (0x10L): itemModel.options.size() > 4 ? itemModel.options.get(4) : null
    flag mapping end*/
}
