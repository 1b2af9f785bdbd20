/*
 * Builds one shared PointsDataSource the first time it is read, using a PointsApi from the
 * app-wide network instance; lazy makes this first build thread-safe.
 */
package cn.com.obdarix.ikebang.points.inject

import cn.com.obdarix.ikebang.netlib.IKeBangNetwork
import cn.com.obdarix.ikebang.points.data.PointsDataSource
import cn.com.obdarix.ikebang.points.data.remote.PointsApi

object Inject {

    val pointsDataSource by lazy {
        PointsDataSource(IKeBangNetwork.instance.createService(PointsApi::class.java))
    }
}
