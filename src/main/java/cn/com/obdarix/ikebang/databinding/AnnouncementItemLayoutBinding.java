/*
 * Holds the views of one announcement list item (avatar and cover images plus title, date and
 * summary text) and an AnnouncementModel variable for the item. This abstract base only stores
 * those references.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.com.obdarix.ikebang.announcement.data.model.AnnouncementModel;

public abstract class AnnouncementItemLayoutBinding extends ViewDataBinding {

    // views
    public final ImageView avatarImage;
    public final ImageView coverImage;
    public final TextView titleText;
    public final TextView dateText;
    public final TextView summaryText;
    // variables
    protected AnnouncementModel announcement;

    /**
     * The five views are stored as given, in this parameter order. localFieldCount is forwarded to
     * ViewDataBinding as the count of observed fields.
     */
    protected AnnouncementItemLayoutBinding(Object bindingComponent, View root, int localFieldCount,
                                            ImageView avatarImage,
                                            ImageView coverImage,
                                            TextView titleText,
                                            TextView dateText,
                                            TextView summaryText
                                           ) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.dateText = dateText;
        this.summaryText = summaryText;
    }
}
