/*
 * Copies a resource's title, publish flag, author and text fields at construction and shares it
 * through Social. Construction throws if resource, resourceState or author is null, because of the
 * !! on each.
 */
package cn.com.obdarix.ikebang.resource.material.ui.widget

import android.content.Context

import cn.com.obdarix.ikebang.resource.material.data.model.ResourceWrapperModel
import cn.com.obdarix.ikebang.social.Social

class BriefIntroduceItemViewModel(model: ResourceWrapperModel) {
    val title: String = model.resource!!.name!!
    /**
     * Online only when isPublish is exactly 2, the same code StateItemViewModel shows with no
     * status text.
     */
    val online = model.resourceState!!.isPublish == 2
    var author = model.author!!.nickname
    var imageUrl = model.author!!.portrait
    var type = model.resource!!.type
    val description = model.resource!!.description
    val shareUrl = model.resource!!.shareUrl
    val subjectName = model.resource!!.subjectName

    fun share(context: Context) {
        val iconUrl = context.getString(2131755264)
        // The title string is formatted with two arguments: this item's title and subjectName.
        val title = context.getString(2131755270, title, subjectName)
        val content = context.getString(2131755269)
        // A null shareUrl throws here, not at construction.
        Social.share(image = iconUrl, title = title, description = content, url = shareUrl!!)
    }
}
