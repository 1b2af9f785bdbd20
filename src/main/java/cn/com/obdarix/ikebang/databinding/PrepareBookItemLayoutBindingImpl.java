/*
 * Binds one book row to a BooksItemModel. setItem stores the item, sets bit 0x1 and requests a
 * rebind. executeBindings then reads the item's BookDataModel once and writes the cover image,
 * title, name and detail views from it. Bit 0x2 marks the full refresh that the constructor
 * triggers, and only that pass attaches the row click listener, which opens whatever item is set
 * at the moment of the click.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PrepareBookItemLayoutBindingImpl extends PrepareBookItemLayoutBinding implements cn.com.obdarix.ikebang.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * This title view exists only in this class, not among the parent's public views.
     */
    @NonNull
    private final android.widget.TextView titleView;
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public PrepareBookItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root 0, title 1, name 2, cover 3, detail 4 and tag 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PrepareBookItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
        );
        this.coverImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.nameView.setTag(null);
        this.detailView.setTag(null);
        this.tagView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new cn.com.obdarix.ikebang.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwriting drops a pending 0x1, but 0x2 alone passes the 0x3 check, so every value
            // is still re-read.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 2, the item, is accepted; any other id returns false.
        if (2 == variableId) {
            setItem((cn.com.obdarix.ikebang.resource.material.ui.prepare.BooksItemModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable cn.com.obdarix.ikebang.resource.material.ui.prepare.BooksItemModel item) {
        this.item = item;
        synchronized (this) {
            // For example, flags of 0 become 0x1, which passes the 0x3 check and re-reads every
            // value from the new item.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots: changes inside the item or its model are not seen until setItem
        // runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemGetModelGetLabel = null;
        java.lang.String itemGetModelGetText = null;
        cn.com.obdarix.ikebang.resource.material.ui.prepare.BooksItemModel item = this.item;
        cn.com.obdarix.ikebang.prepare.data.model.BookDataModel itemGetModel = null;
        java.lang.String itemGetModelGetDetail = null;
        java.lang.String itemGetModelGetUrl = null;
        java.lang.String itemGetModelGetName = null;
        java.lang.String itemGetModelGetTitle = null;

        // 0x3 covers a new item (0x1) or a full refresh (0x2).
        if ((dirtyFlags & 0x3L) != 0) {


            if (item != null) {
                itemGetModel = item.getModel();
            }


            // A null item or a null model leaves every string null, so each text view gets null
            // and loadImage gets a null url.
            if (itemGetModel != null) {
                itemGetModelGetLabel = itemGetModel.getSubjectName();
                itemGetModelGetText = itemGetModel.getVersionName();
                itemGetModelGetDetail = itemGetModel.getStageColor();
                itemGetModelGetUrl = itemGetModel.getPic();
                itemGetModelGetName = itemGetModel.getGrade();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The same false flag and fixed resource id are passed on every bind, including when
            // the url is null.
            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.imageview.ViewBindingKt.loadImage(this.coverImage, itemGetModelGetUrl, false, java.lang.Integer.valueOf(2131231104));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemGetModelGetLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, itemGetModelGetName);
            // detailView is written twice: setTagColor gets the detail string, then setText
            // gets the model's text and runs last.
            cn.com.obdarix.ikebang.prepare.ui.book.PrepareLessonFragment.setTagColor(this.detailView, itemGetModelGetDetail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailView, itemGetModelGetText);
        }
        // The listener never changes, so it is attached only on the full refresh from the
        // constructor.
        if ((dirtyFlags & 0x2L) != 0) {

            this.rootLayout.setOnClickListener(clickListener);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        cn.com.obdarix.ikebang.resource.material.ui.prepare.BooksItemModel item = this.item;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item.onItemClicked(callbackArg_0)


        itemJavaLangObjectNull = (item) != (null);
        // The item is copied into a local first, so the check and openBook use the same object. A
        // row rebound to a new item opens that new item, and nothing happens when no item was set.
        if (itemJavaLangObjectNull) {


            item.openBook(callbackArg_0);
        }
    }

}
