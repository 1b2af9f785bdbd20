/*
 * Fills one TextView with styled text built by a TeachSelectTipItemViewModel. The view itself is
 * passed into buildSpannableText, so the view model builds the text with that TextView in hand,
 * and the result becomes the view's text. Bit 0x1 marks a new view model and 0x2 a full refresh.
 * Either bit rebuilds the text on the next executeBindings pass.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;

public class ItemTeachTipBindingImpl extends ItemTeachTipBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemTeachTipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemTeachTipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root TextView, slot 0, is handed to the base constructor, which stores it as
        // tipView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.tipView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-refresh bit; it replaces the all-ones initial flags here.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted; other ids return false.
        if (2 == variableId) {
            setViewModel((cn.com.obdarix.ikebang.teachsubject.ui.TeachSelectTipItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(cn.com.obdarix.ikebang.teachsubject.ui.TeachSelectTipItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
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
        cn.com.obdarix.ikebang.teachsubject.ui.TeachSelectTipItemViewModel viewModel = this.viewModel;
        android.text.SpannableStringBuilder viewModelBuildSpannableTextTipView = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // The spannable is rebuilt on every qualifying pass rather than cached. A null
                // view model leaves it null, which clears the view.
                if (viewModel != null) {
                    // read viewModel.buildSpannableText(tipView)
                    viewModelBuildSpannableTextTipView = viewModel.buildSpannableText(tipView);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipView, viewModelBuildSpannableTextTipView);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
