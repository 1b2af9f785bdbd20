/*
 * Declares the search endpoints as Retrofit POST methods, each returning an RxJava Single that
 * parses the reply into a list.
 */
package cn.com.obdarix.ikebang.search.data.net

import cn.com.obdarix.ikebang.search.data.model.SearchClassyDataModel
import cn.com.obdarix.ikebang.search.data.model.SearchDataModel
import cn.com.obdarix.ikebang.search.data.model.SearchResultDataModel
import cn.com.obdarix.ikebang.search.data.model.SearchResultFilterDataModel

import io.reactivex.Single

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface SearchApi {

    @POST("gethotword")
    fun getHotWords(): Single<List<String>>

    @FormUrlEncoded
    @POST("getsearchbook")
    fun getSearchBooks(@Field("type") type: Int): Single<List<SearchDataModel>>

    /**
     * Posts to the same endpoint and type field as getSearchBooks but reads the reply as filter
     * models.
     */
    @FormUrlEncoded
    @POST("getsearchbook")
    fun getSearchBookFilters(@Field("type") type: Int): Single<List<SearchResultFilterDataModel>>

    @POST("getsearchtype")
    fun getSearchTypes(): Single<List<SearchClassyDataModel>>

    @FormUrlEncoded
    @POST("search")
    fun search(@Field("page") page: Int,
               @Field("word") word: String?,
               @Field("book_id") bookId: Int?,
               @Field("unit_id") unitId: Int?,
               @Field("type") type: Int): Single<List<SearchResultDataModel>>


}
