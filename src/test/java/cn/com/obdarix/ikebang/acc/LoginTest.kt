/*
 * Exercises the login screen against the test server: password and SMS-code login, the input rules
 * and the server's error messages. A separate test checks that an action queued through
 * UserService.safeLoginRun while logged out runs after the next login and never again after later
 * ones. Sessions are read back from StoreHelper's live data and its stored phone key.
 */
package cn.com.obdarix.ikebang.acc

import android.widget.EditText
import android.widget.TextView
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.TestServer
import cn.com.obdarix.ikebang.activity.LoginActivity
import cn.com.obdarix.ikebang.netlib.InitContentProvider
import cn.com.obdarix.ikebang.router.service.UserService
import cn.com.obdarix.ikebang.utils.StoreHelper
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /**
     * Kept for lastSmsCode, which gives the code the server sent to a phone.
     */
    private val server = TestServer.server

    @Before
    fun setUp() {
        Robolectric.setupContentProvider(InitContentProvider::class.java)
    }

    private fun open() = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    @Test
    fun passwordLoginStoresTheSession() {
        val activity = open()
        activity.findViewById<EditText>(R.id.etPhoneNum).type("13800000001")
        activity.findViewById<EditText>(R.id.etPassword).type("teach123")
        val login = activity.findViewById<TextView>(R.id.btnLogin)
        // An 11-digit phone and a 6-character password are enough to enable the button;
        // rulesAndErrors covers the 5-character case.
        assertTrue(login.isEnabled)
        login.tap()
        assertEquals("登录成功", waitForToast())
        assertTrue(activity.isFinishing)
        // The user record arrives after the success toast, so it is waited for, while the token is
        // checked at once.
        assertTrue(waitUntil { StoreHelper.loginLiveData.value?.uid != null })
        assertFalse(StoreHelper.tokenLiveData.value.isNullOrEmpty())
        assertEquals("13800000001", StoreHelper.getLoginPhoneKey())
    }

    @Test
    fun anActionWaitingForLoginRunsOnceAfterIt() {
        var runs = 0
        // Logging out first makes safeLoginRun hold the action until a login instead of running it
        // now.
        StoreHelper.logout()
        ARouter.getInstance().navigation(UserService::class.java).safeLoginRun { runs++ }
        loginAs("13800000001", "teach123")
        assertTrue(waitUntil { runs == 1 })
        // A second logout and login must leave the count at 1, so the queued action does not stay
        // registered after its run.
        StoreHelper.logout()
        loginAs("13800000002", "stud1234")
        assertEquals(1, runs)
    }

    @Test
    fun smsCodeLogin() {
        val activity = open()
        // Switches the same form to code mode, where etPassword takes the SMS code.
        activity.findViewById<TextView>(R.id.loginRegistText).performClick()
        activity.findViewById<EditText>(R.id.etPhoneNum).type("13800000002")
        activity.findViewById<TextView>(R.id.tvSendVerCode).tap()
        // The send button turning disabled shows the request went out, so the code can be read
        // from the server afterwards.
        assertTrue(waitUntil { !activity.findViewById<TextView>(R.id.tvSendVerCode).isEnabled })
        activity.findViewById<EditText>(R.id.etPassword).type(server.lastSmsCode("13800000002"))
        activity.findViewById<TextView>(R.id.btnLogin).tap()
        assertEquals("登录成功", waitForToast())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun rulesAndErrors() {
        val activity = open()
        val phone = activity.findViewById<EditText>(R.id.etPhoneNum)
        val password = activity.findViewById<EditText>(R.id.etPassword)
        val login = activity.findViewById<TextView>(R.id.btnLogin)
        // A 5-character password keeps the button disabled; at 6 it enables, and the phone format
        // is only checked on the tap, which this number fails.
        phone.type("12345678901")
        password.type("12345")
        assertFalse(login.isEnabled)
        password.type("123456")
        login.tap()
        assertEquals("请输入正确的手机号", waitForToast())
        phone.type("13800000001")
        password.type("wrong-pwd")
        login.tap()
        assertEquals("账号或密码错误", waitForToast("账号或密码错误"))
        assertFalse(activity.isFinishing)
        // code mode: 4 digits, a wrong code gets the server's message
        activity.findViewById<TextView>(R.id.loginRegistText).performClick()
        // In code mode the field is capped at 4 characters: typing 123456 leaves 1234.
        password.type("123456")
        assertEquals("1234", password.text.toString())
        // A well-formed but wrong code reaches the server, whose message is shown while the screen
        // stays open.
        password.type("0000")
        login.tap()
        assertEquals("验证码错误", waitForToast("验证码错误"))
        assertFalse(activity.isFinishing)
    }
}
