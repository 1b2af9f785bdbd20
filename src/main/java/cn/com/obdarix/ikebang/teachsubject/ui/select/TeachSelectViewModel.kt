/*
 * Drives a picker for one subject and its grades. Fetched data becomes a flat list of tip rows,
 * subject rows, stage rows and grade rows, published through itemsLiveData. Subject rows allow one
 * choice and grade rows allow several. Their check callbacks keep selectedSubject and
 * selectedGrades in step with each row's checked flag. The grade block is kept in items and added
 * to or removed from the published list as a subject is chosen or cleared. submit sends the chosen
 * subject and grades to the data source and closes the calling Activity on success.
 */
package cn.com.obdarix.ikebang.teachsubject.ui.select

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import cn.com.obdarix.ikebang.netlib.rx.IKBCompletableObserver
import cn.com.obdarix.ikebang.support.mvvm.viewmodel.FetchViewModel
import cn.com.obdarix.ikebang.support.otherwise
import cn.com.obdarix.ikebang.support.withData
import cn.com.obdarix.ikebang.teachsubject.BR
import cn.com.obdarix.ikebang.teachsubject.R
import cn.com.obdarix.ikebang.teachsubject.data.model.GradModel
import cn.com.obdarix.ikebang.teachsubject.data.model.StageModel
import cn.com.obdarix.ikebang.teachsubject.data.model.SubjectModel
import cn.com.obdarix.ikebang.teachsubject.data.model.TogetherStageSubject
import cn.com.obdarix.ikebang.teachsubject.inject.Inject
import cn.com.obdarix.ikebang.teachsubject.ui.TeachSelectTipItemViewModel
import cn.like.library.ItemBindingHolder
import cn.like.library.ItemViewBinder
import cn.like.library.Items
import io.reactivex.Single

class TeachSelectViewModel(private val selectedSubjectId: String? = null,
                           private val selectedGradeIds: List<String>? = null) : FetchViewModel<TogetherStageSubject>() {
    override val fetcher: () -> Single<TogetherStageSubject>
        get() = TeachSelectDataProvider

    private var selectedSubject: TeachSelectItemViewModel<SubjectModel>? = null
    /**
     * Toggle for subject rows: tapping the checked row clears it, and tapping another row unchecks
     * the previous one first, so at most one subject is checked.
     */
    private val subjectCheckInvoker: (TeachSelectItemViewModel<SubjectModel>) -> Unit = { item ->
        item.checked.get().withData {
            item.checked.set(false)
            selectedSubject = null
        }.otherwise {
            selectedSubject?.checked?.set(false)
            item.checked.set(true)
            selectedSubject = item
        }

        // The grade section is only listed while a subject is selected
        if (selectedSubject == null) {
            itemsLiveData.value?.containsAll(items)?.withData {
                itemsLiveData.value?.apply {
                    removeAll(items)
                    // Reassigning the same mutated list to value is what notifies observers of the
                    // change.
                    itemsLiveData.value = this
                    // Grades are unchecked so that submit cannot send grades chosen before the
                    // subject was cleared.
                    deselectAllGrades()
                }
            }
        } else {
            itemsLiveData.value?.containsAll(items)?.not()?.withData {
                itemsLiveData.value?.apply {
                    addAll(items)
                    itemsLiveData.value = this
                }
            }
        }
    }
    private val selectedGrades = ArrayList<TeachSelectItemViewModel<GradModel>>()
    /**
     * Grade rows allow any number of choices; selectedGrades follows the checked flags in tap
     * order.
     */
    private val gradeCheckInvoker: (TeachSelectItemViewModel<GradModel>) -> Unit = { item ->
        item.checked.get().withData {
            item.checked.set(false)
            selectedGrades.remove(item)
        }.otherwise {
            item.checked.set(true)
            selectedGrades.add(item)
        }
    }

    /**
     * Rows are matched to layouts by class and bound through the vm variable, so subject and grade
     * rows share the item_teach_subject layout.
     */
    val itemBinding = ItemBindingHolder().apply {
        register(TeachSelectItemViewModel::class.java, ItemViewBinder(BR.vm, R.layout.item_teach_subject))
        register(StageModel::class.java, ItemViewBinder(BR.vm, R.layout.item_teach_stage))
        register(TeachSelectTipItemViewModel::class.java, ItemViewBinder(BR.vm, R.layout.item_teach_tip))
    }

    val itemsLiveData = MediatorLiveData<Items>().apply {
        // Runs on each fetched result and rebuilds the whole list; a null result publishes only
        // the header tip.
        addSource(data, Observer<TogetherStageSubject> { subject ->
            val combine = Items().apply {
                add(TeachSelectTipItemViewModel(R.string.teach_subject_select, R.color.regular_blue, R.string.teach_subject_category, R.color.gray_extra_light))
            }
            if (subject != null) {
                var checkedSbJId: Boolean = false
                val subjectItems = subject.subjects.map { item ->
                    TeachSelectItemViewModel(item.name, item, subjectCheckInvoker).also {
                        // Preselects the subject whose id was passed in, and checkedSbJId records
                        // that a match was found.
                        if (it.item.id == selectedSubjectId) {
                            it.checked.set(true)
                            selectedSubject = it
                            checkedSbJId = true
                        }
                    }
                }
                combine.addAll(subjectItems)
                // Old grade view models are dropped before new ones are built, because items is
                // refilled from scratch.
                selectedGrades.clear()
                val tmpItems = items.apply {
                    clear()
                    add(TeachSelectTipItemViewModel(R.string.teach_grade_select, R.color.regular_blue))
                }
                // Each stage row is followed by its grades; for example, a stage with two grades
                // yields stage, grade, grade.
                subject.stages.forEach { item ->
                    tmpItems.add(item)
                    tmpItems.addAll(item.grades.map { item ->
                        TeachSelectItemViewModel(item.name, item, gradeCheckInvoker).also {
                            if (selectedGradeIds?.contains(it.item.id) == true) {
                                it.checked.set(true)
                                selectedGrades.add(it)
                            }
                        }
                    })
                }
                // At first the grade block is shown only when a preselected subject was found,
                // which matches the rule kept by subjectCheckInvoker.
                if (checkedSbJId) {
                    combine.addAll(items)
                }
            }
            postValue(combine)
        })
    }

    val items = Items()

    val loadFinished = initNetError

    /**
     * Mirrors loading but skips null values; submit also writes to it directly.
     */
    val loading2 = MediatorLiveData<Boolean>().apply {
        addSource(loading, Observer {
            if (it != null) {
                postValue(it)
            }
        })
    }

    /**
     * Checks that a subject and at least one grade are chosen, reporting the first missing choice
     * through errorMessage before anything is sent.
     */
    fun submit(context: Context) {
        if (selectedSubject == null) {
            errorMessage.value = context.getString(R.string.teach_subject_category_tip)
            return
        }
        if (selectedGrades.isEmpty()) {
            errorMessage.value = context.getString(R.string.teach_stage_grade_tip)
            return
        }
        loading2.value = true
        Inject.teachSubjectDataSource
                .addTeachSubject(selectedSubject!!.item, selectedGrades.map { it.item })
                .doFinally {
                    // Runs after either outcome, so the loading flag is cleared on success and on
                    // failure.
                    loading2.value = false
                }
                .subscribe(object : IKBCompletableObserver() {
                    override fun onFailure(code: Int, message: String) {
                        errorMessage.value = message
                    }

                    override fun onComplete() {
                        (context as? Activity)?.apply {
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                    }
                })
    }

    private fun deselectAllGrades() {
        selectedGrades.forEach { it.checked.set(false) }
        selectedGrades.clear()
    }
}
