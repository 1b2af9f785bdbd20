/*
 * Binds one SearchItemModel to a single TextView that is also the layout root. The item's
 * getEnabled() flag picks one of two complete styles: text size, text type, gravity, background
 * and which text getter is called. The item is a plain variable and is not observed, so only
 * setItem or invalidateAll trigger a rebind. A click hands the item back to its own
 * dispatchItemClick together with the clicked view.
 */
package cn.com.obdarix.ikebang.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.com.obdarix.ikebang.generated.callback.OnClickListener;
import cn.com.obdarix.ikebang.search.data.model.SearchItemModel;
import cn.com.obdarix.ikebang.support.mvvm.bindingadapter.textview.ViewBindingKt;

public class FragmentSearchItemLayoutBindingImpl extends FragmentSearchItemLayoutBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id: the layout has one slot, the TextView root.
        sViewsWithIds = null;
    }
    // listeners
    private final View.OnClickListener mCallback1;

    public FragmentSearchItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentSearchItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (TextView) bindings[0]
            );
        this.nameView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 comes from invalidateAll and bit 0x1 from setItem; mask 0x3 covers both.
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
            // 2 is the id of the item variable
            if (2 == variableId) {
                setItem((SearchItemModel) variable);
            }
            else {
                variableSet = false;
            }
        
        return variableSet;
    }

    public void setItem(SearchItemModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Marks the item dirty. Changes made later inside the same item object are not seen
            // until setItem or invalidateAll runs again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no LiveData or observable field is ever registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemIsStage = false;
        int itemIsStageTextStyle;
        int itemIsStageGravity;
        float itemIsStageTextSize;
        Drawable itemIsStageBackground;
        String itemGrade;
        SearchItemModel item = mItem;
        String itemName;

        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // A null item leaves itemIsStage false, so the row gets the second style and
                    // null text.
                    itemIsStage = item.getEnabled();
                }
            if((dirtyFlags & 0x3L) != 0) {
                // Bit 0x80 (enabled) and bit 0x40 (not enabled) decide below which one of the two
                // text getters is called.
                if(itemIsStage) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }

                itemIsStageTextStyle = (itemIsStage) ? 1 : 0;
                // 3 is Gravity.LEFT and 17 is Gravity.CENTER.
                itemIsStageGravity = (itemIsStage) ? 3 : 17;
                // getDimension returns pixels, and TextViewBindingAdapter.setTextSize applies the
                // value in px, so no unit conversion happens.
                itemIsStageTextSize = (itemIsStage) ? this.nameView.getResources().getDimension(2131165410) : this.nameView.getResources().getDimension(2131165407);
                // An enabled item gets a null background, which clears any drawable set by an
                // earlier binding of this view.
                itemIsStageBackground = (itemIsStage) ? null : getDrawableFromResource(this.nameView, 2131231191);
        } else {
            itemIsStageBackground = null;
            itemIsStageTextStyle = 0;
            itemIsStageTextSize = 0f;
            itemIsStageGravity = 0;
        }
        // the name is shown for ordinary items, the grade for stage items
        if ((dirtyFlags & 0x40L) != 0 && item != null) {
            itemName = item.getStageName();
        } else {
            itemName = null;
        }
        if ((dirtyFlags & 0x80L) != 0 && item != null) {
            itemGrade = item.getGradeName();
        } else {
            itemGrade = null;
        }
        // All five properties are set together on any item change or invalidation, so a row that
        // switches style keeps none of the old style's properties.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setTextSize(this.nameView, itemIsStageTextSize);
            ViewBindingKt.setTextType(this.nameView, itemIsStageTextStyle);
            ViewBindingAdapter.setBackground(this.nameView, itemIsStageBackground);
            this.nameView.setGravity(itemIsStageGravity);
            // Example: for an enabled item, bit 0x80 is set, itemGrade = getGradeName(), itemName
            // stays null, and the text becomes itemGrade.
            TextViewBindingAdapter.setText(this.nameView, (itemIsStage) ? itemGrade : itemName);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Attached only on a full invalidation; the callback reads mItem at click time, so a
            // new item needs no new listener.
            this.nameView.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int callbackArg_0, View callbackArg_1) {
        SearchItemModel item = mItem;
        if (item != null) {
            // Passes both the clicked view and the item; nothing happens while no item is bound.
            item.dispatchItemClick(callbackArg_1, item);
        }
    }
    // dirty flags; all bits stay set until the first invalidateAll()
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
