/*
 * Holds the application Context in a static field and builds a User-Agent string from it. init
 * must run first, because getUserAgent reads the package version and connectivity state through
 * that context.
 */
package cn.com.obdarix.ikebang.netlib.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo
import android.net.ConnectivityManager
import android.os.Build

import com.github.promeg.pinyinhelper.Pinyin

class AppEnvironment {
    companion object {
        @SuppressLint("StaticFieldLeak")
        var context: Context? = null
        private var debuggable: Boolean = false

        fun init(context: Context) {
            AppEnvironment.context = context
            // Set only when applicationInfo exists and its flags have the FLAG_DEBUGGABLE bit.
            debuggable = context.applicationInfo != null && context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        }

        fun getUserAgent(): String {
            val versionName = context?.let {
                it.packageManager.getPackageInfo(it.packageName, 0).versionName
            }
            val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            //wifi
            val wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)?.isConnectedOrConnecting == true
            // Wi-Fi is checked first, so when both Wi-Fi and mobile are connected the result is
            // Wifi.
            val networkType = when {
                wifi -> "Wifi"
                //3g/2g
                connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)?.isConnectedOrConnecting == true -> "Cellular"
                else -> "Unknow"
            }
            // Resulting shape: ikebang/<versionName> (Android <release>; <brand> <model>
            // Build/<id>),Network Wifi.
            val userAgent = "ikebang/" + versionName + " (Android " + Build.VERSION.RELEASE + "; " + Build.BRAND +
                    " " + Build.MODEL + " Build/" + Build.ID + ")" + ",Network " + networkType

            // Pinyin.toPinyin with an empty separator rewrites Chinese characters, such as those
            // in a brand or model name, as Latin pinyin. Each U+3000 character then becomes an
            // ordinary space.
            return Pinyin.toPinyin(userAgent, "").replace(Regex("\u3000"), " ")
        }
    }


}
