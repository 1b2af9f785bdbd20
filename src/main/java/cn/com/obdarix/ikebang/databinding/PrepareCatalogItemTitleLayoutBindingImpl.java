/*
 * Binds a BookCatalogItemModel to a catalog section. Its title LiveData fills a text view, and its
 * boolean LiveData gives the root layout and the tag list opposite visibilities. Its tag list
 * LiveData and binding holder feed a RecyclerView through DataBindingAdapter.bindItems.
 * setItemModel and the three onChange handlers set dirty bits: 0x1 title, 0x2 visible, 0x4 tag
 * list, 0x8 item model and 0x10 full refresh. executeBindings reads each LiveData, re-registers it
 * under local ids 0 to 2 so later value changes set bits again, and updates only the views whose
 * bits are set.
 */
package cn.com.obdarix.ikebang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.obdarix.ikebang.prepare.data.model.BookCatalogItemModel;
import cn.com.obdarix.ikebang.prepare.ui.book.UnitTagViewModel;
import cn.like.library.DataBindingAdapter;
import cn.like.library.ItemBindingHolder;

import java.util.List;

public class PrepareCatalogItemTitleLayoutBindingImpl extends PrepareCatalogItemTitleLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final RecyclerView mboundView2;

    // monitor 标识位
    private long mDirtyFlags = -1L;

    public PrepareCatalogItemTitleLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the outer layout, 1 the title text, 2 the tag list and 3 the layout
        // passed up as rootLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PrepareCatalogItemTitleLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields match the LiveData registrations that executeBindings makes and
        // onFieldChange dispatches on: 0 title, 1 visible and 2 tag list.
        super(bindingComponent, root, 3
            , (LinearLayout) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // 变量数值无效，刷新 ui
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone passes every inner mask in executeBindings (0x19, 0x1a, 0x1c), so a
                // full refresh rereads all three LiveData and updates every view.
                mDirtyFlags = 0x10L;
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
        // Only variable id 2 is handled; other ids return false.
        if (2 == variableId) {
            setItemModel((BookCatalogItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is part of all three masks, so a new model rereads the title, visibility and tags
     * and moves each LiveData observation to the new model's objects.
     */
    public void setItemModel(BookCatalogItemModel ItemModel) {
        this.mItemModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Each handler sets its own
        // bit only when fieldId is 0 and returns whether a rebind is needed; unknown slots return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemModelTitle((MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemModelVisible((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeItemModelTagList((MutableLiveData<List<UnitTagViewModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemModelTitle(MutableLiveData<java.lang.String> ItemModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelVisible(MutableLiveData<java.lang.Boolean> ItemModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelTagList(MutableLiveData<List<UnitTagViewModel>> ItemModelTagList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<java.lang.String> itemModelTitle = null;
        java.lang.String itemModelTitleJavaLangObjectNull = null;
        LiveData<java.lang.Boolean> itemModelVisible = null;
        LiveData<List<UnitTagViewModel>> itemModelTagList = null;
        ItemBindingHolder itemModelTagAdapter = null;
        boolean itemModelVisibleJavaLangBooleanFalse = false;
        BookCatalogItemModel itemModel = mItemModel;
        List<UnitTagViewModel> itemModelTagListGetValue = null;
        int itemModelVisibleViewVISIBLEViewGONE = 0;
        int itemModelVisibleViewVISIBLEViewGONE2 = 0;

        // 0x1f is the union of every bit, so any pending change enters this block; each inner mask
        // adds 0x8 and 0x10 to the one LiveData bit it depends on.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    // read itemModel.title
                    itemModelTitle = (itemModel != null) ? itemModel.getTitle() : null;
                    // Registering a null LiveData, as with a null model, drops any earlier
                    // observation on slot 0, so an old model's title no longer marks this binding
                    // dirty.
                    updateLiveDataRegistration(0, itemModelTitle);

                // read itemModel.title.getValue()
                itemModelTitleJavaLangObjectNull = (itemModelTitle != null) ? itemModelTitle.getValue() : null;
            }
            // The binding holder is read together with the tag list and has no bit of its own, so
            // a new holder on the same model is picked up only when 0x4, 0x8 or 0x10 is set.
            if ((dirtyFlags & 0x1cL) != 0) {

                    // read itemModel.tagAdapter
                    itemModelTagAdapter = (itemModel != null) ? itemModel.getBindingHolder() : null;
                    // read itemModel.tagList
                    itemModelTagList = (itemModel != null) ? itemModel.getUnitTags() : null;

                    updateLiveDataRegistration(2, itemModelTagList);


                if (itemModelTagList != null) {
                    // read itemModel.tagList.getValue()
                    itemModelTagListGetValue = itemModelTagList.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    // read itemModel.visible
                    itemModelVisible = (itemModel != null) ? itemModel.getEmpty() : null;
                    updateLiveDataRegistration(1, itemModelVisible);

                // read safeUnbox(itemModel.visible.getValue())
                itemModelVisibleJavaLangBooleanFalse = ViewDataBinding.safeUnbox((itemModelVisible != null) ? itemModelVisible.getValue() : null);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(itemModelVisibleJavaLangBooleanFalse) {
                            // These bits go only into the local copy to record which branch was
                            // taken; no later mask tests 0x20 to 0x100, and mDirtyFlags is already
                            // cleared.
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }
                // safeUnbox turns a missing model, LiveData or value into false. true gives GONE
                // for the tag list and VISIBLE for the root layout, and false the reverse; for
                // example, a null value hides the root layout and shows the tag list.
                itemModelVisibleViewVISIBLEViewGONE2 = ((itemModelVisibleJavaLangBooleanFalse) ? (View.GONE) : (View.VISIBLE));
                itemModelVisibleViewVISIBLEViewGONE = ((itemModelVisibleJavaLangBooleanFalse) ? (View.VISIBLE) : (View.GONE));
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Runs for a title change, a new model or a full refresh, and a null title is passed
            // on as null.
            TextViewBindingAdapter.setText(this.mboundView1, itemModelTitleJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mboundView2.setVisibility(itemModelVisibleViewVISIBLEViewGONE2);
            this.rootLayout.setVisibility(itemModelVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // bindItems gets the holder and the list's current value, and either may be null when
            // the model or LiveData is missing.
            DataBindingAdapter.bindItems(this.mboundView2, itemModelTagAdapter, itemModelTagListGetValue);
        }
    }
}
