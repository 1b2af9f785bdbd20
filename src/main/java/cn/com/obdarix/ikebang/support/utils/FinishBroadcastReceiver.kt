/*
 * Finishes the activity given at construction whenever any broadcast reaches this receiver,
 * whatever the intent holds.
 */
package cn.com.obdarix.ikebang.support.utils

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class FinishBroadcastReceiver(private val activity: Activity):BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        activity.finish()
    }
}
