/*
 * Robolectric tests of the main screen: tab order, the redirect for a user with no role, the bonus
 * popup and the alert a new intent raises, URL routing to login or main, and a browsable book link
 * that goes through splash to the catalog. Before each test the shared test server and the content
 * provider start. Tests that need a session log in through the app's data source. After each test
 * every MainActivity opened by openMain is destroyed and the session is cleared, so no state
 * carries into the next test.
 */
package cn.com.obdarix.ikebang.main

import cn.com.obdarix.ikebang.idleUntil
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import cn.com.obdarix.ikebang.MainActivity
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.SplashActivity
import cn.com.obdarix.ikebang.TestServer
import cn.com.obdarix.ikebang.activity.SelectRoleActivity
import cn.com.obdarix.ikebang.fragment.BonusPointsDialogFragment
import cn.com.obdarix.ikebang.fragment.MyFragment
import cn.com.obdarix.ikebang.inject.Inject
import cn.com.obdarix.ikebang.netlib.InitContentProvider
import cn.com.obdarix.ikebang.prepare.ui.book.BookCatalogActivity
import cn.com.obdarix.ikebang.prepare.ui.book.PrepareLessonFragment
import cn.com.obdarix.ikebang.router.service.UrlService
import cn.com.obdarix.ikebang.search.ui.fragment.SearchFragment
import cn.com.obdarix.ikebang.social.wxapi.WXEntryActivity
import cn.com.obdarix.ikebang.utils.StoreHelper
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    @Before
    fun startProviders() {
        // Read only so that TestServer initialises before the provider starts.
        TestServer.server
        Robolectric.setupContentProvider(InitContentProvider::class.java)
    }

    // destroyed after each test, so that no answer arriving late reaches an old screen
    private val screens = mutableListOf<ActivityController<MainActivity>>()

    /**
     * The controller is recorded so that logOut can tear it down.
     */
    private fun openMain() = Robolectric.buildActivity(MainActivity::class.java).setup().also { screens += it }

    @After
    fun logOut() {
        // setup leaves each activity resumed, so it is walked back through pause and stop before
        // destroy. Logout comes after, once no screen is left to observe it.
        screens.forEach { it.pause().stop().destroy() }
        StoreHelper.logout()
    }

    private fun logIn(phone: String, password: String) {
        // blockingGet waits for the login call itself. The session store updates later, hence the
        // wait.
        Inject.userDataSource.loginWithPassword(phone, password).blockingGet()
        waitFor { StoreHelper.loginLiveData.value != null }
    }

    private fun waitFor(done: () -> Boolean) {
        // Whatever idleUntil returns is discarded, so a condition that never holds fails only at
        // the next assertion.
        idleUntil(5000, 100, 100, done)
    }

    @Test
    fun mainShowsThreeTabsInTheirOrder() {
        val main = openMain().get()
        val pager = main.findViewById<ViewPager>(R.id.viewPager)
        val tabs = pager.adapter!!
        // getItem makes each page's fragment by position. The classes are compared in adapter
        // order 0, 1, 2.
        assertEquals(listOf(PrepareLessonFragment::class.java, SearchFragment::class.java, MyFragment::class.java),
                (0 until tabs.count).map { (tabs as androidx.fragment.app.FragmentPagerAdapter).getItem(it).javaClass })
        // Selecting tab 2 must move the pager to page 2, which shows the TabLayout is bound to the
        // ViewPager.
        main.findViewById<TabLayout>(R.id.tabLayout).getTabAt(2)!!.select()
        assertEquals(2, pager.currentItem)
    }

    @Test
    fun userWithoutRoleIsSentToSelectRole() {
        logIn("13800000003", "fresh123")
        val main = openMain().get()
        // generateSequence drains every recorded start until null, and mapNotNull drops intents
        // without an explicit component. The redirect passes wherever it appears in the list.
        val started = generateSequence { shadowOf(main).nextStartedActivity }.mapNotNull { it.component?.className }.toList()
        assertTrue(started.toString(), SelectRoleActivity::class.java.name in started)
    }

    @Test
    fun teacherSeesTheBonusPopupWhenTheServerSaysSo() {
        logIn("13800000001", "teach123")
        val controller = openMain()
        val main = controller.get()
        waitFor { main.supportFragmentManager.findFragmentByTag("AgreementConfirmDialogFragment") != null }
        // The popup is found under this tag. Any other fragment class under it makes the cast
        // throw.
        val popup = main.supportFragmentManager.findFragmentByTag("AgreementConfirmDialogFragment") as BonusPointsDialogFragment
        assertNotNull(popup.requireView().findViewById<TextView>(R.id.tv_total_score_value).text)

        // newIntent delivers the message extra to the live activity. The dialog that follows must
        // show that message as its title.
        controller.newIntent(Intent().putExtra("message", "认证已通过"))
        val alert = ShadowDialog.getLatestDialog()
        assertTrue(alert.isShowing)
        assertEquals("认证已通过", alert.findViewById<TextView>(R.id.tv_dialog_title).text.toString())
    }

    @Test
    fun aHomeLinkOpensLoginThenMainOnceLoggedIn() {
        val app = RuntimeEnvironment.getApplication()
        val links = ARouter.getInstance().navigation(UrlService::class.java)
        // openNative returns true when it handles the link itself. Without a session it starts the
        // login action.
        assertTrue(links.openNative("https://www.learnhub.example/"))
        // nextStartedActivity consumes the intent, so the read after login sees only the new
        // start.
        assertEquals("cn.com.obdarix.ikebang.login", shadowOf(app).nextStartedActivity?.action)
        logIn("13800000001", "teach123")
        links.openNative("https://www.learnhub.example/")
        assertEquals("cn.com.obdarix.ikebang.main", shadowOf(app).nextStartedActivity?.action)
    }

    @Test
    fun aBookLinkFromOutsideStartsTheAppAndMainOpensItsCatalog() {
        val app = RuntimeEnvironment.getApplication()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.learnhub.example/book/11")).addCategory(Intent.CATEGORY_BROWSABLE)
        // The manifest must route a browsable VIEW intent for a book link to SplashActivity.
        assertEquals(SplashActivity::class.java.name, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        val weChat = Intent().setClassName(app, "cn.com.obdarix.ikebang.wxapi.WXEntryActivity")
        // The WeChat entry name resolves to an entry whose targetActivity is WXEntryActivity, so
        // the request lands in the social package's class.
        assertEquals(WXEntryActivity::class.java.name, app.packageManager.resolveActivity(weChat, 0)!!.activityInfo.targetActivity)

        // Splash takes the link before any login. Main, opened after login, is expected to open
        // the book's catalog.
        Robolectric.buildActivity(SplashActivity::class.java, link).setup()
        logIn("13800000001", "teach123")
        openMain()
        var opened: Intent? = null
        // Each poll consumes one start, and opened keeps the last one read, so starts before the
        // catalog are skipped.
        waitFor { opened = shadowOf(app).nextStartedActivity; opened?.component?.className == BookCatalogActivity::class.java.name }
        assertEquals(BookCatalogActivity::class.java.name, opened?.component?.className)
        // After main has opened the catalog, StoreHelper.cachedString must be null.
        assertEquals(null, StoreHelper.cachedString)
    }
}
