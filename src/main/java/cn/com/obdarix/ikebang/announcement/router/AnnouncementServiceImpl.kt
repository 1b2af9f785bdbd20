/*
 * Publishes whether there are unread announcements as a stream that other modules reach through
 * ARouter at /announcement/service. When a user is logged in, refresh asks the server and pushes
 * the answer; otherwise it pushes false. allRead pushes false directly. All updates go through one
 * BehaviorSubject, so each subscriber sees the latest value on subscribe.
 */
package cn.com.obdarix.ikebang.announcement.router

import android.content.Context
import cn.com.obdarix.ikebang.announcement.inject.Inject
import cn.com.obdarix.ikebang.netlib.rx.IKBSingleObserver
import cn.com.obdarix.ikebang.router.service.AnnouncementService
import cn.com.obdarix.ikebang.router.service.UserService
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.orhanobut.logger.Logger
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

@Route(path = "/announcement/service")
class AnnouncementServiceImpl: AnnouncementService {

    /**
     * Starts empty, so until refresh or allRead runs, new subscribers receive nothing.
     */
    private val state: BehaviorSubject<Boolean> = BehaviorSubject.create()

    override fun allRead() {
        state.onNext(false)
    }

    override fun init(context: Context?) {

    }

    /**
     * Typed as Observable so that callers are offered subscription rather than emission.
     */
    override fun announcementState(): Observable<Boolean> = state

    override fun refresh() {

        // The user service is looked up through ARouter on every refresh, so login state is read
        // fresh each time.
        if (ARouter.getInstance()
                .navigation(UserService::class.java)
                .isLogin()) {
            Inject.announcementDataSource.tipAnnouncement()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : IKBSingleObserver<Boolean>(){
                        override fun onSuccess(t: Boolean) {
                            state.onNext(t)
                        }

                        // On failure the previous state stays as it was, and the failure is only
                        // logged.
                        override fun onFailure(code: Int, message: String) {
                            Logger.e("request api tipannouncement get code:$code message:$message")
                        }
                    })
        } else {
            state.onNext(false)
        }
    }

}
