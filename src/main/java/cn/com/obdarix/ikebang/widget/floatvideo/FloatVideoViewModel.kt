/*
 * Holds the float video screen's state as LiveData: unlock posts a success flag and a message once
 * the unlock request ends, and requestVideo posts either the resolved playlist address or an error
 * text. Both calls do their network work on the io scheduler and deliver results on the main
 * thread. The unlocking flag stops a second unlock from starting while one is still running.
 */
package cn.com.obdarix.ikebang.widget.floatvideo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cn.com.obdarix.ikebang.netlib.rx.IKBCompletableObserver
import cn.com.obdarix.ikebang.netlib.rx.IKBSingleObserver
import com.orhanobut.logger.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FloatVideoViewModel : ViewModel() {

    /**
     * True from the start of an unlock call until its doFinally runs; unlock returns early while
     * it is set.
     */
    private var unlocking = false

    private val m3u8Url by lazy {
        MutableLiveData<String>()
    }

    private val unlocked = MutableLiveData<Boolean>()
    private val message = MutableLiveData<String>()

    fun getUnlocked(): MutableLiveData<Boolean> {
        return unlocked
    }

    fun getMessage(): MutableLiveData<String> {
        return message
    }

    fun setUnlocking(unlocking: Boolean) {
        this.unlocking = unlocking
    }

    /**
     * A call made while an earlier one is pending is dropped, not queued.
     */
    fun unlock(relateId: String) {
        if (unlocking) {
            return
        }
        unlocking = true
        VideoDataSource.unlock(1, relateId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                setUnlocking(false)
            }
            .subscribe(object : IKBCompletableObserver() {
                override fun onFailure(code: Int, message: String) {
                    getUnlocked().value = false
                    getMessage().value = message
                }

                override fun onComplete() {
                    getUnlocked().value = true
                    getMessage().value = "解锁成功"
                }
            })
    }


    private val error by lazy {
        MutableLiveData<String>()
    }

    val M3u8URL: LiveData<String>
        get() {
            return m3u8Url
        }

    val AError: LiveData<String>
        get() {
            return error
        }

    fun requestVideo(id: String) {
        VideoDataSource.getM3u8ByMongoId(id, Resolution.HIGH)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : IKBSingleObserver<String>() {
                override fun onFailure(code: Int, message: String) {
                    // postValue hands the value to the main thread later, unlike the direct value
                    // assignments in unlock.
                    error.postValue(message)
                }

                override fun onSuccess(t: String) {
                    Logger.d("t:$t")
                    m3u8Url.postValue(t)
                }
            })
    }

}
