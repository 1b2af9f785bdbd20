/*
 * Robolectric tests of the start flow. They cover the splash screen's agreement dialog, where
 * accepting leads through a countdown to the guide and declining finishes. A returning user sees
 * the server's advert countdown and then the main screen, and the guide's last page stores first
 * use and opens the main screen.
 */
package cn.com.obdarix.ikebang

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager
import cn.com.obdarix.ikebang.netlib.InitContentProvider
import cn.com.obdarix.ikebang.support.safeKeyStore.SafeKeyStore
import cn.com.obdarix.ikebang.utils.StoreHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Before
    fun startProviders() {
        // Reading the property starts the stub server and sets ikebang.api.base before the
        // provider is set up.
        TestServer.server
        Robolectric.setupContentProvider(InitContentProvider::class.java)
    }

    private fun splashWithAgreementDialog(): Pair<SplashActivity, View> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // If the dialog was never shown, the cast throws and the test fails here.
        val dialog = splash.supportFragmentManager.findFragmentByTag("AgreementConfirmDialogFragment") as DialogFragment
        return splash to dialog.requireView()
    }

    @Test
    fun firstStartAsksForConsentThenCountsDownToTheGuide() {
        val (splash, dialog) = splashWithAgreementDialog()
        dialog.findViewById<View>(R.id.tv_agreement).performClick()

        assertTrue(StoreHelper.isAgreementConfirmed())
        // Right after consent the skip label already reads zero; two seconds of looper time let
        // the delayed start of the guide run.
        assertEquals("跳过 0", splash.findViewById<TextView>(R.id.tvSkipButton).text.toString())
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(GuideActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun decliningTheAgreementClosesTheApp() {
        val (splash, dialog) = splashWithAgreementDialog()
        dialog.findViewById<View>(R.id.tv_cancel).performClick()
        // Lets the posted work after the cancel click run before checking that the splash
        // finishes.
        ShadowLooper.idleMainLooper()

        assertEquals(false, StoreHelper.isAgreementConfirmed())
        assertTrue(splash.isFinishing)
    }

    @Test
    fun returningUserSeesTheServersAdvertThenMain() {
        StoreHelper.confirmAgreement()
        // Consent given and first_use set, as the guide's last page would leave them, so no dialog
        // or guide appears.
        SafeKeyStore.put("first_use", true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val skip = splash.findViewById<TextView>(R.id.tvSkipButton)

        // The advert comes over the network on another thread, so each round moves the looper
        // clock 100 ms and also sleeps 100 ms of real time. The loop stops when the label reads
        // "跳过 2", giving up after 50 rounds, about 5 s.
        for (i in 0 until 50) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(100)
            if (skip.text.toString() == "跳过 2") break
        }
        assertEquals("跳过 2", skip.text.toString())
        assertEquals(View.VISIBLE, skip.visibility)
        // Four seconds of looper time carry the countdown past its end, so the main screen starts.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun guidesLastPageStoresFirstUseAndOpensMain() {
        val guide = Robolectric.setupActivity(GuideActivity::class.java)
        val pager = guide.findViewById<ViewPager>(R.id.viewPager)
        // Three pages, so index 2 is the last.
        assertEquals(3, pager.adapter!!.count)
        pager.currentItem = 2
        ShadowLooper.idleMainLooper()

        // ViewPager keeps neighbouring pages as children, so several tvExperience views exist.
        // single() demands exactly one visible, the last page's, and fails on none or on several.
        val experience = (0 until pager.childCount).map { pager.getChildAt(it).findViewById<View>(R.id.tvExperience) }
                .single { it.visibility == View.VISIBLE }
        experience.performClick()

        assertEquals(true, SafeKeyStore.get("first_use"))
        assertEquals(MainActivity::class.java.name, shadowOf(guide).nextStartedActivity.component!!.className)
    }
}
