/*
 * Builds one shared AppDataSource, backed by an AppApi service from IKeBangNetwork, on first
 * access.
 */
package cn.com.obdarix.ikebang.inject

import cn.com.obdarix.ikebang.data.AppDataSource
import cn.com.obdarix.ikebang.data.remote.AppApi
import cn.com.obdarix.ikebang.netlib.IKeBangNetwork

object AppInject {
    val dataSource: AppDataSource by lazy { AppDataSource(IKeBangNetwork.instance.createService(
        AppApi::class.java)) }
}
