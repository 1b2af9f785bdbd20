/*
 * Checks the steps after a fresh account logs in: choosing a role on SelectRoleActivity, the
 * RegisterSuccessActivity screen with its points tips, and the agreement links in the splash
 * screen's consent dialog. Role and points checks are read back from the server, either by
 * refetching the user or by loading the score rules. These tests hold only while the app's
 * requests and the test server agree.
 */
package cn.com.obdarix.ikebang.acc

import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import cn.com.obdarix.ikebang.MainActivity
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.SplashActivity
import cn.com.obdarix.ikebang.TestServer
import cn.com.obdarix.ikebang.activity.RegisterSuccessActivity
import cn.com.obdarix.ikebang.activity.SelectRoleActivity
import cn.com.obdarix.ikebang.browser.ui.BrowserActivity
import cn.com.obdarix.ikebang.inject.Inject
import cn.com.obdarix.ikebang.netlib.InitContentProvider
import cn.com.obdarix.ikebang.utils.StoreHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RoleTest {

    @Before
    fun setUp() {
        // Evaluated only so TestServer is initialized before the content provider.
        TestServer.server
        Robolectric.setupContentProvider(InitContentProvider::class.java)
    }

    @Test
    fun chosenRoleIsSavedOnTheServerThenMainAndRegisterSuccessOpen() {
        loginAs("13800000003", "fresh123")
        val activity = Robolectric.buildActivity(SelectRoleActivity::class.java).setup().get()
        // Tapping student and then teacher checks that the last choice wins; teacher is stored as
        // userType 1.
        activity.findViewById<View>(R.id.iv_student).performClick()
        activity.findViewById<View>(R.id.iv_teacher).performClick()
        activity.findViewById<View>(R.id.tv_confirm).performClick()
        assertTrue(waitUntil { activity.isFinishing })
        // Drains started intents until nextStartedActivity returns null; comparing as a set
        // ignores the order the two screens were started in.
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component?.className }.toSet()
        assertEquals(setOf(MainActivity::class.java.name, RegisterSuccessActivity::class.java.name), started)
        assertEquals(1, StoreHelper.loginLiveData.value?.userType)
        // the server's profile now holds the role
        StoreHelper.loginLiveData.value = null
        Inject.userDataSource.userInfo().subscribe()
        assertTrue(waitUntil { StoreHelper.loginLiveData.value?.userType == 1 })
    }

    @Test
    fun registerSuccessShowsTheRulesPointsThenImproveOpensProfileCompletionAndLaterCloses() {
        loginAs("13800000003", "fresh123")
        // the app holds the score rules by now (Main and registration load them)
        StoreHelper.setScoreRules(cn.com.obdarix.ikebang.points.inject.Inject.pointsDataSource.loadRules().blockingGet())
        val activity = Robolectric.buildActivity(RegisterSuccessActivity::class.java).setup().get()
        val tips = listOf(R.id.tv_register_success_tips, R.id.tv_complete_tips).map { activity.findViewById<TextView>(it).text as Spanned }
        assertEquals(listOf("恭喜注册成功，已获得新人奖励20积分", "完善个人资料后，可再得10积分"), tips.map { it.toString() })
        // Each tip has exactly one AbsoluteSizeSpan, and it covers the points figure: 20 in the
        // first tip and 10 in the second.
        assertEquals(listOf("20", "10"), tips.map { t -> t.getSpans(0, t.length, AbsoluteSizeSpan::class.java).single().let { t.substring(t.getSpanStart(it), t.getSpanEnd(it)) } })
        activity.findViewById<View>(R.id.tvImprove).performClick()
        // The start for result happens after the click returns, hence the wait.
        assertTrue(waitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null })
        val forResult = shadowOf(activity).nextStartedActivityForResult
        // Compared as a name string rather than as a class reference.
        assertEquals("cn.com.obdarix.ikebang.activity.FullFillProfileActivity", forResult.intent.component?.className)
        assertEquals(1000, forResult.requestCode)

        // Later shows a confirmation dialog first; the screen closes with RESULT_OK only once that
        // dialog is confirmed.
        activity.findViewById<View>(R.id.tvLater).performClick()
        assertTrue(!activity.isFinishing)
        confirmLatestDialog()
        assertTrue(activity.isFinishing)
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun agreementLinksOpenTheAgreementPagesInTheInAppBrowser() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The splash screen shows its consent dialog as a fragment under this tag as soon as the
        // activity is set up.
        val dialog = splash.supportFragmentManager.findFragmentByTag("AgreementConfirmDialogFragment") as DialogFragment
        val text = dialog.requireView().findViewById<TextView>(R.id.tv_agreement_enter)
        // Sorted by start offset so the URLs below come out in the order the links appear in the
        // text.
        val spans = (text.text as Spanned).let { s -> s.getSpans(0, s.length, ClickableSpan::class.java).sortedBy { s.getSpanStart(it) } }
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val urls = spans.map { span ->
            span.onClick(text)
            assertTrue(waitUntil { app.peekNextStartedActivity() != null })
            val intent = app.nextStartedActivity
            assertEquals(BrowserActivity::class.java.name, intent.component?.className)
            intent.getStringExtra("url")
        }
        // Only the text after the last "&" is compared, so the rest of each agreement URL can
        // change without breaking the test.
        assertEquals(listOf("id=5", "id=24"), urls.map { it!!.substringAfterLast("&") })
    }
}
