/*
 * Gives the gauge tests a few shared helpers: signing in through the app's own login data source,
 * reading the latest toast, catching activities started through ARouter or for a result, and
 * laying out RecyclerView rows. The waits idle the main looper while network answers arrive on
 * other threads. Call login before a screen that needs a session. routerStarted only works once
 * ARouter has been initialised earlier in the same JVM.
 */
package cn.com.obdarix.ikebang.gauge

import cn.com.obdarix.ikebang.idleUntil
import android.app.Activity
import android.app.Application
import android.app.Instrumentation
import android.content.Intent
import android.view.View
import android.widget.TextView
import android.view.View.MeasureSpec
import androidx.recyclerview.widget.RecyclerView
import cn.com.obdarix.ikebang.data.net.UserApi
import cn.com.obdarix.ikebang.data.net.UserDataSource
import cn.com.obdarix.ikebang.netlib.IKeBangNetwork
import cn.com.obdarix.ikebang.utils.StoreHelper
import com.google.gson.JsonArray
import io.reactivex.Single
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowToast
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * login compares against TEACHER only, so every other phone, ZHAO included, gets the second
 * password.
 */
const val TEACHER = "13800000001"
const val ZHAO = "13800000004"

/** Idles the main looper until the condition holds, for at most 5 s. */
fun waitFor(condition: () -> Boolean): Boolean = idleUntil(stepMs = 20, condition = condition)

/**
 * A Retrofit interface that posts the page number as a form field and reads the answer as a JSON
 * array.
 */
interface GaugeTestApi {
    @FormUrlEncoded
    @POST("getmessagelist")
    fun messages(@Field("page") page: Int): Single<JsonArray>
}

/**
 * This is a getter, so every read builds a new service through createService.
 */
val testApi: GaugeTestApi get() = IKeBangNetwork.createService(GaugeTestApi::class.java)

/** Signs in through the app's own login data source. */
fun login(phone: String) {
    val password = if (phone == TEACHER) "teach123" else "zhao1234"
    // blockingGet holds the test thread until the login call ends, and a failing login throws
    // here.
    val token = UserDataSource(IKeBangNetwork.createService(UserApi::class.java)).loginWithPassword(phone, password).blockingGet().token
    // The token reaches StoreHelper asynchronously. The wait's result is ignored, so a token that
    // never arrives only shows up in later assertions.
    waitFor { StoreHelper.tokenLiveData.value == token }
}

/** The text of the app's latest toast (IKBToast shows a TextView). */
fun toast(): String? = (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString()

/**
 * The next activity ARouter started without an Activity: it keeps the Application of the first
 * test in this JVM, so the start is recorded by that Application's instrumentation.
 */
fun routerStarted(): Intent? {
    // mContext is static, so get(null) reads it without an instance.
    val app = Class.forName("com.alibaba.android.arouter.launcher._ARouter")
            .getDeclaredField("mContext").apply { isAccessible = true }.get(null) as Application
    // The base context's mMainThread leads to the thread object whose Instrumentation records
    // activity starts.
    val thread = app.baseContext.javaClass.getDeclaredField("mMainThread").apply { isAccessible = true }.get(app.baseContext)
    val instrumentation = thread.javaClass.getMethod("getInstrumentation").invoke(thread) as Instrumentation
    val shadow = shadowOf(instrumentation)
    // getNextStartedActivity consumes the recorded intent and yields null when none is left.
    return shadow.javaClass.getDeclaredMethod("getNextStartedActivity").apply { isAccessible = true }.invoke(shadow) as Intent?
}

/** The next activity started for a result from the activity (routes start after the interceptors). */
fun startedForResult(activity: Activity): ShadowActivity.IntentForResult {
    // peek leaves the intent in place while waiting; the next line consumes it.
    waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
    return shadowOf(activity).nextStartedActivityForResult
}

/** The row view at the adapter position, laying the list out first. */
fun row(list: RecyclerView, position: Int): View {
    waitFor { (list.adapter?.itemCount ?: 0) > position }
    // Exact specs of 1080×4000 bind only the rows that fit in that height. A position whose row
    // starts lower has no view holder, and the !! throws.
    list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(4000, MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 4000)
    return list.findViewHolderForAdapterPosition(position)!!.itemView
}
