/*
 * Acceptance test of account deletion in two steps. Agreeing on the first screen routes to a
 * verify screen, where a wrong SMS code is rejected. The right code deletes the account, clears
 * the token and leads to login. A freshly registered account is used, and the end checks that the
 * server no longer knows the phone.
 */
package cn.com.obdarix.ikebang.acc

import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.TestServer
import cn.com.obdarix.ikebang.activity.DeleteAccountActivity
import cn.com.obdarix.ikebang.activity.DeleteAccountVerifyActivity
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

@RunWith(RobolectricTestRunner::class)
class DeleteAccountTest {
    private val server = TestServer.server

    @Before
    fun setUp() {
        Robolectric.setupContentProvider(InitContentProvider::class.java)
    }

    @Test
    fun deleteAccountAfterAgreementAndCode() {
        registerAs(server, "13900000044", "gone1234")
        val step1 = Robolectric.buildActivity(DeleteAccountActivity::class.java).setup().get()
        step1.findViewById<TextView>(R.id.tv_confirm).performClick()
        // Confirming before ticking the agreement only shows a toast.
        assertEquals("请勾选阅读并同意《账号注销协议》", waitForToast())
        step1.findViewById<CheckBox>(R.id.checkbox).isChecked = true
        step1.findViewById<TextView>(R.id.tv_confirm).performClick()
        // the route passes the interceptors off the main thread first
        assertTrue(waitUntil { shadowOf(routerContext()).peekNextStartedActivity() != null })
        // Taken from the router's application rather than step1, because ARouter starts the
        // activity there.
        val intent = shadowOf(routerContext()).nextStartedActivity
        assertEquals(DeleteAccountVerifyActivity::class.java.name, intent.component?.className)
        assertTrue(step1.isFinishing)

        // The routed intent is passed on so its extras reach the verify screen.
        val step2 = Robolectric.buildActivity(DeleteAccountVerifyActivity::class.java, intent).setup().get()
        val confirm = step2.findViewById<TextView>(R.id.tv_confirm)
        val code = step2.findViewById<EditText>(R.id.et_verify_code)
        step2.findViewById<TextView>(R.id.tv_send).performClick()
        assertEquals("验证码已发送", waitForToast("验证码已发送"))
        // Three digits keep confirm disabled; four enable it.
        code.type("000")
        assertFalse(confirm.isEnabled)
        // Picks whichever of two codes differs from the real one, so the wrong-code path always
        // runs.
        code.type(if (server.lastSmsCode("13900000044") == "0000") "1111" else "0000")
        assertTrue(confirm.isEnabled)
        confirm.performClick()
        // Sending the code first needs a confirmation dialog.
        confirmLatestDialog()
        assertEquals("验证码错误", waitForToast("验证码错误"))
        code.type(server.lastSmsCode("13900000044"))
        confirm.performClick()
        confirmLatestDialog()
        assertTrue(waitUntil { StoreHelper.tokenLiveData.value.isNullOrEmpty() })
        // A further dialog follows the deletion; confirming it opens login and finishes the
        // screen.
        confirmLatestDialog()
        // The login screen is started by its action, not by class.
        assertEquals("cn.com.obdarix.ikebang.login", shadowOf(step2).nextStartedActivity.action)
        assertTrue(step2.isFinishing)
        // the account is gone on the server
        val error = Inject.userDataSource.loginWithPassword("13900000044", "gone1234").map { "" }.onErrorReturn { it.message }.blockingGet()
        assertEquals("该手机号未注册", error)
    }
}
