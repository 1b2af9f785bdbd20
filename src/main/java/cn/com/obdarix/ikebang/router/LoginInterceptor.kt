/*
 * Guards ARouter navigation: a route whose postcard extra has the 0x40000000 bit set goes ahead
 * only if UserService reports a login, and otherwise navigation is interrupted and LoginActivity
 * slides up from the context saved in init. Routes without the bit, and a null postcard, continue
 * unchanged. If init has not run, the context is null and no login screen is shown.
 */
package cn.com.obdarix.ikebang.router

import com.alibaba.android.arouter.facade.annotation.Interceptor
import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat

import cn.com.obdarix.ikebang.activity.LoginActivity
import cn.com.obdarix.ikebang.router.service.UserService
import cn.com.obdarix.ikebang.support.R

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.alibaba.android.arouter.launcher.ARouter

import kotlin.Pair

import org.jetbrains.anko.internals.AnkoInternals

@Interceptor(priority = 1)
class LoginInterceptor : IInterceptor {

    var context: Context? = null

    override fun init(context: Context) {
        this.context = context
    }

    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        postcard?.let {
            // routes flagged with this extra bit need a logged-in user
            if ((it.extra and 0x40000000) > 0) {
                // UserService is looked up through ARouter by its interface class each time a
                // guarded route is processed.
                if (ARouter.getInstance().navigation(UserService::class.java).isLogin()) {
                    callback?.onContinue(it)
                } else {
                    // The original navigation stops here and is not resumed after login, and the
                    // caller gets a Throwable naming the blocked path.
                    callback?.onInterrupt(Throwable("page ${it.path} need login"))
                    context?.let { ctx ->
                        val options = ActivityOptionsCompat.makeCustomAnimation(
                                ctx,
                                R.anim.resource_component_push_bottom_in,
                                R.anim.resource_component_no_change_default
                        )
                        val intent = AnkoInternals.createIntent(ctx, LoginActivity::class.java, arrayOf<Pair<String, Any?>>())
                        // Starting an activity from a non-Activity context, such as the
                        // application context, requires FLAG_ACTIVITY_NEW_TASK.
                        if (ctx !is Activity) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        ContextCompat.startActivity(ctx, intent, options.toBundle())
                    }
                }
            } else {
                callback?.onContinue(it)
            }
        } ?: callback?.onContinue(postcard)
    }
}
