/*
 * Feeds the designs list by paging "my designs" from the design API and mapping each DesignModel
 * to an ItemViewModel shown with the teaching-design item layout.
 */
package cn.com.obdarix.ikebang.design.ui.my

import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.design.inject.Inject
import cn.com.obdarix.ikebang.support.mvvm.viewmodel.ListViewModel
import cn.com.obdarix.ikebang.widget.teachingdesign.DesignModel
import cn.com.obdarix.ikebang.widget.teachingdesign.ItemViewModel
import cn.like.library.ItemBindingHolder
import cn.like.library.ItemViewBinder
import io.reactivex.Single

class MyDesignViewModel : ListViewModel<DesignModel, ItemViewModel>() {

    override fun registerItemBinders(holder: ItemBindingHolder) {
        // The list renders ItemViewModel only, which is why transform must map every DesignModel
        // into one.
        holder.register(ItemViewModel::class.java, ItemViewBinder(1, R.layout.widget_item_teaching_desgin))
    }

    /**
     * Copies id, title, cover, grade, time and url by position, so their order must match
     * ItemViewModel's constructor.
     */
    override fun transform(t: DesignModel): ItemViewModel =
        ItemViewModel(
            t.id,
            t.title,
            t.cover,
            t.grade,
            t.time,
            t.url
        )


    // 按页加载我的教学设计
    override val dataProvider: (Int) -> Single<MutableList<DesignModel>>
        get() = {offset -> Inject.getDesignApi2().fetchMyDesigns(offset)    }



}
