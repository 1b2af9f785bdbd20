/*
 * Backs a list screen of PointsDetail rows: the base ListViewModel gets a loader that calls the
 * injected points data source, one item binder registered for the row type, and a converter that
 * passes each row through unchanged.
 */
package cn.com.obdarix.ikebang.points.viewmodel

import cn.com.obdarix.ikebang.points.data.model.PointsDetail
import cn.com.obdarix.ikebang.points.inject.Inject
import cn.com.obdarix.ikebang.support.mvvm.viewmodel.ListViewModel
import cn.like.library.ItemBindingHolder
import cn.like.library.ItemViewBinder
import io.reactivex.Single

class PointsDetailViewModel : ListViewModel<PointsDetail, PointsDetail>() {
    override fun createRemoteData(): (Int) -> Single<List<PointsDetail>> =
        { Inject.pointsDataSource.loadDetails(it) }

    override fun bindItems(holder: ItemBindingHolder) {
        // 条目变量 id 2，布局资源 2131493030；handler 变量 id 3
        val viewBinder = ItemViewBinder<PointsDetail>(2, 2131493030)
        // This view model becomes binding variable 3, so each row layout can call into it.
        viewBinder.setVariable(3,this)
        holder.register(PointsDetail::class.java,viewBinder)
    }

    override fun convert(t: PointsDetail): PointsDetail {
        return t
    }
}
