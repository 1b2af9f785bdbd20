// Stand-in for the banner library's ImageLoader (cn.kevin.banner; not served by Maven Central).
// It lives in stubs/libs; the app passes it as an object or a lambda (PrepareLessonFragment.kt).
package cn.kevin.banner;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Context context, ImageView imageView, String url);
}
