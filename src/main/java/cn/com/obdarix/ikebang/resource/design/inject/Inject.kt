/*
 * Holds one DesignApi, created lazily by IKeBangNetwork on the first read of designApi and shared
 * by all later reads.
 */
package cn.com.obdarix.ikebang.resource.design.inject

import cn.com.obdarix.ikebang.netlib.IKeBangNetwork
import cn.com.obdarix.ikebang.resource.design.data.remote.DesignApi

object Inject {
    private val designApiDelegate = lazy {
        IKeBangNetwork.createService(DesignApi::class.java)
    }


    val designApi: DesignApi
        get() = designApiDelegate.value
}
