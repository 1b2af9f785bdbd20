/*
 * Keeps the user's title and description along with the video path and task id, and uploads the
 * file when upload() is called. The data source call takes a RetrofitCallback whose onProgress
 * drives isUploading, uploadStarted and progress. The Completable subscription reports the end
 * through uploadFinished and toastMessage, and it deletes the local file on success.
 * setVideoSource must run before upload(), and disposable lets the activity cancel a running
 * upload.
 */
package cn.com.obdarix.ikebang.gauge.ui

import android.text.Editable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cn.com.obdarix.ikebang.gauge.inject.Inject
import cn.com.obdarix.ikebang.netlib.rx.IKBCompletableObserver
import cn.com.obdarix.ikebang.netlib.upload.RetrofitCallback
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import retrofit2.Call
import retrofit2.Response

/**
 * 用户编辑待上传视频名称 描述等信息，然后上传
 */
class VideoUploadViewModel : ViewModel(){

    var videoPath = ""
        private set
    private var taskId  = ""

    var title: String? = ""
        private set
    var description: String? = ""
        private set

    /**
     * Set in onSubscribe. It is null until the first upload subscribes and is replaced by each
     * later upload.
     */
    var disposable: Disposable? = null
    /**
     * Becomes true at the first progress callback rather than when upload() is called. It is
     * cleared by the callback's onFailure and by doFinally.
     */
    var isUploading = false

    /**
     * 上传已开始，尚未收到进度
     */
    val uploadStarted :MutableLiveData<Boolean> = MutableLiveData()

    fun setTitle(editable:Editable){
        title = editable.toString()
    }

    fun setDescription(editable: Editable) {
        description = editable.toString()
    }
    /**
     * 上传结束，成功或者失败
     */
    val uploadFinished:MutableLiveData<Boolean> = MutableLiveData()

    /**
     * 上传百分比
     */
    val progress :MutableLiveData<String> = MutableLiveData()

    val toastMessage = MutableLiveData<String>()

    /**
     * 从外部设置要上传的视频
     */
    fun setVideoSource(videoPath :String,taskId :String){
        this.videoPath = videoPath
        this.taskId = taskId
    }

    /**
     * 上传视频
     */
    fun upload(){

        uploadStarted.value = true
        val progressCall = object : RetrofitCallback<String>() {
            // Starts at 0, so a first report of 0% posts nothing.
            private var lastPercent = 0

            override fun onSuccess(call: Call<String>, response: Response<String>) {}

            override fun onFailure(call: Call<String>, t: Throwable) {
                // 通知已经失败
                uploadFinished.value = false
                isUploading = false
            }

            override fun onProgress(totalBytes: Long, currentBytes: Long) {
                // 利用进度，处理上传时不响应其它操作，回传进度等功能
                isUploading = true
                // Example: 5242880 of 20971520 bytes gives 25. A totalBytes of 0 makes the float
                // division give NaN or infinity, which toInt turns into 0 or Int.MAX_VALUE.
                val p = (currentBytes.toFloat() / totalBytes * 100).toInt()

                // Posts only when the integer percent changes. postValue is used because it works
                // from any thread.
                if (lastPercent != p) {
                    // 通知视频初始化完成
                    if (uploadStarted.value == true){
                        uploadStarted.postValue(false)
                    }
                    lastPercent = p

                    progress.postValue("$lastPercent%")
                }
            }
        }

        // The !! on description and title holds because both start as empty strings and their
        // setters store only toString results.
        Inject.gaugeDataSource.uploadVideo(File(videoPath),description!!,title!!,taskId, progressCall)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { // do on complete and on error
                // Runs after either completion or error, so isUploading is cleared on both paths.
                isUploading = false
            }
            .subscribe(object : IKBCompletableObserver(){
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onFailure(code: Int, message: String) {
                    toastMessage.value = message
                    uploadFinished.value = false
                }

                override fun onComplete() {
                    super.onComplete()
                    // The local file at videoPath is deleted only after a successful upload, and
                    // the result of the delete is ignored.
                    File(videoPath).delete()
                    uploadFinished.value = true
                }

            })
    }

}
