/*
 * Shows the user's history as a list: the base ListViewModel calls the function from
 * createRemoteData with an Int that is passed to getHistory, and convert wraps each
 * HistoryDataModel in a HistoryItemModel for display.
 */
package cn.com.obdarix.ikebang.viewmodel

import cn.com.obdarix.ikebang.data.model.HistoryDataModel
import cn.com.obdarix.ikebang.data.model.HistoryItemModel
import cn.com.obdarix.ikebang.inject.Inject
import cn.com.obdarix.ikebang.support.mvvm.viewmodel.ListViewModel
import cn.like.library.ItemBindingHolder
import cn.like.library.ItemViewBinder
import io.reactivex.Single

class HistoryViewModel : ListViewModel<HistoryDataModel, Any>() {

    override fun createRemoteData(): (Int) -> Single<List<HistoryDataModel>> = {
        Inject.userDataSource.getHistory(it)
    }

    override fun bindItems(holder: ItemBindingHolder) {
        // 绑定变量 id 与条目布局资源 id
        holder.register(
            HistoryItemModel::class.java,
            ItemViewBinder(2, 2131493111)
        )
    }

    override fun convert(t: HistoryDataModel): Any {
        return HistoryItemModel(t)
    }
}
