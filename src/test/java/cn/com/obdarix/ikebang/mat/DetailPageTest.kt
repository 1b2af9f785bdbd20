/*
 * Checks two web pages. The prepare detail page must load the routed URL, set the session cookie
 * and register the JavaScript bridge, and a visitor must see the learning-material title. The
 * in-app browser must show the page title or a custom title, and its share icon must take width
 * only for sharable portal pages. Every activity is built with Robolectric from an explicit intent
 * carrying the url and flag extras.
 */
package cn.com.obdarix.ikebang.mat

import android.content.Intent
import android.view.View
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
        // Clearing the login makes this a visitor, and the title check below depends on that.
        StoreHelper.loginLiveData.value = null
        val intent = Intent(RuntimeEnvironment.getApplication(), PrepareDetailActivity::class.java).putExtra("url", url)
        val activity = Robolectric.buildActivity(PrepareDetailActivity::class.java, intent).setup().get()
        val webView = activity.findViewById<WebView>(R.id.webView)
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        // The cookie for this domain must carry an apsid entry. orEmpty turns a missing cookie
        // into a failed check rather than an exception.
        assertTrue(CookieManager.getInstance().getCookie(".webapp.example").orEmpty().contains("apsid="))
        // The page reaches native code through the interface registered under nativeFun.
        assertTrue(shadowOf(webView).getJavascriptInterface("nativeFun") is JSSupport)
        // a visitor (no teacher login) sees the page as learning material
        assertEquals("学习资源", activity.findViewById<TextView>(R.id.tvTitle).text.toString())
    }

    @Test
    fun browserShowsItsTitleAndKeepsTheShareButtonOnlyForSharablePortalPages() {
        // Builds the browser, reports a page title as WebView would, and lays out the title bar at
        // an exact width of 1080. It returns the title and the share icon's width, and a width of
        // 0 means the icon took no space.
        fun open(url: String, share: Boolean, customTitle: String? = null): Pair<String, Int> {
            val intent = Intent(RuntimeEnvironment.getApplication(), BrowserActivity::class.java)
                .putExtra("url", url).putExtra("hasShare", share).putExtra("customTitle", customTitle)
            val activity = Robolectric.buildActivity(BrowserActivity::class.java, intent).setup().get()
            val webView = activity.findViewById<WebView>(R.id.webView)
            shadowOf(webView).webChromeClient.onReceivedTitle(webView, "页面")
            val bar = activity.findViewById<TitleBar>(R.id.titleBar)
            // A height spec of 0 is UNSPECIFIED, so the bar takes its own measured height.
            bar.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
            bar.layout(0, 0, 1080, bar.measuredHeight)
            return bar.findViewById<TextView>(R.id.tvTitle).text.toString() to bar.findViewById<View>(R.id.ivRightIcon).width
        }
        val (title, shareWidth) = open("http://m.portal.example/news/1", true)
        assertEquals("页面", title)
        assertTrue(shareWidth > 0)
        // A custom title wins over the reported page title, and this portal path gets no share
        // icon even with hasShare set.
        assertEquals("积分规则" to 0, open("http://m.portal.example/user/feedback", true, "积分规则"))
        // A host outside the portal gets no share icon even with hasShare set.
        assertEquals(0, open("http://other.example/news/1", true).second)
    }
}
