/*
 * Binds a dialog layout to a TableDialogViewModel: a title text, a RecyclerView of rows, and a
 * submit button whose label and visibility follow two LiveData flags. Each watched LiveData, the
 * view model itself and a full invalidation own one bit in mDirtyFlags. The setter and the
 * LiveData change callbacks set bits and request a rebind. executeBindings later takes and clears
 * the bits under the lock, re-reads only the affected values, moves its observers to whatever
 * LiveData instances the view model now returns, and pushes the results into the views.
 */
package cn.com.obdarix.ikebang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import cn.com.obdarix.ikebang.R;

public class TableDialogLayoutBindingImpl extends TableDialogLayoutBinding  {

    /**
     * Null means the layout declares no included layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no binding expressions get slots 4 and 5. Slot 0 is the root and
        // slots 1 to 3 are the bound views, which is why mapBindings is asked for 6 slots in
        // total.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_line, 4);
        sViewsWithIds.put(R.id.action_button, 5);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * mapBindings walks the root hierarchy and fills a 6-element array indexed as described above,
     * then hands it to the private constructor.
     */
    public TableDialogLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TableDialogLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable local fields, one per watched LiveData, matching ids 0
        // to 3 in onFieldChange and updateLiveDataRegistration. From the array, slot 5 is the
        // image button, 2 the list, 3 the submit text, 1 the title and 4 the plain View.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tags that mapBindings used to locate these views.
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.submitButton.setTag(null);
        this.titleView.setTag(null);
        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the all-ones initial flag value with the single invalidate bit, so the first
        // pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        if (3 == variableId) {
            setViewModel((cn.com.obdarix.ikebang.gauge.ui.TableDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(cn.com.obdarix.ikebang.gauge.ui.TableDialogViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelExpanded((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeModelItems((androidx.lifecycle.LiveData<java.util.List<java.lang.Object>>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the LiveData's value itself changed. Any other id returns false, so no
     * rebind follows.
     */
    private boolean onChangeModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is tested only by the 0x32 masks, so only the submit button's visibility is
     * recomputed.
     */
    private boolean onChangeModelVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is tested by the 0x34 masks, so only the submit label is recomputed.
     */
    private boolean onChangeModelExpanded(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelExpanded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is tested by the 0x38 masks, so only the list is rebound.
     */
    private boolean onChangeModelItems(androidx.lifecycle.LiveData<java.util.List<java.lang.Object>> ModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock. A change that arrives while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        cn.com.obdarix.ikebang.gauge.ui.TableDialogViewModel viewModel = this.viewModel;
        cn.like.library.ItemBindingHolder viewModelItemBindingHolder = null;
        androidx.lifecycle.LiveData<java.util.List<java.lang.Object>> viewModelItems = null;
        java.util.List<java.lang.Object> viewModelItemsValue = null;
        java.lang.String viewModelTimerEnabledSubmitText = null;
        boolean viewModelIsEnableEdit = false;
        java.lang.Boolean viewModelEditEnabledValue = null;
        java.lang.Boolean viewModelTimerEnabledValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEditEnabled = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelTimerEnabled = null;
        boolean viewModelTimerEnabledViewModelTimerEnabled = false;

        // 0x3f covers bits 0 to 5, which are all the bits that setters and callbacks ever store.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 is the title bit, the view model bit and the invalidate bit.
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle1 = viewModel.getTableName();
                }
                // This runs even when viewModel is null, so passing null drops the old observer. A
                // different LiveData moves the observer to the new instance.
                updateLiveDataRegistration(0, viewModelTitle1);


                if (viewModelTitle1 != null) {
                    // read viewModel.title.getValue()
                    viewModelTitle = viewModelTitle1.getValue();
                }
            }
            // The item binding holder is read alongside items but is not observed. A new holder
            // therefore appears only when items emit, the view model is replaced or everything is
            // invalidated.
            if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemBindingHolder
                    viewModelItemBindingHolder = viewModel.getItemBindingHolder();
                    // read viewModel.items
                    viewModelItems = viewModel.getItemsValue();
                }
                updateLiveDataRegistration(3, viewModelItems);


                if (viewModelItems != null) {
                    // read viewModel.items.getValue()
                    viewModelItemsValue = viewModelItems.getValue();
                }
            }
            // safeUnbox turns a null value into false, so a missing view model or an unset
            // LiveData passes false to setVisible.
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.editEnabled
                    viewModelEditEnabled = viewModel.getEditEnabled();
                }
                updateLiveDataRegistration(1, viewModelEditEnabled);


                if (viewModelEditEnabled != null) {
                    // read viewModel.editEnabled.getValue()
                    viewModelEditEnabledValue = viewModelEditEnabled.getValue();
                }


                // unbox viewModel.editEnabled.getValue(), null as false
                viewModelIsEnableEdit = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEditEnabledValue);
            }
            // 0x34 is the timerEnabled bit plus the view model and invalidate bits.
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.timerEnabled
                    viewModelTimerEnabled = viewModel.getTimerEnabled();
                }
                updateLiveDataRegistration(2, viewModelTimerEnabled);


                if (viewModelTimerEnabled != null) {
                    // read viewModel.timerEnabled.getValue()
                    viewModelTimerEnabledValue = viewModelTimerEnabled.getValue();
                }


                // unbox viewModel.timerEnabled.getValue(), null as false
                viewModelTimerEnabledViewModelTimerEnabled = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTimerEnabledValue);
                if((dirtyFlags & 0x34L) != 0) {
                    // When timerEnabled is true the label is the first of two string resources;
                    // false or null gives the second. The 0x80 or 0x40 bit is recorded in the
                    // local copy only.
                    if(viewModelTimerEnabledViewModelTimerEnabled) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // pick the text for the enabled or disabled timer
                    viewModelTimerEnabledSubmitText = ((viewModelTimerEnabledViewModelTimerEnabled) ? (submitButton.getResources().getString(2131755287)) : (submitButton.getResources().getString(2131755288)));
            }
        }
        // The holder and the current list are passed together. With no view model, both are null.
        if ((dirtyFlags & 0x38L) != 0) {

            cn.like.library.DataBindingAdapter.bindItems(this.recyclerView, viewModelItemBindingHolder, viewModelItemsValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // submitButton shows the submit text chosen by the timer and is driven by editEnabled,
            // while titleView shows viewModel.title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submitButton, viewModelTimerEnabledSubmitText);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.ViewBindingKt.setVisible(this.submitButton, viewModelIsEnableEdit);
        }
        // TextViewBindingAdapter.setText leaves the view untouched when the new text equals the
        // current one, so rebinding with the same title costs nothing.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.editEnabled
        flag 2 (0x4L): viewModel.timerEnabled
        flag 3 (0x8L): viewModel.items
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.timerEnabled.value is false
        flag 7 (0x80L): viewModel.timerEnabled.value is true
    flag mapping end*/
}
