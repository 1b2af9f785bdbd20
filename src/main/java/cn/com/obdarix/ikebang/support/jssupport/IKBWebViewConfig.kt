/*
 * Configures a given WebView once, at construction. It installs an IKBWebViewClient and exposes a
 * JSSupport bridge to page script as nativeFun. It also enables JavaScript and DOM storage, turns
 * off file access, prefixes the user agent and sets an app-version cookie. After every page
 * finishes loading, the client injects the bundled nativeOS.js script. Callers reach the client's
 * URL-override and error hooks through this class.
 */
package cn.com.obdarix.ikebang.support.jssupport

import android.os.Build
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebSettings
import android.webkit.WebView
import cn.com.obdarix.ikebang.netlib.util.AppEnvironment
import cn.com.obdarix.ikebang.support.environment.appVersion

class IKBWebViewConfig constructor(private val webView: WebView) {
    /**
     * One client per config, kept here so listeners can still be set after construction.
     */
    private val webViewClient = IKBWebViewClient()

    init {
        webView.run {
            // The qualified this selects the config's field, because inside run the receiver is
            // the WebView, which has its own webViewClient property.
            webViewClient = this@IKBWebViewConfig.webViewClient
            // Page script calls this bridge as nativeFun, and JSSupport checks the page host
            // before acting on any call.
            addJavascriptInterface(JSSupport(this), "nativeFun")
            scrollBarStyle = WebView.SCROLLBARS_OUTSIDE_OVERLAY
            isHorizontalScrollBarEnabled = true
            settings.run {
                loadWithOverviewMode = true
                useWideViewPort = true
                javaScriptEnabled = true
                builtInZoomControls = true
                displayZoomControls = false
                domStorageEnabled = true
                allowFileAccessFromFileURLs = false
                allowFileAccess = false
                allowUniversalAccessFromFileURLs = false
                defaultTextEncodingName = "UTF-8"
                useWideViewPort = true // 适应webview来显示网页
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                }
                // Prepends the app's agent string, so the WebView's default string stays at the
                // end.
                userAgentString = "${AppEnvironment.getUserAgent()}${userAgentString}"
            }
            // The leading dot in the cookie domain also matches the site's subdomains.
            addCookies(".edusite.example" to "appversion=${this.context.appVersion()}")
        }
        webViewClient.setPageFinishListener(object : IKBWebViewClient.PageFinishListener {
            override fun onPageFinished2(view: WebView?, url: String?) {
                // No script is injected when no view is passed.
                view?.let {
                    it.injectScript("jssupport/nativeOS.js")
                }
            }
        })
    }

    fun getWebView(): WebView {
        return webView
    }

    fun setUrlOverrideListener(listener: ((webView: WebView?, url: String?) -> Boolean)?) {
        webViewClient.setUrlOverrideListener(listener)
    }

    fun setReceivedErrorListener(block: (webView: WebView?, errorCode: Int, description: String?, failingUrl: String?) -> Unit) {
        webViewClient.setReceivedErrorListener(block)
    }

    /**
     * Session cookies are removed before the given cookies are written, so each call drops earlier
     * session cookies, including ones that pages set. CookieSyncManager is created first so that
     * its getInstance call at the end does not throw.
     */
    fun addCookies(vararg cookie: Pair<String, String>) {
        CookieSyncManager.createInstance(webView.context)
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.removeSessionCookie()
        cookie.forEach {
            cookieManager.setCookie(it.first, it.second)
        }
        CookieSyncManager.getInstance().sync()
    }
}
