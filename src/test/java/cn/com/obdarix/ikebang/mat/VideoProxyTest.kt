package cn.com.obdarix.ikebang.mat

import cn.com.obdarix.ikebang.TestServer
import cn.com.obdarix.ikebang.support.decode.Decode
import cn.com.obdarix.ikebang.support.proxy.M3U8Interface
import cn.com.obdarix.ikebang.support.proxy.ProxyHttp
import cn.com.obdarix.ikebang.support.proxy.ProxyServer
import cn.com.obdarix.ikebang.support.proxy.ProxyManager
import cn.com.obdarix.ikebang.widget.floatvideo.Resolution
import cn.com.obdarix.ikebang.widget.floatvideo.VideoDataSource
import android.content.Context
import android.net.Uri
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VideoProxyTest {
    private val server = TestServer.server
    private val video = "6500a1b2c3d4e5f600000602"

    @Before
    fun setUp() {
        startNetwork()
        ProxyManager.init(RuntimeEnvironment.getApplication())
        ProxyManager.setDecoder(object : M3U8Interface {
            override fun processBytes(data: ByteArray?, context: Context?) = Decode.decrey(data, context)
        })
    }

    /**
     * Fetches a URL synchronously with a fresh OkHttpClient and returns the body as text. A null
     * body fails with a NullPointerException.
     */
    private fun get(url: String) = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().body()!!.string()

    @Test
    fun resolutionPicksItsPlaylistAndTheProxyRewritesTheKey() {
        val low = VideoDataSource.getM3u8ByMongoId(video, Resolution.LOW).blockingGet()
        val high = VideoDataSource.getM3u8ByMongoId(video, Resolution.HIGH).blockingGet()
        // Each resolution gives its own proxy URL, which keeps the server's host in the originHost
        // query parameter.
        assertTrue(low, low.startsWith("http://127.0.0.1:"))
        assertTrue(low.contains("?originHost="))
        assertFalse(low == high)
        assertFalse(high == VideoDataSource.getM3u8ByMongoId(video, Resolution.MEDIUM).blockingGet())

        val playlist = get(low)
        assertTrue(playlist, playlist.startsWith("#EXTM3U"))
        // the key now comes through the proxy, the segments straight from the server
        assertTrue(playlist, playlist.contains("URI=\"http://127.0.0.1:"))
        assertFalse(playlist, playlist.contains("key.hxk"))
        assertTrue(playlist, playlist.contains(server.baseUrl()))
        // The first URI attribute in the playlist is the key line. The key fetched through the
        // proxy must have length 16, the size of an HLS AES-128 key.
        val keyUrl = Regex("URI=\"([^\"]+)\"").find(playlist)!!.groupValues[1]
        assertEquals(16, get(keyUrl).length)
    }

    @Test
    fun localFilesAreServedFromTheCacheOnly() {
        // the proxy is shared by the process: start it again with this test's application
        ProxyServer::class.java.getDeclaredField("proxyHttp").apply { isAccessible = true }.run { (get(null) as ProxyHttp?)?.stop(); set(null, null) }
        // proxyHttp is read with get(null), so it is a static field. Stopping it and nulling it
        // drops any server made with an earlier test's application.
        val app = RuntimeEnvironment.getApplication()
        val cached = File(app.cacheDir, "seg0.ts").apply { writeText("cached segment") }
        // The same file name is placed under filesDir. Its content must not come back, so the name
        // alone does not pick what is served outside the cache.
        val other = File(app.filesDir, "seg0.ts").apply { writeText("private data") }
        assertEquals("cached segment", get(ProxyManager.getProxyUrl(Uri.fromFile(cached))))
        assertFalse(get(ProxyManager.getProxyUrl(Uri.fromFile(other))).contains("private data"))
    }
}
