/*
 * Drives the task detail screen. loadTask stores the id and fetches a TaskDetailMode, and items
 * maps it into a header row plus numbered entries whose set depends on listening mode and member
 * type. Both click handlers route by those type numbers and read the cached mode, as does
 * taskStatusIcon. While mode is null, clicks do nothing. Results reach the view through
 * toastMessage, dialogMessage and navigation helpers, and submit sends the request type recorded
 * by the last dialog-producing click.
 */
package cn.com.obdarix.ikebang.gauge.ui

import android.app.Activity
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import cn.com.obdarix.ikebang.gauge.data.model.TaskDetailItemMode
import cn.com.obdarix.ikebang.gauge.data.model.TaskDetailMode
import cn.com.obdarix.ikebang.gauge.data.model.TaskDetailTopMode
import cn.com.obdarix.ikebang.gauge.inject.Inject
import cn.com.obdarix.ikebang.netlib.rx.IKBCompletableObserver
import cn.com.obdarix.ikebang.router.leaf.openBrowser
import cn.com.obdarix.ikebang.router.leaf.openDesignDetail
import cn.com.obdarix.ikebang.router.leaf.openTaskDetailInfo
import cn.com.obdarix.ikebang.router.leaf.openTaskRecordVideo
import cn.com.obdarix.ikebang.router.leaf.openTaskTables
import cn.com.obdarix.ikebang.support.mvvm.SingleLiveEvent
import cn.com.obdarix.ikebang.support.mvvm.viewmodel.FetchViewModel
import cn.like.library.ItemBindingHolder
import cn.like.library.ItemViewBinder
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TaskDetailViewModel : FetchViewModel<TaskDetailMode>(false) {
    var taskId: String = ""
        private set
    val bindingHolder = ItemBindingHolder()
    val items: LiveData<List<Any>>
    /**
     * Filled by the items mapping or by setMode. Transformations.map only runs while items has an
     * active observer, so mode stays null until then unless setMode is called.
     */
    private var mode: TaskDetailMode? = null
    val finishEvent = SingleLiveEvent<Void>()
    val toastMessage = MutableLiveData<String>()

    val dialogMessage = MutableLiveData<String>()

    // Type sent by submit(): 1 for the teaching design, 0 for the lesson video
    private var pendingRequestType = 0

    /**
     * Lets a caller supply the data directly. A later non-null emission mapped by items overwrites
     * it.
     */
    fun setMode(mode: TaskDetailMode?) {
        this.mode = mode
    }

    // Icon for the current task status
    val taskStatusIcon: Int
        get() = when (mode?.taskStatus ?: 0) {
            // A missing mode counts as status 0 and gets the fallback icon, as does any status
            // other than 3, 4 or 5.
            3 -> 2131230971
            4 -> 2131230972
            5 -> 2131230982
            else -> 2131230983
        }

    override val fetcher: () -> Single<TaskDetailMode>
        get() = {
            Inject.gaugeDataSource.fetchTaskDetail(taskId)
        }

    init {
        // Both binders also receive this view model as an extra variable, so item layouts can
        // reach it.
        bindingHolder.register(TaskDetailTopMode::class.java, ItemViewBinder<TaskDetailTopMode>(2, 2131493087).apply { setVariable(3, this@TaskDetailViewModel) })
        bindingHolder.register(TaskDetailItemMode::class.java, ItemViewBinder<TaskDetailItemMode>(2, 2131493086).apply { setVariable(3, this@TaskDetailViewModel) })
        items = Transformations.map(data) { data ->
            val items = ArrayList<Any>()
            // A null value yields an empty list and leaves mode unchanged.
            if (data == null) {
                return@map items
            }
            mode = data
            // Header row. name and lessonInfo must be non-null, and the time joins both formats
            // with a plain dash.
            items.add(TaskDetailTopMode(data.name!!, data.lessonInfo!!, data.startTimeFormat + "-" + data.endTimeFormat, data.taskStatus))

            items.add(TaskDetailItemMode("基本信息", false, "", 1, 2131230973))
            // The fourth argument is the type number that onItemClick switches on. The second is a
            // flag taken from the mode, here designId > 0.
            val itemTwo = TaskDetailItemMode("教学设计", data.designId > 0, "", 2, 2131230970)

            items.add(itemTwo)
            // Entry 3 exists only in listening mode 1, and entry 7 only in mode 0. Any other
            // listening mode shows neither.
            if (data.listeningMode == 1) {
                val itemThree = TaskDetailItemMode("课例视频", data.isUploadVideo, "", 3, 2131230969)
                items.add(itemThree)
            }

            items.add(TaskDetailItemMode("本课量表", false, "", 4, 2131230981))
            // Entry 5 is listed only for memberType 3, the same member type that gets the notify
            // dialogs in onItemClick.
            if (data.memberType == 3) {
                val itemFour = TaskDetailItemMode("我的量表", data.isTableComplete, "", 5, 2131230984)
                items.add(itemFour)
            }
            // Progress 72 gives a subtitle ending in "72%". Progress of 49 or less shows the
            // fallback text, matching the 50 threshold used when opening the report.
            val itemSix = TaskDetailItemMode("任务报告", false, if (data.progress >= 50) "数据完整度"+data.progress + "%" else "暂无数据", 6, 2131230980)
            items.add(itemSix)

            if (data.listeningMode == 0) {
            val itemSeven = TaskDetailItemMode("课堂实录", false, "90", 7, 2131230979)
            items.add(itemSeven)
            }

            items
        }
    }

    /**
     * Evaluation is blocked when listening mode 1 lacks an uploaded video, or when designId is 0.
     * Otherwise taskId is passed to openTaskTables with 100. view.context must be an Activity, or
     * the cast throws.
     */
    fun onEvaluateClick(view: View) {
        mode?.let {
            if ((it.listeningMode == 1 && !it.isUploadVideo) || it.designId == 0) {
                toastMessage.value = "主讲教师暂未上传教学相关资料，无法开始评课"
                return
            }
            openTaskTables(view.context as Activity, 100, taskId)
        }
    }

    /**
     * Does nothing while mode is null. Task status 1 gets a restricted branch, and every other
     * status gets the full one.
     */
    fun onItemClick(view: View, item: TaskDetailItemMode) {
        mode?.let { mode ->
            if (mode.taskStatus == 1) {
                // In status 1 only entries 1 and 4 open screens. Entries 2, 3, 6 and 7 toast the
                // start time, and entry 5 toasts that the task has not started.
                when (item.type) {
                    1 -> {
                        openTaskDetailInfo(taskId)
                    }
                    2, 3, 6, 7 -> {
                        toastMessage.value = "任务将于${mode.startTimeFormat}开始，当前只可查看基本信息和研讨量表"
                    }
                    4 -> {
                        openBrowser(mode.tablesUrl!!, null, false)
                    }
                    5 -> {
                        toastMessage.value = "任务尚未开始，暂不能填写量表"
                    }
                }
            } else {
                when (item.type) {
                    1 -> {
                        openTaskDetailInfo(taskId)
                    }
                    2 -> {
                        // Entry 2 opens the design when designId > 0. Otherwise the response
                        // depends on memberType, and types other than 1, 3 and 4 get no response.
                        if (mode.designId > 0) {
                            openDesignDetail(mode.designUrl!!)
                        } else {
                            when (mode.memberType) {
                                1 -> {
                                    toastMessage.value = "您还未上传教学设计，请前往电脑端上传教学设计"
                                }
                                3 -> {
                                    dialogMessage.value = "暂无教学设计，是否立即通知主讲教师上传教学设计"
                                    // Recorded so that a later submit() sends type 1. This branch
                                    // itself only sets dialogMessage.
                                    pendingRequestType = 1
                                }
                                4 -> {
                                    toastMessage.value = "暂无教学设计"
                                }
                            }
                        }
                    }
                    3 -> {
                        // An uploaded video opens for any member. memberType 1 reaches the same
                        // call once designId > 0, and is otherwise told to upload a design first.
                        if (mode.isUploadVideo) {
                            openTaskRecordVideo(taskId, 1)
                        } else {
                            when (mode.memberType) {
                                1 -> {
                                    if (mode.designId > 0) {
                                        openTaskRecordVideo(taskId, 1)
                                    } else {
                                        toastMessage.value = "请先上传教学设计"
                                    }
                                }
                                3 -> {
                                    dialogMessage.value = "暂无课例视频，是否立即通知主讲教师上传课例视频"
                                    // Recorded so that a later submit() sends type 0.
                                    pendingRequestType = 0
                                }
                                4 -> {
                                    toastMessage.value = "暂无课例视频"
                                }
                            }
                        }
                    }
                    4 -> {
                        openBrowser(mode.tablesUrl!!, null, false)
                    }
                    5 -> {
                        // Entry 5 reuses the evaluation guard in onEvaluateClick.
                        onEvaluateClick(view)
                    }
                    6 -> {
                        // Uses the same 50 threshold as the subtitle, so the text and the action
                        // agree.
                        if (mode.progress >= 50) {
                            openBrowser(mode.reportUrl!!, null, false)
                        } else {
                            toastMessage.value = "暂无任务报告，无法查看"
                        }
                    }
                    7 -> {
                        openTaskRecordVideo(taskId, 0)
                    }
                }
            }
        }
    }

    /**
     * Sends pendingRequestType, which keeps the value from the last dialog path (0 if none has
     * run). It is not reset after sending.
     */
    fun submit() {
        // The request runs on an io thread and results are observed on the main thread, where
        // setting toastMessage.value is allowed. A failure shows the returned message.
        Inject.gaugeDataSource.updateTaskStatus(taskId, pendingRequestType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : IKBCompletableObserver() {
                    override fun onFailure(code: Int, message: String) {
                        toastMessage.value = message
                    }

                    // Success shows nothing.
                    override fun onComplete() {
                    }
                })
    }

    /**
     * As in the info view model, the id must be set before fetch().
     */
    fun loadTask(taskId: String) {
        this.taskId = taskId
        fetch()
    }

    companion object
}
