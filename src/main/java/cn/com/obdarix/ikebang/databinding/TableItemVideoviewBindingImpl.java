/*
 * Binds one VideoItemModel to the JzvdStd player through bindVideoItem. Only the video item drives
 * the view: setVideoItem sets bit 0x1 and requests a rebind, while setListViewModel only stores
 * its value. No LiveData or observable field is watched, so a change made inside the item shows
 * only after setVideoItem is called again or everything is invalidated.
 */
package cn.com.obdarix.ikebang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class TableItemVideoviewBindingImpl extends TableItemVideoviewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No id-only views, so mapBindings gets 2 slots: the root at 0 and the player at 1.
        sViewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TableItemVideoviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TableItemVideoviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing here is observed.
        super(bindingComponent, root, 0
            , (cn.jzvd.JzvdStd) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.videoView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is part of the 0x5 mask, so the first pass calls bindVideoItem even
                // while the item is still null.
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
        // Ids 2 and 3 are accepted; any other id returns false.
        if (2 == variableId) {
            setVideoItem((cn.com.obdarix.ikebang.gauge.data.model.VideoItemModel) variable);
        }
        else if (3 == variableId) {
            setListViewModel((cn.com.obdarix.ikebang.gauge.ui.TableListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVideoItem(cn.com.obdarix.ikebang.gauge.data.model.VideoItemModel videoItem) {
        this.mVideoItem = videoItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Sets no dirty bit and requests no rebind, and executeBindings never reads this field.
     */
    public void setListViewModel(cn.com.obdarix.ikebang.gauge.ui.TableListViewModel listViewModel) {
        this.mListViewModel = listViewModel;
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
        cn.com.obdarix.ikebang.gauge.data.model.VideoItemModel videoItem = this.mVideoItem;
        // 0x5 means the item changed or everything was invalidated. A null item is still passed on
        // to bindVideoItem.
        if ((dirtyFlags & 0x5L) != 0) {

            cn.com.obdarix.ikebang.gauge.ui.ViewBindingKt.bindVideoItem(this.videoView, videoItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): videoItem
        flag 1 (0x2L): listViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
