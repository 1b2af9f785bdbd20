/*
 * Represents one share tile whose image and text views are found by resource name through
 * ResContainer. bind stores the platform and sets the icon and label. The click listener,
 * installed once in init, passes the most recently bound platform to Social.callback.
 */
package cn.com.obdarix.ikebang.social.share

import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.com.obdarix.ikebang.social.Social

import com.umeng.socialize.common.ResContainer
import com.umeng.socialize.shareboard.SnsPlatform
import com.umeng.socialize.shareboard.SocializeImageView

class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val resContainer = ResContainer.get(view.context)
    private val imageView: SocializeImageView = view.findViewById<View>(
        resContainer.id("socialize_image_view")
    ) as SocializeImageView
    private  val textView: TextView =
        view.findViewById<View>(resContainer.id("socialize_text_view")) as TextView
    /**
     * RecyclerView assigns this in bind before the item is shown, and each rebind replaces it.
     */
    private lateinit var snsPlatform: SnsPlatform
    init {
        itemView.setOnClickListener {
            Social.callback?.let { it(snsPlatform) }
        }
    }
    fun bind(platform: SnsPlatform) {
        snsPlatform = platform
        imageView.setPadding(0, 0, 0, 0)
        // Zero also serves as the not-found value, so the check below skips setImageResource and a
        // recycled holder keeps its earlier icon.
        var id = 0
        try {
            id = resContainer.drawable(platform.mIcon)
        } catch (e: Exception) {
            // a missing icon resource leaves the image unchanged
        }
        if (id != 0) {
            imageView.setImageResource(id)
        }
        textView.also {
            it.text = platform.mShowWord
            it.gravity = Gravity.CENTER
        }
    }

}
