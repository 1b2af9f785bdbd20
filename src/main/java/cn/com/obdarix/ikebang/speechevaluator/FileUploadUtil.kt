/*
 * Uploads a recorded audio file as a multipart POST to uploadaudio and yields the server's
 * UploadResult.
 */
package cn.com.obdarix.ikebang.speechevaluator

import cn.com.obdarix.ikebang.netlib.IKeBangNetwork
import cn.com.obdarix.ikebang.speechevaluator.iflytek.UploadResult
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import java.io.File
import java.io.FileNotFoundException

object FileUploadUtil {

    interface AudioApi {
        @Multipart
        @POST("uploadaudio")
        fun uploadAudio(@Part file: MultipartBody.Part): Single<UploadResult>
    }

    /**
     * The service is built once, on the first upload.
     */
    private val api: AudioApi by lazy { IKeBangNetwork.createService(AudioApi::class.java) }

    /** Throws at once when the recorded file is missing. */
    @JvmStatic
    fun uploadAudio(audioFilePath: String): Single<UploadResult> {
        val file = File(audioFilePath)
        // A directory or a missing path fails here, before any Single exists.
        if (!file.isFile) throw FileNotFoundException(audioFilePath)
        val body = RequestBody.create(MediaType.parse("audio/wav"), file)
        // The part is named file and carries the file's own name, for example a.wav; subscribeOn
        // runs the request on the io scheduler.
        return api.uploadAudio(MultipartBody.Part.createFormData("file", file.name, body))
            .subscribeOn(Schedulers.io())
    }
}
