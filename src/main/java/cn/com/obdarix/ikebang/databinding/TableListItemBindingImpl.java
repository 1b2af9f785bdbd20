/*
 * Binds one table list row: a model supplies the two texts, and a view model maps the model's
 * status to an icon and receives row clicks. Setting either variable sets a dirty bit and requests
 * a rebind, and executeBindings then updates only the views that depend on those bits. No LiveData
 * is observed, so the row changes only when its variables are set again.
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

import cn.com.obdarix.ikebang.gauge.data.model.TableModel;
import cn.com.obdarix.ikebang.gauge.ui.TableListViewModel;
import cn.com.obdarix.ikebang.generated.callback.OnClickListener;
import cn.com.obdarix.ikebang.support.mvvm.bindingadapter.imageview.ViewBindingKt;

public class TableListItemBindingImpl extends TableListItemBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no includes and no id lookups, all four slots are located by tags in the row
        // layout.
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final ConstraintLayout mboundView0;
    private final ImageView mboundView3;
    private final View.OnClickListener mCallback1;

    public TableListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root, slots 1 and 2 are the two texts, and slot 3 is the status image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TableListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // The first pass carries only the all-bindings bit, which is also the only bit that
        // attaches the click listener.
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
        // Id 2 takes a TableModel and id 3 a TableListViewModel; a wrong type makes the cast
        // throw, and any other id returns false.
        if (2 == variableId) {
            setModel((TableModel) variable);
        }
        else if (3 == variableId) {
            setViewModel((TableListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(TableModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setViewModel(TableListViewModel ViewModel) {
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
        TableModel model = mModel;
        TableListViewModel viewModel = mViewModel;
        // The icon depends on both variables, so any of the three bits (mask 0x7) recomputes it.
        // setViewModel alone gives 0x2, which redoes the icon but skips the texts, whose mask 0x5
        // excludes it.
        long iconDirtyFlags = dirtyFlags & 0x7L;
        int viewModelGetIconResourceModelGetStatus = 0;
        String ModelGetName = null;
        String ModelGetSceneTypeName;

        if (iconDirtyFlags != 0) {
            if ((dirtyFlags & 0x5L) != 0 && model != null) {
                ModelGetName = model.getName();
                ModelGetSceneTypeName = model.getTypeName();
            } else {
                ModelGetSceneTypeName = null;
            }
            // A null model counts as status 0; with no view model the icon resource passed on
            // stays 0.
            int ModelGetStatus = model != null ? model.getStatus() : 0;
            if (viewModel != null) {
                viewModelGetIconResourceModelGetStatus = viewModel.getIconResource(ModelGetStatus);
            }
        } else {
            ModelGetSceneTypeName = null;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener object never changes, so it is set once on the all-bindings pass.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if (iconDirtyFlags != 0) {
            ViewBindingKt.setImageRes(this.mboundView3, viewModelGetIconResourceModelGetStatus);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.firstText, ModelGetName);
            TextViewBindingAdapter.setText(this.secondText, ModelGetSceneTypeName);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        TableModel model = mModel;
        TableListViewModel viewModel = mViewModel;
        // Fields are read into locals first. A click with no view model does nothing, a null model
        // is passed on as is, and sourceId is ignored because there is only one callback.
        if (viewModel != null) {
            viewModel.selectItem(callbackArg_0, model);
        }
    }
    // dirty flags: 0x1 model, 0x2 viewModel, 0x4 all bindings
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
