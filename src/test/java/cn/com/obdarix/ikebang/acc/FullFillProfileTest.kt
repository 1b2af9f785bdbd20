/*
 * Drives the profile-completion screen under Robolectric against the test server, after logging in
 * with an account whose profile starts empty. open builds the activity and waits for its first
 * load, and pickInLatestMenu answers the menu the screen pops up as a dialog. One test fills every
 * row, some through the screen's own menus and some through the user data source, then saves and
 * expects the points toast and RESULT_OK. The other checks the confirm dialog behind the title
 * bar's right text and which screen each row starts. It also checks that saving with rows missing
 * still returns RESULT_OK with the server's tip.
 */
package cn.com.obdarix.ikebang.acc

import android.app.Activity
import android.widget.ListView
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.TestServer
import cn.com.obdarix.ikebang.activity.ChooseSchoolActivity
import cn.com.obdarix.ikebang.activity.EditTextActivity
import cn.com.obdarix.ikebang.activity.FullFillProfileActivity
import cn.com.obdarix.ikebang.activity.ProfessionalTitleSelectActivity
import cn.com.obdarix.ikebang.inject.Inject
import cn.com.obdarix.ikebang.netlib.InitContentProvider
import cn.com.obdarix.ikebang.teachsubject.ui.detail.TeachSubjectActivity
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
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class FullFillProfileTest {

    @Before
    fun setUp() {
        // Evaluated only to touch TestServer, so it is initialized before the content provider and
        // the login below use it.
        TestServer.server
        Robolectric.setupContentProvider(InitContentProvider::class.java)
        loginAs("13800000003", "fresh123")
    }

    private fun open(): FullFillProfileActivity {
        val activity = Robolectric.buildActivity(FullFillProfileActivity::class.java).setup().get()
        // The gender row showing the required placeholder marks the end of the first profile load;
        // acting earlier would race that load.
        assertTrue(waitUntil { activity.binding.itemGender.getRightText() == "必填" })
        return activity
    }

    private fun pickInLatestMenu(index: Int) {
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        // Flattens the view tree in pre-order, each view before its children, so first() below
        // finds the outermost ListView in the dialog.
        fun all(v: android.view.View): List<android.view.View> = listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        // Clicks by position with a null view and id 0, which is enough for an item-click listener
        // that reads only the position.
        all(sheet).filterIsInstance<ListView>().first().performItemClick(null, index, 0)
    }

    @Test
    fun filledRowsAreSavedAndOkReturnsAfterTheServersCheck() {
        val activity = open()
        val binding = activity.binding
        // required rows while empty
        assertEquals(listOf("必填", "必填", "保密"), listOf(binding.itemIdentity, binding.itemGender, binding.itemRegion).map { it.getRightText().toString() })
        // itemRegion carries the sex value: menu item 2 leads to "女", as the next wait checks.
        binding.itemRegion.performClick()
        pickInLatestMenu(2)
        assertTrue(waitUntil { binding.itemRegion.getRightText() == "女" })
        // The birthday row's menu shows up as a dialog some time after the click, so the test
        // waits for it before picking item 0. The pick is then seen through educationName in the
        // login live data rather than through a row.
        binding.itemBirthday.performClick()
        assertTrue(waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        pickInLatestMenu(0)
        assertTrue(waitUntil { StoreHelper.loginLiveData.value?.educationName?.isNotEmpty() == true })
        // the rows the other screens fill
        Inject.userDataSource.updateNickName("小张").subscribe()
        Inject.userDataSource.updateProfessionalTitle("2", "一级教师").subscribe()
        Inject.userDataSource.updateSchoolInfo("11", "1101", "110105", "朝阳实验小学", "501").subscribe()
        assertTrue(waitUntil { binding.itemIdentity.getRightText() == "朝阳实验小学" && binding.itemGender.getRightText() == "一级教师" })

        // With every row filled, the toast carries the points the server grants.
        binding.saveText.performClick()
        assertEquals("资料已完善，获得10积分", waitForToast("资料已完善，获得10积分"))
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun incompleteProfileGetsTheServersTipAndRowsOpenTheirScreens() {
        val activity = open()
        val binding = activity.binding
        // The right text asks for confirmation in a dialog instead of finishing; cancelling leaves
        // the screen open, and the safe call clicks nothing if no cancel view exists.
        binding.titleBar.findViewById<android.view.View>(R.id.tvRightText).performClick()
        assertTrue(!activity.isFinishing)
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.tv_dialog_cancel)?.performClick()

        listOf(binding.itemIdentity, binding.itemGender).forEach { assertEquals("必填", it.getRightText().toString()) }
        binding.itemGender.performClick()
        assertEquals(ProfessionalTitleSelectActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        binding.itemNickname.performClick()
        assertEquals(EditTextActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        (binding.itemPhone.parent as android.view.ViewGroup).let { it.getChildAt(it.indexOfChild(binding.itemPhone) + 1) }.performClick()
        assertEquals(ChooseSchoolActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        binding.itemTeachSubject.performClick()
        // The teaching-subject screen is started through the application and arrives later, so it
        // is read from the application's shadow after a wait, not from the activity's.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        assertTrue(waitUntil { app.peekNextStartedActivity() != null })
        assertEquals(TeachSubjectActivity::class.java.name, app.nextStartedActivity.component?.className)

        // OK with rows missing: the server gives no points, only its tip; the screen still returns
        binding.saveText.performClick()
        assertEquals("完善个人资料可获得10积分", waitForToast("完善个人资料可获得10积分"))
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
