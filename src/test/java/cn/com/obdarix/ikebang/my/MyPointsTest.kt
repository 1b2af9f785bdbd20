/*
 * Opens the points page as a logged-in user. It checks that the WebView loads that user's points
 * URL and that the session's apsid is set as a cookie for the web domain. It also checks that the
 * detail link starts PointsDetailActivity.
 */
package cn.com.obdarix.ikebang.my

import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.TextView
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.TestServer
import cn.com.obdarix.ikebang.netlib.InitContentProvider
import cn.com.obdarix.ikebang.points.ui.MyPointsActivity
import cn.com.obdarix.ikebang.points.ui.PointsDetailActivity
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
class MyPointsTest {

    @Before
    fun startProviders() {
        TestServer.server
        Robolectric.setupContentProvider(InitContentProvider::class.java)
    }

    @Test
    fun myPointsPageOpensTheUsersPointsPageWithTheCookieAndLinksToTheHistory() {
        login("13800000001", "teach123")
        val activity = Robolectric.buildActivity(MyPointsActivity::class.java).setup().get()
        val web = activity.findViewById<WebView>(R.id.webView)
        // The URL carries the user's id in its path; lastLoadedUrl is the last URL handed to
        // loadUrl on the WebView.
        assertEquals("https://m.points.example/u/1001/credit", shadowOf(web).lastLoadedUrl)
        // The cookie must contain the apsid value that StoreHelper currently holds.
        assertTrue(CookieManager.getInstance().getCookie(".webapp.example").contains("apsid=${StoreHelper.apsidLiveData.value}"))
        activity.window.decorView.shownText("积分明细").performClick()
        assertTrue(await { nextStarted() == PointsDetailActivity::class.java.name })
    }
}
