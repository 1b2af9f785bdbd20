/*
 * Declares what a resource row needs: name, optional label, summary, optional icon URL, stats and
 * status text, and opening.
 */
package cn.com.obdarix.ikebang.data.model

import android.content.Context

interface ResourceItemAdapter {
    fun getDisplayName(context: Context): String

    fun getLabel(context: Context): String?

    fun getSummary(): String

    fun getIconUrl(): String?

    fun buildStatsText(context: Context): CharSequence

    fun buildStatusText(context: Context): CharSequence

    fun open()
}
