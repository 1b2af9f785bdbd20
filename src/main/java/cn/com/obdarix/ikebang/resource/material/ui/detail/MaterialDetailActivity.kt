/*
 * ARouter destination "/material/detail", a browser screen for one material page. ARouter fills
 * url from the "url" extra, and apsid is read from the routed UserService.
 */
package cn.com.obdarix.ikebang.resource.material.ui.detail

import android.os.Bundle

import cn.com.obdarix.ikebang.router.service.UserService
import cn.com.obdarix.ikebang.widget.browser.BrowserBaseActivity

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/material/detail")
class MaterialDetailActivity : BrowserBaseActivity() {

    @JvmField
    @Autowired(name = "url")
    var url: String? = null

    override fun apsid(): String {
        return ARouter.getInstance().navigation(UserService::class.java).apsid()
    }

    /**
     * Returns null until injection in onCreate has run.
     */
    override fun originUrl(): String? {
        return url
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before the load, or url is still null and nothing is loaded. A
        // route without the extra leaves webView unloaded here.
        ARouter.getInstance().inject(this)
        url?.let { webView.loadUrl(it) }
    }
}
