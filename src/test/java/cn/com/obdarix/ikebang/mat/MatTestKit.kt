/*
 * Shared helpers for the mat tests: a looper wait that fails the test on timeout, the latest
 * toast's text, a host activity for a tab fragment, and the network start each test's setUp calls
 * first.
 */
package cn.com.obdarix.ikebang.mat

import cn.com.obdarix.ikebang.idleUntil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import cn.com.obdarix.ikebang.netlib.InitContentProvider
import cn.com.obdarix.ikebang.utils.StoreHelper

/** Idles the main looper until the condition holds (the network runs on io threads), at most 5 s. */
fun waitUntil(condition: () -> Boolean) {
    // Unlike a bare wait, a timeout here fails the test with this message instead of returning
    // false.
    assertTrue("condition not met in 5 s", idleUntil(pauseMs = 20, condition = condition))
}

/** The text of the latest toast (IKBToast shows its text in a custom view). */
fun toastText(): String? = (org.robolectric.shadows.ShadowToast.getLatestToast()?.view as? android.widget.TextView)?.text?.toString()

/** Hosts a tab fragment the way MainActivity does: in an activity's content view. */
fun host(fragment: Fragment): FragmentActivity {
    val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    // commitNow runs the transaction at once, so the fragment's view exists when this returns.
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    return activity
}

/** Starts the provider the manifest names, with the session store made on the main thread as the app's start makes it. */
fun startNetwork() {
    // ARouter is initialised once per JVM and keeps the first test's application as the context
    // it starts activities from; point it at this test's application.
    Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
        .apply { isAccessible = true }.set(null, org.robolectric.RuntimeEnvironment.getApplication())
    StoreHelper.getTokenLiveData()
    // The session store is created on the line above, before the provider starts.
    Robolectric.setupContentProvider(InitContentProvider::class.java)
}
