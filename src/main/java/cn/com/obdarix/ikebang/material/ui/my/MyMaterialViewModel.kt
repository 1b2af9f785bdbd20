/*
 * Supplies the list behind the my-materials screen: the base ListViewModel asks dataProvider for
 * MaterialModel items, and convert turns each one into an ItemViewModel shown with the registered
 * item layout.
 */
package cn.com.obdarix.ikebang.material.ui.my

import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.material.inject.Inject
import cn.com.obdarix.ikebang.support.mvvm.viewmodel.ListViewModel
import cn.com.obdarix.ikebang.widget.teachingresouce.ItemViewModel
import cn.com.obdarix.ikebang.widget.teachingresouce.MaterialModel
import cn.like.library.ItemBindingHolder
import cn.like.library.ItemViewBinder

import io.reactivex.Single

class MyMaterialViewModel : ListViewModel<MaterialModel, ItemViewModel>() {

    /**
     * The getter builds a new lambda on each read, and the Int the base class passes goes
     * unchanged to getMyMaterials.
     */
    override val dataProvider: (Int) -> Single<List<MaterialModel>>
        get() = {
            Inject.materialDataSource2.getMyMaterials(it)
        }

    override fun registerItemBinders(holder: ItemBindingHolder) {
        holder.a(ItemViewModel::class.java, ItemViewBinder(1, R.layout.widget_item_teaching_resource))
    }

    /**
     * Fields are copied one by one in the order ItemViewModel's constructor takes them.
     */
    override fun convert(t: MaterialModel): ItemViewModel = ItemViewModel(t.id, t.title, t.coverUrl, t.fileType, t.subjectName,
                                                                          t.authorName, t.createTime, t.viewCount, t.publishState)

}
