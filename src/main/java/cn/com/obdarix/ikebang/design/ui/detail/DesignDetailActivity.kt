/*
 * Loads a design page into the inherited web view from the routed url extra, and supplies the
 * logged-in user's apsid from the user service.
 */
package cn.com.obdarix.ikebang.design.ui.detail

import android.os.Bundle
import cn.com.obdarix.ikebang.router.service.UserService
import cn.com.obdarix.ikebang.widget.browser.BrowserActivityBase
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter

class DesignDetailActivity : BrowserActivityBase() {

    @JvmField @Autowired var url: String? = null

    override fun originUrl() = url

    override fun apsid() = ARouter.getInstance().navigation(UserService::class.java).apsid()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection fills url from the route extras, so it must run before the load below or
        // nothing is loaded.
        ARouter.getInstance().inject(this)
        url?.let { webView.loadUrl(it) }
    }

}
