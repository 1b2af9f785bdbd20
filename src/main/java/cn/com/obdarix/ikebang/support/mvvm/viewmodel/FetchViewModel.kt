/*
 * Base ViewModel that loads one value of type T through the subclass's fetcher Single and exposes
 * the outcome as LiveData. fetch posts LOADING and subscribes on the io scheduler. On success it
 * posts LOADED and the data. On failure it converts the error, posts an error state, stores a
 * retry that calls fetch again, and may post an error message. initNetError and loading are
 * derived from the same state LiveData. Every subscription goes into one CompositeDisposable,
 * which onCleared disposes.
 */
package cn.com.obdarix.ikebang.support.mvvm.viewmodel

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import cn.com.obdarix.ikebang.netlib.exception.ApiException
import cn.com.obdarix.ikebang.netlib.util.convert
import cn.com.obdarix.ikebang.netlib.util.netError
import cn.com.obdarix.ikebang.support.Otherwise
import cn.com.obdarix.ikebang.support.WithData
import cn.com.obdarix.ikebang.support.mvvm.NetworkState
import cn.com.obdarix.ikebang.support.mvvm.Status

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * When autoFetch is true, the init block schedules fetch on the main thread, so fetcher is called
 * after construction has finished.
 */
abstract class FetchViewModel<T>(autoFetch: Boolean = true) : ViewModel() {

    private val disposables = CompositeDisposable()
    private var retryCompletable: Completable? = null

    private val initState = MutableLiveData<NetworkState>()

    val networkState: LiveData<NetworkState>
        get() = initState

    val errorMessage = MutableLiveData<String>()

    val data = MutableLiveData<T>()

    /**
     * A stored lambda, so it can be passed wherever a () -> Any callback is expected, such as
     * setOnRetry.
     */
    val retryAction: () -> Unit = { retry() }

    /**
     * Built once, so bindings that read it on every rebind keep observing the same LiveData.
     */
    val initNetError: LiveData<Boolean> =
        Transformations.map(initState) { it.status == Status.FAILED && it.throwable?.netError == true }

    val loading: LiveData<Boolean> = Transformations.map(initState) { it.status == Status.RUNNING }

    abstract val fetcher: () -> Single<T>

    init {
        if (autoFetch) {
            disposables.add(AndroidSchedulers.mainThread().scheduleDirect { fetch() })
        }
    }

    protected fun fetch() {

        // postValue is used throughout because the result callbacks run on an io thread.
        initState.postValue(NetworkState.LOADING)

        disposables.add(fetcher()
                .subscribeOn(Schedulers.io())
                .subscribe(Consumer { t ->
                    setRetry(null)
                    initState.postValue(NetworkState.LOADED)
                    data.postValue(t)
                }, Consumer { throwable: Throwable ->
                    setRetry(Action { fetch() })
                    // The state holds the converted exception, so a failure to reach the server
                    // reads as a net error.
                    val apiException = throwable.convert()
                    initState.postValue(NetworkState.error(apiException))

                    // Code 5 clears the data and code -1 leaves it untouched. Any other code
                    // re-posts the current value so that observers fire again.
                    when {
                        apiException.code == 5 -> {
                            data.postValue(null)
                        }
                        apiException.code != -1 -> {
                            data.postValue(data.value)
                        }
                    }

                    when {
                        // A subclass that returns true from handleApiException suppresses the
                        // error message; the value of this when expression is not used.
                        handleApiException(apiException) -> Otherwise
                        else -> {
                            errorMessage.postValue(apiException.message)
                            WithData(Unit)
                        }
                    }
                }))
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }


    private fun setRetry(action: Action?) {
        retryCompletable = when {
            action == null -> null
            else -> Completable.fromAction(action)
        }
    }

    /**
     * Does nothing while retryCompletable is null, which is the case after a success or before any
     * failure. Otherwise it runs fetch again on io and logs any error.
     */
    fun retry() {
        retryCompletable?.let {
            disposables.add(
                    it.subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(Action { }, Consumer { Log.e("FetchViewModel", it.message ?: it.toString()) })
            )
        }
    }

    open fun handleApiException(exception: ApiException): Boolean = false

}
