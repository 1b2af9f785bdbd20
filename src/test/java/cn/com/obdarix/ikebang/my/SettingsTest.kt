/*
 * Robolectric tests for the settings screens. They cover checking for an update and downloading it
 * once storage is granted, clearing the cache, opening About and account security, and logging
 * out. Each test logs in as the teacher account, builds SettingActivity, and answers the dialogs
 * it shows through ShadowDialog. The update test also runs DownLoadService by hand and checks that
 * the install intent points at the package in the cache directory.
 */
package cn.com.obdarix.ikebang.my

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.TestServer
import cn.com.obdarix.ikebang.activity.AboutActivity
import cn.com.obdarix.ikebang.activity.AccountSecurityActivity
import cn.com.obdarix.ikebang.activity.ChangePwdActivity
import cn.com.obdarix.ikebang.activity.LoginActivity
import cn.com.obdarix.ikebang.activity.SettingActivity
import cn.com.obdarix.ikebang.databinding.ActivityAccountSecurityBinding
import cn.com.obdarix.ikebang.netlib.InitContentProvider
import cn.com.obdarix.ikebang.notification.DownLoadService
import cn.com.obdarix.ikebang.utils.StoreHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @Before
    fun startProviders() {
        TestServer.server
        Robolectric.setupContentProvider(InitContentProvider::class.java)
    }

    @Test
    fun settingsChecksTheUpdateAndDownloadsOnceStorageIsGranted() {
        login("13800000001", "teach123")
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settings.findViewById<View>(R.id.llCheckUpdate).performClick()
        assertTrue(await { ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.findViewById<TextView>(R.id.tv_dialog_content).text.contains("课堂测评报告"))

        dialog.findViewById<View>(R.id.update_dialog_right_btn).performClick()
        // Robolectric only records the permission request. The grant is therefore delivered by
        // calling onRequestPermissionsResult directly, with request code 101.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(settings).lastRequestedPermission.requestedPermissions[0])
        settings.onRequestPermissionsResult(101, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), intArrayOf(PackageManager.PERMISSION_GRANTED))
        // DownLoadService is started only after the grant, with the update package URL as its url
        // extra.
        val service = shadowOf(settings).nextStartedService
        assertEquals(DownLoadService::class.java.name, service.component!!.className)
        assertTrue(service.getStringExtra("url")!!.endsWith("app-update-9.9.0.apk"))

        // the package is kept in the app's own cache and installed from there
        Robolectric.buildIntentService(DownLoadService::class.java, service).create().handleIntent()
        // handleIntent above runs the download on the test thread. The install intent is then
        // looked for among the application's started activities, and any that are not ACTION_VIEW
        // are ignored.
        var install: Intent? = null
        assertTrue(await { install = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }; install != null })
        assertEquals("/cache/ikbApk.apk", install!!.data!!.path)
        // The downloaded package must be a non-empty file named ikbApk.apk in cacheDir.
        assertTrue(File(settings.cacheDir, "ikbApk.apk").length() > 0)
    }

    @Test
    fun settingsClearTheCacheAndOpenAboutAndAccountSecurity() {
        login("13800000001", "teach123")
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settings.findViewById<View>(R.id.rlClearCache).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_dialog_ok).performClick()
        // The toast text is read from its TextView. After clearing, a size label made of digits
        // and dots followed by M, such as 0.0M, must be shown.
        assertTrue(await { (ShadowToast.getLatestToast()?.view as? TextView)?.text == "缓存已清除" })
        assertTrue(await { settings.window.decorView.shownViews().any { it is TextView && it.text.matches(Regex("[0-9.]+M")) } })

        settings.window.decorView.shownText("关于").performClick()
        assertEquals(AboutActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
        // nextStartedActivity only records the intent, so AboutActivity is built separately to
        // check its version label.
        val about = Robolectric.setupActivity(AboutActivity::class.java)
        assertTrue(about.window.decorView.shownViews().any { it is TextView && it.text.startsWith("版本 ") })

        settings.window.decorView.shownText("账号与安全").performClick()
        assertTrue(await { nextStarted() == AccountSecurityActivity::class.java.name })
        val security = Robolectric.buildActivity(AccountSecurityActivity::class.java).setup().get()
        // The binding is taken from the first child of android.R.id.content, the root that the
        // layout was inflated into.
        val binding = DataBindingUtil.getBinding<ActivityAccountSecurityBinding>(security.findViewById<View>(android.R.id.content).let { (it as android.view.ViewGroup).getChildAt(0) })!!
        // For this account the first binding row reads as bound and the second as not bound, and
        // the login phone number is shown.
        assertTrue(await { binding.valueOne.text.toString() == "已绑定" })
        assertEquals("去绑定", binding.valueTwo.text.toString())
        assertTrue(security.window.decorView.shownViews().any { it is TextView && it.text.toString() == "13800000001" })
        security.window.decorView.shownText("修改密码").performClick()
        assertEquals(ChangePwdActivity::class.java.name, shadowOf(security).nextStartedActivity.component!!.className)
    }

    @Test
    fun logoutAfterConfirmClearsTheSessionAndOpensLogin() {
        login("13800000001", "teach123")
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settings.findViewById<View>(R.id.tvLoginOut).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_dialog_ok).performClick()

        // The token can end up null or empty, and either passes, while the login state and apsid
        // must be null.
        assertTrue(await { StoreHelper.tokenLiveData.value.isNullOrEmpty() && StoreHelper.loginLiveData.value == null })
        assertEquals(LoginActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
        assertNull(StoreHelper.apsidLiveData.value)
    }
}
