/*
 * Hosts the app's three top-level fragments in a tab-bound pager and does the start-up work around
 * it: it opens an ad link passed in extras, runs an update check and loads score rules once into
 * StoreHelper. Every resume re-checks the stored login. A user with type 0 is sent to role
 * selection. Otherwise a link cached by SplashActivity is opened once, or, when none is cached,
 * bonus points are fetched and may show a dialog. New intents carrying a message jump to the first
 * tab and alert it, unless the message repeats the previous one.
 */
package cn.com.obdarix.ikebang

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import cn.com.obdarix.ikebang.activity.SelectRoleActivity
import cn.com.obdarix.ikebang.data.model.BonusPointsInfo
import cn.com.obdarix.ikebang.data.model.ScoreRule
import cn.com.obdarix.ikebang.fragment.BonusPointsDialogFragment
import cn.com.obdarix.ikebang.inject.AppInject
import cn.com.obdarix.ikebang.netlib.rx.IKBSingleObserver
import cn.com.obdarix.ikebang.points.inject.Inject
import cn.com.obdarix.ikebang.router.leaf.getLessonPrepareFragment
import cn.com.obdarix.ikebang.router.leaf.getMyFragment
import cn.com.obdarix.ikebang.router.leaf.getSearchFragment
import cn.com.obdarix.ikebang.router.service.UrlService
import cn.com.obdarix.ikebang.support.activity.BaseActivity
import cn.com.obdarix.ikebang.support.activity.messageAlert
import cn.com.obdarix.ikebang.utils.StoreHelper
import cn.com.obdarix.ikebang.utils.checkUpdate
import cn.com.obdarix.ikebang.utils.onUpdatePermissionResult
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.umeng.analytics.MobclickAgent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.DecimalFormat
import org.jetbrains.anko.startActivity

class MainActivity : BaseActivity() {

    /**
     * This is looked up by router path once, when the activity is constructed, and both the ad
     * link in onCreate and cached links on resume go through it.
     */
    private val urlService = ARouter.getInstance().build("/router/service/urlTransfer").navigation() as UrlService

    class Adapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        /**
         * These are created once per adapter, and getItem casts each one to a non-null Fragment,
         * so these factories must not return null.
         */
        private val fragments: Array<Fragment?> = arrayOf(
            getLessonPrepareFragment(),
            getSearchFragment(),
            getMyFragment()
        )

        override fun getItem(position: Int): Fragment = fragments[position] as Fragment

        override fun getCount(): Int = fragments.size
    }

    /**
     * This starts empty, so the first non-empty message never counts as a repeat.
     */
    private var lastMessage: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val decimalFormat = DecimalFormat(",###,###")
        val num = 123123123123
        println("------ ${decimalFormat.format(num)}")
        intent.extras?.let {
            it.getString("advertise_url")?.let { url ->
                urlService.open(url)
            }
        }
        setContentView(R.layout.activity_main)

        checkUpdate(this)

        val pager = findViewById<ViewPager>(R.id.viewPager)
        pager.adapter = Adapter(supportFragmentManager)

        val layout = findViewById<TabLayout>(R.id.tabLayout)
        bindPagerAndTabs(pager, layout)

        // With three pages, a limit of 3 keeps every fragment alive while switching tabs.
        pager.offscreenPageLimit = 3

        // Score rules are cached in StoreHelper, so they are requested only while that cache is
        // null, and a failed request leaves it null for the next onCreate.
        if(StoreHelper.scoreRules == null) {
            requestScoreRule()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            val message = intent.getStringExtra("message")
            // replaceLastMessage runs only for non-empty messages and records each one, so the
            // sequence "A", "A", "B", "A" alerts the first, third and fourth.
            if (!message.isNullOrEmpty() && !replaceLastMessage(message)) {
                //跳转到首页
                findViewById<ViewPager>(R.id.viewPager).setCurrentItem(0, false)
                messageAlert(message)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        routeByUserState()
    }

    private fun routeByUserState() {
        // Nothing happens while no login value is present.
        StoreHelper.loginLiveData.value?.let {
            if (it.userType == 0) {
                // 跳转到角色选择页面
                startActivity<SelectRoleActivity>()
            } else {
                // The cached link is cleared after opening, so the next resume falls through to
                // the bonus points request instead.
                StoreHelper.cachedString?.let {
                    urlService.openNative(it)
                    StoreHelper.cachedString = null
                } ?: run {
                    requestBonusPoints()
                }
            }
        }
    }

    private fun requestBonusPoints() {
        AppInject.dataSource.bonusPoints
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : IKBSingleObserver<BonusPointsInfo>() {
                override fun onSuccess(data: BonusPointsInfo) {
                    // Failures are ignored, and a dialog appears only when the response sets
                    // showPop.
                    if (data.showPop) {
                        val dialog = BonusPointsDialogFragment()
                        dialog.showBonusPointsDialog(supportFragmentManager, "AgreementConfirmDialogFragment", data)
                    }
                }

                override fun onFailure(code: Int, message: String) {
                }
            })
    }

    private fun requestScoreRule() {
        Inject.pointsDataSource.loadRules()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : IKBSingleObserver<List<ScoreRule>>() {
                override fun onSuccess(ruleList: List<ScoreRule>) {
                    StoreHelper.scoreRules = ruleList.toMutableList()
                }

                override fun onFailure(code: Int, message: String) {
                }
            })
    }

    /**
     * 避免与上一次相同的消息重复弹出
     *
     * @param message 消息内容
     *
     * return
     * 如果和上一次的内容相同，则返回true，否则返回false
     */
    private fun replaceLastMessage(message: String): Boolean {
        val temp = lastMessage
        lastMessage = message

        return message == temp
    }

    private fun bindPagerAndTabs(pager: ViewPager, layout: TabLayout) {
        // Pager swipes select the matching tab, and the tab listener below moves the pager on
        // taps. Because this pager listener selects tabs itself, onTabSelected also runs after
        // swipes, and setting the same current item again then changes nothing.
        pager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(layout))

        layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                MobclickAgent.onEvent(pager.context, "test_event_id")
                tab?.let {
                    findViewById<ViewPager>(R.id.viewPager).setCurrentItem(it.position, true)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the permission result to the update helper that checkUpdate in onCreate works
        // with.
        onUpdatePermissionResult(this, requestCode, grantResults)
    }
}
