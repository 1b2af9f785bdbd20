/*
 * Base activity that styles the status bar once content is set and reports resume and pause to
 * Umeng analytics. A subclass that returns true from seizeStateBar gets its content drawn under a
 * transparent status bar on Lollipop and above; otherwise the bar is tinted with statusColor.
 */
package cn.com.obdarix.ikebang.support.activity

import android.os.Build
import android.support.v7.app.AppCompatActivity
import android.view.View
import cn.com.obdarix.ikebang.support.R
import cn.com.obdarix.ikebang.support.resouce.getColorCompat
import com.githang.statusbar.StatusBarCompat
import com.umeng.analytics.MobclickAgent

open class ActivityBase: AppCompatActivity() {

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)

        // Below Lollipop the transparent path is skipped even when seizeStateBar returns true, so
        // the tinted bar is used.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) and seizeStateBar()) {
            // Lay the content out behind a transparent status bar
            val decorView = window.decorView
            val option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            decorView.systemUiVisibility = option
            window.statusBarColor = android.graphics.Color.TRANSPARENT
        } else {
            StatusBarCompat.setStatusBarColor(this, statusColor(), true)
        }
    }

    fun statusColor(): Int {
        return getColorCompat(this, R.color.resource_component_white)
    }

    override fun onResume() {
        super.onResume()

        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()

        MobclickAgent.onPause(this)
    }

    /**
     * Defaults to false, so the tinted status bar applies unless a subclass opts in.
     */
    open fun seizeStateBar() = false

}
