/*
 * Acceptance tests for the province, city, district and school picker. One drills down to a school
 * and checks the choice is stored both locally and on the server. The other walks back up with the
 * back key, then checks that an empty district offers hand entry carrying that district's ids.
 * Each test logs in as a seeded user; rows are the clickable TextViews under the school list.
 */
package cn.com.obdarix.ikebang.acc

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.TestServer
import cn.com.obdarix.ikebang.activity.ChooseSchoolActivity
import cn.com.obdarix.ikebang.activity.EditTextActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ChooseSchoolTest {

    @Before
    fun setUp() {
        TestServer.server
        Robolectric.setupContentProvider(InitContentProvider::class.java)
        loginAs("13800000003", "fresh123")
    }

    private val ChooseSchoolActivity.path: String
        get() = ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS).let { binding.selectedText.text.toString() }

    private fun ChooseSchoolActivity.rows(): List<TextView> {
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        // Only TextViews with click listeners count as rows, which leaves out labels inside the
        // list.
        return all(binding.schoolList).filterIsInstance<TextView>().filter { it.hasOnClickListeners() }
    }

    /** Taps the row [name] and waits for the next level's title. */
    private fun ChooseSchoolActivity.pick(name: String, nextTitle: String) {
        // Waits for the row to load, then looks it up again, since the list may have been rebuilt.
        assertTrue(waitUntil { rows().any { it.text == name } })
        rows().first { it.text == name }.tap()
        // The expected title doubles as the failure message.
        assertTrue(nextTitle, waitUntil { binding.titleBar.title == nextTitle })
    }

    @Test
    fun drillsDownToASchoolAndSavesIt() {
        val activity = Robolectric.buildActivity(ChooseSchoolActivity::class.java).setup().get()
        // The province level must show exactly these two, in this order.
        assertTrue(waitUntil { activity.rows().map { it.text } == listOf("北京市", "江苏省") })
        assertEquals("选择省份", activity.binding.titleBar.title)
        activity.pick("北京市", "选择城市")
        // The same name appears at both province and city level.
        activity.pick("北京市", "选择区县")
        activity.pick("朝阳区", "选择学校")
        // The path joins the chosen levels with hyphens.
        assertEquals("北京市-北京市-朝阳区", activity.path)
        assertEquals("手动填写", activity.binding.titleBar.rightText)
        assertEquals(listOf("朝阳实验小学", "朝阳第二中学"), activity.rows().map { it.text })
        activity.rows().first { it.text == "朝阳第二中学" }.tap()
        assertTrue(waitUntil { StoreHelper.loginLiveData.value?.schoolName == "朝阳第二中学" })
        assertTrue(activity.isFinishing)
        // the server keeps the school
        StoreHelper.loginLiveData.value = null
        Inject.userDataSource.userInfo().subscribe()
        assertTrue(waitUntil { StoreHelper.loginLiveData.value?.schoolName == "朝阳第二中学" })
    }

    private fun emptyDistrict(): ChooseSchoolActivity {
        val activity = Robolectric.buildActivity(ChooseSchoolActivity::class.java).setup().get()
        activity.pick("江苏省", "选择城市")
        activity.pick("南京市", "选择区县")
        activity.pick("秦淮区", "选择学校")
        // The empty layout appears when a district has no schools.
        assertTrue(waitUntil { activity.findViewById<View>(R.id.empty_layout).visibility == View.VISIBLE })
        return activity
    }

    @Test
    fun backGoesUpOneLevelAndEmptyLevelOffersEntryByHand() {
        val activity = emptyDistrict()
        // Each back press goes up one level and hides the empty layout; back finishes the activity
        // only at province level.
        activity.onBackPressed()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.empty_layout).visibility)
        assertEquals("选择区县" to "江苏省-南京市", activity.binding.titleBar.title to activity.path)
        activity.onBackPressed()
        assertEquals("选择城市" to "江苏省", activity.binding.titleBar.title to activity.path)
        activity.onBackPressed()
        assertEquals("选择省份" to "", activity.binding.titleBar.title to activity.path)
        assertTrue(!activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)

        // an empty level: "手动填写" opens the by-hand entry for that district
        val other = emptyDistrict()
        assertEquals("手动填写", other.binding.titleBar.rightText)
        other.findViewById<View>(R.id.tvRightText).performClick()
        val intent = shadowOf(other).nextStartedActivity
        assertEquals(EditTextActivity::class.java.name, intent.component?.className)
        // Hand entry gets business_classify 2 plus the province, city and district ids;
        // EditTextTest opens the editor with these keys.
        assertEquals(listOf(2, "32", "3201", "320104"), listOf(intent.getIntExtra("business_classify", 0),
                intent.getStringExtra("provence_id"), intent.getStringExtra("city_id"), intent.getStringExtra("county_id")))
    }
}
