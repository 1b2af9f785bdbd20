/*
 * Binds a MsgModel to the message item layout. setModel stores the model, marks bit 0x1 and
 * requests a rebind, and executeBindings copies the model's time, its content and a formatted
 * title into the three text views. No field is observed, so the views change only through setModel
 * or invalidateAll.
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

import cn.com.obdarix.ikebang.announcement.data.model.MsgModel;

public class MsgItemLayoutBindingImpl extends MsgItemLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The two images are found by key into slots 4 and 5, while the text views in slots 1 to 3
        // are located by their binding tags.
        sViewsWithIds.put(cn.com.obdarix.ikebang.R.id.rightImage, 4);
        sViewsWithIds.put(cn.com.obdarix.ikebang.R.id.leftImage, 5);
    }
    private final ConstraintLayout mboundView0;

    public MsgItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MsgItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: the model is read once per pass and never observed, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.timeText.setTag(null);
        this.contentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 falls inside the 0x3 mask that executeBindings tests, so this bit alone
                // re-applies every text.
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
        // Only id 2 is taken as the model; any other id returns false and changes nothing.
        if (2 == variableId) {
            setModel((MsgModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(MsgModel Model) {
        this.mModel = Model;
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
        MsgModel model = mModel;
        long dirtyFlagsModel = dirtyFlags & 0x3L;
        String modelBindTitle = null;
        String modelBindTime = null;
        String modelBindContent = null;
        if (dirtyFlagsModel != 0) {
            // With a null model, time and content stay null, and the title is formatted with a
            // null argument.
            if (model != null) {
                modelBindTime = model.getBindTime();
                modelBindTitle = model.getBindTitle();
                modelBindContent = model.getBindContent();
            }
            // the title is shown through a formatted string resource
            modelBindTitle = this.titleText.getResources().getString(2131755224, modelBindTitle);
        }
        // Both checks use the same 0x3 mask, so the strings are applied only in the pass that
        // computed them.
        if (dirtyFlagsModel != 0) {
            TextViewBindingAdapter.setText(this.titleText, modelBindTitle);
            TextViewBindingAdapter.setText(this.timeText, modelBindTime);
            TextViewBindingAdapter.setText(this.contentText, modelBindContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
