/*
 * Binds one video list entry. The item's author label and description fill the title and subtitle,
 * and the player is set up from the item. An image view is shown only when the list view model
 * says the item is deletable, and a tap on it calls deleteVideo. Two variables feed the binding,
 * so the dirty bits are split: 0x1 for a new videoItem, 0x2 for a new listViewModel and 0x4 for a
 * full refresh. executeBindings picks blocks by these bits, so changing one variable redoes only
 * what depends on it.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;

public class ItemVideoviewBindingImpl extends ItemVideoviewBinding implements cn.com.obdarix.ikebang.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.widget.ImageView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback7;

    public ItemVideoviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the root ConstraintLayout, 1 the player, 2 the subtitle, 3 the title
        // and 4 the delete image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemVideoviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (cn.jzvd.JzvdStd) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        this.videoPlayer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new cn.com.obdarix.ikebang.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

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
        // Two variable ids are accepted, 2 for the item and 3 for the list view model; any other
        // id returns false.
        if (2 == variableId) {
            setVideoItem((cn.com.obdarix.ikebang.gauge.data.model.VideoItemModel) variable);
        }
        else if (3 == variableId) {
            setListViewModel((cn.com.obdarix.ikebang.gauge.ui.VideoListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVideoItem(cn.com.obdarix.ikebang.gauge.data.model.VideoItemModel VideoItem) {
        this.videoItem = VideoItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Its bit 0x2 reaches the 0x7 visibility block but not the 0x5 text and player block.
     */
    public void setListViewModel(cn.com.obdarix.ikebang.gauge.ui.VideoListViewModel ListViewModel) {
        this.listViewModel = ListViewModel;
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
        cn.com.obdarix.ikebang.gauge.data.model.VideoItemModel videoItem = this.videoItem;
        cn.com.obdarix.ikebang.gauge.ui.VideoListViewModel listViewModel = this.listViewModel;
        java.lang.String videoItemAuthorLabel = null;
        java.lang.String videoItemDescription = null;
        boolean videoItemDeletable = false;

        if ((dirtyFlags & 0x7L) != 0) {


            // The texts depend only on the item, so they are reread on 0x1 or 0x4 but not when
            // only the list view model changed.
            if ((dirtyFlags & 0x5L) != 0) {

                    if (videoItem != null) {
                        // read videoItem.authorLabel
                        videoItemAuthorLabel = videoItem.getAuthorLabel();
                        // read videoItem.description
                        videoItemDescription = videoItem.getDescription();
                    }
            }

                // Deletability depends on both variables. With no list view model the image counts
                // as not deletable, and the item passed in may still be null.
                if (listViewModel != null) {
                    // read listViewModel.isDeletable(videoItem)
                    videoItemDeletable = listViewModel.isDeletable(videoItem);
                }
        }
        // Example: setListViewModel alone gives flags 0x2. 0x2 & 0x7 is nonzero, so visibility is
        // recomputed for the current item. 0x2 & 0x5 is zero, so the texts and player are not
        // rebound.
        if ((dirtyFlags & 0x7L) != 0) {

            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.ViewBindingKt.setVisible(this.mboundView4, videoItemDeletable);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView4.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, videoItemDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, videoItemAuthorLabel);
            // Called only on 0x1 or 0x4, so a list view model change does not call it again.
            cn.com.obdarix.ikebang.gauge.ui.ViewBindingKt.bindVideoItemCompact(this.videoPlayer, videoItem);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int callbackId, android.view.View callbackArg_0) {
        // videoItem
        cn.com.obdarix.ikebang.gauge.data.model.VideoItemModel videoItem = this.videoItem;
        // listViewModel
        cn.com.obdarix.ikebang.gauge.ui.VideoListViewModel listViewModel = this.listViewModel;
        // listViewModel != null
        boolean listViewModelJavaLangObjectNull = false;



        // Both variables are read at tap time, and the tapped view and current item go to
        // deleteVideo. If there is no list view model, the tap is ignored.
        listViewModelJavaLangObjectNull = (listViewModel) != (null);
        if (listViewModelJavaLangObjectNull) {



            listViewModel.deleteVideo(callbackArg_0, videoItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
