/*
 * Holds login state behind the /user/userservice route and queues work until the user logs in.
 * isLogin reads the token LiveData in StoreHelper. safeLoginRun runs a block at once when logged
 * in; otherwise login opens LoginActivity and stores the block as a SoftReference in loginBlock.
 * An observer registered on the main thread drains and runs that queue whenever a non-empty token
 * is set.
 */
package cn.com.obdarix.ikebang.router

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import cn.com.obdarix.ikebang.activity.LoginActivity
import cn.com.obdarix.ikebang.inject.Inject
import cn.com.obdarix.ikebang.router.service.UserService
import cn.com.obdarix.ikebang.support.R
import cn.com.obdarix.ikebang.utils.StoreHelper

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

import java.lang.ref.SoftReference
import java.util.Observable

import kotlin.Pair

import org.jetbrains.anko.internals.AnkoInternals

@Route(path = "/user/userservice")
class UserServiceImpl : UserService {

    init{
        println("------ UserServiceImpl init ")
        // LiveData.observeForever must be called on the main thread, so observeOn moves the
        // registration there.
        Single.just(StoreHelper.instance.tokenLiveData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { it ->
                    class LoginObserver : Observable(), Observer<String> {
                        override fun onChanged(t: String?) {
                            // This runs on every non-empty token change, and blocks leave the
                            // list before running.
                            if (t != null && t.isNotEmpty()) {
                                // run the pending blocks; cleared references run nothing
                                val pending = loginBlock.toList()
                                loginBlock.clear()
                                for (block in pending) {
                                    block.get()?.invoke()
                                }
                            }
                        }
                    }

                    // The observer has no lifecycle owner, so it keeps receiving token changes for
                    // as long as the LiveData lives.
                    it.observeForever(LoginObserver())
                }
    }

    private var context: Context? = null

    /**
     * Soft references let the garbage collector drop a queued block under memory pressure, after
     * which that block is skipped. The list starts with one empty reference.
     */
    private val loginBlock = mutableListOf<SoftReference<() -> Unit>>(SoftReference(null))

    override fun apsid(): String {
        return StoreHelper.instance.apsidLiveData.value ?: ""
    }

    override fun init(context: Context) {
        this.context = context
    }

    override fun isLogin(): Boolean {
        return !StoreHelper.instance.tokenLiveData.value.isNullOrEmpty()
    }

    override fun login(block: (() -> Unit)?) {
        context?.let {
            val options = ActivityOptionsCompat.makeCustomAnimation(
                    it,
                    R.anim.resource_component_push_bottom_in,
                    R.anim.resource_component_no_change_default
            )
            val intent = AnkoInternals.createIntent(it, LoginActivity::class.java, arrayOf<Pair<String, Any?>>())
            if (it !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            ContextCompat.startActivity(it, intent, options.toBundle())
        }
        // The block is queued even when init has not set a context and no screen was started.
        loginBlock.add(SoftReference(block))
    }

    override fun logout(clearIssuer: Boolean) {
        Inject.userDataSource.loginOut(clearIssuer)
    }

    override fun safeLoginRun(block: () -> Unit) {
        if (isLogin()) {
            block()
        } else {
            login(block)
        }
    }
}
