/*
 * Tests Weibo login through the Umeng share API. An account with no bound phone is sent to
 * BindPhoneActivity for a result, binds a phone with an SMS code and is then logged in. A second
 * Weibo login then goes straight through without the bind page.
 */
package cn.com.obdarix.ikebang.acc

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.TestServer
import cn.com.obdarix.ikebang.activity.BindPhoneActivity
import cn.com.obdarix.ikebang.activity.LoginActivity
import cn.com.obdarix.ikebang.netlib.InitContentProvider
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ThirdPartyLoginTest {
    private val server = TestServer.server

    @Before
    fun setUp() {
        Robolectric.setupContentProvider(InitContentProvider::class.java)
        // Gives the SINA platform the profile that profileFor builds, before any login screen is
        // opened.
        UMShareAPI.setPlatformInfo(SHARE_MEDIA.SINA, UMShareAPI.profileFor(SHARE_MEDIA.SINA))
    }

    @Test
    fun weiboLoginBindsAPhoneThenLogsInDirectly() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<TextView>(R.id.ivSina).tap()
        // no phone bound to this account yet: the bind page opens for a result
        assertTrue(waitUntil { shadowOf(login).peekNextStartedActivityForResult() != null })
        val request = shadowOf(login).nextStartedActivityForResult
        assertEquals(BindPhoneActivity::class.java.name, request.intent.component?.className)

        val bind = Robolectric.buildActivity(BindPhoneActivity::class.java, request.intent).setup().get()
        val phone = bind.findViewById<EditText>(R.id.etResetPhoneNum)
        val code = bind.findViewById<EditText>(R.id.etResetVerificationCode)
        val commit = bind.findViewById<TextView>(R.id.btnResetPwdCommit)
        // A 10-digit phone keeps the send-code button disabled; the 11-digit one below enables it.
        phone.type("1390000002")
        assertFalse(bind.findViewById<TextView>(R.id.tvResetSendVerCode).isEnabled)
        phone.type("13900000022")
        bind.findViewById<TextView>(R.id.tvResetSendVerCode).tap()
        assertTrue(waitUntil { !bind.findViewById<TextView>(R.id.tvResetSendVerCode).isEnabled })
        // A 3-digit code keeps commit disabled; the full code from the server enables it.
        code.type("123")
        assertFalse(commit.isEnabled)
        code.type(server.lastSmsCode("13900000022"))
        commit.performClick()
        // Binding returns RESULT_OK with the bound phone in the phone extra.
        assertEquals(Activity.RESULT_OK, shadowOf(bind).resultCode)
        assertEquals("13900000022", shadowOf(bind).resultIntent.getStringExtra("phone"))

        // Hands the bind result back to the login screen, which completes the third-party login
        // with it.
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(bind).resultIntent)
        assertEquals("登录成功", waitForToast("登录成功"))
        assertTrue(login.isFinishing)

        // the account is bound now: the next Weibo login needs no bind page
        ShadowToast.reset()
        val again = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        again.findViewById<TextView>(R.id.ivSina).tap()
        assertEquals("登录成功", waitForToast("登录成功"))
        // No start for result means the bind page was skipped, since the account now has a phone.
        assertEquals(null, shadowOf(again).peekNextStartedActivityForResult())
    }
}
