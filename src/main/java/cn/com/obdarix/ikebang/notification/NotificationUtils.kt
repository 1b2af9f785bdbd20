/*
 * Shows, updates and cancels one download notification built from a custom RemoteViews layout. The
 * builder, views and manager are shared lateinit fields set by showNotification, so it must run
 * before updateProgress or cancelNotification; otherwise they throw
 * UninitializedPropertyAccessException. All three use id 111, so each update replaces the same
 * entry.
 */
package cn.com.obdarix.ikebang.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import cn.com.obdarix.ikebang.R

object NotificationUtils {


    lateinit var builder: NotificationCompat.Builder
    lateinit var remoteViews: RemoteViews
    lateinit var notificationManager: NotificationManager
    lateinit var notification: Notification

    fun showNotification(context: Context, title: String) {
        // From Android O on, the builder uses channel "1001", which must match the channel created
        // below; earlier versions use no channel.
        builder = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                NotificationCompat.Builder(context.applicationContext, "1001")
            }

            else -> {
                NotificationCompat.Builder(context.applicationContext)
            }
        }
        remoteViews = RemoteViews(context.packageName, R.layout.service_notification)
        remoteViews.setTextViewText(R.id.fileName, title)
        builder.setContent(remoteViews)
        builder.setContentText("开始下载文件")
        builder.setWhen(System.currentTimeMillis())
        builder.setSmallIcon(R.mipmap.notification_icon)
        // setOngoing(true) keeps the user from swiping the notification away during the download.
        builder.setOngoing(true)
            .setAutoCancel(true)
        notification = builder.build()
        notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel("1001", "downLoad", 4)
            // The channel is created before notify so the notification has a channel to post to.
            notificationManager.createNotificationChannel(channel)
        }
        notificationManager.notify(111, notification)
    }

    fun updateProgress(max: Int, progress: Int, message: String) {
        if (remoteViews != null) {
            remoteViews.apply {
                setTextViewText(R.id.percent, message)
                // The progress bar is determinate. The changed views are rebuilt through the
                // builder, which still holds remoteViews as its content.
                setProgressBar(R.id.progress, max, progress, false)
            }
            notificationManager.notify(111, builder.build())
        }
    }

    fun cancelNotification() {
        if (notificationManager != null) notificationManager.cancel(111)
    }

}
