// Stand-in for the banner library's BannerAdapter (cn.kevin.banner; not served by Maven Central).
// It lives in stubs/libs. It holds the banner items and the ImageLoader; setData replaces the items
// and refreshes an attached BannerViewPager.
package cn.kevin.banner;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class BannerAdapter {
    private final ImageLoader imageLoader;
    private final List<IBannerItem> items = new ArrayList<>();
    private BannerViewPager attachedTo;

    public BannerAdapter(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setData(Context context, List<? extends IBannerItem> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        if (attachedTo != null) {
            attachedTo.refresh();
        }
    }

    ImageLoader getImageLoader() {
        return imageLoader;
    }

    List<IBannerItem> getItems() {
        return items;
    }

    void attach(BannerViewPager pager) {
        attachedTo = pager;
    }
}
