/*
 * Finds module classes by reading the app's manifest meta-data and creates one instance of each.
 * Each entry whose value is "ModuleLife" gives a class name as its key, which is loaded by
 * reflection. Any failure stops startup, because every error is rethrown as an unchecked
 * exception.
 */
package cn.com.obdarix.ikebang.support.applife

import android.content.Context
import android.content.pm.PackageManager

class ManifestParser(private val context: Context) {

	fun parseAppLives(): List<IAppLife> {
		var interfaceModules = ArrayList<IAppLife>()
		try {
			val appInfo = this.context.packageManager.getApplicationInfo(this.context.packageName, PackageManager.GET_META_DATA)
			// If there is no meta-data, the result is an empty list rather than an error.
			appInfo?.metaData?.let { metaData ->
				metaData.keySet().forEach { key ->
					if ("ModuleLife" == metaData.get(key)) {
						// The list follows the Bundle's key order, so callers sort it themselves
						// if order matters.
						interfaceModules.add(newLifeInstance(key))
					}
				}
			}
		} catch (e: PackageManager.NameNotFoundException) {
			throw RuntimeException("解析Application失败", e)
		}
		return interfaceModules
	}

	companion object {
		private fun newLifeInstance(className: String): IAppLife {
			try {
				var clazz = Class.forName(className)
				// The class needs a public no-argument constructor, and a class that does not
				// implement IAppLife fails this cast with an uncaught ClassCastException.
				return clazz.newInstance() as IAppLife
			} catch (e: ClassNotFoundException) {
				throw IllegalArgumentException(e)
			} catch (e: InstantiationException) {
				throw java.lang.RuntimeException(e)
			} catch (e: IllegalAccessException) {
				throw java.lang.RuntimeException(e)
			}
		}
	}

}
