/*
 * Abstract binding for the profile-completion screen. It holds a title bar, two text views and
 * seven entry layouts, plus the UserSettingsViewModel that a subclass assigns. Each view arrives
 * already resolved through the constructor, which also passes the count of observed local fields
 * to ViewDataBinding.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.com.obdarix.ikebang.support.settingitem.InformationEntryLayout;
import cn.com.obdarix.ikebang.support.title.TitleBar;
import cn.com.obdarix.ikebang.viewmodel.UserSettingsViewModel;

public abstract class ActivityFullFillProfileBinding extends ViewDataBinding {
  public final InformationEntryLayout itemNickname;

  public final InformationEntryLayout itemPhone;

  public final InformationEntryLayout itemGender;

  public final InformationEntryLayout itemBirthday;

  public final InformationEntryLayout itemRegion;

  public final InformationEntryLayout itemIdentity;

  public final TitleBar titleBar;

  public final TextView titleText;

  public final TextView saveText;

  public final InformationEntryLayout itemTeachSubject;

  /**
   * Written only by a subclass's setViewModel. It stays null until then, and getViewModel returns
   * it as it is.
   */
  protected UserSettingsViewModel mViewModel;

  /**
   * The parameter order must match the subclass's slot casts. Each view is stored as given, with
   * no null check.
   */
  protected ActivityFullFillProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InformationEntryLayout itemNickname, InformationEntryLayout itemPhone,
      InformationEntryLayout itemGender, InformationEntryLayout itemBirthday,
      InformationEntryLayout itemRegion, InformationEntryLayout itemIdentity,
      TitleBar titleBar, TextView titleText, TextView saveText,
      InformationEntryLayout itemTeachSubject) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemNickname = itemNickname;
    this.itemPhone = itemPhone;
    this.itemGender = itemGender;
    this.itemBirthday = itemBirthday;
    this.itemRegion = itemRegion;
    this.itemIdentity = itemIdentity;
    this.titleBar = titleBar;
    this.titleText = titleText;
    this.saveText = saveText;
    this.itemTeachSubject = itemTeachSubject;
  }

  public abstract void setViewModel(UserSettingsViewModel viewModel);

  public UserSettingsViewModel getViewModel() {
    return mViewModel;
  }
}
