/*
 * Holds one shared MaterialDataSource, built on first read from the MaterialApi service that
 * IKeBangNetwork.createService returns.
 */
package cn.com.obdarix.ikebang.material.inject

import cn.com.obdarix.ikebang.material.data.MaterialDataSource
import cn.com.obdarix.ikebang.material.data.remote.MaterialApi
import cn.com.obdarix.ikebang.netlib.IKeBangNetwork

object Inject {
    val materialDataSource: MaterialDataSource by lazy {
        MaterialDataSource(IKeBangNetwork.createService(MaterialApi::class.java))
    }
}
