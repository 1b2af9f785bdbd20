/*
 * Builds Retrofit services whose client wraps every network response body in ProgressBody. That
 * body's source counts bytes as they are read and reports each read to all listeners in the shared
 * list. The list is global, so every service created here reports to every added listener.
 * Progress advances only as the caller reads the body.
 */
package cn.com.obdarix.ikebang.netlib.download

import cn.com.obdarix.ikebang.netlib.IKeBangNetwork
import cn.com.obdarix.ikebang.netlib.ServerResponse
import cn.com.obdarix.ikebang.netlib.retrofitadapter.RxJava2CallAdapterFactory
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Okio
import okio.Source
import retrofit2.Retrofit

/** Told how much of a download has been read. */
interface ProgressListener {
    fun update(bytesRead: Long, contentLength: Long, done: Boolean)
}

/**
 * Creates download services whose response bodies report their progress to the added listeners.
 */
object DownLoadUtil {

    private val listeners = mutableListOf<ProgressListener>()

    fun addListener(listener: ProgressListener) {
        listeners.add(listener)
    }

    fun <T> create(clazz: Class<T>): T {
        val client = OkHttpClient.Builder().addNetworkInterceptor { chain ->
            val response = chain.proceed(chain.request())
            // Replacing the body means everything after this interceptor reads through the
            // counting source.
            response.newBuilder().body(ProgressBody(response.body()!!)).build()
        }.build()
        return Retrofit.Builder()
                .baseUrl(IKeBangNetwork.baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create(ServerResponse::class.java))
                .client(client)
                .build()
                .create(clazz)
    }

    private class ProgressBody(private val body: ResponseBody) : ResponseBody() {
        /**
         * Lazy, so the wrapped source is built once and every call to source() shares the same
         * running count.
         */
        private val source: BufferedSource by lazy { Okio.buffer(counting(body.source())) }

        override fun contentType(): MediaType? = body.contentType()
        override fun contentLength(): Long = body.contentLength()
        override fun source(): BufferedSource = source

        private fun counting(source: Source) = object : ForwardingSource(source) {
            var total = 0L
            override fun read(sink: Buffer, byteCount: Long): Long {
                val read = super.read(sink, byteCount)
                total += if (read != -1L) read else 0
                // contentLength() is the wrapped body's length, or -1 when unknown. Example: reads
                // of 8192 bytes, 8192 bytes, then end of stream give updates (8192, n, false),
                // (16384, n, false) and (16384, n, true).
                listeners.forEach { it.update(total, contentLength(), read == -1L) }
                return read
            }
        }
    }
}
