/*
 * Glide helpers for binding. loadImage and load2Rounded build RequestOptions and pass them to
 * load, which picks the target by the view's type. The cache functions clear or measure Glide's
 * disk cache, and clearImageCache does nothing until its Single is subscribed.
 */
package cn.com.obdarix.ikebang.support.mvvm.bindingadapter.imageview

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Locale

/**
 * Loads the picture at url, cut to a circle when circle is true; the placeholder shows while
 * loading and when loading fails. A view that is not an ImageView gets the picture as its
 * background.
 */
fun View.loadImage(url: String?, circle: Boolean = false, placeholder: Int? = null) {
    var options = if (circle) RequestOptions.circleCropTransform() else RequestOptions()
    if (placeholder != null) {
        // The same drawable serves while loading and on failure.
        options = options.placeholder(placeholder).error(placeholder)
    }
    load(url, options)
}

fun ImageView.setImageRes(resId: Int) {
    setImageResource(resId)
}

/**
 * Loads the picture at url with rounded corners: into the view itself when it is an ImageView,
 * else as its background.
 */
fun View.load2Rounded(url: String?) {
    // An 8 dp radius in pixels; at density 3 that is 24 px.
    load(url, RequestOptions.bitmapTransform(RoundedCorners((8 * resources.displayMetrics.density).toInt())))
}

private fun View.load(url: String?, options: RequestOptions) {
    if (this is ImageView) {
        Glide.with(this).load(url).apply(options).into(this)
        return
    }
    // CustomViewTarget ties the request to the view, so a newer load on the same view replaces
    // this one.
    Glide.with(this).load(url).apply(options).into(object : CustomViewTarget<View, Drawable>(this) {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            view.background = resource
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            view.background = errorDrawable
        }

        // Runs when the request is cleared, so a reused view drops the old picture and shows the
        // placeholder.
        override fun onResourceCleared(placeholder: Drawable?) {
            view.background = placeholder
        }
    })
}

/**
 * Clears Glide's disk cache off the main thread, then its memory cache on the main thread.
 */
fun clearImageCache(context: Context): Single<Boolean> =
    Single.fromCallable {
        // Glide allows clearDiskCache only off the main thread and clearMemory only on it, hence
        // the io subscription and the switch to the main thread before doOnSuccess.
        Glide.get(context).clearDiskCache()
        true
    }.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSuccess { Glide.get(context).clearMemory() }

/**
 * The size of Glide's disk cache, e.g. "0.0M". Reads the disk, so call it off the main thread.
 */
fun imageCacheSize(context: Context): String {
    val size = Glide.getPhotoCacheDir(context)?.let { sizeOf(it) } ?: 0L
    // Locale.US keeps a decimal point; e.g. 1572864 bytes gives 1.5M, and a null cache dir gives
    // 0.0M.
    return String.format(Locale.US, "%.1fM", size / 1024f / 1024f)
}

private fun sizeOf(file: File): Long =
    if (file.isDirectory) file.listFiles()?.map { sizeOf(it) }?.sum() ?: 0L else file.length()
