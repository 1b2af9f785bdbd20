/*
 * Helpers shared by the acceptance tests: waiting on the main looper, reading toasts, tapping and
 * typing with a looper flush, and logging in or registering through the app's own data source.
 * They also confirm the latest dialog and find the application ARouter starts activities from.
 */
package cn.com.obdarix.ikebang.acc

import cn.com.obdarix.ikebang.idleUntil
import android.view.View
import cn.com.obdarix.ikebang.inject.Inject
import cn.com.obdarix.ikebang.utils.StoreHelper
import android.widget.TextView
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** Idles the main looper until [done] holds or 5 s pass (network calls run on Schedulers.io()). */
fun waitUntil(done: () -> Boolean): Boolean = idleUntil(pauseMs = 20, condition = done)

/** Text of the latest toast, plain or IKBToast's own view. */
fun toastText(): String? = ShadowToast.getTextOfLatestToast()
    ?: (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString()

fun waitForToast(text: String? = null): String? {
    // Waits for any toast, or for the given text. It returns the latest toast even on timeout,
    // which may be null or different, so callers assert on the result.
    waitUntil { toastText() != null && (text == null || toastText() == text) }
    return toastText()
}

/** Clicks after the app's 800 ms repeat-tap guard has passed. */
fun View.tap() {
    // Real sleep, because the guard measures wall time rather than looper time.
    Thread.sleep(850)
    performClick()
    // Runs work the click posted before the caller checks anything.
    ShadowLooper.idleMainLooper()
}

fun TextView.type(text: String) {
    setText(text)
    ShadowLooper.idleMainLooper()
}

/** Logs in through the app's data source, as the login screen does, and waits for the stored user. */
fun loginAs(phone: String, password: String) {
    // Capturing the previous user makes the wait require a new object, compared by identity, not a
    // stale one already stored.
    val before = StoreHelper.loginLiveData.value
    // blockingGet holds the test thread until the response arrives; the wait then covers the app
    // storing both the token and the user.
    val token = Inject.userDataSource.loginWithPassword(phone, password).blockingGet().token
    waitUntil { StoreHelper.tokenLiveData.value == token && StoreHelper.loginLiveData.value.let { it != null && it !== before } }
}

/** Taps the OK button of the latest IKBDialog. */
fun confirmLatestDialog() {
    val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
    // Throws if no dialog has been shown.
    dialog.findViewById<View>(cn.com.obdarix.ikebang.R.id.tv_dialog_ok).performClick()
    org.robolectric.shadows.ShadowLooper.idleMainLooper()
}

/** Registers a new account through the app's data source, which logs it in. */
fun registerAs(server: cn.com.obdarix.stubs.server.StubServer, phone: String, password: String) {
    // The code the stub server records is read back through lastSmsCode, so the test never needs
    // to know it.
    Inject.userDataSource.sendPhoneVerifyCode(phone, "0").blockingAwait()
    val before = StoreHelper.loginLiveData.value
    Inject.userDataSource.phoneRegister(phone, password, "1", "", server.lastSmsCode(phone)).blockingGet()
    waitUntil { StoreHelper.loginLiveData.value.let { it != null && it !== before } }
    StoreHelper.saveLoginPhoneKey(phone)
}

/** The application ARouter starts context-less navigations from (set once per JVM at its init). */
fun routerContext(): android.app.Application =
    Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
        .apply { isAccessible = true }.get(null) as android.app.Application
