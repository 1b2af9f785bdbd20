/*
 * Sets out the lifecycle hooks and ordering priority that manifest-listed modules implement.
 */
package cn.com.obdarix.ikebang.support.applife

import android.app.Application
import android.content.Context

interface IAppLife {

	fun attachBaseContext(base: Context)

	fun onCreate(context: Application)

	fun onTerminate(context: Application)

	fun getPriority(): Int
}
