/*
 * Two-way binds an EditText to an EditTextViewModel: the view model's text LiveData fills the
 * field, while its hint and maxLength set the hint, the length limit and a view that is shown only
 * for short limits. A text watcher installed on full invalidation sends every edit back to the
 * text LiveData. That change then marks the binding dirty and writes the same text back through
 * the adapter. As in the other bindings, mDirtyFlags collects the causes under the object's lock
 * and executeBindings consumes them.
 */
package cn.com.obdarix.ikebang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.com.obdarix.ikebang.R;
import cn.com.obdarix.ikebang.support.mvvm.bindingadapter.ViewBindingKt;

public class ActivityEditTextBindingImpl extends ActivityEditTextBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts; only the title bar and clear icon are mapped by id, to slots 3 and
        // 4.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 3);
        sViewsWithIds.put(R.id.ivClear, 4);
    }
    // views
    private final LinearLayout mboundView0;
    /**
     * Plain view whose visibility follows whether viewModel.maxLength is below 40.
     */
    private final View mboundView2;
    // writes the edited text back into viewModel.text
    private androidx.databinding.InverseBindingListener editTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(editText);
            cn.com.obdarix.ikebang.viewmodel.EditTextViewModel viewModel = mViewModel;
            // With no view model, or a null text LiveData, the edit goes nowhere and the view
            // model is not updated.
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelText = viewModel.getText();
                if (viewModelText != null) {
                    viewModelText.setValue(callbackArg_0);
                }
            }
        }
    };

    public ActivityEditTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityEditTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field: id 0, the text LiveData.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (cn.com.obdarix.ikebang.support.title.TitleBar) bindings[3]
            );
        this.editText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the invalidateAll bit 0x4, which every mask below contains, so the next
                // pass also installs the text watcher.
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
        // Only id 3, the view model, is accepted; other ids return false.
        if (3 == variableId) {
            setViewModel((cn.com.obdarix.ikebang.viewmodel.EditTextViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(cn.com.obdarix.ikebang.viewmodel.EditTextViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 rereads hint, maxLength and text, but not the watcher, which needs 0x4.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is a change of the text value; it sets bit 0x1, which only the text read and
     * write react to.
     */
    private boolean onChangeViewModelText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen under one lock, so an edit that lands mid-pass sets a fresh
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelText = null;
        java.lang.String viewModelHint = null;
        int viewModelGetMaxLength = 0;
        cn.com.obdarix.ikebang.viewmodel.EditTextViewModel viewModel = mViewModel;
        boolean viewModelForceShortViewViewModelGetMaxLengthI40 = false;
        java.lang.String viewModelTextGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // Hint and maxLength are plain values with no observer, so they are reread only when
            // the view model changes or on invalidateAll; for example maxLength 20 gives 20 < 40,
            // true, and maxLength 40 gives false, while a null view model leaves maxLength 0 and
            // the result true.
            if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hint
                    viewModelHint = viewModel.getHint();
                    // read viewModel.maxLength
                    viewModelGetMaxLength = viewModel.getMaxLength();
                }

                    // read viewModel.maxLength<40
                    viewModelForceShortViewViewModelGetMaxLengthI40 = (viewModelGetMaxLength) < (40);
            }

            // Read outside the 0x6 check so that a text change alone (0x1) still rereads the
            // LiveData and keeps its observer registered.
            if (viewModel != null) {
                // read viewModel.text
                viewModelText = viewModel.getText();
            }
            updateLiveDataRegistration(0, viewModelText);

            if (viewModelText != null) {
                viewModelTextGetValue = viewModelText.getValue();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The limit is applied before the text below is set.
            TextViewBindingAdapter.setMaxLength(this.editText, viewModelGetMaxLength);
            this.editText.setHint(viewModelHint);
            ViewBindingKt.setVisible(this.mboundView2, viewModelForceShortViewViewModelGetMaxLengthI40);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // TextViewBindingAdapter.setText returns early when the new text equals what is shown,
            // so echoing back an edit the user just made does not reset the field.
            TextViewBindingAdapter.setText(this.editText, viewModelTextGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The watcher is installed only on the invalidateAll bit, so it is not added again for
            // each text or view model change; only its after-change listener, editTextListener, is
            // given.
            TextViewBindingAdapter.setTextWatcher(this.editText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.text
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
