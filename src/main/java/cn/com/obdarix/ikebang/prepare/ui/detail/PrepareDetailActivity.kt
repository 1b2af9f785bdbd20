/*
 * Shows a routed web page in the shared browser screen. The router injects url after the base
 * onCreate, and the page is loaded once. On every later resume, the session cookie is added again
 * from UserService and the page reloads.
 */
package cn.com.obdarix.ikebang.prepare.ui.detail

import android.os.Bundle
import cn.com.obdarix.ikebang.data.model.LoginUserModel
import cn.com.obdarix.ikebang.router.service.UserService
import cn.com.obdarix.ikebang.utils.StoreHelper
import cn.com.obdarix.ikebang.widget.browser.BrowserBaseActivity
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/prepare/detail")
class PrepareDetailActivity: BrowserBaseActivity() {

    @Autowired
    @JvmField
    var url: String? = null
    
    /**
     * Stays false through the first onResume, which follows the load in onCreate, so only
     * returning from another screen triggers the reload.
     */
    private var hasResumed : Boolean = false

    private fun isVipUser() : Boolean {
        // False when no login value is held or when it is not a LoginUserModel; only userType 1
        // counts.
        return (StoreHelper.instance.loginLiveData.value as? LoginUserModel)?.userType == 1
    }

    override fun originUrl() : String? {
        return  url
    }

    override fun apsid(): String {
        return ARouter.getInstance().navigation(UserService::class.java).apsid()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)

        url?.let {
            webView.loadUrl(it)
        }
        if (!isVipUser()) {
            titleBarView?.title = "学习资源"
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-send the session cookie when coming back, then refresh the page
        if (hasResumed) {
            config?.addCookies(Pair(".portal.example", "apsid=${this.apsid()}"))
            webView.reload()
        }
        hasResumed = true
    }

}
