/*
 * Holds one SearchApi, created by IKeBangNetwork on first access to searchApi.
 */
package cn.com.obdarix.ikebang.search.inject

import cn.com.obdarix.ikebang.netlib.IKeBangNetwork
import cn.com.obdarix.ikebang.search.data.net.SearchApi

object Inject {

    val searchApi by lazy { IKeBangNetwork.instance.createService(SearchApi::class.java) }

}
