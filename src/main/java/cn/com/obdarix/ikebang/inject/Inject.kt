/*
 * Builds one shared UserDataSource, backed by a UserApi service from IKeBangNetwork, on first
 * access.
 */
package cn.com.obdarix.ikebang.inject

import cn.com.obdarix.ikebang.data.net.UserApi
import cn.com.obdarix.ikebang.data.net.UserDataSource
import cn.com.obdarix.ikebang.netlib.IKeBangNetwork

object Inject {

    val userDataSource: UserDataSource by lazy { UserDataSource(IKeBangNetwork.instance.createService(UserApi::class.java)) }
}
