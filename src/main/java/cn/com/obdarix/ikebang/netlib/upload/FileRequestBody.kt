/*
 * Wraps another RequestBody so that writing it reports upload progress to a RetrofitCallback,
 * while content type and length come from the wrapped body. writeTo sends the bytes through a
 * counting ForwardingSink, which calls onProgress after each chunk.
 */
package cn.com.obdarix.ikebang.netlib.upload

import okhttp3.MediaType
import okhttp3.RequestBody

import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Okio
import okio.Sink

class FileRequestBody<T>(private val requestBody: RequestBody, private val callback: RetrofitCallback<T>) : RequestBody() {

    override fun contentType(): MediaType? = requestBody.contentType()

    override fun contentLength(): Long = requestBody.contentLength()

    override fun writeTo(sink: BufferedSink) {
        // Buffer 直接写入，不回调进度
        if (sink is Buffer) {
            requestBody.writeTo(sink)
            return
        }

        // Each writeTo call creates new counters, so every write to a non-Buffer sink counts from
        // zero.
        val progressSink = Okio.buffer(wrapSink(sink))
        requestBody.writeTo(progressSink)
        // Without flush, the buffered tail would stay in progressSink and the last onProgress call
        // would never happen.
        progressSink.flush()
    }

    private fun wrapSink(sink: Sink): Sink {
        return object : ForwardingSink(sink) {
            private var totalBytes = 0L
            private var bytesWritten = 0L
            override fun write(source: Buffer, byteCount: Long) {
                super.write(source, byteCount)
                // contentLength is cached on the first chunk. For example, 1000 bytes written as
                // 400 then 600 give onProgress(1000, 400) and then onProgress(1000, 1000).
                if (totalBytes == 0L) {
                    totalBytes = contentLength()
                }
                bytesWritten += byteCount

                callback.onProgress(totalBytes, bytesWritten)
            }
        }
    }
}
