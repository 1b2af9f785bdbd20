/*
 * Base type for a video list item binding. It exposes the title and subtitle TextViews and the
 * JzvdStd player publicly, and holds both the item being shown and the list's VideoListViewModel.
 * Together these two decide what the subclass displays and whether its delete control appears.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.com.obdarix.ikebang.gauge.data.model.VideoItemModel;
import cn.com.obdarix.ikebang.gauge.ui.VideoListViewModel;
import cn.jzvd.JzvdStd;

public abstract class ItemVideoviewBinding extends ViewDataBinding {
  public final TextView titleView;

  public final TextView subtitleView;

  public final JzvdStd videoPlayer;

  protected VideoListViewModel listViewModel;

  protected VideoItemModel videoItem;

  protected ItemVideoviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView subtitleView, JzvdStd videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.videoPlayer = videoPlayer;
  }
}
