/*
 * Tests the float video player that a page opens through the JavaScript bridge. A playVideo call
 * from a page on the lesson host must start FloatVideoPlayer with needUnLock set and a playlist
 * URL on the loopback address. On a mobile network the first play asks for confirmation, and a
 * page on another host starts nothing. With a session, a long video stops at 300 s behind a panel
 * until unlocking on the server lets it play on. Each test builds the bridge on a fresh WebView,
 * then reads the player's view model through its delegate field.
 */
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
import cn.com.obdarix.mooc.component.ijkplayer_core.widget.IjkVideoView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
    /**
     * A getter, so every read returns the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        startNetwork()
        // the module life the manifest names, as the app's start runs it
        VideoMoudleLife().onCreate(app)
    }

    /**
     * Configures a plain WebView with IKBWebViewConfig and loads the URL. The bridge checks the
     * page's host, as the other-host test shows.
     */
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
        // The intent must carry needUnLock = 1, where a missing extra would read as 0.
        assertEquals(1, intent!!.getIntExtra("needUnLock", 0))

        val player = Robolectric.buildActivity(FloatVideoPlayer::class.java, intent).setup().get()
        // viewModel is a delegated property, so its Lazy is stored in the private field
        // viewModel$delegate. value returns the instance the activity itself uses.
        val field = FloatVideoPlayer::class.java.getDeclaredField("viewModel\$delegate").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST") val viewModel = (field.get(player) as Lazy<FloatVideoViewModel>).value
        waitUntil { viewModel.M3u8URL.value != null }
        // The player must get a loopback address rather than the remote playlist.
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

    @Test
    fun aVideoLongerThan300sPausesAt300sUntilUnlockedOnTheServer() {
        // Signs in first, because the unlock at the end is a server call.
        cn.com.obdarix.ikebang.my.login("13800000001", "teach123")
        pageBridge("http://edusite.example/lesson/5").playVideo("6500a1b2c3d4e5f600000602", "", "第一课", "602", "1", "5", "120")
        var intent: android.content.Intent? = null
        waitUntil { intent = shadowOf(app).nextStartedActivity; intent != null }
        val player = Robolectric.buildActivity(FloatVideoPlayer::class.java, intent).setup().get()
        val field = FloatVideoPlayer::class.java.getDeclaredField("viewModel\$delegate").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST") val viewModel = (field.get(player) as Lazy<FloatVideoViewModel>).value
        waitUntil { viewModel.M3u8URL.value != null }
        // the stand-in player reads no HLS: the played URL tells it the stream lasts 6 minutes
        (viewModel.M3u8URL as androidx.lifecycle.MutableLiveData<String>).value = viewModel.M3u8URL.value + "&duration=360000"
        player.findViewById<ImageView>(R.id.ivPlay).performClick()
        // Accepts the mobile-network prompt so that playback starts.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.tv_dialog_ok).performClick()

        val video = player.findViewById<IjkVideoView>(R.id.ijkVideoView)
        val panel = player.findViewById<android.view.View>(R.id.fl_free_tips)
        waitUntil { panel.visibility == android.view.View.VISIBLE }
        assertFalse(video.isActuallyPlaying)
        // The position is in milliseconds, so the video stopped within 2 s after the 300 s mark.
        assertTrue(video.currentPosition in 300_000..302_000)

        // unlocking spends the points on the server, then the whole video plays
        player.findViewById<android.view.View>(R.id.tv_confirm).performClick()
        waitUntil { panel.visibility == android.view.View.GONE }
        // The unlock must end with the success toast.
        assertEquals("解锁成功", toastText())
        video.startPlayback()
        // Moves the clock 20 s and idles so playback advances. A position past 310 000 ms shows it
        // ran beyond the former stop.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(20))
        ShadowLooper.idleMainLooper()
        assertTrue(video.isActuallyPlaying)
        assertTrue(video.currentPosition > 310_000)
    }
}
