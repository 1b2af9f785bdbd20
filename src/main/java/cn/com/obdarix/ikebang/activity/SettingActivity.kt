/*
 * Runs the settings screen, binding SettingViewModel into the layout through data binding. Rows in
 * the layout open a clear-cache confirm, start an update check, or confirm and perform logout. Tip
 * strings and logout state reach the screen through observed LiveData. Cache size is recomputed on
 * every resume, so it reflects a clear or any change made elsewhere. Permission results go to
 * onUpdatePermissionResult along with the request code.
 */
package cn.com.obdarix.ikebang.activity

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.databinding.ActivitySettingBinding
import cn.com.obdarix.ikebang.support.activity.BaseActivity
import cn.com.obdarix.ikebang.support.dialog.IKBDialog
import cn.com.obdarix.ikebang.support.title.TitleBar
import cn.com.obdarix.ikebang.support.toast.IKBToast
import cn.com.obdarix.ikebang.utils.checkUpdate
import cn.com.obdarix.ikebang.utils.onUpdatePermissionResult
import cn.com.obdarix.ikebang.viewmodel.SettingViewModel
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/my/setting")
class SettingActivity : BaseActivity() {
    //去掉进入页面时"进入退出通知"的Toast
    private val createTime = System.currentTimeMillis()

    /**
     * Assigned in initData, so reading it before onCreate runs throws.
     */
    lateinit var binding: ActivitySettingBinding

    private val viewModel: SettingViewModel by lazy {
        ViewModelProviders.of(this).get(SettingViewModel::class.java)
    }

    private fun initData() {
        // Inflates the layout and sets it as the content view in one step, returning the generated
        // binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting)
        // Without an owner, LiveData referenced in the layout would not push updates into the
        // views.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        findViewById<TitleBar>(R.id.titleBarSetting).setLeftIconClickListener {
            finish()
        }
        // 清除缓存
        findViewById<RelativeLayout>(R.id.rlClearCache).setOnClickListener {
            showClearCacheDialog()
        }
        // 检测更新
        findViewById<LinearLayout>(R.id.llCheckUpdate).setOnClickListener {
            checkUpdate(this, true)
        }
        // 退出登录
        findViewById<TextView>(R.id.tvLoginOut).setOnClickListener {
            IKBDialog.showConfirmById(this, R.string.dialog_logout_message, {
                // This is the same instance assigned at setup, and the !! throws if that
                // assignment were removed.
                binding.viewModel!!.logout(this@SettingActivity)
            })
        }
        // Each tip string the view model posts is shown as a long toast.
        viewModel.getTip().observe(this, Observer {
            Toast.makeText(this, it, Toast.LENGTH_LONG).show()
        })
        viewModel.getShowLogout().observe(this, Observer {
            // Example: if true arrives 200 ms after construction, for instance as a value
            // delivered when observing starts, no toast appears; at 600 ms it does. A null value
            // makes it!! throw.
            if (it!! && !isJustCreated()){
                IKBToast
                    .show(this,"账号已退出")
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onUpdatePermissionResult(this, requestCode, grantResults)
    }

    override fun onResume() {
        super.onResume()
        // Run on every resume, so the size is current after returning from another screen.
        viewModel.refreshCacheSize(applicationContext)
    }

    /**
     * Measured from field initialisation at construction, so it is true only during the first 500
     * ms.
     */
    private fun isJustCreated() = System.currentTimeMillis() - createTime < 500


    private fun showClearCacheDialog() {
        // 确认清除缓存
        IKBDialog.showConfirmById(this, R.string.dialog_clear_cache_message, {
            // Runs only when the user confirms the dialog, and the application context is passed
            // in place of the activity.
            viewModel.clearCache(applicationContext)
        })
    }
}
