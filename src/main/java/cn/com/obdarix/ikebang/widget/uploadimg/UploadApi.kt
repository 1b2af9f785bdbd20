/*
 * Retrofit multipart POST to uploadpic. The part name string also carries a filename, and the
 * reply parses into PictureModel.
 */
package cn.com.obdarix.ikebang.widget.uploadimg

import io.reactivex.Single

import okhttp3.RequestBody

import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface UploadApi {

    @POST("uploadpic")
    @Multipart
    fun uploadPicture(@Part("picture\"; filename=\"image") imgBg: RequestBody): Single<PictureModel>

}
