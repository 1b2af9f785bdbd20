/*
 * Acceptance tests for the single-field editor, chosen by the business_classify extra. Value 1
 * edits the nickname, 2 enters a school by hand for the given region ids, and any other value
 * finishes at once. Each test logs in as a seeded teacher and saves with the title bar's right
 * text.
 */
package cn.com.obdarix.ikebang.acc

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.TestServer
import cn.com.obdarix.ikebang.activity.EditTextActivity
import cn.com.obdarix.ikebang.inject.Inject
import cn.com.obdarix.ikebang.netlib.InitContentProvider
import cn.com.obdarix.ikebang.utils.StoreHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EditTextTest {
    private val server = TestServer.server

    @Before
    fun setUp() {
        Robolectric.setupContentProvider(InitContentProvider::class.java)
        loginAs("13800000001", "teach123")
    }

    private fun open(vararg extras: Pair<String, Any>): EditTextActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), EditTextActivity::class.java)
        // Int values go in as ints and anything else is cast to String, so another type would
        // throw.
        extras.forEach { (k, v) -> if (v is Int) intent.putExtra(k, v) else intent.putExtra(k, v as String) }
        return Robolectric.buildActivity(EditTextActivity::class.java, intent).setup().get()
    }

    private fun save(activity: EditTextActivity) = activity.findViewById<TextView>(R.id.tvRightText).performClick()

    @Test
    fun editNickname() {
        val activity = open("business_classify" to 1)
        val edit = activity.findViewById<EditText>(R.id.editText)
        // The field starts filled with the stored nickname.
        assertEquals(StoreHelper.loginLiveData.value?.nickname, edit.text.toString())
        edit.type("")
        save(activity)
        assertEquals("请输入昵称", waitForToast("请输入昵称"))
        // Thirteen characters are typed but only 12 are kept, so the field has a length limit.
        edit.type("一二三四五六七八九十壹贰叁")
        assertEquals(12, edit.text.length)
        edit.type("王老师")
        save(activity)
        assertTrue(waitUntil { activity.isFinishing })
        assertEquals("王老师", StoreHelper.loginLiveData.value?.nickname)
        // the server keeps it: a fresh profile holds the new name
        StoreHelper.loginLiveData.value = null
        Inject.userDataSource.userInfo().subscribe()
        assertTrue(waitUntil { StoreHelper.loginLiveData.value?.nickname == "王老师" })
    }

    @Test
    fun enterSchoolByHand() {
        val activity = open("business_classify" to 2, "provence_id" to "11", "city_id" to "1101", "county_id" to "110105")
        val edit = activity.findViewById<EditText>(R.id.editText)
        save(activity)
        assertEquals("请输入学校名称", waitForToast("请输入学校名称"))
        // An empty save only toasts; the screen stays open.
        assertFalse(activity.isFinishing)
        edit.type("朝阳新建小学")
        save(activity)
        assertTrue(waitUntil { activity.isFinishing })
        assertEquals("朝阳新建小学", StoreHelper.loginLiveData.value?.schoolName)
        // any other business closes at once
        val other = Intent(RuntimeEnvironment.getApplication(), EditTextActivity::class.java).putExtra("business_classify", 3)
        // Only create() runs, so the activity finishes during onCreate.
        assertTrue(Robolectric.buildActivity(EditTextActivity::class.java, other).create().get().isFinishing)
    }
}
