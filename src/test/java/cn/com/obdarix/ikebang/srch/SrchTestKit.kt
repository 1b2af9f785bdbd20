/*
 * Helpers for the search and teaching-subject tests: a longer looper wait, collecting text from a
 * view tree, signing in straight against the test server's login, reading the latest toast, and
 * resetting the cached view-model factory. Unlike the app's own login flow, `login` here stores
 * the token itself and hands it to `IKeBangNetwork`, so later requests are sent as that user.
 */
package cn.com.obdarix.ikebang.srch

import cn.com.obdarix.ikebang.idleUntil
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import cn.com.obdarix.ikebang.netlib.IKeBangNetwork
import cn.com.obdarix.ikebang.utils.StoreHelper
import cn.com.obdarix.stubs.server.StubServer
import com.google.gson.JsonObject
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** Idles the main looper (frames included) until the condition holds, for at most 10 s. */
fun waitFor(condition: () -> Boolean): Boolean = idleUntil(10000, 20, condition = condition)

/** The texts of every TextView under the view, in layout order. */
fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/**
 * A form POST to the server's `loginin` path, declared here so the raw JSON reply can be read.
 */
interface LoginApi {
    @FormUrlEncoded
    @POST("loginin")
    fun login(@Field("username") username: String, @Field("password") password: String): Single<JsonObject>
}

/** Signs in through the server's login and keeps the token as the app does after a login. */
fun login(phone: String, password: String) {
    // Both values are encrypted with `StubServer.encrypt` before they are sent.
    val reply = IKeBangNetwork.createService(LoginApi::class.java)
            .login(StubServer.encrypt(phone), StubServer.encrypt(password)).blockingGet()
    // A reply with no `token` field makes `get` return null, and `.asString` then throws, which
    // ends the test.
    val token = reply.get("token").asString
    // Storing the token here does the same as the app does after a login.
    StoreHelper.tokenLiveData.value = token
    // The same token is also handed to `IKeBangNetwork` under the name token, alongside the stored
    // copy.
    IKeBangNetwork.registerParamProvider("token") { token }
}

/** The text of the latest toast (IKBToast shows its text in a view of its own). */
fun toastText(): String? = (org.robolectric.shadows.ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString()

/**
 * Robolectric gives each test a new Application in the same class loader: the AndroidViewModel
 * factory keeps the first test's one in a static, so it is dropped here.
 */
fun useThisApplication() {
    // The private static field `sInstance` is set to null through reflection, so the next factory
    // is created with the current `Application`.
    ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
}
