/*
 * Holds one lazily built MaterialDataSource, created on the first getMaterialDataSource call.
 * Kotlin's default lazy is synchronized, so concurrent first calls share a single instance.
 */
package cn.com.obdarix.ikebang.resource.material.inject

import cn.com.obdarix.ikebang.netlib.IKeBangNetwork
import cn.com.obdarix.ikebang.resource.material.data.MaterialDataSource
import cn.com.obdarix.ikebang.resource.material.data.remote.MaterialApi

object Inject {
    private val materialDataSourceLazy = lazy {
        MaterialDataSource(IKeBangNetwork.createService(MaterialApi::class.java))
    }

    fun getMaterialDataSource(): MaterialDataSource = materialDataSourceLazy.value
}
