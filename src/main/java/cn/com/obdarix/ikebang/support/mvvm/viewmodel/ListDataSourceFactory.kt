/*
 * Creates paged data sources that share one page loader and one CompositeDisposable, and publishes
 * the newest one through sourceLiveData.
 */
package cn.com.obdarix.ikebang.support.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

class ListDataSourceFactory<T : Any>(
    private val remoteData: (page: Int) -> Single<List<T>>,
    private val compositeDisposable: CompositeDisposable
) : DataSource.Factory<Int, T>() {

    val sourceLiveData = MutableLiveData<ListDataSource<T>>()

    override fun create(): DataSource<Int, T> {
        val source = ListDataSource(remoteData, compositeDisposable)
        // postValue sets the value asynchronously, so main-thread readers see the new source only
        // after a later dispatch.
        sourceLiveData.postValue(source)
        return source
    }
}
