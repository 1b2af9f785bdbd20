/*
 * Holds one task's video list for a data-bound list screen. loadVideos stores the task id and list
 * type, then calls fetch(), which runs the fetcher; its VideoListModel result lands in the
 * inherited data. The videos LiveData maps each new data value to its videoList, and as it does so
 * it recomputes deleteAllowed from listType, memberType and taskStatus. Each row is bound through
 * itemBindingHolder with this view model as its callback, so rows can reach deleteVideo,
 * isDeletable and playVideo.
 */
package cn.com.obdarix.ikebang.gauge.ui

import android.app.Activity
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import cn.com.obdarix.ikebang.BR
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.data.model.LoginUserModel
import cn.com.obdarix.ikebang.gauge.data.model.VideoItemModel
import cn.com.obdarix.ikebang.gauge.data.model.VideoListModel
import cn.com.obdarix.ikebang.gauge.inject.Inject
import cn.com.obdarix.ikebang.netlib.rx.IKBCompletableObserver
import cn.com.obdarix.ikebang.router.leaf.openTaskUploadVideo
import cn.com.obdarix.ikebang.support.dialog.IKBDialog
import cn.com.obdarix.ikebang.support.mvvm.SingleLiveEvent
import cn.com.obdarix.ikebang.support.mvvm.viewmodel.FetchViewModel
import cn.com.obdarix.ikebang.utils.StoreHelper
import cn.like.library.ItemBindingHolder
import cn.like.library.ItemViewBinder
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 用户参与的视频任务，整理一个视频列表
 */

class VideoListViewModel : FetchViewModel<VideoListModel>(false){

    /**
     * 获取视频列表的任务 id
     */
    var taskId = ""
        private set

    /**
     *　0 "任务设备" 1 "我的视频"
     */
    var listType = 0
        private set

    /**
     * Assigned in init as a map over data, and the map runs only while videos has an active
     * observer, so deleteAllowed stays unset until then.
     */
    val videos: LiveData<List<VideoItemModel>>
    val itemBindingHolder = ItemBindingHolder()
    val refreshEvent = SingleLiveEvent<Void>()

    /**
     * 能否删除此条视频
     */
    val deleteAllowed = MutableLiveData<Boolean>()

    internal val clickEvent = SingleLiveEvent<Void>()

    /**
     * 监听toast
     */
    val toastMessage = MutableLiveData<String>()

    fun loadVideos(taskId :String,listType: Int){
        this.listType = listType
        this.taskId = taskId
        fetch()
    }

    init {


        // One binder serves the VideoItemModel rows: the item goes into the layout's video
        // variable, and this view model goes into its callback variable.
        val videoViewBinder = ItemViewBinder<VideoItemModel>(BR.video, R.layout.item_videoview)
            .apply {
                setVariable(BR.callback, this@VideoListViewModel)
            }

        itemBindingHolder.register(VideoItemModel::class.java,videoViewBinder)

        videos = Transformations.map(data){

            println("------ Transformations.map")

            // 按列表类型和成员类型判断，并且任务状态为 3 时才可以删除视频
            deleteAllowed.value = when(listType) {
                0 -> it.memberType == 1 || it.memberType == 3
                1 -> it.memberType == 1
                else -> false
            }  && it.taskStatus == 3

            it.videoList
        }

    }

    /**
     * The getter builds a new lambda on each read, and taskId is read when that lambda runs, so
     * loadVideos must set it before fetch().
     */
    override val fetcher: () -> Single<VideoListModel>
        get() = {
            println("------ getVideoList taskId $taskId")
            Inject.gaugeDataSource.fetchVideoList(taskId)
        }

    /**
     * Only the dialog's confirm action sends the request. On completion it refetches the list, and
     * on failure the server message goes to toastMessage.
     */
    fun deleteVideo(view: View,video :VideoItemModel){
        IKBDialog.instance.showSimpleConfirm(view.context, "您确定要删除此视频吗？", {

            // video.id must be non-null here, or the confirm action throws.
            Inject.gaugeDataSource.submitResource(taskId = taskId,resourceId = video.id!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : IKBCompletableObserver() {
                    override fun onFailure(code: Int, message: String) {
                        toastMessage.value = message
                    }

                    override fun onComplete() {
                        toastMessage.value = "视频删除成功"
                        fetch()
                    }
                })
        },null,"确定","取消", true)
    }

    /**
     * Returns true only when the logged-in uid equals authorUid and the task status is 3. data
     * must already hold a loaded value. With no logged-in user, null is compared with authorUid.
     */
    fun isDeletable(videoItem :VideoItemModel):Boolean{
        val loginUser = StoreHelper.instance.loginLiveData.value as LoginUserModel?

        return loginUser?.uid == videoItem.authorUid && data.value!!.taskStatus == 3
    }


    /**
     * The view argument is unused; the call only fires clickEvent for whoever observes it.
     */
    fun onClickRetry(@Suppress("UNUSED_PARAMETER") view: View) {
        clickEvent.call()
    }

    /**
     * Hands the path, the current taskId, the activity and requestCode to openTaskUploadVideo.
     */
    fun playVideo(videoPath :String,activity:Activity,requestCode :Int){
        openTaskUploadVideo(videoPath, taskId,activity,requestCode)
    }
}
