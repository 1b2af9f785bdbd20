/*
 * Feeds the report list. ListViewModel asks createRemoteData for a page loader, and each page of
 * EvaluationModel rows from the evaluation data source is used unchanged. bindItems tells the list
 * which layout inflates a row and gives each row this view model, so a row can call openReport.
 */
package cn.com.obdarix.ikebang.evaluation.ui.report

import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.evaluation.data.model.EvaluationModel
import cn.com.obdarix.ikebang.evaluation.inject.Inject
import cn.com.obdarix.ikebang.router.leaf.openBrowser
import cn.com.obdarix.ikebang.support.mvvm.viewmodel.ListViewModel
import cn.like.library.ItemBindingHolder
import cn.like.library.ItemViewBinder
import io.reactivex.Single

class EvaluationReportListViewModel : ListViewModel<EvaluationModel, EvaluationModel>() {

    override fun createRemoteData(): (Int) -> Single<List<EvaluationModel>> =
        { page -> Inject.evaluationDataSource.loadEvaluations(page) }

    override fun convert(t: EvaluationModel): EvaluationModel {
        return t
    }

    override fun bindItems(holder: ItemBindingHolder) {
        // 2 and 3 are the generated binding variable ids of the item and of this view model
        holder.register(EvaluationModel::class.java, ItemViewBinder<EvaluationModel>(2, R.layout.evaluation_report_item).apply {
            setVariable(3, this@EvaluationReportListViewModel)
        })
    }

    /**
     * Hands the row's report URL to openBrowser with a fixed title.
     */
    fun openReport(url: String) {
        openBrowser(url, "测评报告", false)
    }
}
