/*
 * Binds one points-detail row. setDetail, or setVariable with id 2, stores a PointsDetail, ORs bit
 * 0x1 into mDirtyFlags under the object lock and requests a rebind. executeBindings later copies
 * five values from that detail into five text views. mDirtyFlags is the state shared between the
 * setters and executeBindings: 0x1 marks a new detail and 0x4 marks a full refresh. The
 * constructor ends with invalidateAll, so the first pass fills every view even before any detail
 * is set.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PointsItemBindingImpl extends PointsItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PointsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 covers the root at index 0 plus the five text views at indices 1 to 5. There
        // are no included layouts and no id-only views, so both static tables stay null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PointsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots: the detail is a plain object, so changes made inside it are not
        // seen until setDetail runs again.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags only served mapBindings in locating the views; clearing them leaves each view's
        // tag free for other code.
        this.mboundView0.setTag(null);
        this.fifthText.setTag(null);
        this.firstText.setTag(null);
        this.fourthText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs, so a pending 0x1 is dropped; nothing is lost,
                // because 0x4 alone passes the 0x5 check in executeBindings and every value is
                // re-read.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The check uses the same lock the writers use, so a bit set on another thread is seen
        // here.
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
        // Ids 2 and 3 are the detail and the view model; any other id returns false, telling the
        // caller this layout has no such variable.
        if (2 == variableId) {
            setDetail((cn.com.obdarix.ikebang.points.data.model.PointsDetail) variable);
        }
        else if (3 == variableId) {
            setViewModel((cn.com.obdarix.ikebang.points.viewmodel.PointsDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Setting 0x1 before requestRebind makes sure the next pass reads this detail. For example,
     * flags of 0 become 0x1, and 0x1 & 0x5 is nonzero.
     */
    public void setDetail(@Nullable cn.com.obdarix.ikebang.points.data.model.PointsDetail Detail) {
        this.mItem = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setViewModel(@Nullable cn.com.obdarix.ikebang.points.viewmodel.PointsDetailViewModel viewModel) {
        // This only stores the reference: no dirty bit is set, no rebind is requested, and
        // executeBindings never reads it.
        this.mViewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observable slots, so no field change ever reaches this method.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and reset under the lock, so a setter running during binding
            // sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String detailGetDate = null;
        java.lang.CharSequence string = null;
        java.lang.String detailGetContext = null;
        java.lang.String detailGetType = null;
        java.lang.CharSequence stringFormat2 = null;
        cn.com.obdarix.ikebang.points.data.model.PointsDetail detail = mItem;

        // 0x5 is 0x1 (new detail) or 0x4 (full refresh). When the detail is null, every local
        // stays null and each text view is given null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (detail != null) {
                    detailGetDate = detail.getDate();
                    detailGetContext = detail.getName();
                    detailGetType = detail.getTypeName();

                    stringFormat2=detail.getTotalText();
                    string = detail.getPointsSpan();


                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fifthText, detailGetDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, detailGetContext);
            // fourthText and secondText receive CharSequence values, so any spans returned by
            // getTotalText and getPointsSpan reach the view as they are.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourthText, stringFormat2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, string);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdText, detailGetType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detail
        flag 2 (0x4L): null
    flag mapping end*/
}
