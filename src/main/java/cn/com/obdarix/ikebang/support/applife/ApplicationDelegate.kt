/*
 * Fans the application's lifecycle callbacks out to every module listed in the manifest.
 * attachBaseContext loads and orders the modules once, and onCreate and onTerminate reuse that
 * same ordered list.
 */
package cn.com.obdarix.ikebang.support.applife

import android.app.Application
import android.content.Context
import java.util.Collections

object ApplicationDelegate: IAppLife {

	/**
	 * If onCreate or onTerminate ran before attachBaseContext, reading this would throw.
	 */
	private lateinit var appLives: List<IAppLife>

	override fun attachBaseContext(base: Context) {
		appLives = ManifestParser(base).parseAppLives()
		if (appLives.isNotEmpty()) {
			// Highest priority first
			Collections.sort(appLives, Comparator<IAppLife> { o1, o2 -> o2.getPriority() - o1.getPriority() })
			for (appLive in appLives) {
				appLive.attachBaseContext(base)
			}
		}
	}

	override fun onCreate(application: Application) {
		if (appLives.isNotEmpty()) {
			for (appLive in appLives) {
				appLive.onCreate(application)
			}
		}
	}

	override fun onTerminate(application: Application) {
		if (appLives.isNotEmpty()) {
			for (appLive in appLives) {
				appLive.onTerminate(application)
			}
		}
	}

	override fun getPriority(): Int {
		// The delegate is never sorted among modules itself, so this value is not used in
		// ordering.
		return 0
	}
}
