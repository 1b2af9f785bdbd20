/*
 * Sets up a WebView screen whose subclasses supply the start URL and the session id. It wires the
 * title bar, a session cookie, routing of links to native pages, a retry view for load errors,
 * image picking for page uploads, and a login hook that reloads the page. A file-chooser callback
 * is stored when the page asks for a file and is completed and cleared in onActivityResult. The
 * close icon is refreshed on back navigation and near the end of each load.
 */
package cn.com.obdarix.ikebang.widget.browser

import android.annotation.TargetApi
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ImageView

import cn.com.obdarix.ikebang.router.service.UrlService
import cn.com.obdarix.ikebang.router.service.UserService
import cn.com.obdarix.ikebang.support.activity.ActivityBase
import cn.com.obdarix.ikebang.support.jssupport.IKBWebViewConfig
import cn.com.obdarix.ikebang.support.jssupport.JSSUpportCustom
import cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadandretry.bindLoadState
import cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadandretry.bindRetry
import cn.com.obdarix.ikebang.support.title.TitleBar
import cn.com.obdarix.ikebang.support.toast.IKBToast
import cn.com.obdarix.ikebang.support.utils.NetUtils
import cn.com.obdarix.ikebang.widget.R

import com.alibaba.android.arouter.launcher.ARouter

import kotlinx.android.synthetic.main.widget_activity_browser.*

import java.net.URI
import java.util.ArrayList

abstract class BrowserActivityBase: ActivityBase() {
    /**
     * Set in onCreate and compared by the URL interceptor, so only links opened within 2000 ms of
     * creation close this screen.
     */
    internal var loadFirstPageTime: Long = 0
    private lateinit var ivTitleIconSecond:ImageView
    private var loginCallback:(()-> Unit)? = null
    /**
     * Older-style upload callback; onActivityResult uses it only when mUploadCallbackAboveL is
     * null, then clears it.
     */
    private var mUploadMessage: ValueCallback<Uri>? = null
    private var mUploadCallbackAboveL: ValueCallback<Array<Uri>>? = null
    /**
     * Lazy, so the router is asked for the service only when the first intercepted URL needs it.
     */
    private val urlService: UrlService by lazy { ARouter.getInstance().navigation(UrlService::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.widget_activity_browser)
        // Downloads are handed to whatever app handles ACTION_VIEW for the URL rather than saved
        // by the WebView.
        webView.setDownloadListener { url, _, _, _, _ ->
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        }
        loadFirstPageTime = System.currentTimeMillis()
        titleBar.apply {
            setTitle(title.toString())
            imgUserCenterLeft {
                onBackPressed()
            }
            imgUserCenterRight {
                finish()
            }
            imgUserCenterMidtitle {
                // Runs the page's getAppShareData script; posted so it runs on the WebView's
                // queue.
                webView.post { webView.loadUrl("javascript:window.getAppShareData()") }
            }
        }
        // Must be assigned before refreshCloseButton runs, because the field is lateinit and would
        // throw if read first.
        ivTitleIconSecond = titleBar.findViewById<ImageView>(R.id.ivTitleIconSecond)
        // finish only schedules closing, so the rest of onCreate still runs after the toast.
        if (!NetUtils(applicationContext).isNetworkConnected()) {
            IKBToast.show(this, getString(R.string.resource_component_no_network))
            finish()
        }

        refreshCloseButton()

        // The cookie is set again in the login callback, so both places must use the same domain.
        val config = IKBWebViewConfig(webView)
        config.setCookies(".portal.example" to "apsid=${apsid()}")
        // A URL whose text contains the path of originUrl gives false; any other URL gives the
        // result of openNative. For example, if a native page opens 1500 ms after onCreate, this
        // screen is also finished, since 1500 <= 2000.
        config.setUrlInterceptor { view, url ->
            if (urlEqualTransfer(originUrl(), url)) {
                false
            } else {
                var isok = false
                url?.let {url ->
                    isok = urlService.openNative(url)
                    if (isok) {
                        val currentTime = System.currentTimeMillis()
                        // a native page opened right after start replaces this browser
                        if (currentTime - loadFirstPageTime <= 2000) {
                            config.webView.post {
                                finish()
                                overridePendingTransition(-1, -1)
                            }
                        }
                    }
                }
                isok
            }
        }

        // Switches the failed view into its retry state; the retry action reloads the view's
        // current URL and sets the load state again.
        config.setOnReceivedError {view, errorCode, description, failingUrl ->
            runOnUiThread{
                view?.let { errorView ->
                    bindRetry(errorView) {
                        errorView.loadUrl(errorView.url)
                        bindLoadState(errorView, false, false)
                    }
                    bindLoadState(errorView, false, true)
                }
            }
        }

        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // Above 90 percent the page counts as loaded: the spinner is hidden and the close
                // icon is rechecked, since history may have grown.
                if (newProgress > 90) {
                    refreshCloseButton()
                    findViewById<View>(R.id.loading).visibility = View.GONE
                }
            }
            override fun onReceivedTitle(view: WebView?, title: String?) {
                webPageTitleArrive(title)
            }

            // Not an override; older WebView versions find this method by name to ask for a file.
            fun openFileChooser(uploadMsg: ValueCallback<Uri>, acceptType: String, capture: String) {
                mUploadMessage = uploadMsg
                val i = Intent(Intent.ACTION_GET_CONTENT)
                i.addCategory(Intent.CATEGORY_OPENABLE)
                i.type = "image/*"
                startActivityForResult(Intent.createChooser(i, resources.getString(R.string.widget_suggest_pic_chooser)), FILECHOOSER_RESULTCODE)
            }

            // Returning true means this screen takes charge of calling filePathCallback, which
            // happens in onActivityResultAboveL.
            override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams): Boolean {
                mUploadCallbackAboveL = filePathCallback

                val i = Intent(Intent.ACTION_GET_CONTENT)
                i.addCategory(Intent.CATEGORY_OPENABLE)
                i.type = "image/*"
                startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE)
                return true
            }
        }

        loading.visibility = View.VISIBLE

        // When a page asks for login, the stored callback refreshes the cookie with the new apsid
        // and reloads the current page once login reports back.
        JSSUpportCustom.setLoginAction {
            loginCallback = {
                config.setCookies(".portal.example" to "apsid=${apsid()}")
                webView.loadUrl(webView.url)
            }

            ARouter.getInstance().navigation(UserService::class.java).login(loginCallback)
        }
    }

    protected fun getWebView(): WebView {
        return findViewById<WebView>(R.id.webView)
    }

    protected fun getTitleBar(): TitleBar {
        return findViewById<TitleBar>(R.id.titleBar)
    }

    protected fun setTitle(title: String?) {
        findViewById<TitleBar>(R.id.titleBar).setTitle(title)
    }

    /**
     * Steps back through web history first and leaves the screen only when no history remains.
     */
    override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
            refreshCloseButton()
        } else {
            super.onBackPressed()
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == mUploadMessage && null == mUploadCallbackAboveL) return
            // null when the picker was cancelled or returned no intent.
            val result = if (intent == null || resultCode != Activity.RESULT_OK) null else intent.data

            // The newer callback wins when both are set, so only one of the two is ever completed
            // per result.
            if (mUploadCallbackAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent)
            } else if (mUploadMessage != null) {

                mUploadMessage?.onReceiveValue(result)
                mUploadMessage = null

            }
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun onActivityResultAboveL(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode != FILECHOOSER_RESULTCODE || mUploadCallbackAboveL == null) {
            return
        }

        // Stays empty when the pick is cancelled, so the page still gets an answer and can ask
        // again.
        var results: Array<Uri> = arrayOf()

        if (resultCode == Activity.RESULT_OK) {

            if (intent != null) {

                val clipData = intent.clipData
                if (clipData != null) {
                    val uris = ArrayList<Uri>()
                    var i = 0
                    val itemCount = clipData.itemCount
                    while (i < itemCount) {
                        val item = clipData.getItemAt(i)
                        uris.add(item.uri)
                        i++
                    }
                    results = uris.toTypedArray()
                }
                // A single data URI replaces the clipData list; an intent with three clip items
                // and a data URI delivers one URI.
                val dataString = intent.dataString
                if (dataString != null)
                    results = arrayOf(Uri.parse(dataString))
            }
        }

        // Cleared after delivery, since WebView expects each callback to be answered only once.
        mUploadCallbackAboveL?.onReceiveValue(results)
        mUploadCallbackAboveL = null

    }

    protected open fun webPageTitleArrive(title: String?) {

    }

    protected abstract fun originUrl():String

    protected abstract fun apsid(): String

    internal fun urlEqualTransfer(domain: String?, requestUrl: String?): Boolean {
        if (domain != null && requestUrl != null) {
            val ob = URI.create(domain)
            return requestUrl.contains(ob.path, true)
        }
        return false
    }

    /**
     * The close icon lets the user leave directly, so it is shown only when back would move within
     * web history.
     */
    private fun refreshCloseButton() {
        if (webView.canGoBack()) {
            ivTitleIconSecond.visibility = View.VISIBLE
        } else {
            ivTitleIconSecond.visibility = View.GONE
        }
    }

    /**
     * Request code shared by both chooser paths and checked in onActivityResult.
     */
    private val FILECHOOSER_RESULTCODE = 1
}
