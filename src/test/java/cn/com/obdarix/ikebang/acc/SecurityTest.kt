/*
 * Tests the account-security screens against the test server: changing the phone number in two
 * steps, first ChangePhoneActivity and then AuthCodeActivity, and changing the password. Each
 * step's input rules and server messages are checked along the way. Each test ends by logging in
 * with the new credentials, which shows the server holds the change and not just the local store.
 */
package cn.com.obdarix.ikebang.acc

import android.widget.EditText
import android.widget.TextView
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.TestServer
import cn.com.obdarix.ikebang.activity.AuthCodeActivity
import cn.com.obdarix.ikebang.activity.ChangePhoneActivity
import cn.com.obdarix.ikebang.activity.ChangePwdActivity
import cn.com.obdarix.ikebang.activity.LoginActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SecurityTest {
    private val server = TestServer.server

    @Before
    fun setUp() {
        Robolectric.setupContentProvider(InitContentProvider::class.java)
    }

    @Test
    fun changePhoneInTwoSteps() {
        loginAs("13800000003", "fresh123")
        val step1 = Robolectric.buildActivity(ChangePhoneActivity::class.java).setup().get()
        val old = step1.findViewById<EditText>(R.id.etOldPhone)
        val new = step1.findViewById<EditText>(R.id.etNewPhone)
        val submit = step1.findViewById<TextView>(R.id.tvSubmit)
        old.type("13800000003")
        // With only the old phone filled in, the submit button stays disabled.
        assertFalse(submit.isEnabled)
        // An old and new phone that are equal are rejected with a toast before any code is sent.
        new.type("13800000003")
        submit.performClick()
        assertEquals("手机号码一致", waitForToast("手机号码一致"))
        new.type("13900000033")
        submit.performClick()
        assertEquals("验证码已发送", waitForToast("验证码已发送"))
        // The verification step receives the new number through the new_phone extra.
        val intent = shadowOf(step1).nextStartedActivity
        assertEquals("13900000033", intent.getStringExtra("new_phone"))

        val step2 = Robolectric.buildActivity(AuthCodeActivity::class.java, intent).setup().get()
        // The tip shows the new number masked, keeping its first four and last two digits.
        assertTrue(step2.findViewById<TextView>(R.id.tvAuthTip).text.contains("1390****33"))
        step2.findViewById<TextView>(R.id.tvNotReceiveTip).performClick()
        assertEquals("验证码已重新发送", waitForToast("验证码已重新发送"))
        // Read after the resend so the latest code is used.
        val code = server.lastSmsCode("13900000033")
        val boxes = listOf(R.id.etAuthCodeOne, R.id.etAuthCodeTwo, R.id.etAuthCodeThree, R.id.etAuthCodeFour)
        val submit2 = step2.findViewById<TextView>(R.id.tvSubmitButton)
        // Each box takes one digit; the button stays disabled until all four are filled, so it is
        // checked before each entry.
        boxes.forEachIndexed { i, id ->
            assertFalse(submit2.isEnabled)
            step2.findViewById<EditText>(id).type(code[i].toString())
        }
        // deleting a digit disables the button again
        step2.findViewById<EditText>(boxes[1]).type("")
        assertFalse(submit2.isEnabled)
        step2.findViewById<EditText>(boxes[1]).type(code[1].toString())
        submit2.performClick()
        assertEquals("手机号更换成功", waitForToast("手机号更换成功"))
        // Success closes both steps, including the first screen still waiting behind the second.
        assertTrue(waitUntil { step2.isFinishing && step1.isFinishing })
        assertEquals("13900000033", StoreHelper.getLoginPhoneKey())
        // Logging in with the new number and the old password shows the server moved the account.
        loginAs("13900000033", "fresh123")
    }

    @Test
    fun changePassword() {
        loginAs("13800000002", "stud1234")
        val activity = Robolectric.buildActivity(ChangePwdActivity::class.java).setup().get()
        val submit = activity.findViewById<TextView>(R.id.tvChangePwdSubmit)
        activity.findViewById<EditText>(R.id.etOldPwd).type("stud1234")
        activity.findViewById<EditText>(R.id.etNewPwdOne).type("stud5678")
        // A shorter second entry keeps submit disabled; an 8-character one that differs from the
        // first gives the mismatch toast.
        activity.findViewById<EditText>(R.id.etNewPwdTwo).type("stud5")
        assertFalse(submit.isEnabled)
        activity.findViewById<EditText>(R.id.etNewPwdTwo).type("stud5679")
        submit.performClick()
        assertEquals("两次输入的新密码不一致", waitForToast("两次输入的新密码不一致"))
        // With the new passwords matching, a wrong old password gets the server's error.
        activity.findViewById<EditText>(R.id.etOldPwd).type("wrong123")
        activity.findViewById<EditText>(R.id.etNewPwdTwo).type("stud5678")
        submit.performClick()
        assertEquals("原密码错误", waitForToast("原密码错误"))
        activity.findViewById<EditText>(R.id.etOldPwd).type("stud1234")
        submit.performClick()
        assertEquals("密码修改成功", waitForToast("密码修改成功"))
        // LoginActivity is started after a delay, so the main looper is run one second ahead
        // before checking for it.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
        // Logging in with the new password confirms the server applied it.
        loginAs("13800000002", "stud5678")
    }
}
