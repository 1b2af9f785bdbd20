/*
 * Declares an ARouter provider for announcements: refresh, mark all read, and observe a Boolean
 * state.
 */
package cn.com.obdarix.ikebang.router.service

import com.alibaba.android.arouter.facade.template.IProvider
import io.reactivex.Observable

/**
 * 通知公告
 */
interface AnnouncementService: IProvider {
    fun refresh()
    fun allRead()
    fun announcementState(): Observable<Boolean>
}
