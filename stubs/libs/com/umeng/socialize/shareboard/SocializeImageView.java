// Stand-in for UMeng share's SocializeImageView (the icon view of a share-board cell). It lives in
// stubs/libs; it is a plain ImageView with the constructors a layout inflater needs.
package com.umeng.socialize.shareboard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SocializeImageView extends ImageView {

    public SocializeImageView(Context context) {
        super(context);
    }

    public SocializeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
