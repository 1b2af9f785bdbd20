/*
 * Holds the state of the lesson-preparation screen and begins loading it when it is constructed.
 * init starts three streams: ads into bannerList, the book list into books, and announcement state
 * into announcementFlag. It also registers a binder for each of the three element types that books
 * can hold. Network results are observed on the main thread, so LiveData values are set directly.
 * When loading books fails, a Completable that reruns loadBooks is stored and is run when the
 * retry lambda is invoked.
 */
package cn.com.obdarix.ikebang.prepare.ui.book

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cn.com.obdarix.ikebang.netlib.rx.IKBSingleObserver
import cn.com.obdarix.ikebang.prepare.data.model.BookDrawerModel
import cn.com.obdarix.ikebang.prepare.inject.Inject
import cn.com.obdarix.ikebang.resource.material.data.model.AdDataModel
import cn.com.obdarix.ikebang.resource.material.ui.prepare.BooksItemModel
import cn.com.obdarix.ikebang.router.leaf.openAnnouncementList
import cn.com.obdarix.ikebang.router.service.AnnouncementService
import cn.com.obdarix.ikebang.support.mvvm.ListLiveData
import cn.com.obdarix.ikebang.support.utils.isClickAllowed
import cn.like.library.ItemBindingHolder
import cn.like.library.ItemViewBinder
import cn.like.library.Items
import com.alibaba.android.arouter.launcher.ARouter
import com.orhanobut.logger.Logger
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import android.view.View

class PrepareLessonViewModel : ViewModel() {

    /**
     * netErrorFlag and noDataFlag are reset to false at the start of every loadBooks call.
     */
    val netErrorFlag = MutableLiveData<Boolean>()
    val noDataFlag = MutableLiveData<Boolean>()
    val announcementFlag = MutableLiveData<Boolean>()
    val bannerList = ListLiveData<AdDataModel>()

    private var bookItems = MutableLiveData<Items>()
    /**
     * Exposes the same LiveData instance as bookItems; the fragment's span lookup reads its
     * elements by position.
     */
    val books: MutableLiveData<Items>
        get() = bookItems
    val toastMessage = MutableLiveData<String>()
    val bindingHolder = ItemBindingHolder()

    /**
     * Null until the first book-load failure; each later failure replaces it.
     */
    private var retryCompletable: Completable? = null
    private val announcementService = ARouter.getInstance().navigation(AnnouncementService::class.java)

    init {
        // onErrorReturn turns any error here into a one-element list holding an ad with empty
        // fields. That list reaches onSuccess and bannerList like a normal result.
        Inject.resourceApi.getAdverts("anbanner")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn {
                arrayListOf(AdDataModel(id = "", name = "", links = "", pic = "", description = ""))
            }
            .subscribe(object : IKBSingleObserver<List<AdDataModel>>() {
                override fun onSuccess(t: List<AdDataModel>) {
                    bannerList.value = t
                }

                override fun onFailure(errorCode: Int, errorMessage: String) {
                    toastMessage.value = errorMessage
                }
            })

        loadBooks()

        // Each emitted state is logged and copied into announcementFlag; refreshAnnouncement asks
        // the same service for a refresh.
        announcementService.announcementState().subscribe {
            Logger.d("announce: $it")
            announcementFlag.value = it
        }

        // Each element class in books gets its own binder: BooksItemModel for books, String for
        // the first title and StringBuilder for later titles.
        bindingHolder.register(BooksItemModel::class.java, ItemViewBinder(2, 2131493032))
        bindingHolder.register(String::class.java, ItemViewBinder(2, 2131493033))
        bindingHolder.register(StringBuilder::class.java, ItemViewBinder(2, 2131493034))
    }

    fun openCatalog(view: View) {
        // Opens the announcement list only when isClickAllowed() returns true.
        if (isClickAllowed())
            cn.com.obdarix.ikebang.router.leaf.openAnnouncementList()
    }

    private fun loadBooks() {
        // Clearing both flags first means a retry hides the previous error state while the request
        // runs.
        netErrorFlag.value = false
        noDataFlag.value = false
        Inject.resourceApi.getBookList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : IKBSingleObserver<List<BookDrawerModel>>() {
                override fun onSuccess(t: List<BookDrawerModel>) {
                    noDataFlag.value = false
                    val items = Items()
                    // The first title is a plain String, later titles are wrapped in StringBuilder
                    t.forEach {
                        if (!it.books.isNullOrEmpty()) {
                            if (items.isEmpty()) {
                                items.add(it.title)
                            } else {
                                items.add(StringBuilder(it.title))
                            }
                            it.books?.forEach {
                                items.add(BooksItemModel(it))
                            }
                        }
                    }
                    // Replaces the whole list, so observers and the span lookup see the new
                    // contents at once.
                    bookItems.value = items
                }

                override fun onFailure(errorCode: Int, errorMessage: String) {
                    toastMessage.value = errorMessage
                    // Error code -1 sets netErrorFlag and code 5 sets noDataFlag. Every other code
                    // only shows the toast.
                    when (errorCode) {
                        -1 -> netErrorFlag.value = true
                        5 -> noDataFlag.value = true
                        else -> {
                        }
                    }

                    // Stores the retry action; nothing reruns until the retry lambda is invoked.
                    setRetryCompletable(io.reactivex.functions.Action {
                        loadBooks()
                    })
                }
            })
    }

    fun refreshAnnouncement() {
        announcementService.refresh()
    }

    val retry: () -> Unit = {
        retryCompletable?.subscribe(io.reactivex.functions.Action { },
            Consumer<Throwable> { throwable -> Log.e("BookCatalogViewModel", throwable.message) })
    }

    private fun setRetryCompletable(action: Action?) {
        // Passing null clears any stored retry.
        retryCompletable = if (action == null) null else Completable.fromAction(action)
    }
}
