/*
 * Declares an ARouter provider for login state. Path.kt fetches it at "/user/userservice" and uses
 * isLogin to choose the main or login screen.
 */
package cn.com.obdarix.ikebang.router.service

import com.alibaba.android.arouter.facade.template.IProvider

// 用户数据服务
interface UserService : IProvider {

    fun isLogin(): Boolean

    fun apsid(): String

    fun logout(flag: Boolean = false)

    fun safeLoginRun(callback: () -> Unit)

    fun login(callback: (() -> Unit)? = null)
}
