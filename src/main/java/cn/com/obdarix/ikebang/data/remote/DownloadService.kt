/*
 * Fetches a file from any given URL; @Streaming keeps the body unbuffered, so callers read it as a
 * stream.
 */
package cn.com.obdarix.ikebang.data.remote

import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * 下载接口
 **/
interface DownloadService {
    @Streaming
    @GET
    fun downloadFile(@Url fileUrl: String): Observable<ResponseBody>
}
