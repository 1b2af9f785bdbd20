/*
 * Helpers shared by the account-screen tests: they drive the main looper until a condition holds,
 * sign in through the app's own user data source, and look through view trees for visible text.
 * `login` depends on `await`, so a failed sign-in stops the test at the `check` rather than later
 * in some screen.
 */
package cn.com.obdarix.ikebang.my

import cn.com.obdarix.ikebang.idleUntil
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.com.obdarix.ikebang.inject.Inject
import cn.com.obdarix.ikebang.utils.StoreHelper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows

/** Idles the main looper until the condition holds (at most 5 s); returns whether it did. */
fun await(condition: () -> Boolean): Boolean = condition() || idleUntil(condition = condition)

/** Logs in through the app's own data source, as the login screen does, and waits for the user. */
fun login(phone: String, password: String) {
    // The old session is dropped first, so the wait below cannot be satisfied by a login left over
    // from an earlier test.
    StoreHelper.logout()
    Inject.userDataSource.loginWithPassword(phone, password).blockingGet()
    // Only the three phones listed have a uid here; any other phone gives null.
    val uid = mapOf("13800000001" to "1001", "13800000002" to "1002", "13800000004" to "1004")[phone]
    // `check` throws `IllegalStateException` when the wait runs out, so a failed login ends the
    // test at this point.
    check(await { StoreHelper.loginLiveData.value?.uid == uid && Inject.userDataSource.isLoggedIn() })
}

/** The shown views under this one, depth first. */
fun View.shownViews(): List<View> = if (visibility != View.VISIBLE) emptyList()
    else listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).shownViews() } } ?: emptyList())

/**
 * Only views that are shown count, and the text must match exactly; a hidden `TextView` with the
 * same text is ignored.
 */
fun View.hasText(text: String) = shownViews().any { it is TextView && it.text.toString() == text }

/**
 * Throws `NoSuchElementException` when no shown `TextView` has exactly this text.
 */
fun View.shownText(text: String): TextView = shownViews().filterIsInstance<TextView>().first { it.text.toString() == text }

/** The next activity started through the application (ARouter starts), by class name. */
fun nextStarted(): String? = Shadows.shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className
