/*
 * Backs the task list screen. It pages tasks from Inject.gaugeDataSource by school and tab type,
 * passes each item through unchanged, and binds rows to task_list_item with itself as a layout
 * variable. switchTab restyles the two tab views, sets the tab type and reloads. The next page
 * fetch sees the new type because the loader lambda reads tabType each time it runs. Tapping a row
 * opens its task detail with request code 100, which the activity catches.
 */
package cn.com.obdarix.ikebang.gauge.ui

import android.app.Activity
import android.view.View
import android.widget.TextView
import cn.com.obdarix.ikebang.BR
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.gauge.data.model.TaskListItemMode
import cn.com.obdarix.ikebang.gauge.inject.Inject
import cn.com.obdarix.ikebang.router.leaf.openTaskDetail
import cn.com.obdarix.ikebang.support.mvvm.SingleLiveEvent
import cn.com.obdarix.ikebang.support.mvvm.viewmodel.ListViewModel
import cn.like.library.ItemBindingHolder
import cn.like.library.ItemViewBinder
import io.reactivex.Single

class TaskListViewModel(val schoolId: Int, tabType: Int): ListViewModel<TaskListItemMode, TaskListItemMode>() {


    override fun createRemoteData(): (page: Int) -> Single<List<TaskListItemMode>> {
        // Inside a method body tabType is the mutable property, not the constructor parameter, so
        // each page request uses the current tab.
        return { page ->
            Inject.gaugeDataSource.fetchTaskList(page, tabType, schoolId)
        }
    }

    fun getIconRes(taskListItemMode: TaskListItemMode): Int {
        // Status 2 and any unlisted status get the same icon as status 1.
        return when (taskListItemMode.taskStatus) {
            1 -> R.drawable.item_task_list_activity
            3 -> R.drawable.item_task_list_discussion
            4 -> R.drawable.item_task_list_speak
            5 -> R.drawable.item_task_list_lesson
            else -> R.drawable.item_task_list_activity
        }
    }

    private val finishEvent =  SingleLiveEvent<Void>()
    fun invalidateDataSource() = finishEvent


    override fun convert(response: TaskListItemMode): TaskListItemMode {
        return response
    }

    override fun bindItems(holder: ItemBindingHolder) {
        val binder = ItemViewBinder<TaskListItemMode>(BR.bean, R.layout.task_list_item)
        // Exposes this view model to the row layout under BR.tab_click, so row bindings can call
        // its methods.
        binder.setVariable(BR.tab_click, this)
        holder.register(TaskListItemMode::class.java, binder)
    }



    //Tab点击状态变化事件
    fun switchTab(selected: Boolean, selectedTab: TextView, unSelectedTab: TextView) {
        selectedTab.setBackgroundResource(R.color.text_b1)
        selectedTab.setTextColor(selectedTab.context.resources.getColor(R.color.color_white))

        unSelectedTab.setBackgroundResource(R.drawable.task_list_no_select_bg)
        unSelectedTab.setTextColor(unSelectedTab.context.resources.getColor(R.color.text_b1))

        setTabType(selected)
    }

    //控制tap
    var tabType = tabType
        private set(value) {
            field = value
        }

    private fun setTabType(selected: Boolean) {
        // selected true gives tab 1 and false gives tab 0; refresh then reloads with that value.
        tabType = if (selected) 1 else 0
        refresh()
    }

    //作业列表点击事件,展开作业详情
    fun openItemDetail(view: View, taskListItemMode: TaskListItemMode) {
        // The view's context must be an Activity for the cast, and taskId must be non-null or the
        // !! throws.
        openTaskDetail(view.context as Activity, 100, taskListItemMode.taskId!!)
    }

}
