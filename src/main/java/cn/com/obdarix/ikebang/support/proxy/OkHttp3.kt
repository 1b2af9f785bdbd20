/*
 * Runs a blocking GET through one OkHttpClient built on first use, so call it off the main thread.
 * A response with any status code is returned and must be closed by the caller; only an
 * IOException gives null.
 */
package cn.com.obdarix.ikebang.support.proxy

import cn.com.obdarix.ikebang.support.proxy.log.LoggerWriter
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * The proxy's http client: a plain GET, null when the request fails.
 */
object OkHttp3 {
    private val client by lazy { OkHttpClient() }

    fun request(url: String): Response? {
        return try {
            client.newCall(Request.Builder().url(url).build()).execute()
        } catch (e: IOException) {
            LoggerWriter.logException("OkHttp3", e)
            null
        }
    }
}
