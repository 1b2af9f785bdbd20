/*
 * Abstract base for a list item made of one JzvdStd player view. It also holds the video item and
 * list view model variables that a subclass binds.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import cn.jzvd.JzvdStd;

public abstract class TableItemVideoviewBinding extends ViewDataBinding {
    public final JzvdStd videoView;
    protected cn.com.obdarix.ikebang.gauge.data.model.VideoItemModel mVideoItem;
    protected cn.com.obdarix.ikebang.gauge.ui.TableListViewModel mListViewModel;
    protected TableItemVideoviewBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
        , JzvdStd videoView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoView = videoView;
    }
}
