/*
 * Turns one fetched TaskDetailInfoMode into a flat list of row objects for a binding-driven list.
 * loadTask stores the id and calls fetch(), the fetcher reads that id, and items maps each new
 * data value into sections. Each section is a Title, a Divider1, its content and a closing
 * Divider2. Optional sections are left out when their text is null or empty.
 */
package cn.com.obdarix.ikebang.gauge.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import cn.com.obdarix.ikebang.gauge.data.model.Content
import cn.com.obdarix.ikebang.gauge.data.model.Divider1
import cn.com.obdarix.ikebang.gauge.data.model.Divider2
import cn.com.obdarix.ikebang.gauge.data.model.TaskDetailInfoMode
import cn.com.obdarix.ikebang.gauge.data.model.Teacher
import cn.com.obdarix.ikebang.gauge.data.model.Title
import cn.com.obdarix.ikebang.gauge.inject.Inject
import cn.com.obdarix.ikebang.support.mvvm.SingleLiveEvent
import cn.com.obdarix.ikebang.support.mvvm.viewmodel.FetchViewModel
import cn.like.library.ItemBindingHolder
import cn.like.library.ItemViewBinder
import io.reactivex.Single

class TaskDetailInfoViewModel : FetchViewModel<TaskDetailInfoMode>(false) {

    var taskId: String = ""
        private set
    val bindingHolder = ItemBindingHolder()
    val items: LiveData<List<Any>>
    val finishEvent = SingleLiveEvent<Void>()

    /**
     * The getter builds a new lambda on each read, and that lambda reads taskId only when invoked,
     * so the id must be set before fetch() runs.
     */
    override val fetcher: () -> Single<TaskDetailInfoMode>
        get() = {
            Inject.gaugeDataSource.fetchTaskDetailInfo(taskId)
        }

    init {
        // Every class added to items needs a binder registered here. All five registrations use
        // the same first argument.
        bindingHolder.register(Title::class.java, ItemViewBinder(2, 2131493085))
        bindingHolder.register(Content::class.java, ItemViewBinder(2, 2131493081))
        bindingHolder.register(Divider1::class.java, ItemViewBinder(2, 2131493082))
        bindingHolder.register(Divider2::class.java, ItemViewBinder(2, 2131493083))
        bindingHolder.register(Teacher::class.java, ItemViewBinder(2, 2131493084))

        // Runs on each new value of data. requirement, lessonInfo, speakerTeacher and
        // commentTeacher must be non-null, or the `!!` throws inside the mapping.
        items = Transformations.map(data) { data ->
            val list = ArrayList<Any>()

            // 任务要求
            list.add(Title("任务要求"))
            list.add(Divider1())
            list.add(Content(data.requirement!!))
            list.add(Divider2())

            // 课文信息
            list.add(Title("课文信息"))
            list.add(Divider1())
            list.add(Content(data.lessonInfo!!))
            list.add(Divider2())

            // 任务时间
            list.add(Title("任务时间"))
            list.add(Divider1())
            // The time section is always added and joins both formatted ends with a spaced dash.
            list.add(Content(data.startTimeFormat + "  —  " + data.endTimeFormat))
            list.add(Divider2())

            // 上课时间
            if (!data.classTimeFormat.isNullOrEmpty()) {
                list.add(Title("上课时间"))
                list.add(Divider1())
                list.add(Content(data.classTimeFormat!!))
                list.add(Divider2())
            }

            // 上课地点
            if (!data.classRoom.isNullOrEmpty()) {
                list.add(Title("上课地点"))
                list.add(Divider1())
                list.add(Content(data.classRoom!!))
                list.add(Divider2())
            }

            // 主讲教师
            list.add(Title("主讲教师"))
            list.add(Divider1())
            // Each teacher row is followed by a Divider1. For teachers [A, B] this gives A, D1, B,
            // D1, and the trailing D1 is removed below, leaving A, D1, B.
            data.speakerTeacher!!.forEach {
                list.add(it)
                list.add(Divider1())
            }
            // This check stops an empty teacher list from removing the Divider1 that follows the
            // title.
            if (data.speakerTeacher!!.isNotEmpty()) {
                list.removeAt(list.size - 1)
            }
            list.add(Divider2())

            // 评课教师
            list.add(Title("评课教师"))
            list.add(Divider1())
            data.commentTeacher!!.forEach {
                list.add(it)
                list.add(Divider1())
            }
            // No Divider2 follows this last section. The list ends on the last comment teacher or,
            // when there are none, on the title's Divider1.
            if (data.commentTeacher!!.isNotEmpty()) {
                list.removeAt(list.size - 1)
            }

            list
        }
    }

    /**
     * The id must be set first because fetcher reads it at call time.
     */
    fun loadTask(taskId: String) {
        this.taskId = taskId
        fetch()
    }
}
