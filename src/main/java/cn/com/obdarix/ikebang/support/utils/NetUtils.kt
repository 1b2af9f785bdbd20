/*
 * Reads the active network fresh on every call, so the answers follow the current connection. With
 * no active network, all three checks return false. getActiveNetworkInfo needs the
 * ACCESS_NETWORK_STATE permission.
 */
package cn.com.obdarix.ikebang.support.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

/** The device's current network, as the players and the upload ask about it. */
class NetUtils(private val context: Context) {

    private val activeNetwork: NetworkInfo?
        get() = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo

    fun isNetworkAvailable(): Boolean = activeNetwork?.isConnected == true

    fun isMobileNetwork(): Boolean = activeNetwork?.type == ConnectivityManager.TYPE_MOBILE

    fun isWifi(): Boolean = activeNetwork?.type == ConnectivityManager.TYPE_WIFI
}
