/*
 * Feeds the notice tab of AnnouncementActivity through ListViewModel: pages are fetched by number,
 * one item layout is registered for AnnouncementModel, and each item passes through unchanged.
 * Creating the view model also calls allRead on the AnnouncementService that ARouter supplies.
 */
package cn.com.obdarix.ikebang.announcement.ui

import cn.com.obdarix.ikebang.announcement.data.model.AnnouncementModel
import cn.com.obdarix.ikebang.announcement.inject.Inject
import cn.com.obdarix.ikebang.router.service.AnnouncementService
import cn.com.obdarix.ikebang.support.mvvm.viewmodel.ListViewModel
import cn.like.library.ItemBindingHolder
import cn.like.library.ItemViewBinder
import com.alibaba.android.arouter.launcher.ARouter

class AnnouncementViewModel : ListViewModel<AnnouncementModel, AnnouncementModel>() {

    init {
        ARouter.getInstance().navigation(AnnouncementService::class.java).allRead()
    }

    /**
     * The returned function maps a page number straight to getAnnouncementList(page).
     */
    override fun createRemoteData() = { page: Int -> Inject.announcementDataSource.getAnnouncementList(page) }

    override fun bindItems(holder: ItemBindingHolder) {
        holder.register(AnnouncementModel::class.java, ItemViewBinder(2, 2131492924))
    }

    /**
     * The source and item types are the same here, so each item is returned as it is.
     */
    override fun convert(t: AnnouncementModel): AnnouncementModel {
        return t
    }
}
