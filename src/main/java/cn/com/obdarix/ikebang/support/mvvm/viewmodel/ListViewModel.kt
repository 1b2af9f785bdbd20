/*
 * Drives a paged list: the factory builds sources from createRemoteData, LivePagedListBuilder
 * turns them into PagedList<T>, and each finished load is mapped through convert into
 * dataLiveData. The helper LiveData fields follow whichever source the factory published last, so
 * they keep working across refresh. refresh invalidates the current source to start over, loadMore
 * asks the PagedList for items near its end, and retry signals retryTrigger. All sources share one
 * CompositeDisposable, which onCleared disposes.
 */
package cn.com.obdarix.ikebang.support.mvvm.viewmodel

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import cn.com.obdarix.ikebang.netlib.util.netError
import cn.com.obdarix.ikebang.netlib.util.noData
import cn.com.obdarix.ikebang.support.Otherwise
import cn.com.obdarix.ikebang.support.WithData
import cn.com.obdarix.ikebang.support.mvvm.NetworkState
import cn.com.obdarix.ikebang.support.mvvm.Status
import cn.like.library.ItemBindingHolder
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

/**
 *  这是一个为异步数据列表设计的ViewModel(包含分页列表)
 *
 *  T 分页加载的实体类  R 展示给用户的实体类  由convert函数进行转换
 */
abstract class ListViewModel<T: Any, R: Any> : ViewModel() {
    private val compositeDisposable = CompositeDisposable()

    private lateinit var designList: LiveData<PagedList<T>>
    /**
     * Cleared by the first refresh, so firstPageLoading reports only the very first initial load.
     */
    private var firstTime = true

    /**
     * Called while the base class is being constructed, before subclass property initializers run;
     * takes a page key and returns that page's items.
     */
    abstract fun createRemoteData(): (page: Int) -> Single<List<T>>

    /**
     * 将T转成R
     */
    abstract fun convert(item: T): R

    val retryTrigger = MutableLiveData<Boolean>()
    val retry: () -> Unit = {
        // 列表为空时先清空数据，再触发重试
        dataLiveData.value?.apply {
            // An empty list is reset to null before the retry signal goes out; a null list is left
            // as it is.
            if (size == 0) {
                dataLiveData.value = null
                WithData(Unit)
            } else Otherwise
        }
        retryTrigger.postValue(true)
    }
    /**
     * Invalidating makes LivePagedListBuilder ask the factory for a fresh source, which reloads
     * from the first page.
     */
    val refresh: () -> Unit = {
        firstTime = false
        invalidateDataSource()
    }
    val loadMore: () -> PagedList<T>? = {
        designList.value?.apply {
            // This is the last index of the converted list, or 0 when that list is null; e.g. 40
            // shown items give 39, and loadAround(39) on a 40-item PagedList lets it fetch the
            // next page, while an empty PagedList gets no call.
            val index = dataLiveData.value?.size?.minus(1) ?: 0
            if (index in 0 until size) loadAround(index)
        }
    }

    val itemBindingHolder = ItemBindingHolder()
    abstract fun bindItems(holder: ItemBindingHolder)

    var dataLiveData = MutableLiveData<List<R>>()
        private set

    /**
     * Declared before the init block, which reads it during construction.
     */
    private val dataSourceFactory =
            ListDataSourceFactory(createRemoteData(), compositeDisposable)

    init {
        val config = PagedList.Config
            .Builder()
            .setPageSize(20)
            .setInitialLoadSizeHint(40)
            .setEnablePlaceholders(false)
            .build()

        designList = LivePagedListBuilder(dataSourceFactory, config)
            // Queued on the main thread: the first page is requested once the subclass is built.
            .setFetchExecutor(ArchTaskExecutor.getMainThreadExecutor())
            .build()

        designList.observeForever(object : Observer<PagedList<T>> {
            override fun onChanged(list: PagedList<T>?) {
                // 数据源加载完成后，把分页数据转换成展示数据
                dataSourceFactory.sourceLiveData.value!!.dataLoaded.observeForever(object : Observer<Void> {
                    override fun onChanged(v: Void?) {
                        // Maps the whole current PagedList, not only the newest page, so
                        // dataLiveData holds every loaded item as R.
                        val collection = designList.value?.map { convert(it) } ?: emptyList()
                        dataLiveData.postValue(collection)
                    }

                })
            }
        })

        // Runs during base construction, so fields the subclass sets in its own initializers are
        // not yet set here.
        bindItems(itemBindingHolder)
    }

    private fun invalidateDataSource() {
        // Throws a NullPointerException if no source has been published yet.
        dataSourceFactory.sourceLiveData.value!!.invalidate()
    }

    // 以下是 Helper (each built once, so bindings that read them on every rebind keep the same LiveData)
    val dataEnd: LiveData<Boolean> =
        Transformations.switchMap(dataSourceFactory.sourceLiveData) {
            // True only for a failed load whose throwable has noData set; running or successful
            // states give false.
            Transformations.map(it.networkState) {
                it.status == Status.FAILED && it.throwable != null && it.throwable!!.noData
            }
        }

    val initNetError: LiveData<Boolean> =
        Transformations.switchMap(dataSourceFactory.sourceLiveData) {
            Transformations.map(it.initialLoad) {
                // Reads only the initial load, so a failure on a later page does not set this.
                it.status == Status.FAILED && it.throwable != null && it.throwable!!.netError
            }
        }

    val firstPageLoading: LiveData<Boolean> =
        Transformations.switchMap(dataSourceFactory.sourceLiveData) {
            Transformations.map(it.initialLoad) {
                // A RUNNING initial load counts only while firstTime is true, so loads after
                // refresh give false.
                it.status == Status.RUNNING && firstTime
            }
        }

    val networkState: LiveData<NetworkState> =
        Transformations.switchMap(dataSourceFactory.sourceLiveData) { it.networkState }

    override fun onCleared() {
        super.onCleared()
        // Disposes the pool passed to every source the factory created.
        compositeDisposable.dispose()
    }
}
