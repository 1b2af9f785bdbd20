/*
 * Gives one shared EvaluationDataSource built over the Retrofit EvaluationApi service.
 */
package cn.com.obdarix.ikebang.evaluation.inject

import cn.com.obdarix.ikebang.evaluation.data.EvaluationDataSource
import cn.com.obdarix.ikebang.evaluation.data.remote.EvaluationApi
import cn.com.obdarix.ikebang.netlib.IKeBangNetwork

object Inject {

    /**
     * Kotlin's default lazy is synchronized, so the service and data source are built once, on
     * first access, even across threads.
     */
    val evaluationDataSource: EvaluationDataSource by lazy { EvaluationDataSource(IKeBangNetwork.createService(EvaluationApi::class.java)) }
}
