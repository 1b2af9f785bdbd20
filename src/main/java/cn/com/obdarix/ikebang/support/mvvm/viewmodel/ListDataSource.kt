/*
 * Feeds a paged list from remoteData, one page per call. loadInitial asks for page 1 and names 2
 * as the next key, and each loadAfter asks for its key and names key plus one. Results arrive on
 * the io scheduler, so every state change is posted rather than set.
 */
package cn.com.obdarix.ikebang.support.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import cn.com.obdarix.ikebang.netlib.util.convert
import cn.com.obdarix.ikebang.support.mvvm.NetworkState
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Pages of remoteData, numbered from 1. A failed page (the server's code 5 when there is no more
 * data) ends the list until the source is invalidated.
 */
class ListDataSource<T : Any>(
    private val remoteData: (page: Int) -> Single<List<T>>,
    private val compositeDisposable: CompositeDisposable
) : PageKeyedDataSource<Int, T>() {

    /** The state of the latest load, first page or later. */
    val networkState = MutableLiveData<NetworkState>()

    /** The state of the first page's load. */
    val initialLoad = MutableLiveData<NetworkState>()

    /** Fires after each load, failed or not, once its items are in the paged list. */
    val dataLoaded = MutableLiveData<Void>()

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, T>) {
        networkState.postValue(NetworkState.LOADING)
        initialLoad.postValue(NetworkState.LOADING)
        // Only the first page reports to initialLoad, both on success and on failure.
        load(1, { list ->
            initialLoad.postValue(NetworkState.LOADED)
            callback.onResult(list, null, 2)
        }, { error -> initialLoad.postValue(error) })
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, T>) {
        networkState.postValue(NetworkState.LOADING)
        // On failure no callback is made, so no next key is given.
        load(params.key, { list -> callback.onResult(list, params.key + 1) }, {})
    }

    /**
     * Not reached: loadInitial gives a null previous key, so nothing is requested before page 1.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, T>) {
    }

    private fun load(page: Int, onResult: (List<T>) -> Unit, onError: (NetworkState) -> Unit) {
        // Adding to the caller's CompositeDisposable lets the caller cancel loads in flight by
        // disposing it.
        compositeDisposable.add(remoteData(page)
            .subscribeOn(Schedulers.io())
            .subscribe({ list ->
                networkState.postValue(NetworkState.LOADED)
                onResult(list)
                dataLoaded.postValue(null)
            }, { throwable ->
                val error = NetworkState.error(throwable.convert())
                networkState.postValue(error)
                onError(error)
                dataLoaded.postValue(null)
            }))
    }
}
