/*
 * Robolectric tests of the network layer against the test server. Services made with
 * `IKeBangNetwork.createService` must get data back; server error replies must become
 * `ApiException`; a token stored in `StoreHelper` must be sent with later requests; and a raw
 * request with a bad `verify` field must be refused. Errors are turned into values with
 * `onErrorReturn`, so `blockingGet` hands them back instead of throwing.
 */
package cn.com.obdarix.ikebang.netlib

import cn.com.obdarix.ikebang.TestServer
import cn.com.obdarix.ikebang.data.net.UserApi
import cn.com.obdarix.ikebang.support.utils.enCrypt
import cn.com.obdarix.ikebang.utils.StoreHelper
import cn.com.obdarix.ikebang.netlib.exception.ApiException
import cn.com.obdarix.ikebang.netlib.util.convert
import cn.com.obdarix.ikebang.netlib.util.noData
import cn.com.obdarix.ikebang.resource.material.data.remote.PrepareApi
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NetworkTest {

    /**
     * Reading the server here also gives the base URL for the raw request in
     * `wrongSignatureIsRefused`.
     */
    private val server = TestServer.server

    @Before
    fun startProviders() {
        // the host starts the manifest's providers as a device does
        Robolectric.setupContentProvider(InitContentProvider::class.java)
    }

    @Test
    fun signedRequestReturnsTheServersData() {
        // The request goes through `IKeBangNetwork`, so it carries everything that layer adds to
        // every call.
        val adverts = IKeBangNetwork.createService(PrepareApi::class.java).getAdverts("anstartad").blockingGet()
        assertTrue(adverts.isNotEmpty())
        assertTrue(adverts[0].pic.startsWith("http"))
    }

    @Test
    fun serverErrorBecomesApiException() {
        // The result is mapped to `Any` so that `onErrorReturn` can return the `Throwable` itself
        // as the value.
        val error = IKeBangNetwork.createService(PrepareApi::class.java).getAdverts("no-such-place")
                .map { it as Any }.onErrorReturn { it }.blockingGet()
        assertTrue(error is ApiException)
        // An unknown place gets a reply that `convert()` reads as no data.
        assertTrue((error as Throwable).convert().noData)
    }

    @Test
    fun storedTokenIsSentWithLaterRequests() {
        val points = cn.com.obdarix.ikebang.points.inject.Inject.pointsDataSource
        // With no token stored, the points details call must fail with an `ApiException`.
        StoreHelper.tokenLiveData.value = null
        val refused = points.loadDetails(1).map { it as Any }.onErrorReturn { it }.blockingGet()
        assertTrue(refused is ApiException)

        // The login sends both values through `enCrypt`, the same as the app's own login.
        val login = IKeBangNetwork.createService(UserApi::class.java)
                .login(enCrypt("13800000001"), enCrypt("teach123")).blockingGet()
        StoreHelper.tokenLiveData.value = login.token
        assertTrue(points.loadDetails(1).blockingGet().isNotEmpty())
        // The token is cleared again so later tests start without a session.
        StoreHelper.tokenLiveData.value = null
    }

    @Test
    fun wrongSignatureIsRefused() {
        // The `verify` value is deliberately wrong for this body.
        val body = FormBody.Builder().add("marking", "anstartad").add("verify", "0123").build()
        // A bare `OkHttpClient` is used so nothing from `IKeBangNetwork` is added to the request.
        val reply = OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "getadvert").post(body).build())
                .execute().body()!!.string()
        // The reply is passed as the assertion message, so a failure shows what the server sent.
        assertTrue(reply, reply.contains("\"errorCode\":10001"))
        assertEquals(false, reply.contains("\"pic\""))
    }
}
