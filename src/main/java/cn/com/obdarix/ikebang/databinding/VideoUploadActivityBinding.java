/*
 * Abstract binding base for the video upload screen. It keeps final references to the title and
 * description inputs, two constraint groups, the cover image, the included loading layout, the
 * title bar, five text views and two dividers, all supplied by the implementing constructor. It
 * also holds the VideoUploadViewModel that the implementation's setViewModel stores.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import cn.com.obdarix.ikebang.gauge.ui.VideoUploadViewModel;
import cn.com.obdarix.ikebang.support.databinding.SupportIncludeLoadingBinding;
import cn.com.obdarix.ikebang.support.title.TitleBar;

public abstract class VideoUploadActivityBinding extends ViewDataBinding {


    public final EditText titleEditText;
    public final EditText descriptionEditText;
    /**
     * A Group sets the visibility of all the views it references together, so hiding uploadGroup
     * or progressGroup affects a whole set of views at once.
     */
    public final Group uploadGroup;
    public final Group progressGroup;
    public final ImageView coverImage;
    public final SupportIncludeLoadingBinding includeLoading;
    public final TitleBar titleBar;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final TextView fifthText;
    public final View firstDivider;
    public final View secondDivider;

    protected VideoUploadViewModel mViewModel;

    protected VideoUploadActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText titleEditText
        , EditText descriptionEditText
        , Group uploadGroup
        , Group progressGroup
        , ImageView coverImage
        , SupportIncludeLoadingBinding includeLoading
        , TitleBar titleBar
        , TextView firstText
        , TextView secondText
        , TextView thirdText
        , TextView fourthText
        , TextView fifthText
        , View firstDivider
        , View secondDivider
    ) {
        // The local field count goes straight to ViewDataBinding, which sizes its observer
        // registrations from it.
        super(_bindingComponent, _root, _localFieldCount
        );
        this.titleEditText = titleEditText;
        this.descriptionEditText = descriptionEditText;
        this.uploadGroup = uploadGroup;
        this.progressGroup = progressGroup;
        this.coverImage = coverImage;
        this.includeLoading = includeLoading;
        // Marks the included loading binding as contained by this binding right after it is
        // stored.
        setContainedBinding(this.includeLoading);
        this.titleBar = titleBar;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
    }

    public abstract void setViewModel(VideoUploadViewModel ViewModel);


}
