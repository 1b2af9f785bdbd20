package cn.com.obdarix.ikebang.teachsubject.inject

import cn.com.obdarix.ikebang.netlib.IKeBangNetwork
import cn.com.obdarix.ikebang.teachsubject.data.TeachSubjectDataSource
import cn.com.obdarix.ikebang.teachsubject.data.remote.TeachSubjectApi

object Inject {
    /**
     * Built on first access and then reused; Kotlin's default lazy is synchronized, so concurrent
     * callers share one instance.
     */
    private val teachSubjectDataSourceDelegate = lazy {
        TeachSubjectDataSource(
                IKeBangNetwork
                        .instance
                        .createService(TeachSubjectApi::class.java)
        )
    }
    val teachSubjectDataSource: TeachSubjectDataSource
        get() = teachSubjectDataSourceDelegate.value
}
