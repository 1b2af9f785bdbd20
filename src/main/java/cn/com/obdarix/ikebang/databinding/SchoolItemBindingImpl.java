/*
 * Binds one school row. executeBindings writes the school's name and address into two text views,
 * and on a full rebind attaches a click listener to the row root. A click passes the current
 * school to the view model's selectSchool. No observables are watched, so only setSchool,
 * setViewModel or invalidateAll lead to updates.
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

import cn.com.obdarix.ikebang.gauge.data.model.School;
import cn.com.obdarix.ikebang.gauge.ui.SelectSchoolViewModel;
import cn.com.obdarix.ikebang.generated.callback.OnClickListener;

public class SchoolItemBindingImpl extends SchoolItemBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps a view id to slot 3 so mapBindings also collects the image view, which
        // executeBindings never writes.
        sViewsWithIds.put(2131296539, 3);
    }
    private final ConstraintLayout mboundView0;
    private final View.OnClickListener mCallback13;

    public SchoolItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SchoolItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameView.setTag(null);
        this.codeView.setTag(null);
        setRootTag(root);
        // Source id 1 comes back in _internalCallbackOnClick; the listener is made once here and
        // attached in executeBindings.
        mCallback13 = new OnClickListener(this, 1);
        invalidateAll();
    }

    // bits 0-1: school and viewModel, bit 2: full rebind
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
            setSchool((School) variable);
        }
        else if (3 == variableId) {
            setViewModel((SelectSchoolViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSchool(School School) {
        this.school = School;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setViewModel(SelectSchoolViewModel ViewModel) {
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
        School school = this.school;
        SelectSchoolViewModel viewModel = this.viewModel;
        String schoolName = null;
        String schoolCode = null;

        // 0x5 is school (bit 0) or full rebind (bit 2); a view model change alone (0x2) rewrites
        // nothing, since the click handler reads viewModel when it fires.
        if ((dirtyFlags & 0x5L) != 0) {
                if (school != null) {
                    schoolName = school.getName();
                    // The code view is filled from the address.
                    schoolCode = school.getAddress();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on the full-rebind bit, so it happens once after invalidateAll rather
            // than on every school change.
            this.mboundView0.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.nameView, schoolName);
            TextViewBindingAdapter.setText(this.codeView, schoolCode);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Both fields are read at click time, so a recycled row selects the school bound at that
        // moment; a null view model drops the click, while a null school is still passed on.
        School school = this.school;
        SelectSchoolViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.selectSchool(school);
        }
    }
}
