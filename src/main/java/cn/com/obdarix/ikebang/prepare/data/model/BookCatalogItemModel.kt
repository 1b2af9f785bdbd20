/*
 * Turns one UnitDataModel into LiveData for a catalog row: a title, one UnitTagViewModel per unit
 * item, an empty flag, and a binding holder for the tag list. All three values are set once, in
 * init.
 */
package cn.com.obdarix.ikebang.prepare.data.model

import androidx.lifecycle.MutableLiveData
import cn.com.obdarix.ikebang.prepare.ui.book.UnitTagViewModel
import cn.like.library.ItemBindingHolder
import cn.like.library.ItemViewBinder

class BookCatalogItemModel(unitDataModel: UnitDataModel) {
    private val unitData = unitDataModel

    // 标签列表
    val unitTags = MutableLiveData<List<UnitTagViewModel>>()

    //标题显示 unitData.name
    val title = MutableLiveData<String>()

    // 标签列表是否为空
    val empty = MutableLiveData<Boolean>()

    // 条目变量 id 5，布局资源 2131493035
    val bindingHolder = ItemBindingHolder().apply {
        register(UnitTagViewModel::class.java, ItemViewBinder<UnitTagViewModel>(5, 2131493035))
    }

    init {
        title.value = unitData.name
        // unitItemList must be non-null or !! throws; null entries are dropped, so [null, item]
        // yields one tag and empty becomes false.
        unitTags.value = (unitData.unitItemList!!.filterNotNull().map { UnitTagViewModel(it) })
        empty.value = (unitTags.value == null || unitTags.value!!.isEmpty())
    }

}
