/*
 * Backs a settings screen whose state the view reads through the getters as LiveData. On
 * construction it reads the login state and starts an update check. The cache size is measured on
 * an IO thread, and clearing the cache measures it again. The remaining actions open other
 * screens, and textLink builds a two-link agreement line for a TextView.
 */
package cn.com.obdarix.ikebang.viewmodel

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import cn.com.obdarix.ikebang.activity.AboutActivity
import cn.com.obdarix.ikebang.activity.LoginActivity
import cn.com.obdarix.ikebang.data.model.UpdateModel
import cn.com.obdarix.ikebang.inject.AppInject
import cn.com.obdarix.ikebang.netlib.rx.IKBSingleObserver
import cn.com.obdarix.ikebang.router.leaf.getUserService
import cn.com.obdarix.ikebang.router.leaf.openAccountSecurity
import cn.com.obdarix.ikebang.router.leaf.openBrowser
import cn.com.obdarix.ikebang.router.service.UserService
import cn.com.obdarix.ikebang.support.mvvm.bindingadapter.imageview.clearImageCache
import cn.com.obdarix.ikebang.support.mvvm.bindingadapter.imageview.imageCacheSize
import cn.com.obdarix.ikebang.support.toast.IKBToast

import com.orhanobut.logger.Logger

import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.Callable

import org.jetbrains.anko.startActivity

class SettingViewModel : ViewModel() {

    /**
     * Starts as the inverse of isLogin(), so it is true when no user is logged in; logout also
     * sets it to true.
     */
    private val showLogout = MutableLiveData<Boolean>()
    private val tip = MutableLiveData<String>()
    private val cacheSize = MutableLiveData<String>()
    private val updateAvailable = MutableLiveData<Boolean>()

    private var userService : UserService = getUserService()

    init {

        showLogout.setValue(!userService.isLogin())
        updateAvailable.setValue(false)

        checkForUpdate()
    }

    /**
     * Any successful response sets the flag to true without looking at the UpdateModel, and any
     * failure sets it to false.
     */
    private fun checkForUpdate() {

        AppInject.dataSource.checkUpdate().subscribe(object : IKBSingleObserver<UpdateModel>() {

            override fun onFailure(code: Int, s: String) {
                updateAvailable.setValue(false)
            }

            override fun onSuccess(t: UpdateModel) {
                updateAvailable.setValue(true)
            }
        })

    }

    fun getCacheSize() = cacheSize

    fun getTip() = tip

    fun getShowLogout() = showLogout

    fun getUpdateAvailable() = updateAvailable

    /**
     * The toast and the size refresh run only when clearing succeeds, so after an error, which is
     * only logged, the shown size stays as it was.
     */
    fun clearCache(context: Context) {
        clearImageCache(context).subscribe(Consumer {
            IKBToast.show(context, "缓存已清除")
            refreshCacheSize(context)
        }, Consumer {
            Logger.e(it, "清除缓存异常")
        })
    }

    /**
     * Sets showLogout before the service logs out, then opens LoginActivity from the given
     * context.
     */
    fun logout(context: Context) {
        showLogout.setValue(true)
        userService.logout()
        context.startActivity<LoginActivity>()
    }

    /**
     * imageCacheSize runs on Schedulers.io(), so the result is delivered with postValue rather
     * than setValue, which is only allowed on the main thread.
     */
    fun refreshCacheSize(context: Context) {
        Single.fromCallable(Callable<String> { imageCacheSize(context) })
            .subscribeOn(Schedulers.io())
            .subscribe(Consumer {
                cacheSize.postValue(it)
            }, Consumer {
                Logger.e(it, "获取图片缓存大小异常")
            })
    }

    fun openAbout(view: View) {
        view.context.startActivity<AboutActivity>()
    }

    fun openUpdatePage(@Suppress("UNUSED_PARAMETER") view: View) {
        openAccountSecurity()
    }

    fun textLink(view: View): SpannableString {
        // The cast throws ClassCastException if the view is not a TextView.
        val text = view as TextView
        val result = SpannableString("《星辰堂用户注册协议》 |  《隐私政策》")
        // Span ends are exclusive, so 0 to 11 covers the first eleven characters, the first
        // bracketed title, and 14 to 21 runs to the end of the 21-character string.
        result.setSpan(ForegroundColorSpan(Color.parseColor("#4a8edc")), 0, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        result.setSpan(ForegroundColorSpan(Color.parseColor("#4a8edc")), 14, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        result.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                openBrowser("https://m.vendor.example/about/faq?t=2&id=5", null, false)
            }

            // Because super is not called, the default link color and underline are never applied,
            // so the color comes from the ForegroundColorSpan on the same range.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                ds.bgColor = Color.TRANSPARENT
            }
        }, 0, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        result.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                openBrowser("https://m.vendor.example/about/faq?t=2&id=24", null, false)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                ds.bgColor = Color.TRANSPARENT
            }
        }, 14, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpans, and
        // neither link would open.
        text.movementMethod = LinkMovementMethod.getInstance()

        return result
    }
}
