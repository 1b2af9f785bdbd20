package cn.com.obdarix.ikebang.teachsubject.ui.detail

import android.annotation.SuppressLint
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations

import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.netlib.exception.ApiException
import cn.com.obdarix.ikebang.netlib.rx.IKBCompletableObserver
import cn.com.obdarix.ikebang.support.mvvm.viewmodel.FetchViewModel
import cn.com.obdarix.ikebang.teachsubject.data.model.SubjectWithGradeModel
import cn.com.obdarix.ikebang.teachsubject.inject.Inject
import cn.com.obdarix.ikebang.teachsubject.ui.TeachSelectTipItemViewModel
import cn.like.library.ItemBindingHolder
import cn.like.library.ItemViewBinder
import cn.like.library.Items

import io.reactivex.Single

/**
 * Silences lint's unused-result check for the whole class, which covers the Rx chain in
 * deleteSubject.
 */
@SuppressLint("CheckResult")
class TeachSelectViewModel : FetchViewModel<List<SubjectWithGradeModel>>() {

    val itemBindingHolder = ItemBindingHolder().apply {
        register(
                TeachSelectedItemViewModel::class.java,
                ItemViewBinder(
                        2,
                        R.layout.item_teach_selected_subject
                )
        )

        register(
                TeachSelectTipItemViewModel::class.java,
                ItemViewBinder(
                        2,
                        R.layout.item_teach_tip
                )
        )
    }

    /**
     * Fed by the inherited loading source in init and also set directly in deleteSubject, so one
     * flag covers both fetching and deleting.
     */
    val loadingState = MediatorLiveData<Boolean>()
    val certificateRequired = MutableLiveData<Boolean>()
    val loadFinished = initNetError
    /**
     * The data source property is read only when the lambda runs, not when the getter is called.
     */
    override val fetcher: () -> Single<List<SubjectWithGradeModel>>
        get() = {
            Inject.teachSubjectDataSource.getTeachSubjects()
        }

    init {
        loadingState.addSource(loading, Observer { it?.let { loadingState.setValue(it) } })
    }



    val selectedSubject = MutableLiveData<SubjectWithGradeModel>()

    /**
     * A long press only records the subject. The activity observes selectedSubject and asks for
     * confirmation before deleteSubject runs.
     */
    private val deleteInvoke: (SubjectWithGradeModel) -> Unit = { selectedSubject.setValue(it) }

    /**
     * Only code 5 counts as handled, and it raises certificateRequired. Every other code is left
     * to the base class.
     */
    override fun handleApiException(exception: ApiException): Boolean {
        val code = exception.code
        if (code == 5) {
            certificateRequired.setValue(true)
        }
        // return true if exception has been handled
        return code == 5
    }

    fun deleteSubject(it: SubjectWithGradeModel) {
        loadingState.setValue(true)
        // On success the whole list is fetched again instead of dropping the row locally. On
        // failure the message goes to errorMessage.
        Inject.teachSubjectDataSource.removeTeachSubject(it)
                .doFinally { loadingState.setValue(false) }
                .subscribe(object : IKBCompletableObserver() {
                    override fun onFailure(code: Int, message: String) {
                        errorMessage.setValue(message)
                    }

                    override fun onComplete() {
                        fetch()
                    }
                })
    }

    val items: LiveData<Items> = Transformations.map(data, Function<List<SubjectWithGradeModel>, Items> {
        Items().apply {
            clear()
            // A null or empty list yields no items, so the tip row appears only above at least one
            // subject. For example, 3 subjects give 4 items.
            if (it != null && it.isNotEmpty()) {
                add(
                        TeachSelectTipItemViewModel(
                                R.string.tip_teach_select_click,
                                R.color.regular_blue,
                                R.string.tip_teach_select_long_press,
                                R.color.gray_extra_light,
                                18,
                                14
                        )
                )
                addAll(it.map { TeachSelectedItemViewModel(it, deleteInvoke) })
            }
        }
    })

    override fun onCleared() {
        items.value?.clear()
        super.onCleared()
    }

    fun refresh() {
        fetch()
    }

}
