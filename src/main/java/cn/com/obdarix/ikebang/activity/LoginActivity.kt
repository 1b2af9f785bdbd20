/*
 * Hosts the login screen: a ViewPager with login and register fragments, plus QQ, Weibo and WeChat
 * sign-in buttons driven through UMShareAPI. Platform profile data arrives in AuthListener and is
 * passed to LoginViewModel, whose LiveData results are observed in onCreate. A non-null login
 * result finishes the activity. A null login result or an empty bind result opens the bind page
 * with request code 1000, and that page's phone and code come back through onActivityResult for a
 * second login call. All other activity results are forwarded to UMShareAPI so its authorization
 * can complete.
 */
package cn.com.obdarix.ikebang.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.fragment.LoginFragment
import cn.com.obdarix.ikebang.fragment.RegisterFragment
import cn.com.obdarix.ikebang.router.leaf.openBindPage
import cn.com.obdarix.ikebang.support.activity.BaseActivity
import cn.com.obdarix.ikebang.support.activity.bottomFinish
import cn.com.obdarix.ikebang.support.title.TitleBar
import cn.com.obdarix.ikebang.support.toast.IKBToast
import cn.com.obdarix.ikebang.support.utils.isAppInstalled
import cn.com.obdarix.ikebang.support.utils.isClickAllowed
import cn.com.obdarix.ikebang.utils.StoreHelper
import cn.com.obdarix.ikebang.viewmodel.LoginViewModel
import cn.com.obdarix.slidingtablayout.SlidingTabLayout
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

class LoginActivity: BaseActivity(), LoginFragment.LoginNumChangeListener {

    /**
     * Request code for the bind page; it must differ from any code the share SDK uses, because
     * onActivityResult treats every other code as the SDK's.
     */
    private val loginRequestCode = 1000

    val requestCode: Int
        get() = loginRequestCode

    private var fragments: List<Fragment>? = null

    /**
     * Activity-scoped view model, created on first use and kept across configuration changes by
     * ViewModelProviders.
     */
    val viewModel by lazy { ViewModelProviders.of(this)[LoginViewModel::class.java] }

    override fun onNumChanged(phone: String) {
        // Copies the phone typed on the login tab into each RegisterFragment; before onCreate
        // fills fragments, this does nothing.
        fragments?.filterIsInstance<RegisterFragment>()?.forEach { it.setPhone(phone) }
    }

    /**
     * Pages come straight from the given list, so its order (login, then register) must match the
     * titles in getPageTitle.
     */
    class MyAdapter(fm: FragmentManager, private val fragments: List<Fragment>) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return this.fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            val titles = arrayOf("登录", "注册")
            return titles[position]
        }
    }

    // Gender text from the login platform: 1 for male, 2 for female, 0 otherwise
    fun genderToCode(gender: String?) = when (gender) {
        "男" -> 1
        "女" -> 2
        else -> 0
    }

    /**
     * Receives profile data from getPlatformInfo; the map keys differ per platform, so each branch
     * picks its own id fields, and any missing key is passed on as null.
     */
    private inner class AuthListener : UMAuthListener {
        override fun onCancel(media: SHARE_MEDIA?, action: Int) {}

        override fun onComplete(media: SHARE_MEDIA?, action: Int, map: MutableMap<String, String>?) {
            media?.let {
                when(it) {
                    SHARE_MEDIA.WEIXIN ->viewModel.loginWithWeixin(
                        map?.get("openid"), map?.get("accessToken"), map?.get("uid"), map?.get("name"), map?.get("iconurl"), genderToCode(map?.get("gender")))
                    SHARE_MEDIA.QQ -> viewModel.loginWithQQ(
                        map?.get("uid"), map?.get("accessToken"), map?.get("unionid"), map?.get("name"), map?.get("iconurl"), genderToCode(map?.get("gender")))
                    SHARE_MEDIA.SINA -> viewModel.loginWithWeibo(
                        map?.get("uid"), map?.get("accessToken"), map?.get("name"), map?.get("iconurl"), genderToCode(map?.get("gender")))
                    else -> {}
                }
            }
            // This runs after every completion, including platforms that no branch handles, and
            // clears the stored authorization for that platform.
            UMShareAPI.get(this@LoginActivity).deleteOauth(this@LoginActivity, media, null)
        }

        override fun onError(media: SHARE_MEDIA?, action: Int, throwable: Throwable?) {
            // Only errors that carry a message are shown; any others are dropped silently.
            throwable?.message?.let { IKBToast.show(this@LoginActivity, it) }
        }

        override fun onStart(media: SHARE_MEDIA?) {}
    }

    private val authListener by lazy { AuthListener() }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == loginRequestCode) { //绑定手机页面
            if (resultCode == Activity.RESULT_OK) {
                val phone = data?.getStringExtra("phone") ?: ""
                val code = data?.getStringExtra("code") ?: ""
                viewModel.loginWithThirdPlatCode(phone, code)
            }
        } else {
            // Any other code is handed to the share SDK, which needs it to finish the platform
            // authorization.
            UMShareAPI.get(application).onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_login)

        // LoginFragment gets this activity as its listener, so onNumChanged is called as the phone
        // number changes.
        fragments = listOf<Fragment>(LoginFragment.
            newInstance().setNumChangeListener(this), RegisterFragment.newInstance())

        findViewById<ConstraintLayout>(R.id.rootLayout).background = AppCompatResources.getDrawable(this, R.drawable.bg_login_new)
        findViewById<TitleBar>(R.id.titleBar).setLeftIconClickListener {
            bottomFinish()
        }
        findViewById<ViewPager>(R.id.viewPager)?.adapter =
            MyAdapter(
                this.supportFragmentManager,
                fragments!!
            )
        findViewById<SlidingTabLayout>(R.id.slidingTabLayout).setViewPager(findViewById<ViewPager>(R.id.viewPager))

        // QQ and WeChat taps do nothing unless their client app is installed, while the Weibo tap
        // is gated only by isClickAllowed.
        findViewById<ImageView>(R.id.ivQQ).setOnClickListener { if (!isAppInstalled(this@LoginActivity, "com.tencent.mobileqq")) return@setOnClickListener
            UMShareAPI.get(this@LoginActivity.application).getPlatformInfo(this, SHARE_MEDIA.QQ, authListener)
        }
        findViewById<ImageView>(R.id.ivSina).setOnClickListener { if (!isClickAllowed()) return@setOnClickListener
            UMShareAPI.get(this@LoginActivity.application).getPlatformInfo(this, SHARE_MEDIA.SINA, authListener)
        }
        findViewById<ImageView>(R.id.ivWeChat).setOnClickListener { if (!isAppInstalled(this@LoginActivity, "com.tencent.mm")) return@setOnClickListener
            UMShareAPI.get(this@LoginActivity.application).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener) }

        // A null or empty bind result sends the user to bind a phone; otherwise the value is
        // stored as the login phone and login is retried without arguments.
        viewModel.getBindResult().observe(this, object : Observer<String?> {
            override fun onChanged(t: String?) {
                if (t == null || t.isEmpty()) {
                    openBindPage(this@LoginActivity, requestCode)
                    return
                }

                StoreHelper.saveLoginPhoneKey(t)

                viewModel.loginWithThirdPlatCode()
            }
        })

        // A null login result also leads to the bind page, whose result comes back to
        // onActivityResult under requestCode.
        viewModel.getLoginResult().observe(this, Observer {
            if (it != null) {
                IKBToast.show(this, getString(R.string.login_success))
                finish()
            } else {
                openBindPage(this@LoginActivity, requestCode)
            }
        })

        viewModel.getErrorMessage().observe(this, Observer {
            // Any error value is shown as-is via toString, so a null value appears as the text
            // null.
            IKBToast.show(this, it.toString())
        })

    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the UMShareAPI instance obtained for this activity.
        UMShareAPI.get(this).release()
    }
}
