/*
 * Opens a design in the shared browser screen. After the base onCreate, the router injects url,
 * which is loaded if present, and apsid is taken from UserService.
 */
package cn.com.obdarix.ikebang.resource.design.ui.detail

import android.os.Bundle
import cn.com.obdarix.ikebang.router.service.UserService
import cn.com.obdarix.ikebang.widget.browser.BrowserBaseActivity
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/design/detail")
class DesignDetailActivity: BrowserBaseActivity() {
    @Autowired
    @JvmField
    var url: String? = null
    override fun originUrl(): String?  = url

    override fun apsid(): String {
        return ARouter.getInstance().navigation(UserService::class.java).apsid()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before url is read; when no url arrives, nothing is loaded.
        ARouter.getInstance().inject(this)
        url?.let {
            webView.loadUrl(it)
        }
    }
}
