/*
 * Covers the registration page of LoginActivity and the forgot-password screen against the test
 * server. registerPage switches the pager to the registration form and waits for the score tip the
 * server supplies. The tests register a new phone with an SMS code, check the input rules and
 * server errors on that page, and reset a password through the login form's forgot link. Every
 * success path ends with a stored session.
 */
package cn.com.obdarix.ikebang.acc

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import cn.com.obdarix.ikebang.MainActivity
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.TestServer
import cn.com.obdarix.ikebang.activity.ForgotPwdActivity
import cn.com.obdarix.ikebang.activity.LoginActivity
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
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RegisterTest {
    /**
     * Used to read the last SMS code the server sent to a phone.
     */
    private val server = TestServer.server

    @Before
    fun setUp() {
        Robolectric.setupContentProvider(InitContentProvider::class.java)
    }

    private fun registerPage(): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Page 1 of the pager holds the registration form.
        activity.findViewById<ViewPager>(R.id.viewPager).currentItem = 1
        // The tip text fills in after the page shows, so the wait keeps later reads of it from
        // seeing an empty view.
        waitUntil { activity.findViewById<TextView>(R.id.tv_register_score_tips).text.isNotEmpty() }
        return activity
    }

    @Test
    fun registerByPhoneLogsInAndOpensMain() {
        val activity = registerPage()
        assertEquals("新用户注册成功可获得20积分", activity.findViewById<TextView>(R.id.tv_register_score_tips).text.toString())
        // the phone typed on the login tab is handed over
        activity.findViewById<EditText>(R.id.etPhoneNum).type("13900000011")
        // The phone typed on the login form is copied into this field, as the next assertion
        // shows.
        val phone = activity.findViewById<EditText>(R.id.etRegPhoneNum)
        assertEquals("13900000011", phone.text.toString())
        // The send button turning disabled marks the request as sent, so the server's code can be
        // read next.
        activity.findViewById<TextView>(R.id.tvRegSendVerCode).tap()
        assertTrue(waitUntil { !activity.findViewById<TextView>(R.id.tvRegSendVerCode).isEnabled })
        activity.findViewById<EditText>(R.id.etVerificationCode).type(server.lastSmsCode("13900000011"))
        activity.findViewById<EditText>(R.id.etRegPassword).type("pass1234")
        // Success starts MainActivity asynchronously, so the test waits for a pending start before
        // taking it.
        activity.findViewById<TextView>(R.id.btnRegister).tap()
        assertTrue(waitUntil { shadowOf(activity).peekNextStartedActivity() != null })
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
        assertTrue(waitUntil { StoreHelper.loginLiveData.value?.uid != null })
    }

    @Test
    fun registerRulesAndErrors() {
        val activity = registerPage()
        val phone = activity.findViewById<EditText>(R.id.etRegPhoneNum)
        val password = activity.findViewById<EditText>(R.id.etRegPassword)
        val register = activity.findViewById<TextView>(R.id.btnRegister)
        // The same 5-versus-6 character rule as on the login form decides whether the register
        // button is enabled.
        phone.type("13800000001")
        password.type("12345")
        assertFalse(register.isEnabled)
        password.type("123456")
        assertTrue(register.isEnabled)
        // Sending a code to a phone that already has an account gets the server's
        // already-registered message.
        activity.findViewById<TextView>(R.id.tvRegSendVerCode).tap()
        assertEquals("该手机号已注册", waitForToast("该手机号已注册"))
        // This number keeps the length rule but fails the format check made when register is
        // tapped.
        phone.type("10000000000")
        register.tap()
        assertEquals("请输入正确的手机号", waitForToast("请输入正确的手机号"))
        // the server runs an invite activity: the invite-code row shows
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.inviteLayout).visibility)
    }

    @Test
    fun forgotPasswordResetsAndLogsIn() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.etPhoneNum).type("13800000004")
        login.findViewById<TextView>(R.id.loginForgetText).performClick()
        // The forgot link's intent is reused to build ForgotPwdActivity as the app would start it.
        val intent = shadowOf(login).nextStartedActivity
        val activity = Robolectric.buildActivity(ForgotPwdActivity::class.java, intent).setup().get()
        val phone = activity.findViewById<EditText>(R.id.etResetPhoneNum)
        val commit = activity.findViewById<TextView>(R.id.btnResetPwdCommit)
        // The phone is typed here again, so the test does not depend on it being carried over from
        // the login form.
        phone.type("13800000004")
        // The commit button is forced on so that clicking with an empty code reaches the
        // missing-code toast.
        activity.findViewById<TextView>(R.id.btnResetPwdCommit).isEnabled = true
        activity.findViewById<TextView>(R.id.btnResetPwdCommit).performClick()
        assertEquals("请输入验证码", waitForToast("请输入验证码"))
        activity.findViewById<TextView>(R.id.tvResetSendVerCode).performClick()
        // The code exists on the server only once the send request has been handled, hence the
        // wait before reading it.
        assertTrue(waitUntil { server.lastSmsCode("13800000004") != null })
        // A 2-digit code keeps commit disabled even with a valid password; the full code enables
        // it.
        activity.findViewById<EditText>(R.id.etResetVerificationCode).type("00")
        activity.findViewById<EditText>(R.id.etResetPassword).type("zhao5678")
        assertFalse(commit.isEnabled)
        activity.findViewById<EditText>(R.id.etResetVerificationCode).type(server.lastSmsCode("13800000004"))
        assertTrue(commit.isEnabled)
        commit.performClick()
        assertEquals("密码重置成功", waitForToast("密码重置成功"))
        assertTrue(activity.isFinishing)
        // A successful reset also logs in, which shows as a non-empty apsid in StoreHelper.
        assertTrue(waitUntil { StoreHelper.apsidLiveData.value?.isNotEmpty() == true })
    }
}
