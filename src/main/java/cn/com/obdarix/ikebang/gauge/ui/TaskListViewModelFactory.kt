/*
 * Hands ViewModelProvider a TaskListViewModel built from the stored school id and tab type,
 * ignoring modelClass, so it suits only requests for that class.
 */
package cn.com.obdarix.ikebang.gauge.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds the TaskListViewModel of one school, starting on the given tab.
 */
class TaskListViewModelFactory(private val schoolId: Int, private val tabType: Int) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return TaskListViewModel(schoolId, tabType) as T
    }
}
