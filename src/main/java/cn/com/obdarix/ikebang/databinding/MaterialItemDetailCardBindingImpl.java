/*
 * Shows a BriefIntroduceItemViewModel as a card and routes badge clicks back to it. setViewModel
 * raises dirty bit 0x1 and invalidateAll bit 0x2; executeBindings reads the view model once when
 * either bit is set and writes the cover, badge visibility and three texts. The badge click
 * listener is attached only on a 0x2 pass, which the constructor triggers. The listener reads the
 * current view model at click time, so it need not be reattached after the view model changes.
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

import cn.com.obdarix.ikebang.generated.callback.OnClickListener;
import cn.com.obdarix.ikebang.resource.material.ui.widget.BriefIntroduceItemViewModel;
import cn.com.obdarix.ikebang.support.mvvm.bindingadapter.imageview.ViewBindingKt;

public class MaterialItemDetailCardBindingImpl extends MaterialItemDetailCardBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    private final View.OnClickListener mCallback2;
    private final ConstraintLayout mboundView0;

    public MaterialItemDetailCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0 and five views at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MaterialItemDetailCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: cover 3, badge 1, title 4, subtitle 5, count 2.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            );
        this.badgeView.setTag(null);
        this.countView.setTag(null);
        this.coverView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll so it exists by the time the first bindings pass attaches
        // it to the badge.
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit that attaches the click listener, besides taking part in the
                // 0x3 mask.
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
        // Only id 2, the view model, is accepted here; any other id returns false.
        if (2 == variableId) {
            setViewModel((BriefIntroduceItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model, raises bit 0x1, notifies property 2, then schedules a pass; the click
     * listener is left in place.
     */
    public void setViewModel(BriefIntroduceItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        // Reads the field into a local once, so the null check and the call below use the same
        // object.
        BriefIntroduceItemViewModel viewModel = this.viewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Does nothing when no view model is set or the clicked view is null; otherwise share gets
        // the clicked view's context.
        if (viewModelJavaLangObjectNull && callbackArg_0 != null) {




            callbackArg_0.getContext();
            viewModel.share(callbackArg_0.getContext());
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelBriefIntroduce = null;
        int viewModelType = 0;
        String viewModelTitle = null;
        // A null view model leaves this false, so the badge is not marked gone.
        boolean viewModelBadgeGone = false;
        String viewModelCoverUrl = null;
        String viewModelItemsSize = null;
        BriefIntroduceItemViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // getDescription goes to titleView and getTitle to countView, despite the local
                // names.
                if (viewModel != null) {
                    // read viewModel.type
                    viewModelType = viewModel.getType();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.badgeGone
                    viewModelBadgeGone = !viewModel.getOnline();
                    // read viewModel.coverUrl
                    viewModelCoverUrl = viewModel.getImageUrl();
                    // read viewModel.briefIntroduce
                    viewModelBriefIntroduce = viewModel.getDescription();
                }


                // Formats the string resource with the type number as its argument; a null view
                // model passes 0.
                viewModelItemsSize = subtitleView.getResources().getString(2131755210, Integer.valueOf(viewModelType));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The cover passes TRUE and a fixed drawable resource as the last two arguments.
            ViewBindingKt.loadImage(this.coverView, viewModelCoverUrl, Boolean.TRUE, Integer.valueOf(2131231187));
            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.ViewBindingKt.isGone(this.badgeView, viewModelBadgeGone);
            TextViewBindingAdapter.setText(this.titleView, viewModelBriefIntroduce);
            TextViewBindingAdapter.setText(this.subtitleView, viewModelItemsSize);
            TextViewBindingAdapter.setText(this.countView, viewModelTitle);
        }
        // Runs only on invalidate, not on a view-model change, since the listener reads the view
        // model itself when clicked.
        if ((dirtyFlags & 0x2L) != 0) {

            this.badgeView.setOnClickListener(mCallback2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
