/*
 * Loads a catalog of books grouped under headings and exposes it as one flat list of
 * SearchItemModel rows: each group gives a header row followed by one row per book. Tapping a book
 * row records a UnitDataModel in selectedUnitLiveData and starts SearchResultActivity with the
 * book's id and stage id. loadingMediator starts true and turns false when the request ends.
 * Failures publish their message on errorMessageLiveData, and retryAction resubscribes
 * retryCompletable when one is set.
 */
package cn.com.obdarix.ikebang.search.ui.viewmodel

import android.app.Application
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import cn.com.obdarix.ikebang.BR
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.netlib.rx.IKBSingleObserver
import cn.com.obdarix.ikebang.search.data.model.SearchDataModel
import cn.com.obdarix.ikebang.search.data.model.SearchItemModel
import cn.com.obdarix.ikebang.search.data.model.UnitDataModel
import cn.com.obdarix.ikebang.search.inject.Inject
import cn.com.obdarix.ikebang.search.ui.activity.SearchResultActivity
import cn.like.library.ItemBindingHolder
import cn.like.library.ItemViewBinder
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers

class SearchViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Read only by retryAction, which does nothing while this is null.
     */
    private var retryCompletable: Completable? = null
    private val errorVisibleLiveData = MutableLiveData<Boolean>()
    private val loadingLiveData = MutableLiveData<Boolean>()
    val loadingMediator = MediatorLiveData<Boolean>()
    val errorMessageLiveData = MutableLiveData<String>()
    private val emptyStateLiveData = MutableLiveData<Boolean>()
    val itemsLiveData = MutableLiveData<List<SearchItemModel>>()

    var selectedUnitLiveData = MutableLiveData<UnitDataModel>()
        private set

    var itemBindingHolder = ItemBindingHolder()
        private set

    init {
        loadingLiveData.setValue(false)
        loadingMediator.setValue(true)
        // Header rows and book rows share one class, so this single binder and layout serve both
        // kinds of row.
        itemBindingHolder.register(SearchItemModel::class.java, ItemViewBinder(BR.item, R.layout.fragment_search_item_layout))
        loadItems()
    }

    private fun loadItems() {
        Inject.searchApi.getSearchBooks(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(Action { loadingMediator.setValue(false) })
                .subscribe(object : IKBSingleObserver<List<SearchDataModel>>() {
                    override fun onSuccess(t: List<SearchDataModel>) {
                        // A group G1 with books b1 and b2 yields [header G1, b1, b2]. The header
                        // row is flagged true, with empty strings and no click listener. Each book
                        // row is flagged false, with stage "0", the book's id and name, and a
                        // listener.
                        val items = arrayListOf<SearchItemModel>()
                        t.forEach { data ->
                            items.add(SearchItemModel(true, data.name!!, "", "", "", null))
                            data.bookList?.forEach {
                                // The book's id and name are asserted non-null, so a missing value
                                // throws while the list is being built.
                                items.add(SearchItemModel(false, "", it.id!!, "0", it.name!!, object : SearchItemModel.onItemClickListener {
                                    override fun onItemClick(view: View?, item: SearchItemModel?) {
                                        selectedUnitLiveData.setValue(UnitDataModel(item!!.id, item.stageName))
                                        val intent = Intent(getApplication(), SearchResultActivity::class.java)
                                        intent.putExtra("book_id", item.id)
                                        intent.putExtra("stage_id", item.stageId)
                                        // The activity is started from the application context
                                        // rather than an activity, and Android requires
                                        // FLAG_ACTIVITY_NEW_TASK for that.
                                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK;
                                        ContextCompat.startActivity(getApplication(), intent, null)
                                    }
                                }))
                            }
                        }
                        itemsLiveData.setValue(items)
                    }

                    override fun onFailure(code: Int, message: String) {
                        errorMessageLiveData.setValue(message)
                    }
                })
    }

    /**
     * On completion the catalog is reloaded through loadItems; an error is logged with its
     * message.
     */
    private val retryAction = {
        if (retryCompletable != null) {
            retryCompletable!!
                    .subscribe({ loadItems() }, {e->Log.e("BookCatalogViewModel", e.message)})
        }
    }
}
