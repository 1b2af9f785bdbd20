package cn.com.obdarix.ikebang.mat

import android.webkit.WebView
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.TestServer
import cn.com.obdarix.ikebang.support.jssupport.IKBWebViewConfig
import cn.com.obdarix.ikebang.support.jssupport.JSSupport
import cn.com.obdarix.ikebang.widget.floatvideo.FloatVideoPlayer
import cn.com.obdarix.ikebang.widget.floatvideo.FloatVideoViewModel
import cn.com.obdarix.ikebang.widget.floatvideo.VideoMoudleLife
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class FloatVideoTest {
    private val server = TestServer.server
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        startNetwork()
        // the module life the manifest names, as the app's start runs it
        VideoMoudleLife().onCreate(app)
    }

    private fun pageBridge(url: String): JSSupport {
        val activity = Robolectric.setupActivity(FragmentActivity::class.java)
        val webView = WebView(activity)
        activity.setContentView(webView)
        IKBWebViewConfig(webView)
        webView.loadUrl(url)
        return shadowOf(webView).getJavascriptInterface("nativeFun") as JSSupport
    }

    @Test
    fun pagePlayVideoOpensTheFloatPlayerOnTheProxiedPlaylistAndMobileNetworkAsksFirst() {
        pageBridge("http://edusite.example/lesson/5").playVideo("6500a1b2c3d4e5f600000602", "", "第一课", "602", "1", "5", "10")
        var intent: android.content.Intent? = null
        waitUntil { intent = shadowOf(app).nextStartedActivity; intent != null }
        intent!!
        assertEquals(FloatVideoPlayer::class.java.name, intent!!.component!!.className)
        assertEquals(1, intent!!.getIntExtra("needUnLock", 0))

        val player = Robolectric.buildActivity(FloatVideoPlayer::class.java, intent).setup().get()
        val field = FloatVideoPlayer::class.java.getDeclaredField("viewModel\$delegate").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST") val viewModel = (field.get(player) as Lazy<FloatVideoViewModel>).value
        waitUntil { viewModel.M3u8URL.value != null }
        assertTrue(viewModel.M3u8URL.value!!.startsWith("http://127.0.0.1:"))

        // the emulated network is a mobile one: playing asks first
        player.findViewById<ImageView>(R.id.ivPlay).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull(dialog)
        assertTrue(dialog.isShowing)
    }

    @Test
    fun theBridgeIgnoresPagesOfOtherHosts() {
        pageBridge("http://other.example/lesson/5").playVideo("6500a1b2c3d4e5f600000602", "", "第一课", "602", "1", "5", "10")
        ShadowLooper.idleMainLooper()
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
