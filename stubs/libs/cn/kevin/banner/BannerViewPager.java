// Stand-in for the banner library's BannerViewPager (cn.kevin.banner; not served by Maven
// Central). It lives in stubs/libs. It does not scroll: it shows the first item of its adapter in
// one ImageView (through the adapter's ImageLoader), and a click on the view passes that item to
// the OnBannerItemClick listener (null when there are no items).
package cn.kevin.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class BannerViewPager extends FrameLayout {
    private final ImageView imageView;
    private BannerAdapter adapter;
    private OnBannerItemClick<Object> itemClick;

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClick != null) {
                    itemClick.onItemClick(currentItem());
                }
            }
        });
    }

    public void setBannerAdapter(BannerAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.attach(null);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.attach(this);
        }
        refresh();
    }

    public void setBannerItemClick(OnBannerItemClick<Object> itemClick) {
        this.itemClick = itemClick;
    }

    void refresh() {
        IBannerItem item = currentItem();
        if (item == null) {
            imageView.setImageDrawable(null);
        } else if (adapter.getImageLoader() != null) {
            adapter.getImageLoader().displayImage(getContext(), imageView, item.getImageUrl());
        }
    }

    private IBannerItem currentItem() {
        if (adapter == null || adapter.getItems().isEmpty()) {
            return null;
        }
        return adapter.getItems().get(0);
    }

    public interface OnBannerItemClick<T> {
        void onItemClick(T item);
    }
}
