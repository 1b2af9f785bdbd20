/*
 * Downloads an APK in the background, shows its progress in a notification, saves it to the app
 * cache and opens the system installer. The intent's "url" extra goes to downloadApk. It registers
 * a progress listener on DownLoadUtil, reads the response body as a stream on the io scheduler and
 * writes it to a file on the computation scheduler. It then launches the installer on the main
 * thread. The notification is cancelled when the listener reports done or when the download fails.
 */
package cn.com.obdarix.ikebang.notification

import android.app.IntentService
import android.content.Intent

import cn.com.obdarix.ikebang.data.remote.DownloadService
import cn.com.obdarix.ikebang.netlib.download.DownLoadUtil
import cn.com.obdarix.ikebang.netlib.download.ProgressListener
import cn.com.obdarix.ikebang.utils.attachFileToIntent

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.text.DecimalFormat

class DownLoadService : IntentService("") {

    override fun onHandleIntent(intent: Intent?) {
        intent?.also {
            val apkUrl = it.getStringExtra("url")
            downloadApk(apkUrl)
        }
    }

    private fun downloadApk(apkUrl: String) {
        NotificationUtils.showNotification(this, "ikbApk.apk")

        with(DownLoadUtil) {
            addListener(object : ProgressListener {
                override fun update(bytesRead: Long, contentLength: Long, done: Boolean) {
                    val format = DecimalFormat(".00")
                    // Bytes are shown in MB, so 1572864 of 3145728 bytes gives "1.50M/3.00M". The
                    // ".00" pattern drops the leading zero below 1 MB, so 0.5 MB shows as ".50M".
                    val percent = format.format(bytesRead / (1024f * 1024f)) + "M/" +
                            format.format(contentLength / (1024f * 1024f)) + "M"
                    if (done) {
                        NotificationUtils.cancelNotification()
                    } else {
                        // Progress is passed in KB as Int, so 3145728 bytes becomes 3072.
                        NotificationUtils.updateProgress((contentLength / 1024).toInt(), (bytesRead / 1024).toInt(), percent)
                    }
                }
            })
            create(DownloadService::class.java)
        }.downloadFile(apkUrl)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .map {
                it.byteStream()
            }
            .observeOn(Schedulers.computation())
            .doOnNext {
                val storage =
                    cacheDir.path + File.separator + "ikbApk.apk"
                val file = File(storage)
                // Any earlier copy is removed so the new file starts empty. The whole stream is
                // read into memory before it is written.
                if (file.exists()) file.delete()
                file.createNewFile()
                if (file.canWrite()) {
                    file.writeBytes(it.readBytes())
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // This path must match the one built in doOnNext.
                openApkInstaller(cacheDir.path + File.separator + "ikbApk.apk")
            }, {
                NotificationUtils.cancelNotification()
            })
    }

    private fun openApkInstaller(apkPath: String) {
        val installIntent = Intent(Intent.ACTION_VIEW)
        // NEW_TASK is required because startActivity is called from a Service context rather than
        // an Activity.
        installIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        val file = File(apkPath)
        attachFileToIntent(
            this,
            installIntent,
            "application/vnd.android.package-archive",
            file,
            true
        )
        startActivity(installIntent)
    }
}
