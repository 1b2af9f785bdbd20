/*
 * Returns ANDROID_ID, or an empty string when it is null, and the display size in pixels as width
 * x height, e.g. 1080x1920, which follows the current orientation.
 */
package cn.com.obdarix.ikebang.support.utils

import android.content.Context
import android.provider.Settings

/** The device facts the start report sends. */
object DeviceUtil {
    fun getDeviceId(context: Context): String =
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    fun getDevScreenSize(context: Context): String =
            context.resources.displayMetrics.let { "${it.widthPixels}x${it.heightPixels}" }
}
