/*
 * Declares the form-encoded POST that fetches one page of designs, sending the page number as a
 * form field.
 */
package cn.com.obdarix.ikebang.resource.design.data.remote

import cn.com.obdarix.ikebang.widget.teachingdesign.DesignModel
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface DesignApi {
    @FormUrlEncoded
    @POST("getmydesign")
    fun fetchMyDesigns(@Field("page") page: Int): Single<List<DesignModel>>
}
