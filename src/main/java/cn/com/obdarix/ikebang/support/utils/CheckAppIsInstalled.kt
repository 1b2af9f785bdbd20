/*
 * Checks whether a package is installed, and shows the user a toast when it is not.
 */
package cn.com.obdarix.ikebang.support.utils

import android.content.Context
import android.content.pm.PackageManager
import cn.com.obdarix.ikebang.support.R
import cn.com.obdarix.ikebang.support.toast.IKBToast

fun isAppInstalled(context: Context, packagename: String): Boolean {
    // getPackageInfo throws NameNotFoundException for a missing package. The catch turns that into
    // null, which leads to the toast and a false result.
    var packageInfo = try {
        context.packageManager.getPackageInfo(packagename, 0)
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        null
    }
    if (packageInfo == null) {
        IKBToast.show(context, context.getString(R.string.support_not_install_app))
        return false
    } else
        return true
}
