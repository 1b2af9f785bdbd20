/*
 * Supplies the design list to ListViewModel. createRemoteData returns a function from page number
 * to a DesignApi call, convert turns each DesignModel into a PublishItemModel, and bindItems
 * registers the layout for those items.
 */
package cn.com.obdarix.ikebang.resource.design.ui.my

import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.data.model.PublishItemModel
import cn.com.obdarix.ikebang.resource.design.inject.Inject
import cn.com.obdarix.ikebang.support.mvvm.viewmodel.ListViewModel
import cn.com.obdarix.ikebang.widget.teachingdesign.DesignModel
import cn.like.library.ItemBindingHolder
import cn.like.library.ItemViewBinder
import io.reactivex.Single

class MyDesignViewModel : ListViewModel<DesignModel, PublishItemModel>() {

    /**
     * A new function is built on each call, but it always goes through the single shared
     * Inject.designApi.
     */
    override fun createRemoteData(): (Int) -> Single<List<DesignModel>>
        = { page -> Inject.designApi.fetchMyDesigns(page) }
    
    override fun bindItems(holder: ItemBindingHolder) {
        holder.register(PublishItemModel::class.java, ItemViewBinder(2, R.layout.widget_publish_item))
    }

    override fun convert(r: DesignModel): PublishItemModel {
        // Each nullable text field falls back to an empty string, so a model with no name gets
        // fileName "". Counts and status values are copied as they are, and showStatus is always
        // true.
        return PublishItemModel(
            type = "2",
            isNew = r.isRecommend,
            isHot = r.isOriginal,
            stageName = r.stageName ?: "",
            subjectName = r.subjectName ?: "",
            versionName = r.versionName ?: "",
            bookName = r.bookName ?: "",
            unitName = r.unitName ?: "",
            fileName = r.name ?: "",
            url = r.url ?: "",
            iconUrl = r.icon ?: "",
            uploadTimeStr = r.uploadTimeFormat ?: "",
            viewCount = r.viewNum,
            downloadCount = r.downloadNum,
            resourceType = r.state,
            showStatus = true,
            status = r.applyStatus
        )
    }
}
