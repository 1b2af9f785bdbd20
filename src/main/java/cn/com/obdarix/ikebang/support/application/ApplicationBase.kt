/*
 * Boots the app process: it lets manifest-declared modules hook into attachBaseContext, sets up
 * logging, vector resources, the key store and social sharing, registers ARouter route tables, and
 * then starts the router. onCreate's order matters because routes must be registered before
 * ARouter.init runs, and the module hooks run only after every shared service is ready. The
 * terminate hooks run before the framework's own onTerminate.
 */
package cn.com.obdarix.ikebang.support.application

import android.content.Context
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDexApplication
import cn.com.obdarix.ikebang.support.applife.ApplicationDelegate
import cn.com.obdarix.ikebang.social.Social
import cn.com.obdarix.ikebang.support.safeKeyStore.SafeKeyStore
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.CsvFormatStrategy
import com.orhanobut.logger.DiskLogAdapter
import com.orhanobut.logger.Logger

open class ApplicationBase: MultiDexApplication() {

	override fun attachBaseContext(base: Context?) {
		super.attachBaseContext(base)
		// The modules are discovered and given the context here, before onCreate, so their
		// onCreate calls can rely on it.
		ApplicationDelegate.attachBaseContext(this)
	}

	override fun onCreate() {
		super.onCreate()

		// Returning false for every priority turns off logcat output entirely.
		Logger.addLogAdapter(object : AndroidLogAdapter() {
			override fun isLoggable(priority: Int, tag: String?): Boolean {
				return false
			}
		})

		Logger.addLogAdapter(object : DiskLogAdapter(CsvFormatStrategy.newBuilder().build()) {
			override fun isLoggable(priority: Int, tag: String?): Boolean {
				// Only ERROR and ASSERT records are written to the CSV log on disk.
				return priority > Log.WARN
			}
		})

		AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

		SafeKeyStore.init(applicationContext)
		Social.init(this)

		registerRoutes()
		ARouter.init(this)

		ApplicationDelegate.onCreate(this)
	}

	/**
	 * ARouter finds its generated route tables by reading the APK's dex files; where there are none
	 * to read, they are registered by class name, as ARouter's register plug-in does.
	 */
	private fun registerRoutes() {
		// The register method is private, so it is looked up by reflection and made accessible.
		val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
		register.isAccessible = true
		listOf("app", "arouterapi").forEach { module ->
			listOf("Root", "Providers", "Interceptors").forEach { kind ->
				val table = "com.alibaba.android.arouter.routes.ARouter$$$kind$$$module"
				// Classes that are absent are skipped quietly; only those that load are passed to
				// register as static calls.
				if (runCatching { Class.forName(table) }.isSuccess) register.invoke(null, table)
			}
		}
	}

	override fun onTerminate() {
		// Modules get their terminate hook while the application is still fully set up.
		ApplicationDelegate.onTerminate(this)
		super.onTerminate()
	}
}
