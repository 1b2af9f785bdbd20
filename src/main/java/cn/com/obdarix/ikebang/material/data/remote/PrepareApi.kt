/*
 * Declares Retrofit POST endpoints for a book's unit list, adverts for a marking and the book
 * list, each returned as an RxJava Single.
 */
package cn.com.obdarix.ikebang.material.data.remote

import cn.com.obdarix.ikebang.material.data.model.AdDataModel
import cn.com.obdarix.ikebang.prepare.data.model.BookCataLogDataModel
import cn.com.obdarix.ikebang.prepare.data.model.BookDrawerModel
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface PrepareApi {
    @FormUrlEncoded @POST("listunit")
    fun fetchUnitList(@Field("book_id") bookId: String): Single<BookCataLogDataModel>

    @FormUrlEncoded @POST("getadvert")
    fun fetchAdverts(@Field("marking") markId: String): Single<List<AdDataModel>>

    @POST("booklist")
    fun fetchBookList(): Single<List<BookDrawerModel>>
}
