/*
 * Tests the user settings screen against the test server. Each entry's right text holds a profile
 * field: certificateEntry the sex, accountEntry the education, phoneEntry the title and
 * passwordEntry the school, with the portrait behind nicknameEntry. Changes go through menu
 * dialogs, the title list and the camera-and-crop flow, and each is checked against serverUser,
 * which refetches the profile. A teacher account sees every row, while a student account hides the
 * teacher rows and shows the score tip for an incomplete profile.
 */
package cn.com.obdarix.ikebang.acc

import android.Manifest
import android.app.Activity
import android.graphics.BitmapFactory
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import cn.com.obdarix.ikebang.TestServer
import cn.com.obdarix.ikebang.activity.ChooseSchoolActivity
import cn.com.obdarix.ikebang.activity.EditTextActivity
import cn.com.obdarix.ikebang.activity.ProfessionalTitleSelectActivity
import cn.com.obdarix.ikebang.activity.TakeCertificateActivity
import cn.com.obdarix.ikebang.activity.UserSettingsActivity
import cn.com.obdarix.ikebang.data.model.LoginUserModel
import cn.com.obdarix.ikebang.inject.Inject
import cn.com.obdarix.ikebang.netlib.InitContentProvider
import cn.com.obdarix.ikebang.router.leaf.openUserSetting
import cn.com.obdarix.ikebang.utils.StoreHelper
import com.yalantis.ucrop.UCropActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class UserSettingsTest {

    @Before
    fun setUp() {
        // Evaluated only to initialize TestServer before the content provider.
        TestServer.server
        Robolectric.setupContentProvider(InitContentProvider::class.java)
    }

    /** Opens the screen the way the My tab does: through the route. */
    private fun openFromRoute(): UserSettingsActivity {
        // The route starts the screen through the application, so the intent is captured inside
        // the wait on the application's shadow and then used to build the activity.
        openUserSetting()
        var started: android.content.Intent? = null
        assertTrue(waitUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { started = it } != null })
        assertEquals(UserSettingsActivity::class.java.name, started!!.component!!.className)
        return Robolectric.buildActivity(UserSettingsActivity::class.java, started).setup().get()
    }

    private fun pickInLatestMenu(index: Int) {
        // Picks by position in the first ListView found in pre-order in the latest dialog, passing
        // a null view and id 0.
        ShadowDialog.getLatestDialog().window!!.decorView.all().filterIsInstance<ListView>().first().performItemClick(null, index, 0)
    }

    /**
     * Pre-order flattening of the view tree: the view itself, then each child's subtree in index
     * order.
     */
    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    /** The profile as the server now holds it (a fresh getuser). */
    private fun serverUser(): LoginUserModel {
        // Clearing first means the wait below ends only when a fresh response arrives, so the
        // result is the server's profile and not a local edit.
        StoreHelper.loginLiveData.value = null
        Inject.userDataSource.userInfo().subscribe()
        assertTrue(waitUntil { StoreHelper.loginLiveData.value != null })
        return StoreHelper.loginLiveData.value!!
    }

    @Test
    fun profileIsShownAndPortraitSexAndEducationAreSavedOnTheServer() {
        loginAs("13800000001", "teach123")
        val activity = openFromRoute()
        val b = activity.binding
        val rows = listOf(b.certificateEntry, b.accountEntry, b.phoneEntry, b.passwordEntry)
        // A teacher with a full profile, so sex, education, title and school all show once the
        // profile loads.
        assertTrue(waitUntil { rows.map { it.getRightText().toString() } == listOf("女", "本科", "二级教师", "朝阳实验小学") })
        assertEquals("已认证", b.statusText.text.toString())
        // The score tip stays hidden for a complete profile.
        assertEquals(View.GONE, b.titleText.visibility)
        // Kept to prove that both portrait changes below replace it.
        val seedPortrait = b.viewModel!!.portrait.value!!

        // portrait: the first menu item takes a random one from the server (and keeps the session)
        b.nicknameEntry.performClick()
        // Menu item 0 asks the server for a random portrait; the session must survive that
        // request.
        pickInLatestMenu(0)
        assertTrue(waitUntil { b.viewModel!!.portrait.value != seedPortrait })
        assertTrue(Inject.userDataSource.isLoggedIn())

        // portrait: camera (stand-in picture), crop 1:1, upload
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        b.nicknameEntry.performClick()
        pickInLatestMenu(1)
        val camera = shadowOf(activity).nextStartedActivityForResult
        // The camera result comes back with no data intent, and the screen moves on to cropping.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null)
        val crop = shadowOf(activity).nextStartedActivityForResult
        assertEquals(UCropActivity::class.java.name, crop.intent.component!!.className)
        // The crop activity is only created, and its result code and intent are passed back to the
        // settings screen as the crop's outcome.
        val cropper = Robolectric.buildActivity(UCropActivity::class.java, crop.intent).create().get()
        shadowOf(activity).receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        // The uploaded portrait's URL contains /portrait/, which sets it apart from the earlier
        // values.
        assertTrue(waitUntil { b.viewModel!!.portrait.value!!.contains("/portrait/") })
        assertEquals(View.VISIBLE, b.nicknameEntry.rightImageView.visibility)
        val shown = b.viewModel!!.portrait.value!!
        // Changing the portrait leaves the nickname as it was.
        assertEquals("王老师", StoreHelper.loginLiveData.value!!.nickname)

        b.certificateEntry.performClick()
        // Item 1 of the sex menu gives "男", stored as sex 1 on the server.
        pickInLatestMenu(1)
        assertTrue(waitUntil { b.certificateEntry.getRightText() == "男" })
        b.accountEntry.performClick()
        // The education menu shows up later than the click, so the wait needs both a showing
        // dialog and a ListView inside it.
        assertTrue(waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true && ShadowDialog.getLatestDialog().window!!.decorView.all().any { it is ListView } })
        // Item 4 of the education menu gives "博士".
        pickInLatestMenu(4)
        assertTrue(waitUntil { b.accountEntry.getRightText() == "博士" })

        val user = serverUser()
        assertEquals(listOf(1, "博士", "王老师", shown), listOf(user.sex, user.educationName, user.nickname, user.portrait))
        assertNotEquals(seedPortrait, user.portrait)
        // The portrait is downloaded and decoded to check the 1:1 crop: width must equal height.
        val picture = URL(user.portrait).openStream().use { BitmapFactory.decodeStream(it) }
        assertEquals(picture.width, picture.height)
    }

    @Test
    fun titlePickedFromTheServerListIsSaved() {
        loginAs("13800000001", "teach123")
        val settings = Robolectric.buildActivity(UserSettingsActivity::class.java).setup().get()
        // phoneEntry opens the title picker, whose list comes from the server.
        settings.binding.phoneEntry.performClick()
        val intent = shadowOf(settings).nextStartedActivity
        assertEquals(ProfessionalTitleSelectActivity::class.java.name, intent.component!!.className)

        val activity = Robolectric.buildActivity(ProfessionalTitleSelectActivity::class.java, intent).setup().get()
        val list = activity.findViewById<ViewGroup>(android.R.id.content).all().filterIsInstance<RecyclerView>().first()
        // Four titles are expected from the server; the fourth, at index 3, is the one picked.
        assertTrue(waitUntil { list.childCount == 4 })
        Thread.sleep(550) // the list's 500 ms repeat-tap guard
        // Picks index 3 with touch events dispatched to the list at that item's centre.
        list.tap(list.getChildAt(3))
        assertTrue(waitUntil { activity.isFinishing })
        assertEquals("高级教师", StoreHelper.loginLiveData.value!!.professionalTitle)
        // Checked both in the local login data and in a fresh server fetch.
        assertEquals("高级教师", serverUser().professionalTitle)
    }

    @Test
    fun incompleteProfileShowsTheScoreTipAndRowsOpenTheirScreens() {
        loginAs("13800000002", "stud1234")
        // The tip text is built from the score rules, so they are loaded before the screen is
        // built.
        StoreHelper.scoreRules = cn.com.obdarix.ikebang.points.inject.Inject.pointsDataSource.loadRules().blockingGet()
        val activity = Robolectric.buildActivity(UserSettingsActivity::class.java).setup().get()
        val b = activity.binding
        assertTrue(waitUntil { b.titleText.visibility == View.VISIBLE })
        assertEquals("完善个人资料可获得10积分", b.titleText.text.toString())
        // a student has no education, title or teaching-subject rows
        assertEquals(listOf(View.GONE, View.GONE, View.GONE), listOf(b.accountEntry, b.phoneEntry, b.logoutEntry).map { it.visibility })

        // Every InformationEntryLayout in pre-order; rows[1] and the last row are reached by their
        // position in this list.
        val rows = (b.root as ViewGroup).all().filterIsInstance<cn.com.obdarix.ikebang.support.settingitem.InformationEntryLayout>()
        fun opened(row: View): android.content.Intent {
            row.performClick()
            return shadowOf(activity).nextStartedActivity
        }
        val name = opened(rows[1])
        assertEquals(EditTextActivity::class.java.name, name.component!!.className)
        // Opening the name editor passes business_classify 1.
        assertEquals(1, name.getIntExtra("business_classify", 0))
        assertEquals(ChooseSchoolActivity::class.java.name, opened(b.passwordEntry).component!!.className)
        assertEquals(TakeCertificateActivity::class.java.name, opened(rows.last()).component!!.className)

        // back checks the profile with the server, refreshes the user and closes
        b.titleBar.findViewById<View>(cn.com.obdarix.ikebang.support.R.id.ivTitleIcon).performClick()
        // Finishing comes only after that server round trip, hence the wait.
        assertTrue(waitUntil { activity.isFinishing })
    }

    private fun RecyclerView.tap(child: View) {
        // The child's left and top are relative to the RecyclerView, so the touch lands at the
        // child's centre in the list's own coordinates.
        val x = child.left + child.width / 2f
        val y = child.top + child.height / 2f
        val t = SystemClock.uptimeMillis()
        dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        // Down and up share one down time and are 20 ms apart, a short tap at a single point.
        dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0))
    }
}
