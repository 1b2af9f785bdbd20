/*
 * Turns a record id into one playable address: it fetches the record, passes its info text through
 * Decode.decrey, picks the line for the wanted resolution and maps that line through ProxyManager.
 * unlock forwards straight to the API.
 */
package cn.com.obdarix.ikebang.widget.floatvideo

import android.net.Uri
import cn.com.obdarix.ikebang.netlib.IKeBangNetwork
import cn.com.obdarix.ikebang.netlib.util.AppEnvironment
import cn.com.obdarix.ikebang.support.decode.Decode
import cn.com.obdarix.ikebang.support.proxy.ProxyManager
import io.reactivex.Completable
import io.reactivex.Single

object VideoDataSource {
    /**
     * 懒加载网络访问网路库
     */
    private val videoApi by lazy { IKeBangNetwork.createService(VideoApi::class.java) }

    fun getM3u8ByMongoId(mongoId: String, resolution: Resolution): Single<String> {
        return videoApi.getVideoByMongoId(mongoId)
            .map { model ->
                Decode.decrey(AppEnvironment.context, model.getEncryptM3U8())
                    .split("\n")
                    .filter {
                        // ignoreCase is true, so lines starting with ext in any case are dropped.
                        // With HIGH, the first remaining line containing high.m3u8 is kept, and
                        // first throws NoSuchElementException, failing the Single, when no line
                        // matches.
                        !it.startsWith("EXT", true)
                    }
                    .first {
                        //多清晰度切换.
                        it.contains(resolution.toString())
                    }
            }.map {
                // 全部走代理
                ProxyManager.getProxyUrl(Uri.parse(it))
            }
    }

    fun unlock(type: Int, relateId: String): Completable {
        return videoApi.unlock(type, relateId)
    }

}
