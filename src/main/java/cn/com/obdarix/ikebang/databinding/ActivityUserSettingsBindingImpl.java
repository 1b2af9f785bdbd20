/*
 * Binds the user settings screen to a UserSettingsViewModel. Four LiveData values (certificate
 * status, portrait, exam status name, nickname) are observed in slots 0 to 3. Each change sets one
 * dirtyFlags bit and requests a rebind, and executeBindings uses those bits to refresh only the
 * affected entry, status text or color. Five click listeners route by numeric id through
 * _internalCallbackOnClick to view-model actions, reading the current view model at click time.
 * Visibility of the account, phone and logout rows depends on whether the model reports a special
 * user.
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

import cn.com.obdarix.ikebang.generated.callback.OnClickListener;
import cn.com.obdarix.ikebang.support.mvvm.bindingadapter.ViewBindingKt;
import cn.com.obdarix.ikebang.support.settingitem.InformationEntryLayout;
import cn.com.obdarix.ikebang.support.title.TitleBar;
import cn.com.obdarix.ikebang.utils.CertificateColorUtilKt;
import cn.com.obdarix.ikebang.viewmodel.UserSettingsViewModel;

public class ActivityUserSettingsBindingImpl extends ActivityUserSettingsBinding implements OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Three views are located by id: slots 9, 10 and 11 become the TitleBar, the title
        // TextView and the certificate entry. These are the only mapped views whose tags the
        // constructor does not clear.
        sViewsWithIds.put(2131297072, 9);
        sViewsWithIds.put(2131297002, 10);
        sViewsWithIds.put(2131296486, 11);
    }

    private final LinearLayout rootLayout;
    private final InformationEntryLayout rightTextEntry;
    private final InformationEntryLayout aboutEntry;
    /**
     * Dirty bits: 0x1 certificate status, 0x2 portrait, 0x4 exam status name, 0x8 nickname, 0x10
     * view model, 0x20 full invalidation, all accessed under the lock on this. The -1 start is
     * replaced when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;
    /**
     * Each callback carries the id later passed to _internalCallbackOnClick. The fields are final
     * and built once, so the same listener objects are reused across view models.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback5;

    public ActivityUserSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 12-slot array holds the root at 0, the entries and text views at 1 to 8, and the
        // id-located views at 9 to 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityUserSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot-to-argument order: 3 account, 1 nickname, 4 phone, 5 password, 11 certificate, 6
        // logout, 10 title text, 8 status text, 9 title bar. The 4 is the number of observed
        // LiveData slots.
        super(bindingComponent, root, 4 , (InformationEntryLayout) bindings[3], (InformationEntryLayout) bindings[1], (InformationEntryLayout) bindings[4], (InformationEntryLayout) bindings[5], (InformationEntryLayout) bindings[11], (InformationEntryLayout) bindings[6], (TextView) bindings[10], (TextView) bindings[8], (TitleBar) bindings[9]
        );
        this.accountEntry.setTag(null);
        this.nicknameEntry.setTag(null);
        this.phoneEntry.setTag(null);
        this.passwordEntry.setTag(null);
        this.logoutEntry.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // rightTextEntry (slot 2) and aboutEntry (slot 7) are held only by this class, not exposed
        // in the base.
        this.rightTextEntry = (InformationEntryLayout) bindings[2];
        this.rightTextEntry.setTag(null);
        this.aboutEntry = (InformationEntryLayout) bindings[7];
        this.aboutEntry.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback2 = new OnClickListener(this, 2);
        mCallback5 = new OnClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is the only bit that reattaches click listeners, and it is inside every other
            // mask, so a full invalidation reruns everything.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // There are no included layouts, so only this binding's own bits decide.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases are the slots used in executeBindings: 0 certificate status, 1 portrait, 2 exam
        // status name, 3 nickname. Each handler sets bit 1 << slot.
        switch (localFieldId) {
            case 0 :
                return onColorChanged((LiveData<Integer>) object, fieldId);
            case 1 :
                return onStatusChanged((LiveData<String>) object, fieldId);
            case 2 :
                return onNicknameChanged((LiveData<String>) object, fieldId);
            case 3 :
                return onRightTextChanged((LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onColorChanged(LiveData<Integer> LiveData, int fieldId) {
        // A fieldId other than 0 is not a whole-value change and returns false without marking
        // anything dirty.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onStatusChanged(LiveData<String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onNicknameChanged(LiveData<String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onRightTextChanged(LiveData<String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 3, the view model variable also reported by notifyPropertyChanged, is accepted;
        // other ids return false.
        if (3 == variableId) {
            setViewModel((UserSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(UserSettingsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x10 appears in every value mask but not in 0x20 alone. A new view model therefore
            // refreshes all values and visibility but keeps the listeners already attached, which
            // read this.viewModel when clicked.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UserSettingsViewModel viewModel = this.viewModel;
        String nicknameValue = null;
        boolean isSpecialUserViewModel = false;
        String statusValue = null;
        String rightTextValue = null;
        int colorValue = 0;

        // Example: a certificate status change gives 0x1, so only the 0x31 branches run,
        // recomputing colorValue and recoloring statusText while its text stays.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData<Integer> viewModelCertificateStatus = viewModel != null ? viewModel.getCertificateStatus() : null;
                updateLiveDataRegistration(0, viewModelCertificateStatus);
                // A null LiveData or unset value unboxes to 0, which is then passed to
                // getCertificateStateColor with the status text's context.
                int certificateStatus = ViewDataBinding.safeUnbox(viewModelCertificateStatus != null ? viewModelCertificateStatus.getValue() : null);
                colorValue = CertificateColorUtilKt.getCertificateStateColor(this.statusText.getContext(), certificateStatus);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData<String> viewModelPortrait = viewModel != null ? viewModel.getPortrait() : null;
                updateLiveDataRegistration(1, viewModelPortrait);
                if (viewModelPortrait != null) {
                    // The portrait value feeds nicknameValue, which is later given to
                    // setRightIconUrl on the nickname entry.
                    nicknameValue = viewModelPortrait.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData<String> viewModelExamStatusName = viewModel != null ? viewModel.getExamStatusName() : null;
                updateLiveDataRegistration(2, viewModelExamStatusName);
                if (viewModelExamStatusName != null) {
                    // The exam status name becomes the text of statusText below.
                    statusValue = viewModelExamStatusName.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                LiveData<String> viewModelNickname = viewModel != null ? viewModel.getNickname() : null;
                updateLiveDataRegistration(3, viewModelNickname);
                if (viewModelNickname != null) {
                    // The nickname becomes the right-hand text of rightTextEntry.
                    rightTextValue = viewModelNickname.getValue();
                }
            }
            if ((dirtyFlags & 0x30L) != 0) {
                // True when there is no view model or the model is not a special user. For
                // example, a special user yields false, which is passed to setVisible for the
                // account, phone and logout rows.
                isSpecialUserViewModel = viewModel != null ? !viewModel.isSpecialUser() : true;
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            ViewBindingKt.setVisible(this.accountEntry, isSpecialUserViewModel);
            ViewBindingKt.setVisible(this.phoneEntry, isSpecialUserViewModel);
            ViewBindingKt.setVisible(this.logoutEntry, isSpecialUserViewModel);
        }
        // Runs only on a full invalidation, such as the one the constructor triggers, so swapping
        // the view model does not reattach listeners.
        if ((dirtyFlags & 0x20L) != 0) {
            this.accountEntry.setOnClickListener(mCallback2);
            this.phoneEntry.setOnClickListener(mCallback3);
            this.passwordEntry.setOnClickListener(mCallback4);
            this.rightTextEntry.setOnClickListener(mCallback1);
            this.aboutEntry.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Fully qualified because another ViewBindingKt is already imported for setVisible.
            cn.com.obdarix.ikebang.support.settingitem.ViewBindingKt.setRightIconUrl(this.nicknameEntry, nicknameValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.rightTextEntry.setRightText(rightTextValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Text and color are bound under separate bits, so changing the exam status name does
            // not recompute the color, and the reverse also holds.
            TextViewBindingAdapter.setText(this.statusText, statusValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.statusText.setTextColor(colorValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int viewId, View callbackArg_0) {
        switch(viewId) {
            case 1: {
                UserSettingsViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openNameEditor(callbackArg_0);
                }
                break;
            }
            case 3: {
                UserSettingsViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openProfessionalTitle(callbackArg_0);
                }
                break;
            }
            case 4: {
                UserSettingsViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openSchoolChooser(callbackArg_0);
                }
                break;
            }
            case 2: {
                UserSettingsViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Called without the clicked view, unlike the other actions.
                    viewModel.loadEducations();
                }
                break;
            }
            case 5: {
                UserSettingsViewModel viewModel = this.viewModel;
                LiveData<Integer> viewModelCertificateStatus = null;
                LiveData<Integer> viewModelCertificateStatus1 = null;
                boolean viewModelJavaLangObjectNull2 = false;
                boolean viewModelJavaLangObjectNull3 = false;

                int viewModelCertificateStatusGet = 0;

                viewModelJavaLangObjectNull3 = (viewModel) != (null);
                // openCertificate receives the status read at click time. If the model or its
                // certificate LiveData is null, nothing is called, and an unset value is passed as
                // 0.
                if (viewModelJavaLangObjectNull3) {
                        viewModelCertificateStatus1 = viewModel.getCertificateStatus();

                    viewModelJavaLangObjectNull2 = (viewModelCertificateStatus1) != (null);
                    if (viewModelJavaLangObjectNull2) {
                            viewModelCertificateStatus = viewModelCertificateStatus1;
                            viewModelCertificateStatusGet = ViewDataBinding.safeUnbox(viewModelCertificateStatus.getValue());
                        viewModel.openCertificate(callbackArg_0, viewModelCertificateStatusGet);
                    }
                }
                break;
            }
        }
    }
}
