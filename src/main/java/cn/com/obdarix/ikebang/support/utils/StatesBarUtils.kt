/*
 * Reads the system status bar height in pixels from the framework dimen, giving 0 when that
 * resource is not found.
 */
package cn.com.obdarix.ikebang.support.utils

import android.content.Context
import android.content.res.Resources

val Context.statusBarHeight: Int get() = resources.statusBarHeight


val Resources.statusBarHeight: Int get() {
    val resourceId = getIdentifier("status_bar_height", "dimen", "android")
    return if (resourceId == 0) 0 else getDimensionPixelSize(resourceId)
}
