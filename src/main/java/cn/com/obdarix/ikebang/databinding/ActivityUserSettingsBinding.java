/*
 * Declares the settings screen's views (several InformationEntryLayout rows, two TextViews and a
 * TitleBar) and the UserSettingsViewModel variable. A subclass implements setViewModel and decides
 * what each view shows and how clicks reach the model.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.com.obdarix.ikebang.support.settingitem.InformationEntryLayout;
import cn.com.obdarix.ikebang.support.title.TitleBar;
import cn.com.obdarix.ikebang.viewmodel.UserSettingsViewModel;

public abstract class ActivityUserSettingsBinding extends ViewDataBinding {

    // views
    public final InformationEntryLayout accountEntry;
    public final InformationEntryLayout nicknameEntry;
    public final InformationEntryLayout phoneEntry;
    public final InformationEntryLayout passwordEntry;
    public final InformationEntryLayout certificateEntry;
    public final InformationEntryLayout logoutEntry;
    public final TextView titleText;
    public final TextView statusText;
    /**
     * Every view field is final and set once by the constructor from the already-mapped hierarchy,
     * so the references stay fixed for the binding's lifetime.
     */
    public final TitleBar titleBar;
    // variables
    protected UserSettingsViewModel viewModel;

    /**
     * Only stores the given views; localFieldCount goes to ViewDataBinding as the number of
     * observed fields. Subclasses hand the views over positionally, so the argument order here
     * must match theirs.
     */
    protected ActivityUserSettingsBinding(Object bindingComponent, View root, int localFieldCount,
                                          InformationEntryLayout accountEntry,
                                          InformationEntryLayout nicknameEntry,
                                          InformationEntryLayout phoneEntry,
                                          InformationEntryLayout passwordEntry,
                                          InformationEntryLayout certificateEntry,
                                          InformationEntryLayout logoutEntry,
                                          TextView titleText,
                                          TextView statusText,
                                          TitleBar titleBar
                                         ) {
        super(bindingComponent, root, localFieldCount);
        this.accountEntry = accountEntry;
        this.nicknameEntry = nicknameEntry;
        this.phoneEntry = phoneEntry;
        this.passwordEntry = passwordEntry;
        this.certificateEntry = certificateEntry;
        this.logoutEntry = logoutEntry;
        this.titleText = titleText;
        this.statusText = statusText;
        this.titleBar = titleBar;
    }

    /**
     * getViewModel below returns whatever an implementation last stored in viewModel.
     */
    public abstract void setViewModel(UserSettingsViewModel viewModel);


    public UserSettingsViewModel getViewModel() {
        return viewModel;
    }
}
