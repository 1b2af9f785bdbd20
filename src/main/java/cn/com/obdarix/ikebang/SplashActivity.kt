/*
 * Shows a launch image sized to the screen. Once the agreement is confirmed, it either shows a
 * network ad with a skip countdown or moves on quickly to the guide or the main screen. A Handler
 * drives the countdown: updateCountdown shows the value, decrements it and posts message 1 a
 * second later, and the callback keeps ticking until the value drops below zero, then navigates.
 * Setting countdownSeconds to 0 before one updateCountdown call shortens the wait to about one
 * second. navigateToNextScreen clears pending ticks before it opens the next screen.
 */
package cn.com.obdarix.ikebang

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import cn.com.obdarix.ikebang.fragment.AgreementConfirmDialogFragment
import cn.com.obdarix.ikebang.netlib.IKeBangNetwork
import cn.com.obdarix.ikebang.netlib.rx.IKBSingleObserver
import cn.com.obdarix.ikebang.resource.material.data.model.AdDataModel
import cn.com.obdarix.ikebang.resource.material.data.remote.PrepareApi
import cn.com.obdarix.ikebang.support.Otherwise
import cn.com.obdarix.ikebang.support.WithData
import cn.com.obdarix.ikebang.support.activity.BaseActivity
import cn.com.obdarix.ikebang.support.safeKeyStore.SafeKeyStore
import cn.com.obdarix.ikebang.support.utils.ImageUtils
import cn.com.obdarix.ikebang.support.utils.getNotchHeight
import cn.com.obdarix.ikebang.support.utils.hasNotch
import cn.com.obdarix.ikebang.support.utils.isNotchDisplayDisabled
import cn.com.obdarix.ikebang.utils.StoreHelper
import cn.com.obdarix.ikebang.utils.startMainActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.jetbrains.anko.startActivity

class SplashActivity : BaseActivity() {
    /**
     * Starting from 2, one updateCountdown call shows 2, 1 and 0 a second apart and navigates
     * about three seconds after the first call.
     */
    var countdownSeconds = 2
    private val handler = Handler(Handler.Callback {
        if (countdownSeconds < 0) {
            navigateToNextScreen()
            // Navigation has already happened on this path, so no further tick is posted.
            return@Callback false
        }
        updateCountdown()
        true
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        this.window.addFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_splash)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // A view intent's data string is kept in StoreHelper so MainActivity can open it on
        // resume.
        if (Intent.ACTION_VIEW == intent.action) {
            StoreHelper.cachedString = intent.dataString
        }
        findViewById<TextView>(R.id.tvSkipButton).setOnClickListener {
            navigateToNextScreen()
        }

        //启动类图片适配
        val scaleByHeight = if(resources.displayMetrics.heightPixels > 1920) { WithData(R.drawable.bg_launch_iphone_x) } else Otherwise
        val displayHeight = when(scaleByHeight) {
            is WithData<*> -> scaleByHeight.value as Int
            else -> R.drawable.bg_launch_picture
        }
        val bitmap = BitmapFactory.decodeResource(resources, displayHeight)
        ImageUtils.fitBitmapToWidth(bitmap, findViewById(R.id.splashImage))
        // No countdown starts until the agreement is confirmed, so the screen stays until the
        // dialog is answered.
        if (!StoreHelper.isAgreementConfirmed()) {
            showAgreementConfirm()
        } else {
            showSplash()
        }
    }

    private fun adjustNotchMargin() {
        //补偿刘海偏移量
        if (hasNotch(this) && !isNotchDisplayDisabled(this)) {
            findViewById<RelativeLayout>(R.id.rootLayout).run {
                val lp = layoutParams
                (lp as ViewGroup.MarginLayoutParams).topMargin = getNotchHeight(this@SplashActivity)
            }
        }
    }

    private fun showAgreementConfirm() {
        val dialog = AgreementConfirmDialogFragment()
        dialog.showAgreementDialog(supportFragmentManager, "AgreementConfirmDialogFragment") {
            if (it) {
                showSplash()
            } else {
                // On refusal the countdown never starts, and only a broadcast with this action is
                // sent.
                sendLaunchBroadcast()
            }
        }
    }

    private fun sendLaunchBroadcast() {
        val intent = Intent("cn.com.obdarix.ikebang.support.activity.BaseActivity")
        sendBroadcast(intent)
    }

    private fun showSplash() {
        // first_use is stored as true only by the guide's last page, so only returning users wait
        // for the ad. A missing or false flag shortens the countdown and leads to the guide.
        if (SafeKeyStore.get("first_use") != null) {
            if (SafeKeyStore.get("first_use") as Boolean) {
                findViewById<ImageView>(R.id.splashImage).postDelayed({ getNetImage() }, 1000)
            } else {
                countdownSeconds = 0
                updateCountdown()
            }
        } else {
            countdownSeconds = 0
            updateCountdown()
        }

        // This runs in every branch, including the ad path whose fetch is still delayed.
        adjustNotchMargin()
    }

    private fun getNetImage() {
        val api = IKeBangNetwork.createService(PrepareApi::class.java)
        api.getAdverts("anstartad")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : IKBSingleObserver<List<AdDataModel>>() {

                override fun onSuccess(data: List<AdDataModel>) {
                    // An empty ad list or a failed request shortens the countdown to one tick, so
                    // the screen moves on after about a second.
                    if (data.isNotEmpty()) {
                        ImageUtils.getImageFromNetwork(this@SplashActivity, data[0].pic, findViewById(R.id.splashImage))
                        //开始计时
                        updateCountdown()
                        findViewById<TextView>(R.id.tvSkipButton).visibility = View.VISIBLE
                        // Tapping the ad works only once, because the view is disabled and the
                        // listener replaced. Only a non-empty link cancels the countdown and
                        // leaves through MainActivity with that link.
                        findViewById<ImageView>(R.id.splashImage).setOnClickListener {
                            //防止双击
                            it.isEnabled = false
                            //打开广告链接
                            if (data[0].links.isNotEmpty()) {
                                startMainActivity(it.context, url = data[0].links)
                                handler.removeMessages(1)
                                finish()
                            }
                            findViewById<ImageView>(R.id.splashImage).setOnClickListener { }
                        }
                    } else {
                        countdownSeconds = 0
                        updateCountdown()
                    }
                }

                override fun onFailure(code: Int, message: String) {
                    countdownSeconds = 0
                    updateCountdown()
                }
            })
    }

    private fun navigateToNextScreen() {
        // Cancelling pending ticks stops the handler from navigating a second time after the skip
        // button or an ad tap.
        handler.removeMessages(1)
        if(SafeKeyStore.get("first_use") != null) {
            when((SafeKeyStore.get("first_use") as Boolean)) {
                true -> startMainActivity(this)
                else -> startActivity<GuideActivity>()
            }
        } else {
            startActivity<GuideActivity>()
        }
        finish()
    }

    fun updateCountdown() {
        findViewById<TextView>(R.id.tvSkipButton).text = getString(R.string.countdown_skip, countdownSeconds)
        countdownSeconds--
        handler.sendEmptyMessageDelayed(1, 1000)
    }

}
