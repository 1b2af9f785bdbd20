/*
 * Holds the views of a message list item (a title, a time and a content text, plus left and right
 * images) together with the MsgModel that the concrete binding reads. The view fields are fixed
 * once at construction.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.com.obdarix.ikebang.announcement.data.model.MsgModel;

public abstract class MsgItemLayoutBinding extends ViewDataBinding {
    public final ImageView leftImage;
    public final ImageView rightImage;
    public final TextView titleText;
    public final TextView timeText;
    public final TextView contentText;
    /**
     * Written by the concrete binding's setModel and read in its executeBindings; it is null until
     * a model is set.
     */
    protected MsgModel mModel;

    protected MsgItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView leftImage
        , ImageView rightImage
        , TextView titleText
        , TextView timeText
        , TextView contentText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.titleText = titleText;
        this.timeText = timeText;
        this.contentText = contentText;
    }
}
