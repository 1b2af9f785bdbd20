/*
 * Starts MainActivity with optional message and advertise_url extras in a fresh task that clears
 * any existing activities. If the activity cannot be found, it prints the stack trace instead of
 * throwing.
 */
package cn.com.obdarix.ikebang.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import cn.com.obdarix.ikebang.MainActivity

fun startMainActivity(context: Context, message: String? = null, url: String? = null) {
    try {
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("message", message)
        intent.putExtra("advertise_url", url)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
    }
}
