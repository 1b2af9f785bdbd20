/*
 * Binding setter for an InformationEntryLayout's public rightImageView; a non-empty url makes the
 * image visible, and Glide loads the picture into it.
 */
package cn.com.obdarix.ikebang.support.settingitem

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * Shows the picture at url, cut to a circle, on the right of the row; a null or empty url hides it.
 */
fun InformationEntryLayout.setRightIconUrl(url: String?) {
    if (url.isNullOrEmpty()) {
        rightImageView.visibility = View.GONE
        return
    }
    rightImageView.visibility = View.VISIBLE
    Glide.with(rightImageView).load(url).apply(RequestOptions.circleCropTransform()).into(rightImageView)
}
