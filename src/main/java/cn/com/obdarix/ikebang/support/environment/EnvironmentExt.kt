/*
 * Reads the app's version name from its own package info through the package manager.
 */
package cn.com.obdarix.ikebang.support.environment

import android.content.Context

fun Context.appVersion(): String = packageManager.getPackageInfo(packageName, 0).versionName
