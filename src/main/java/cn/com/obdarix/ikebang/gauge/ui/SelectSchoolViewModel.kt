/*
 * Backs the school picker. It holds the schools given by the activity, passes them through the
 * base class's fetch step, and binds each School row to school_item. Picking a school opens that
 * school's task list and fires closeEvent.
 */
package cn.com.obdarix.ikebang.gauge.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.gauge.data.model.School
import cn.com.obdarix.ikebang.router.leaf.openTeacherTasks
import cn.com.obdarix.ikebang.support.mvvm.SingleLiveEvent
import cn.com.obdarix.ikebang.support.mvvm.viewmodel.FetchViewModel
import cn.like.library.ItemBindingHolder
import cn.like.library.ItemViewBinder
import io.reactivex.Single

class SelectSchoolViewModel : FetchViewModel<List<School>>(false) {
    val itemBindingHolder = ItemBindingHolder().apply {
        register(School::class.java, ItemViewBinder<School>(2, R.layout.school_item).apply {
            // Passes this view model to each row under binding variable 3, so the row can call
            // selectSchool.
            setVariable(3, this@SelectSchoolViewModel)
        })
    }
    val closeEvent = SingleLiveEvent<Void>()
    val schools = mutableListOf<School>()

    val schoolLiveData: LiveData<List<School>> =
        Transformations.map(data) {
            it as List<School>
        }

    fun updateSchools(schoolList: List<School>) {
        schools.clear()
        schools.addAll(schoolList)
        fetch()
    }

    /**
     * Wraps the same mutable list rather than a copy, so the result reflects whatever
     * updateSchools last put in it.
     */
    override val fetcher: () -> Single<List<School>> = {
        Single.just(schools)
    }

    /**
     * Opens the task list of the chosen school, then tells the activity to close.
     */
    fun selectSchool(school: School){
        openTeacherTasks(school.id)
        closeEvent.call()
    }
}
