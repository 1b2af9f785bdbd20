/*
 * Fills the ListViewModel hooks: a page loader backed by the material data source, one item layout
 * for PublishItemModel, and a conversion from each loaded MaterialModel to a PublishItemModel.
 */
package cn.com.obdarix.ikebang.resource.material.ui.my

import cn.com.obdarix.ikebang.BR
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.data.model.PublishItemModel
import cn.com.obdarix.ikebang.resource.material.inject.Inject
import cn.com.obdarix.ikebang.support.mvvm.viewmodel.ListViewModel
import cn.com.obdarix.ikebang.widget.teachingresouce.MaterialModel
import cn.like.library.ItemBindingHolder
import cn.like.library.ItemViewBinder

import io.reactivex.Single

/**
 * 我的发布
 */
class MyMaterialViewModel : ListViewModel<MaterialModel, PublishItemModel>() {
    /**
     * The Int argument goes straight to getMaterials, and the Single yields that call's list.
     */
    override fun createRemoteData(): ((Int) -> Single<List<MaterialModel>>) = {
        Inject.getMaterialDataSource().getMaterials ( it )
    }
    override fun bindItems(holder: ItemBindingHolder) {
        holder.register(PublishItemModel::class.java , ItemViewBinder<PublishItemModel>(
                BR.item, R.layout.widget_publish_item))
    }
    override fun convert(t: MaterialModel): PublishItemModel {
        // Each !! throws NullPointerException when that field is null, so one incomplete record
        // fails the conversion; "3" and true are the same for every item.
        return PublishItemModel("3",t.isRecommend,t.isOriginal,t.stageName!!,t.subjectName!!,t.versionName!!,t.bookName!!,t.unitName!!,t.resourceName!!
                ,t.fileType,t.resourceId!!,t.url!!,t.iconUrl!!,t.uploadTimeStr!!,t.readNum,t.downloadNum,t.state,true,t.modifyStatus)
    }
}
