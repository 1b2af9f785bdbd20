/*
 * Wraps an optional delegate WebViewClient. Each callback goes to the delegate when one is set,
 * and otherwise to the default WebViewClient behaviour. Three hooks run before that forwarding: a
 * page-finished listener, an error listener, and a URL-override listener that can claim a
 * navigation outright. The setter methods fill these hooks, and IKBWebViewConfig installs this
 * client and sets its page-finished listener. A hook that is null is simply skipped.
 */
package cn.com.obdarix.ikebang.support.jssupport

import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Message
import android.view.KeyEvent
import android.webkit.HttpAuthHandler
import android.webkit.SslErrorHandler
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

class IKBWebViewClient : WebViewClient() {
    /**
     * Called on each onPageFinished, before the delegate or the default handling; null means no
     * notification.
     */
    private var pageFinishListener: PageFinishListener? = null
    /**
     * Returning true claims a URL load; shouldOverrideUrlLoading asks this first.
     */
    private var urlOverrideListener: ((webView: WebView?, url: String?) -> Boolean)? = null
    /**
     * Receives the raw error arguments before the error is forwarded.
     */
    private var receivedErrorListener: ((webView: WebView?, errorCode: Int, description: String?, failingUrl: String?) -> Unit)? = null
    /**
     * When non-null, it receives every callback in place of the WebViewClient defaults.
     */
    private var delegate: WebViewClient? = null

    /**
     * Every override branches on this, and the delegate!! call that follows relies on the check
     * made just before it.
     */
    fun hasDelegate(): Boolean = delegate != null

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        if (hasDelegate()) {
            delegate!!.doUpdateVisitedHistory(view, url, isReload)
        } else {
            super.doUpdateVisitedHistory(view, url, isReload)
        }
    }

    override fun onFormResubmission(view: WebView?, dontResend: Message?, resend: Message?) {
        if (hasDelegate()) {
            delegate!!.onFormResubmission(view, dontResend, resend)
        } else {
            super.onFormResubmission(view, dontResend, resend)
        }
    }

    override fun onLoadResource(view: WebView?, url: String?) {
        if (hasDelegate()) {
            delegate!!.onLoadResource(view, url)
        } else {
            super.onLoadResource(view, url)
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        // The listener runs first, so it is called whether or not a delegate is set.
        pageFinishListener?.onPageFinished2(view, url)
        if (hasDelegate()) {
            delegate!!.onPageFinished(view, url)
        } else {
            super.onPageFinished(view, url)
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        if (hasDelegate()) {
            delegate!!.onPageStarted(view, url, favicon)
        } else {
            super.onPageStarted(view, url, favicon)
        }
    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        // The error listener sees each error before the delegate or the default handling.
        receivedErrorListener?.invoke(view, errorCode, description, failingUrl)
        if (hasDelegate()) {
            delegate!!.onReceivedError(view, errorCode, description, failingUrl)
        } else {
            super.onReceivedError(view, errorCode, description, failingUrl)
        }
    }

    override fun onReceivedHttpAuthRequest(view: WebView?, handler: HttpAuthHandler?, host: String?, realm: String?) {
        if (hasDelegate()) {
            delegate!!.onReceivedHttpAuthRequest(view, handler, host, realm)
        } else {
            super.onReceivedHttpAuthRequest(view, handler, host, realm)
        }
    }

    override fun onReceivedLoginRequest(view: WebView?, realm: String?, account: String?, args: String?) {
        if (hasDelegate()) {
            delegate!!.onReceivedLoginRequest(view, realm, account, args)
        } else {
            super.onReceivedLoginRequest(view, realm, account, args)
        }
    }

    /**
     * Without a delegate the default handling applies, and it cancels the load on a certificate
     * error.
     */
    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        if (hasDelegate()) {
            delegate!!.onReceivedSslError(view, handler, error)
        } else {
            super.onReceivedSslError(view, handler, error)
        }
    }

    override fun onScaleChanged(view: WebView?, oldScale: Float, newScale: Float) {
        if (hasDelegate()) {
            delegate!!.onScaleChanged(view, oldScale, newScale)
        } else {
            super.onScaleChanged(view, oldScale, newScale)
        }
    }

    override fun onUnhandledKeyEvent(view: WebView?, event: KeyEvent?) {
        if (hasDelegate()) {
            delegate!!.onUnhandledKeyEvent(view, event)
        } else {
            super.onUnhandledKeyEvent(view, event)
        }
    }

    /**
     * A null result from either branch lets the WebView load the resource itself.
     */
    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        return if (hasDelegate()) {
            delegate!!.shouldInterceptRequest(view, url)
        } else {
            super.shouldInterceptRequest(view, url)
        }
    }

    override fun shouldOverrideKeyEvent(view: WebView?, event: KeyEvent?): Boolean {
        return if (hasDelegate()) {
            delegate!!.shouldOverrideKeyEvent(view, event)
        } else {
            super.shouldOverrideKeyEvent(view, event)
        }
    }

    /**
     * Example: when the listener returns true for a URL, this method returns true and the WebView
     * does not load it, and the delegate is never asked. When the listener is null or returns
     * false, the delegate decides; with no delegate the default returns false and the page loads
     * normally.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return when {
            // Both a null listener and a false result compare unequal to true, so either case
            // falls through to the next branch.
            urlOverrideListener?.invoke(view, url) == true -> {
                true
            }
            hasDelegate() -> {
                delegate!!.shouldOverrideUrlLoading(view, url)
            }
            else -> {
                super.shouldOverrideUrlLoading(view, url)
            }
        }
    }

    /**
     * Replaces any earlier listener, because only one is held.
     */
    fun setPageFinishListener(pageFinishListener: PageFinishListener) {
        this.pageFinishListener = pageFinishListener
    }

    /**
     * Passing null removes the override check.
     */
    fun setUrlOverrideListener(listener: ((webView: WebView?, url: String?) -> Boolean)?) {
        this.urlOverrideListener = listener
    }

    fun setReceivedErrorListener(block: (webView: WebView?, errorCode: Int, description: String?, failingUrl: String?) -> Unit) {
        this.receivedErrorListener = block
    }

    /**
     * Single-method callback; IKBWebViewConfig uses it to inject a script after each page load.
     */
    interface PageFinishListener {
        fun onPageFinished2(view: WebView?, url: String?)
    }
}
