/*
 * Binds a registration screen's views to a RegisterViewModel. Three LiveData from the view model
 * (getSavedNumber, getHintVisible and getInviteValid) are observed in local slots 0 to 2. Each
 * change to one of them, a new view model or invalidateAll sets a bit in mDirtyFlags and requests
 * a rebind. executeBindings later takes those bits and updates only the views whose inputs
 * changed: the phone-number text, the password toggle's icon and the invite layout's visibility.
 * Two click callbacks send taps on the toggle and on the protocol text back to whatever view model
 * is set at click time.
 */
package cn.com.obdarix.ikebang.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.com.obdarix.ikebang.generated.callback.OnClickListener;
import cn.com.obdarix.ikebang.viewmodel.RegisterViewModel;

/**
 * Implements OnClickListener.Listener so that both click callbacks end up in
 * _internalCallbackOnClick, where the id given at construction tells them apart.
 */
public class FragmentRegisterBindingImpl extends FragmentRegisterBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to binding slots 5 to 14, for views that mapBindings finds by id;
     * slots 0 to 4 hold the five views this class actually updates.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296989, 5);
        sViewsWithIds.put(2131296500, 6);
        sViewsWithIds.put(2131296408, 7);
        sViewsWithIds.put(2131296857, 8);
        sViewsWithIds.put(2131296402, 9);
        sViewsWithIds.put(2131296501, 10);
        sViewsWithIds.put(2131296393, 11);
        sViewsWithIds.put(2131296320, 12);
        sViewsWithIds.put(2131296638, 13);
        sViewsWithIds.put(2131296991, 14);
    }
    // listeners
    private final View.OnClickListener mCallback1;
    /**
     * Both listeners are created once in the constructor and attached in executeBindings; their
     * ids 1 and 2 select the branch in _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback2;

    public FragmentRegisterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Collects 15 views (slots 0 to 14) under root into an array and passes it to the private
        // constructor, which casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 reserves the LiveData observer slots 0, 1 and 2 used by
        // updateLiveDataRegistration; each cast depends on its slot index holding that exact view
        // type.
        super(bindingComponent, root, 3
            , (TextView) bindings[12]
            , (EditText) bindings[11]
            , (EditText) bindings[9]
            , (EditText) bindings[1]
            , (EditText) bindings[7]
            , (RelativeLayout) bindings[3]
            , (ImageView) bindings[6]
            , (ImageView) bindings[10]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[13]
            , (ScrollView) bindings[0]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[14]
            );
        // Clears the tags that mapBindings used to locate the bound views, so none of these views
        // keeps a binding tag.
        this.etRegPhoneNum.setTag(null);
        this.inviteLayout.setTag(null);
        this.openPassword.setTag(null);
        this.scrollView.setTag(null);
        this.tvRegisterProtocol.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Starts with only bit 0x10 set, so the first executeBindings fills every view and
        // attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x10 alone is enough: it is part of every mask
                // in executeBindings (0x19, 0x1a, 0x1c and 0x10).
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero bits mean a change is still waiting for executeBindings, which resets the
            // flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the viewModel variable
        if (3 == variableId) {
            setViewModel((RegisterViewModel) variable);
        }
        else {
            // An unknown id returns false so the caller can tell that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(RegisterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of masks 0x19, 0x1a and 0x1c, so the next pass re-reads all three
            // LiveData from the new view model and moves the observers onto them.
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners of this binding that property 3 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is the saved number, 1
        // the hint flag and 2 the invite flag. Returning true asks for a rebind, and any other
        // slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelText((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeModelPasswordShown((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeModelVisible((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelText(MutableLiveData<String> ModelText, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks bit 0x1; any other id is ignored and
        // causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as onChangeModelText, but it sets bit 0x2, which only mask 0x1a includes, so
     * only the toggle icon is recomputed.
     */
    private boolean onChangeModelPasswordShown(MutableLiveData<Boolean> ModelPasswordShown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4, which only mask 0x1c includes, so only the invite layout's visibility is
     * recomputed.
     */
    private boolean onChangeModelVisible(MutableLiveData<Boolean> ModelVisible, int fieldId) {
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
        // Reads and clears the flags in one locked step, so a change that arrives while views are
        // being updated sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RegisterViewModel viewModel = mViewModel;
        String textLiveData;
        Drawable viewModelPasswordShownIcon;
        int viewModelVisibleViewVISIBLEViewGONE;

        // Bits: 0x1 saved number, 0x2 hint flag, 0x4 invite flag, 0x8 new view model, 0x10
        // invalidateAll. Each mask below is one source bit plus 0x8 and 0x10. For example, with
        // only 0x2 set, 0x2 & 0x19 = 0, so the text is left alone and only the icon block runs.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData<String> viewModelText;
                if (viewModel != null) {
                    viewModelText = viewModel.getSavedNumber();
                } else {
                    viewModelText = null;
                }
                // Moves the slot 0 observer onto the current LiveData; with no view model, null is
                // passed and the old observer is dropped, so an earlier view model's data no
                // longer triggers rebinds.
                updateLiveDataRegistration(0, viewModelText);
                if (viewModelText != null) {
                    textLiveData = viewModelText.getValue();
                } else {
                    textLiveData = null;
                }
            } else {
                textLiveData = null;
            }

            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData<Boolean> viewModelPasswordShown;
                if (viewModel != null) {
                    viewModelPasswordShown = viewModel.getHintVisible();
                } else {
                    viewModelPasswordShown = null;
                }
                updateLiveDataRegistration(1, viewModelPasswordShown);
                // safeUnbox turns a null LiveData or a null value into false, which selects the
                // second drawable.
                boolean passwordShown = safeUnbox(viewModelPasswordShown != null ? viewModelPasswordShown.getValue() : null);
                if ((dirtyFlags & 0x1aL) != 0) {
                    dirtyFlags |= passwordShown ? 0x100L : 0x80L;
                }
                // icon of the password toggle for the shown and the hidden state
                if (passwordShown) {
                    viewModelPasswordShownIcon = getDrawableFromResource(this.openPassword, 2131231311);
                } else {
                    viewModelPasswordShownIcon = getDrawableFromResource(this.openPassword, 2131231305);
                }
            } else {
                viewModelPasswordShownIcon = null;
            }

            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData<Boolean> viewModelVisible;
                if (viewModel != null) {
                    viewModelVisible = viewModel.getInviteValid();
                } else {
                    viewModelVisible = null;
                }
                updateLiveDataRegistration(2, viewModelVisible);
                // A null LiveData or a null value unboxes to false, which gives View.GONE, so the
                // invite layout takes no space at all.
                boolean visible = safeUnbox(viewModelVisible != null ? viewModelVisible.getValue() : null);
                if ((dirtyFlags & 0x1cL) != 0) {
                    dirtyFlags |= visible ? 0x40L : 0x20L;
                }
                viewModelVisibleViewVISIBLEViewGONE = visible ? View.VISIBLE : View.GONE;
            } else {
                viewModelVisibleViewVISIBLEViewGONE = 0;
            }
        } else {
            textLiveData = null;
            viewModelPasswordShownIcon = null;
            viewModelVisibleViewVISIBLEViewGONE = 0;
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // TextViewBindingAdapter.setText returns early when the new contents equal the current
            // text, so setting the user's own input back into the EditText does not replace it.
            TextViewBindingAdapter.setText(this.etRegPhoneNum, textLiveData);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.inviteLayout.setVisibility(viewModelVisibleViewVISIBLEViewGONE);
        }
        // Listeners are attached only on a full invalidation. A new view model needs no
        // reattachment, because the callbacks read mViewModel when the click happens.
        if ((dirtyFlags & 0x10L) != 0) {
            this.openPassword.setOnClickListener(mCallback1);
            this.tvRegisterProtocol.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.openPassword, viewModelPasswordShownIcon);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int callbackArg_0, View callbackArg_1) {
        // callbackArg_0 is the id passed to new OnClickListener in the constructor; callbackArg_1
        // is the view that was clicked.
        switch(callbackArg_0) {
            case 1: {
                // Both branches read mViewModel at click time and do nothing while it is null.
                RegisterViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    LiveData<Boolean> viewModelPasswordShown = viewModel.getHintVisible();
                    if (viewModelPasswordShown != null) {
                        // Passes the clicked view together with the flag's current value to the
                        // view model.
                        viewModel.setHintVisible(callbackArg_1, viewModelPasswordShown.getValue().booleanValue());
                    }
                }
                break;
            }
            case 2: {
                RegisterViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.openFaq(callbackArg_1);
                }
                break;
            }
        }
    }
    // dirty flags; all bits stay set until the first invalidateAll()
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
