/*
 * Feeds the message tab of AnnouncementActivity the same way the notice model does, but with
 * MsgModel and getMessageList. Creating it also calls allRead on the AnnouncementService from
 * ARouter.
 */
package cn.com.obdarix.ikebang.announcement.ui

import cn.com.obdarix.ikebang.announcement.data.model.MsgModel
import cn.com.obdarix.ikebang.announcement.inject.Inject
import cn.com.obdarix.ikebang.router.service.AnnouncementService
import cn.com.obdarix.ikebang.support.mvvm.viewmodel.ListViewModel
import cn.like.library.ItemBindingHolder
import cn.like.library.ItemViewBinder
import com.alibaba.android.arouter.launcher.ARouter

class MsgViewModel : ListViewModel<MsgModel, MsgModel>() {

    private var page = 1

    init {
        ARouter.getInstance().navigation(AnnouncementService::class.java).allRead()
    }

    /**
     * The page number given to the returned function is passed directly to getMessageList.
     */
    override fun createRemoteData() = { page: Int -> Inject.announcementDataSource.getMessageList(page) }

    override fun bindItems(holder: ItemBindingHolder) {
        holder.register(MsgModel::class.java, ItemViewBinder(2, 2131493009))
    }

    /**
     * Messages are displayed as received, so convert returns its argument.
     */
    override fun convert(t: MsgModel): MsgModel {
        return t
    }
}
