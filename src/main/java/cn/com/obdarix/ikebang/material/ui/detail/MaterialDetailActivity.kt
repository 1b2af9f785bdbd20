/*
 * Shows a page in the browser screen it inherits. ARouter injects the url extra, onCreate loads
 * it, and the apsid and originUrl hooks are answered from UserService and that url.
 */
package cn.com.obdarix.ikebang.material.ui.detail

import android.os.Bundle
import cn.com.obdarix.ikebang.router.service.UserService
import cn.com.obdarix.ikebang.widget.browser.BrowserActivityBase
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Material detail display
 *
 * @Param [url]
 */
class MaterialDetailActivity : BrowserActivityBase() {

    @JvmField var url: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before the load below, or url is still null and nothing loads.
        ARouter.getInstance().inject(this)

        url?.let {
            webView.loadUrl(it)
        }
    }

    override fun apsid(): String = ARouter.getInstance().navigation(UserService::class.java).apsid()

    override fun originUrl(): String? = url

}
