/*
 * Gives activities a shared base: each instance registers its own receiver for a common finish
 * action while alive, reports pause and resume to MobclickAgent, and styles the status bar each
 * time a layout is set. Subclasses choose between drawing under a transparent status bar and a
 * solid white one by overriding seizeStateBar.
 */
package cn.com.obdarix.ikebang.support.activity

import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import cn.com.obdarix.ikebang.support.R
import cn.com.obdarix.ikebang.support.resouce.getResourceColor
import cn.com.obdarix.ikebang.support.utils.FinishBroadcastReceiver
import com.githang.statusbar.StatusBarCompat
import com.umeng.analytics.MobclickAgent

open class BaseActivity: AppCompatActivity() {

	companion object {
		/**
		 * Any broadcast with this action reaches the receiver of every BaseActivity that is still
		 * registered.
		 */
		const val ACTIVITY_FINISH_ACTION = "cn.com.obdarix.ikebang.support.activity.BaseActivity"
	}

	var broadcastReceiver: FinishBroadcastReceiver? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// The receiver is given this activity, and unregisterReceiver in onDestroy stops it from
		// outliving the activity.
		broadcastReceiver = FinishBroadcastReceiver(this)
		val intentFilter = IntentFilter(ACTIVITY_FINISH_ACTION)
		registerReceiver(broadcastReceiver, intentFilter)
	}

	override fun onDestroy() {
		super.onDestroy()
		broadcastReceiver?.let { unregisterReceiver(it) }
	}


	override fun onPause() {
		super.onPause()
		MobclickAgent.onPause(this)
	}

	override fun onResume() {
		super.onResume()
		MobclickAgent.onResume(this)
	}

	override fun setContentView(layoutResId: Int) {
		super.setContentView(layoutResId)

		// The non-short-circuit `and` evaluates seizeStateBar() on every call, even below
		// Lollipop.
		if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) and seizeStateBar()) {
			with(window) {
				// These flags let the content lay out behind the status bar, so a subclass that
				// opts in must pad its own top area.
				decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				statusBarColor = Color.TRANSPARENT
			}
		} else {
			StatusBarCompat.setStatusBarColor(this, statusColor(), true)
		}
	}

	/**
	 * Defaults to false, which gives every activity a solid status bar unless it overrides this.
	 */
	open fun seizeStateBar(): Boolean = false

	/**
	 * This is not open, so every subclass that keeps the default status bar gets the same white
	 * colour.
	 */
	fun statusColor(): Int = getResourceColor(R.color.resource_component_white)
}
