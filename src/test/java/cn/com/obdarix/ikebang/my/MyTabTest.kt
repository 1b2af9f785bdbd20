/*
 * Hosts the My tab fragment from the router in a bare AppCompatActivity and follows it through
 * logout and login. Logged out, it shows a login button. Logged in, it shows the server's user
 * name, school, an extra row and the point total, plus a settings link. The fragment stays
 * attached across the login, so the test shows that it reacts to the stored login state without
 * being rebuilt.
 */
package cn.com.obdarix.ikebang.my

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.TestServer
import cn.com.obdarix.ikebang.activity.LoginActivity
import cn.com.obdarix.ikebang.activity.SettingActivity
import cn.com.obdarix.ikebang.databinding.FragmentMyBinding
import cn.com.obdarix.ikebang.router.leaf.getMyFragment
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
class MyTabTest {

    @Before
    fun startProviders() {
        TestServer.server
        Robolectric.setupContentProvider(InitContentProvider::class.java)
    }

    @Test
    fun myTabShowsLoginWhenLoggedOutAndTheServersUserWhenLoggedIn() {
        StoreHelper.logout()
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val host = screen.get()
        val fragment = getMyFragment()
        // commitNow attaches the fragment synchronously, so requireView and its binding are
        // available on the next line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val binding = DataBindingUtil.getBinding<FragmentMyBinding>(fragment.requireView())!!
        await { binding.button.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, binding.button.visibility)
        binding.button.performClick()
        // Checks the host activity's shadow first; the elvis falls back to nextStarted when the
        // host has no started intent recorded.
        assertEquals(LoginActivity::class.java.name, shadowOf(host).nextStartedActivity?.component?.className ?: nextStarted())

        login("13800000001", "teach123")
        // The same binding updates in place after the login.
        assertTrue(await { binding.textView1.text.toString() == "王老师" })
        assertEquals(View.GONE, binding.button.visibility)
        assertEquals("朝阳实验小学", binding.textView3.text.toString())
        assertEquals(View.VISIBLE, binding.textView4.visibility)
        // The score line is the login record's userCreditSum followed by a space and the points
        // unit.
        assertEquals("${StoreHelper.loginLiveData.value!!.userCreditSum} 积分", binding.tvScore.text.toString())

        fragment.requireView().shownText("设置").performClick()
        assertTrue(await { nextStarted() == SettingActivity::class.java.name })
        screen.pause().stop().destroy() // no late answer reaches this screen in a later test
    }
}
