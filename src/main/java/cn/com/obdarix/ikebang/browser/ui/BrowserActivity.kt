/*
 * Web page screen reached through the router path /browser/browser, which receives url,
 * customTitle and hasShare as injected extras and loads url into the inherited webView. When the
 * page title arrives, it hides the share button unless the page may be shared, then sets the title
 * bar text. The apsid value comes from the router-provided UserService.
 */
package cn.com.obdarix.ikebang.browser.ui

import android.net.Uri
import android.os.Bundle

import cn.com.obdarix.ikebang.router.service.UserService
import cn.com.obdarix.ikebang.widget.browser.BrowserBaseActivity

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * 浏览器Activity
 */
@Route(path = "/browser/browser")
class BrowserActivity : BrowserBaseActivity() {

    @Autowired
    @JvmField
    var url: String? = null

    @Autowired
    @JvmField
    var customTitle: String? = null

    @Autowired
    @JvmField
    var hasShare = false    // 右上角分享菜单按钮

    override fun apsid(): String = ARouter.getInstance().navigation(UserService::class.java).apsid()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The three injected fields keep their declared defaults until this call, so loading the
        // url has to come after it; a null url loads nothing.
        ARouter.getInstance().inject(this)
        url?.let { webView.loadUrl(it) }
    }

    override fun originUrl(): String? = url

    /**
     * Sharing needs all three: the url host is one of the two site hosts, the url is not an exact
     * match in the list below, and hasShare is true. For example, a null or empty url gives a null
     * host and so false, while "/about/faq?t=1" is not in the list and stays shareable.
     */
    override fun webPageTitleArrive(pageTitle: String?) {
        // 反馈相关页面不允许分享，这里写死
        val noShareUrl = listOf(
                "http://m.portal.example" + "/user" + "/feedback",
                "http://m.portal.example" + "/about" + "/faq?t=2&id=5",
                "http://m.portal.example" + "/about" + "/faq"
        )

        // 只有站内页面且允许分享时才保留分享按钮
        val shareable = when (if (url.isNullOrEmpty()) null else Uri.parse(url).host ?: "") {
            "www.portal.example", "m.portal.example" -> url!! !in noShareUrl && hasShare
            else -> false
        }
        // Setting the icon to 0 and installing an empty listener hides the button and stops taps
        // on it.
        if (!shareable) {
            titleBar.rightIcon = 0
            titleBar.setRightIconClickListener { }
        }

        // A non-null customTitle always wins; otherwise the page title is used, with null shown as
        // an empty title.
        when (customTitle) {
            null -> when (pageTitle) {
                null -> setTitle("")
                else -> setTitle(pageTitle)
            }
            else -> setTitle(customTitle!!)
        }
    }

}
