/*
 * A base activity that hosts a WebView under a title bar. Subclasses supply the apsid cookie value
 * and an origin URL. onCreate wires the pieces together: it loads the layout, adds the cookie, and
 * routes URLs to native screens through UrlService. It also sets up error retry, progress and
 * title callbacks, an image picker, and a login hook. A picker request stores its WebView callback
 * in a field. onActivityResult later delivers the chosen Uris to that callback and clears it.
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
import cn.com.obdarix.ikebang.support.activity.BaseActivity
import cn.com.obdarix.ikebang.support.jssupport.IKBWebViewConfig
import cn.com.obdarix.ikebang.support.jssupport.JSSUpportCustom
import cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadandretry.setLoadingState
import cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadandretry.setOnRetry
import cn.com.obdarix.ikebang.support.title.TitleBar
import cn.com.obdarix.ikebang.support.toast.IKBToast
import cn.com.obdarix.ikebang.support.utils.NetUtils
import cn.com.obdarix.ikebang.widget.R
import com.alibaba.android.arouter.launcher.ARouter
import java.net.URI

abstract class BrowserBaseActivity: BaseActivity() {

    private var mUploadMessage: ValueCallback<Uri>? = null //表单的数据信息
    /**
     * Multi-Uri callback set by onShowFileChooser. It is delivered and then nulled in
     * onActivityResultAboveL.
     */
    private var mUploadCallbackAboveL: ValueCallback<Array<Uri>>? = null
    /**
     * Request code shared by both picker paths. Results with any other code are ignored.
     */
    private val FILECHOOSER_RESULTCODE = 1
    internal val urlService: UrlService by lazy { ARouter.getInstance().navigation(UrlService::class.java) }
    /**
     * Assigned only after its listeners are installed in onCreate. The login hook reads it to add
     * the cookie again.
     */
    var config: IKBWebViewConfig? = null
    protected abstract fun apsid(): String
    protected var titleBarView: TitleBar? = null
    /**
     * Replaced on each JS login call and passed to UserService.login.
     */
    private lateinit var loginCallback: () -> Unit
    /**
     * Set in onCreate. The URL override listener measures its 2000 ms close window from this time.
     */
    internal var loadFirstPageTime: Long = 0
    private lateinit var ivTitleIconSecond : ImageView
    protected abstract fun originUrl(): String?

    protected open fun webPageTitleArrive(title: String?) {}

    /**
     * The result is an empty array on cancel. Items from clipData come first, but a non-null
     * dataString overwrites them with a single Uri.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun onActivityResultAboveL(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode != FILECHOOSER_RESULTCODE || mUploadCallbackAboveL == null) {
            return
        }
        var results: Array<Uri> = arrayOf()
        if (resultCode == Activity.RESULT_OK) {
            intent?.let {intent1 ->
                val clipData = intent1.clipData
                clipData?.let {
                    val uris = ArrayList<Uri>()
                    (0 until clipData.itemCount)
                            .map { clipData.getItemAt(it).uri }
                            .forEach { uris.add(it) }
                    results = uris.toTypedArray()
                }

                val dataString = intent1.dataString
                dataString?.let {
                    results = arrayOf(Uri.parse(it))
                }
            }
        }
        mUploadCallbackAboveL?.onReceiveValue(results)
        // Cleared after delivery so the next onShowFileChooser call starts fresh.
        mUploadCallbackAboveL = null
        return
    }

    /**
     * The multi-Uri callback takes precedence. Otherwise the single-Uri callback gets intent.data,
     * or null when the picker was cancelled.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (mUploadMessage == null && mUploadCallbackAboveL == null) return
            var result: Uri? = null
            if (intent != null && resultCode == Activity.RESULT_OK) {
                result = intent.data
            }
            if (mUploadCallbackAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent)
            } else if (mUploadMessage != null) {
                mUploadMessage?.onReceiveValue(result)
                mUploadMessage = null
            }
        }
    }

    /**
     * Back steps through the web history before closing the activity.
     */
    override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
            refreshCloseButton()
        } else {
            super.onBackPressed()
        }
    }

    internal fun urlEqualTransfer(source: String?, target: String?): Boolean {
        if (source != null && target != null) {
            val trimmedSourcePath = URI.create(source).path
            return target.contains(trimmedSourcePath, true)
        }

        return false
    }

    /**
     * Looked up on every access, so it only works after setContentView in onCreate.
     */
    protected val titleBar: TitleBar
        get() : TitleBar = findViewById(R.id.titleBar)

    protected val webView: WebView
        get() : WebView = findViewById(R.id.webView)

    /**
     * The second title icon is shown only while the WebView has pages to go back to.
     */
    private fun refreshCloseButton() {
        ivTitleIconSecond.visibility = if (webView.canGoBack()) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.widget_activity_browser)
        // Downloads are handed to an external ACTION_VIEW activity.
        webView.setDownloadListener{ url, _, _, _, _ ->
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
        loadFirstPageTime = System.currentTimeMillis()
        titleBarView = titleBar
        titleBar.apply {
            title = this@BrowserBaseActivity.title.toString()
            setLeftIconClickListener { onBackPressed() }
            setLeftSecondIconClickListener { finish() }
            // Asks the page to run its own share function, posted to the WebView's queue.
            setRightIconClickListener {
                webView.post {
                    webView.loadUrl("javascript:window.getAppShareData()")
                }
            }
            ivTitleIconSecond = findViewById(R.id.ivTitleIconSecond)
        }

        // finish() does not return from onCreate, so the setup below still runs.
        if (!NetUtils(applicationContext).isNetworkAvailable()) {
            IKBToast.show(this, getString(R.string.resource_component_no_network))
            finish()
        }

        refreshCloseButton()

        val config = IKBWebViewConfig(webView)
        // Hand the apsid to the web pages as a cookie
        val apsidCookie = "apsid=${apsid()}"
        config.addCookies(Pair(".webapp.example", apsidCookie))

        // URLs whose path matches originUrl stay in the WebView and return false. Any other URL is
        // passed to openNative, and its result is returned.
        config.setUrlOverrideListener { view, url ->
            if (!urlEqualTransfer(originUrl(), url))
                url?.let {
                val goNative = urlService.openNative(it)
                if (goNative) {
                    // Close the browser when its first page is sent to a native screen right away
                    if (System.currentTimeMillis() - loadFirstPageTime <= 2000) {
                        config.getWebView().post {
                            finish()
                            overridePendingTransition(-1, -1)
                        }
                    }
                }
                goNative
            } ?: false
            else false
        }

        // Switches to the UI thread, shows the retry state, and reloads the WebView's current URL
        // on retry.
        config.setReceivedErrorListener { view, _, _, _ ->
            runOnUiThread {
                view?.let {
                    it.setOnRetry {
                        view.loadUrl(view.url)
                        view.setLoadingState(false, false)
                    }
                    it.setLoadingState(false, true)
                }
            }
        }

        this.config = config

        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // Above 90, such as at 91 or 100, the loading view is hidden and the close button
                // is refreshed.
                if (newProgress > 90) {
                    refreshCloseButton()
                    findViewById<View>(R.id.loading).visibility = View.GONE
                }
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                webPageTitleArrive(title)
            }

            // File chooser callback outside the public WebChromeClient API
            override fun openFileChooser(uploadMsg: ValueCallback<Uri>, acceptType: String, capture: String) {
                // Single-Uri callback, answered through the else branch of onActivityResult.
                mUploadMessage = uploadMsg
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.type = "image/*"
                startActivityForResult(Intent.createChooser(intent, resources.getString(R.string.widget_suggest_pic_chooser)), FILECHOOSER_RESULTCODE)
            }

            // Returning true tells the WebView that filePathCallback will be answered later, in
            // onActivityResultAboveL. fileChooserParams is not read, so only images are offered.
            override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: WebChromeClient.FileChooserParams): Boolean {
                mUploadCallbackAboveL = filePathCallback
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.type = "image/*"
                startActivityForResult(Intent.createChooser(intent, "File Browser"), FILECHOOSER_RESULTCODE)
                return true
            }
        }
        // Stays visible until progress passes 90.
        findViewById<View>(R.id.loading).visibility = View.VISIBLE

        // The web login hook. After UserService login completes, the callback adds the apsid
        // cookie again and reloads the current page.
        JSSUpportCustom.login = {
            loginCallback =  {
                val config = this.config
                if (config != null) {
                    config.addCookies(Pair(".webapp.example", "apsid=${apsid()}"))
                }
                webView.loadUrl(webView.url)
            }
            ARouter.getInstance().navigation(UserService::class.java).login(callback = loginCallback)
        }
    }

    /**
     * Overwrites the title bar text, which onCreate first sets from the activity title.
     */
    protected fun setTitle(title: String) {
        titleBar.title = title
    }

}
