/*
 * Retrofit service for book lists, book catalogs and adverts, with RxJava Single results.
 */
package cn.com.obdarix.ikebang.resource.material.data.remote

import cn.com.obdarix.ikebang.prepare.data.model.BookCataLogDataModel
import cn.com.obdarix.ikebang.prepare.data.model.BookDrawerModel
import cn.com.obdarix.ikebang.resource.material.data.model.AdDataModel

import io.reactivex.Single

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface PrepareApi {

    @POST("booklist")
    fun getBookList(): Single<List<BookDrawerModel>>

    @FormUrlEncoded
    @POST("listunit")
    fun getBookCatalog(@Field("book_id") bookId: String): Single<BookCataLogDataModel>

    /**
     * The marking value selects which adverts come back.
     */
    @FormUrlEncoded
    @POST("getadvert")
    fun getAdverts(@Field("marking") marking: String): Single<List<AdDataModel>>
}
