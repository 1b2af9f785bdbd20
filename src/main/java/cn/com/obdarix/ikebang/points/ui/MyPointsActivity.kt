/*
 * Shows the user's points page in the shared browser screen, using an address built from the
 * logged-in user's id. A title-bar action opens the points history.
 */
package cn.com.obdarix.ikebang.points.ui

import android.os.Bundle
import cn.com.obdarix.ikebang.router.leaf.openPointsDetail
import cn.com.obdarix.ikebang.router.service.UserService
import cn.com.obdarix.ikebang.utils.StoreHelper
import cn.com.obdarix.ikebang.widget.browser.BrowserBaseActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/user/my_points")
class MyPointsActivity: BrowserBaseActivity() {

    /**
     * Kept as a field so that originUrl returns the same address that was loaded.
     */
    private var url = ""

    /**
     * The session id comes from the UserService that ARouter resolves.
     */
    override fun apsid(): String {
        return ARouter.getInstance().navigation(UserService::class.java).apsid()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no login value, model is null and the path contains the text "null" in place of a
        // uid.
        val model = StoreHelper.loginLiveData.value
        url = "https://m.points.example/u/${model?.uid}/credit"
        webView.loadUrl(url)
        titleBar.apply {
            setTitle("我的积分")
            rightText = "积分明细"
            setRightTextClickListener {
                openPointsDetail()
            }
            // Zero clears the right icon, and the empty listener below gives it no action.
            rightIcon = 0
            setRightIconClickListener {
            }
        }

    }

    override fun originUrl(): String {
        return url
    }
}
