/*
 * Binds one report row. The EvaluationModel fills two text views, and a click on the row's root
 * asks the EvaluationReportListViewModel to open the model's URL. Neither variable is a LiveData,
 * so nothing is observed: the local field count is 0 and onFieldChange always returns false. The
 * row is redrawn only when a setter or invalidateAll marks it dirty.
 */
package cn.com.obdarix.ikebang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.com.obdarix.ikebang.evaluation.data.model.EvaluationModel;
import cn.com.obdarix.ikebang.evaluation.ui.report.EvaluationReportListViewModel;
import cn.com.obdarix.ikebang.generated.callback.OnClickListener;

public class EvaluationReportItemBindingImpl extends EvaluationReportItemBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // 0x1 model, 0x2 list view model, 0x4 everything
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener mCallback7;

    static {
        // The divider is the only view found by id, and it goes into slot 3.
        sViewsWithIds.put(2131296374, 3);
    }

    public EvaluationReportItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the root, 1 and 2 are the two text views, and 3 is the divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private EvaluationReportItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes firstText and slot 1 becomes secondText.
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the "everything" bit; it both attaches the click listener and refreshes
                // the texts.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 2 is the model and id 3 is the list view model; any other id returns false.
        if (2 == variableId) {
            setModel((EvaluationModel) variable);
        }
        else if (3 == variableId) {
            setListViewModel((EvaluationReportListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(EvaluationModel model) {
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setListViewModel(EvaluationReportListViewModel listViewModel) {
        this.mListViewModel = listViewModel;
        synchronized(this) {
            // No view refresh checks bit 0x2. Setting only the list view model runs a bind that
            // changes nothing, because the click handler reads mListViewModel when the click
            // happens.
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        EvaluationModel model = mModel;
        EvaluationReportListViewModel listViewModel = mListViewModel;
        // 0x5 = model 0x1 | everything 0x4. For example, after setListViewModel alone the flags
        // are 0x2, this mask gives 0, and both texts keep their current contents.
        long modelDirtyFlags = dirtyFlags & 0x5L;
        String modelGetTitle = null;
        String modelGetCreateTimeFormat;

        // When the model is dirty but null, both texts are set to null.
        if (modelDirtyFlags != 0L && model != null) {
            modelGetTitle = model.getTitle();
            modelGetCreateTimeFormat = model.getCreateTimeFormat();
        } else {
            modelGetCreateTimeFormat = null;
        }
        if ((dirtyFlags & 0x4L) != 0L) {
            this.rootLayout.setOnClickListener(mCallback7);
        }
        if (modelDirtyFlags != 0L) {
            // firstText shows the formatted creation time and secondText shows the title.
            TextViewBindingAdapter.setText(this.firstText, modelGetCreateTimeFormat);
            TextViewBindingAdapter.setText(this.secondText, modelGetTitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        EvaluationModel model = mModel;
        EvaluationReportListViewModel listViewModel = mListViewModel;

        // The click does nothing unless both the model and the list view model are set.
        if (listViewModel != null && model != null) {
            listViewModel.openReport(model.getUrl());
        }
    }
}
