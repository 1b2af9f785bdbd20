package cn.com.obdarix.ikebang.mat

import android.content.Intent
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.TextView
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.browser.ui.BrowserActivity
import cn.com.obdarix.ikebang.prepare.ui.detail.PrepareDetailActivity
import cn.com.obdarix.ikebang.support.jssupport.JSSupport
import cn.com.obdarix.ikebang.support.title.TitleBar
import cn.com.obdarix.ikebang.utils.StoreHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DetailPageTest {

    @Before
    fun setUp() = startNetwork()

    @Test
    fun prepareDetailLoadsTheRoutedUrlWithTheSessionCookieAndTheBridge() {
        val url = "http://edusite.example/prepare/111"
        StoreHelper.loginLiveData.value = null
        val intent = Intent(RuntimeEnvironment.getApplication(), PrepareDetailActivity::class.java).putExtra("url", url)
        val activity = Robolectric.buildActivity(PrepareDetailActivity::class.java, intent).setup().get()
        val webView = activity.findViewById<WebView>(R.id.webView)
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        assertTrue(CookieManager.getInstance().getCookie(".webapp.example").orEmpty().contains("apsid="))
        assertTrue(shadowOf(webView).getJavascriptInterface("nativeFun") is JSSupport)
        // a visitor (no teacher login) sees the page as learning material
        assertEquals("学习资源", activity.findViewById<TextView>(R.id.tvTitle).text.toString())
    }

    @Test
    fun browserKeepsTheShareButtonOnlyForSharablePortalPages() {
        fun open(url: String, share: Boolean): Int? {
            val intent = Intent(RuntimeEnvironment.getApplication(), BrowserActivity::class.java)
                .putExtra("url", url).putExtra("hasShare", share)
            val activity = Robolectric.buildActivity(BrowserActivity::class.java, intent).setup().get()
            val webView = activity.findViewById<WebView>(R.id.webView)
            shadowOf(webView).webChromeClient.onReceivedTitle(webView, "页面")
            return activity.findViewById<TitleBar>(R.id.titleBar).rightIcon
        }
        assertTrue(open("http://m.portal.example/news/1", true) != 0)
        assertEquals(0, open("http://m.portal.example/user/feedback", true))
        assertEquals(0, open("http://other.example/news/1", true))
    }
}
