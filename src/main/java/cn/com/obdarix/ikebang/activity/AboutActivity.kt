/*
 * Shows the about screen: the title bar's left icon finishes the activity, and the version line is
 * formatted from this package's own versionName.
 */
package cn.com.obdarix.ikebang.activity

import android.os.Bundle
import android.widget.TextView
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.support.activity.BaseActivity
import cn.com.obdarix.ikebang.support.title.TitleBar

/**
 * 关于: the app's name and version.
 */
class AboutActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        findViewById<TitleBar>(R.id.titleBar).setLeftIconClickListener {
            finish()
        }
        // Flag 0 asks getPackageInfo for no extra sections; only versionName is read from the
        // result.
        findViewById<TextView>(R.id.tvVersion).text =
                getString(R.string.about_version, packageManager.getPackageInfo(packageName, 0).versionName)
    }
}
