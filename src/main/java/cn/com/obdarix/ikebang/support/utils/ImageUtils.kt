/*
 * Loads a bitmap from a URL with Glide and shows it stretched to the screen width. It keeps the
 * aspect ratio by resizing the ImageView's layout params.
 */
package cn.com.obdarix.ikebang.support.utils

import android.app.Activity
import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

object ImageUtils {

    // 调整 ImageView 的宽度和高度以填满屏幕宽度
    fun fitBitmapToWidth(bitmap: Bitmap, view: ImageView) {
        val aspectRatio = bitmap.height.toFloat() / bitmap.width.toFloat()
        val displayMetrics = view.context.resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        val layoutParams = view.layoutParams
        layoutParams.width = screenWidth
        // Height follows the bitmap's proportions. A 400x300 bitmap on a 1080-pixel-wide screen
        // gives ratio 0.75 and height 810.
        layoutParams.height = (screenWidth * aspectRatio).toInt()
        view.layoutParams = layoutParams
        view.setImageBitmap(bitmap)
    }

    // 加载图像并自适应屏幕宽度
    fun getImageFromNetwork(activity: Activity, url: String, view: ImageView) {
        // Glide is bound to the activity's lifecycle, and the bitmap reaches fitBitmapToWidth only
        // when loading succeeds.
        Glide.with(activity).asBitmap().load(url)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    fitBitmapToWidth(resource, view) // 调用 fitBitmapToWidth 方法
                }
            })
    }
}
