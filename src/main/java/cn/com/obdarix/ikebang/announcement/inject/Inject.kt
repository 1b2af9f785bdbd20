/*
 * Holds the module's single AnnouncementDataSource, built from the network service the first time
 * it is read.
 */
package cn.com.obdarix.ikebang.announcement.inject

import cn.com.obdarix.ikebang.announcement.data.AnnouncementDataSource
import cn.com.obdarix.ikebang.announcement.data.remote.AnnouncementApi
import cn.com.obdarix.ikebang.netlib.IKeBangNetwork

internal object Inject {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads still create only one
     * service and data source.
     */
    private val announcementDataSourceLazy: Lazy<AnnouncementDataSource> = lazy {
        val api = IKeBangNetwork.instance.createService(AnnouncementApi::class.java)

        AnnouncementDataSource(api)
    }

    val announcementDataSource: AnnouncementDataSource
        get() = announcementDataSourceLazy.value

}
