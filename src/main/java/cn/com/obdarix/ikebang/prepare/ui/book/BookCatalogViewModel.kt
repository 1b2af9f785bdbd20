/*
 * Fetches one book's catalog and exposes it to the binding as LiveData, with loading, error and
 * retry state. Creating the view model starts the request at once. On failure it stores a
 * Completable that reruns the same load, and retryAction subscribes to it. On success it keeps the
 * raw model so share can use it.
 */
package cn.com.obdarix.ikebang.prepare.ui.book

import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.netlib.rx.IKBSingleObserver
import cn.com.obdarix.ikebang.prepare.data.model.BookCataLogDataModel
import cn.com.obdarix.ikebang.prepare.data.model.BookCatalogItemModel
import cn.com.obdarix.ikebang.prepare.inject.Inject
import cn.com.obdarix.ikebang.social.Social
import cn.like.library.ItemBindingHolder
import cn.like.library.ItemViewBinder

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers

class BookCatalogViewModel(private val bookId: String) : ViewModel() {

    /**
     * loading, networkError and error are reset at the start of each attempt. loading is cleared
     * in doFinally whether the request succeeds or fails.
     */
    val errorMessage = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()
    val networkError = MutableLiveData<Boolean>()
    val error = MutableLiveData<Boolean>()

    //课本名
    val title = MutableLiveData<String>()
    //课本类型
    val subtitle = MutableLiveData<String>()

    //章节
    val catalogItems = MutableLiveData<List<BookCatalogItemModel>>()

    /**
     * Maps BookCatalogItemModel items to the title layout for the list binding.
     */
    val itemBindingHolder = ItemBindingHolder().apply {
        // 2: binding variable id used by the item layout
        register(BookCatalogItemModel::class.java, ItemViewBinder(2, R.layout.prepare_catalog_item_title_layout))
    }

    /**
     * Stays null until a load succeeds, and share does nothing until then.
     */
    private var catalogData: BookCataLogDataModel? = null

    /**
     * Null until the first failure, so retryAction does nothing before that.
     */
    private var retryCompletable: Completable? = null

    /**
     * Each call subscribes again, so fromAction runs loadData again. Errors are only logged.
     */
    val retryAction: () -> Unit = {
        retryCompletable?.subscribe({}, { r -> Log.e("BookCatalogViewModel", r.message) })
    }

    init {
        loadData()
    }

    private fun loadData() {
        // Runs on every retry as well, so all three flags are reset at the start of
        // each attempt.
        loading.value = (true)
        networkError.value = (false)
        error.value = (false)
        // The request runs on the io scheduler, and results come back on the main thread because
        // LiveData's setValue must be called there.
        Inject.resourceApi.getBookCatalog(bookId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(Action { loading.value = false })
                .subscribe(object : IKBSingleObserver<BookCataLogDataModel>() {
                    override fun onFailure(code: Int, message: String) {
                        errorMessage.value = (message)
                        // A code of -1 sets networkError. Every other code, 5 included, sets
                        // error.
                        when (code) {
                            -1 -> networkError.value = (true)
                            5 -> error.value = (true)
                            else -> error.value = (true)
                        }
                        setRetryCompletable(Action { loadData() })
                    }

                    // Null units are dropped before wrapping, so [u1, null, u2] gives two items.
                    override fun onSuccess(t: BookCataLogDataModel) {
                        error.value = (false)

                        catalogData = t

                        //课本名
                        title.value = (t.versionName)
                        //课本类型
                        subtitle.value = (t.subjectName + "·" + t.name)

                        //章节
                        catalogItems.value = (t.unitList!!
                                .filter { it != null }
                                .map { BookCatalogItemModel(it) })
                    }
                })
    }

    /**
     * A null action clears the retry.
     */
    private fun setRetryCompletable(action: Action?) {
        retryCompletable = if (action == null) null else Completable.fromAction(action)
    }

    fun share(context:Context) {
        // Shares the subject and name through Social, using the icon and description strings plus
        // the shareUrl.
        catalogData?.let {
            Social.share(
                    context.getString(R.string.resource_component_icon_online),
                    context.getString(R.string.iKBShareBookContent, it.subjectName, it.name),
                    context.getString(R.string.resource_component_share_description),
                    it.shareUrl!!
            )
        }
    }
}
