/*
 * Abstract binding base for the video list screen. It keeps final references to the container, the
 * included loading layout, the list, the title bar and the action text, all handed in by the
 * implementing constructor. It also holds the VideoListViewModel that setViewModel assigns.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.obdarix.ikebang.gauge.ui.VideoListViewModel;
import cn.com.obdarix.ikebang.support.databinding.SupportIncludeLoadingBinding;
import cn.com.obdarix.ikebang.support.title.TitleBar;

public abstract class VideoListActivityBinding extends ViewDataBinding {


    public final FrameLayout container;
    public final SupportIncludeLoadingBinding includeLoading;
    public final RecyclerView recyclerView;
    public final TitleBar titleBar;
    public final TextView actionText;

    protected VideoListViewModel mViewModel;

    protected VideoListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
        , SupportIncludeLoadingBinding includeLoading
        , RecyclerView recyclerView
        , TitleBar titleBar
        , TextView actionText
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.container = container;
        this.includeLoading = includeLoading;
        // Registers the included loading binding as contained by this one, tying the two together
        // for rebinding.
        setContainedBinding(this.includeLoading);
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.actionText = actionText;
    }

    public abstract void setViewModel(VideoListViewModel ViewModel);


}
