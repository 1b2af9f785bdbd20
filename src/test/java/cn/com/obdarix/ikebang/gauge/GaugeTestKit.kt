package cn.com.obdarix.ikebang.gauge

import android.view.View
import android.view.View.MeasureSpec
import androidx.recyclerview.widget.RecyclerView
import cn.com.obdarix.ikebang.netlib.IKeBangNetwork
import cn.com.obdarix.ikebang.utils.StoreHelper
import cn.com.obdarix.stubs.server.StubServer
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.Single
import org.robolectric.shadows.ShadowLooper
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import java.util.concurrent.TimeUnit

const val TEACHER = "13800000001"
const val ZHAO = "13800000004"

/** Idles the main looper until the condition holds, for at most 5 s. */
fun waitFor(condition: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + 5000
    while (System.currentTimeMillis() < end) {
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        if (condition()) return true
        Thread.sleep(10)
    }
    return condition()
}

interface GaugeTestApi {
    @FormUrlEncoded
    @POST("login")
    fun login(@Field("username") username: String, @Field("password") password: String): Single<JsonObject>

    @FormUrlEncoded
    @POST("getmessagelist")
    fun messages(@Field("page") page: Int): Single<JsonArray>
}

val testApi: GaugeTestApi get() = IKeBangNetwork.createService(GaugeTestApi::class.java)

/** Signs in through the server's login and keeps the token as the app does. */
fun login(phone: String) {
    val password = if (phone == TEACHER) "teach123" else "zhao1234"
    val reply = testApi.login(StubServer.encrypt(phone), StubServer.encrypt(password)).blockingGet()
    StoreHelper.tokenLiveData.value = reply.get("token").asString
}

/** The row view at the adapter position, laying the list out first. */
fun row(list: RecyclerView, position: Int): View {
    waitFor { (list.adapter?.itemCount ?: 0) > position }
    list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(4000, MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 4000)
    return list.findViewHolderForAdapterPosition(position)!!.itemView
}
