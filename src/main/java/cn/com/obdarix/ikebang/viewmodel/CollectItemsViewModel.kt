/*
 * Shows the user's collected entries of one type as a list: the base ListViewModel calls the
 * function from createRemoteData with an Int, which is passed with type to getCollects, and
 * convert wraps each CollectDataModel in a CollectItemModel for display.
 */
package cn.com.obdarix.ikebang.viewmodel

import cn.com.obdarix.ikebang.data.model.CollectDataModel
import cn.com.obdarix.ikebang.data.model.CollectItemModel
import cn.com.obdarix.ikebang.inject.Inject
import cn.com.obdarix.ikebang.support.mvvm.viewmodel.ListViewModel
import cn.like.library.ItemBindingHolder
import cn.like.library.ItemViewBinder
import io.reactivex.Single

class CollectItemsViewModel(val type: Int) : ListViewModel<CollectDataModel, Any>() {

    override fun createRemoteData(): (Int) -> Single<List<CollectDataModel>> = {
        Inject.userDataSource.getCollects(type, it)
    }

    override fun bindItems(holder: ItemBindingHolder) {
        // 绑定变量 id 与条目布局资源 id
        holder.register(
            CollectItemModel::class.java,
            ItemViewBinder(2, 2131493111)
        )
    }

    override fun convert(t: CollectDataModel): Any {
        return CollectItemModel(t)
    }
}
