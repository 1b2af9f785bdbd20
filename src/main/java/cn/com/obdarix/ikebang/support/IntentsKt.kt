/*
 * Extension that starts the main page from any context through an implicit action intent,
 * returning false when no activity matches it.
 */
@file:JvmName("IntentsKt")

package cn.com.obdarix.ikebang.support

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent

import com.orhanobut.logger.Logger

/**
 * Opens the main page; returns false if no activity handles it.
 */
fun Context.startMainPage(message: String = ""): Boolean {
    return try {
        val intent = Intent("cn.com.obdarix.ikebang.main")
        // Android needs the new-task flag when starting from a non-activity context.
        if (this !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // An empty message, the default, adds no extra.
        if (message.isNotEmpty()) {
            intent.putExtra("message", message)
        }
        startActivity(intent)
        Logger.e("openMainPage$message")
        return true
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
        false
    }
}
