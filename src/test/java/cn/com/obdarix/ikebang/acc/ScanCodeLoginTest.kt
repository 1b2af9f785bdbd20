/*
 * Tests QR-code login from the phone side. A logged-in user scans text, ScanCodeActivity takes the
 * code from its ma parameter and opens ScanCodeLoginActivity, and that screen confirms or cancels
 * the login on the server. Server state is read back through qrLoginStatus, and text without
 * exactly one ma parameter must fail with a toast.
 */
package cn.com.obdarix.ikebang.acc

import android.content.Intent
import android.widget.TextView
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.TestServer
import cn.com.obdarix.ikebang.activity.ScanCodeActivity
import cn.com.obdarix.ikebang.activity.ScanCodeLoginActivity
import cn.com.obdarix.ikebang.netlib.InitContentProvider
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
class ScanCodeLoginTest {
    private val server = TestServer.server

    @Before
    fun setUp() {
        Robolectric.setupContentProvider(InitContentProvider::class.java)
        // Scanning needs a session, so every test starts logged in.
        loginAs("13800000001", "teach123")
    }

    private fun scan(text: String): ScanCodeActivity {
        // The scanned text is handed over in the scan_text extra.
        val intent = Intent(RuntimeEnvironment.getApplication(), ScanCodeActivity::class.java).putExtra("scan_text", text)
        return Robolectric.buildActivity(ScanCodeActivity::class.java, intent).setup().get()
    }

    private fun confirmScreen(code: String): ScanCodeLoginActivity {
        val scanner = scan("https://pc.example/qrlogin?ma=$code")
        assertTrue(waitUntil { shadowOf(scanner).peekNextStartedActivity() != null })
        val next = shadowOf(scanner).nextStartedActivity
        assertEquals(code, next.getStringExtra("scanCode"))
        // Scanning alone already moves the code to scanned on the server, before any button is
        // pressed.
        assertTrue(server.qrLoginStatus(code).startsWith("scanned"))
        return Robolectric.buildActivity(ScanCodeLoginActivity::class.java, next).setup().get()
    }

    @Test
    fun scanThenConfirmOrCancel() {
        // Each confirmation screen uses its own code, so the confirm and cancel outcomes stay
        // separate on the server.
        val confirm = confirmScreen("QR-1001")
        confirm.findViewById<TextView>(R.id.tvConfirmScanCodeLogin).performClick()
        assertTrue(waitUntil { confirm.isFinishing })
        assertTrue(server.qrLoginStatus("QR-1001").startsWith("confirmed"))

        val cancel = confirmScreen("QR-1002")
        cancel.findViewById<TextView>(R.id.tvCancelScanCodeLogin).performClick()
        assertTrue(waitUntil { cancel.isFinishing })
        assertTrue(server.qrLoginStatus("QR-1002").startsWith("cancelled"))
    }

    @Test
    fun textWithoutExactlyOneCodeFails() {
        // The first text has no ma parameter and the second has two; both make the scanner show
        // the failure toast and finish.
        listOf("https://pc.example/qrlogin", "ma=1&ma=2").forEach {
            val scanner = scan(it)
            assertEquals("Scan failed!", waitForToast())
            assertTrue(scanner.isFinishing)
        }
    }
}
