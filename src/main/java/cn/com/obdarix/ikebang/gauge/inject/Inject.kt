/*
 * Holds one shared GaugeDataSource, created on first access from a GaugeApi service that
 * IKeBangNetwork builds.
 */
package cn.com.obdarix.ikebang.gauge.inject

import cn.com.obdarix.ikebang.gauge.data.GaugeDataSource
import cn.com.obdarix.ikebang.gauge.data.remote.GaugeApi
import cn.com.obdarix.ikebang.netlib.IKeBangNetwork

object Inject {
    val gaugeDataSource: GaugeDataSource by lazy { GaugeDataSource(IKeBangNetwork.instance.createService(GaugeApi::class.java)) }
}
