/*
 * Lazily builds one PrepareApi service from the shared IKeBangNetwork instance on first use.
 */
package cn.com.obdarix.ikebang.prepare.inject

import cn.com.obdarix.ikebang.netlib.IKeBangNetwork
import cn.com.obdarix.ikebang.resource.material.data.remote.PrepareApi

object Inject {
    val resourceApi: PrepareApi by lazy { IKeBangNetwork.instance.createService(PrepareApi::class.java) }
}
