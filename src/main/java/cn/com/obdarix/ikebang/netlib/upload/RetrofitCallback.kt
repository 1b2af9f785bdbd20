/*
 * Retrofit callback base that adds a progress hook and splits responses: 2xx statuses go to
 * onSuccess, and any other status goes to Callback.onFailure with a Throwable that holds the HTTP
 * reason message.
 */
package cn.com.obdarix.ikebang.netlib.upload

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class RetrofitCallback<T> : Callback<T> {

    abstract fun onProgress(totalBytes: Long, bytesWritten: Long)

    abstract fun onSuccess(call: Call<T>, response: Response<T>)

    override fun onResponse(call: Call<T>, response: Response<T>) {
        if (response.isSuccessful) {
            onSuccess(call, response)
        } else {
            onFailure(call, Throwable(response.message()))
        }
    }
}
