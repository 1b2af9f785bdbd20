/*
 * Loads the list of professional titles through the fetcher used by FetchViewModel and saves the
 * one the user picks. The inherited data LiveData feeds titles. titleLoading mirrors the inherited
 * loading flag and is also raised and lowered around the update in selectTitle. A successful save
 * closes the hosting screen when the given context is an Activity.
 */
package cn.com.obdarix.ikebang.viewmodel

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations
import cn.com.obdarix.ikebang.data.model.ProfessionalTitleDataModel
import cn.com.obdarix.ikebang.inject.Inject
import cn.com.obdarix.ikebang.netlib.rx.IKBCompletableObserver
import cn.com.obdarix.ikebang.support.mvvm.viewmodel.FetchViewModel
import cn.like.library.ItemBindingHolder
import cn.like.library.ItemViewBinder
import io.reactivex.Single

class ProfessionalTitleSelectViewModel
    : FetchViewModel<List<ProfessionalTitleDataModel>>() {

    val bindingHolder = ItemBindingHolder()

    private val titleLoading = MediatorLiveData<Boolean>()

    override val fetcher: () -> Single<List<ProfessionalTitleDataModel>>
        get() = { Inject.userDataSource.getProfessionalTitles() }

    // Maps a null result to an empty list, so observers of titles never receive null.
    val titles: LiveData<List<ProfessionalTitleDataModel>> = Transformations.map(data) { it ?: listOf() }

    init {
        bindingHolder.register(ProfessionalTitleDataModel::class.java, ItemViewBinder(2, 2131493101))
        // Null values from loading are skipped, so titleLoading keeps its last value.
        titleLoading.addSource(loading) {
            if (it != null)
                titleLoading.value = it
        }
    }

    val loading3
        get() = titleLoading

    fun selectTitle(position: Int, context: Context) {
        // A null list makes the call do nothing, and a position outside the list throws from get.
        val item = titles.value?.get(position)
       item?.let {

            titleLoading.postValue(true)

            Inject.userDataSource.updateProfessionalTitle(it.id!!,it.title!!)
                .doFinally {
                    titleLoading.postValue(false)
                }
                .subscribe(object : IKBCompletableObserver() {
                    override fun onFailure(code: Int, message: String) {
                        errorMessage.postValue(message)
                    }

                    override fun onComplete() {
                        if (context is Activity) {
                            context.finish()
                        }
                    }
                })
        }
    }
}
