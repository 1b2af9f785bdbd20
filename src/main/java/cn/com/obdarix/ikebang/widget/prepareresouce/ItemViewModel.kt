/*
 * Backs one prepared-resource list row: the title is HTML-unescaped once at construction,
 * buildTitle styles it with searchTagHelper in the light red color, and openUrl passes the stored
 * url to openPrepareDetail.
 */
package cn.com.obdarix.ikebang.widget.prepareresouce

import android.content.Context
import android.text.SpannableStringBuilder
import cn.com.obdarix.ikebang.router.leaf.openPrepareDetail
import cn.com.obdarix.ikebang.support.resouce.getResourceColor
import cn.com.obdarix.ikebang.widget.R
import cn.com.obdarix.ikebang.widget.searchTagHelper
import cn.com.obdarix.ikebang.widget.unescapeHtml

class ItemViewModel constructor(val tag: String, title: String, val description: String, private val url: String) {

    private var title: String = unescapeHtml(title)

    fun openUrl() {
        openPrepareDetail(url)
    }

    fun buildTitle(context: Context): CharSequence {
        // A fresh builder on each call keeps spans from earlier calls from piling up.
        val builder = SpannableStringBuilder()
        builder.searchTagHelper(title, getResourceColor(context, R.color.resource_component_red_light))
        return builder
    }
}
