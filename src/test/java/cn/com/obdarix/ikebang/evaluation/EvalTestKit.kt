/*
 * Helpers for the evaluation tests: they sign a user in against the in-process server, build
 * activities with router-style extras, tap dialog confirm buttons and pick up the activities the
 * app starts. signIn must run before launch for screens that load data.
 * routeThroughThisApplication must run before anything the router starts, since nextStarted reads
 * started intents from the current test application.
 */
package cn.com.obdarix.ikebang.evaluation

import cn.com.obdarix.ikebang.idleUntil
import android.app.Activity
import android.content.Intent
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.TestServer
import cn.com.obdarix.ikebang.netlib.IKeBangNetwork
import cn.com.obdarix.ikebang.utils.StoreHelper
import cn.com.obdarix.stubs.server.StubServer
import com.google.gson.JsonObject
import io.reactivex.Single
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** Idles the main looper until the condition holds, for at most 8 s. */
fun waitUntil(condition: () -> Boolean): Boolean = idleUntil(8000, 20, condition = condition)

/**
 * Retrofit interface that signIn turns into a service through IKeBangNetwork; both form fields are
 * sent already passed through StubServer.encrypt.
 */
interface EvalLoginApi {
    @FormUrlEncoded
    @POST("loginin")
    fun login(@Field("username") username: String, @Field("password") password: String): Single<JsonObject>
}

/** Signs in against the in-process server and keeps the token as the app does. */
fun signIn(phone: String, password: String) {
    // Read only so the server object is initialised before the login request goes out.
    TestServer.server
    val reply = IKeBangNetwork.createService(EvalLoginApi::class.java)
        .login(StubServer.encrypt(phone), StubServer.encrypt(password)).blockingGet()
    val token = reply.get("token").asString
    StoreHelper.tokenLiveData.value = token
    // as the app does after a login
    IKeBangNetwork.registerParamProvider("token") { token }
}

/** Builds an activity with the extras the router would put on its intent, and shows it. */
fun <T : Activity> launch(cls: Class<T>, vararg extras: Pair<String, Any>): ActivityController<T> {
    val intent = Intent(RuntimeEnvironment.getApplication(), cls)
    // Int and Boolean values keep their extra types; anything else, such as a JSON paper, is
    // stored with toString, so a Long would arrive as a String.
    for ((k, v) in extras) when (v) {
        is Int -> intent.putExtra(k, v)
        is Boolean -> intent.putExtra(k, v)
        else -> intent.putExtra(k, v.toString())
    }
    return Robolectric.buildActivity(cls, intent).setup()
}

/** Taps the confirm button of the dialog on screen. */
fun confirmDialog() {
    ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_dialog_ok).performClick()
    ShadowLooper.idleMainLooper()
}

/** The next activity the app started, waiting for it while the main looper runs. */
fun nextStarted(): android.content.Intent {
    var started: android.content.Intent? = null
    // nextStartedActivity removes the intent it returns, so each call yields the next start only
    // once; if none comes within the wait, started stays null and the !! below throws.
    waitUntil { started = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).nextStartedActivity; started != null }
    return started!!
}

/**
 * ARouter keeps the context of its first init for the whole test class; each test's application
 * replaces it so the activities the router starts are seen by the test.
 */
fun routeThroughThisApplication() {
    val field = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
    field.isAccessible = true
    field.set(null, org.robolectric.RuntimeEnvironment.getApplication())
}
