/*
 * Startup hook for the float video module: on application create it installs
 * JSSUpportCustom.playVideo and configures ProxyManager. The callback checks connectivity before
 * opening the float video and shows a no-network toast otherwise. initProxy calls
 * ProxyManager.init first, then attaches a logger that writes both messages and exceptions at
 * error level, and a decoder that runs playlist bytes through Decode.decrey.
 */
package cn.com.obdarix.ikebang.widget.floatvideo

import android.app.Application
import android.content.Context
import cn.com.obdarix.ikebang.router.leaf.openVideoFloat
import cn.com.obdarix.ikebang.support.applife.IAppLife
import cn.com.obdarix.ikebang.support.decode.Decode
import cn.com.obdarix.ikebang.support.jssupport.JSSUpportCustom
import cn.com.obdarix.ikebang.support.proxy.M3U8Interface
import cn.com.obdarix.ikebang.support.proxy.ProxyManager
import cn.com.obdarix.ikebang.support.proxy.log.LoggerInterface
import cn.com.obdarix.ikebang.support.toast.IKBToast
import cn.com.obdarix.ikebang.support.utils.NetUtils
import cn.com.obdarix.ikebang.widget.R
import com.orhanobut.logger.Logger

class VideoMoudleLife: IAppLife {
    override fun attachBaseContext(base: Context) {
    }

    override fun onCreate(application: Application) {
        // The network check and the toast use the application, not the context passed into the
        // callback.
        JSSUpportCustom.playVideo = { context, mongoId, pic, lessonName, lessonId, needUnLock, unLockPoints, userPoints ->
            if (NetUtils(application).isNetworkAvailable()) {
                openVideoFloat(mongoId, pic, lessonName, lessonId, needUnLock, unLockPoints, userPoints)
            } else {
                IKBToast.show(application, application.getString(R.string.support_no_network))
            }
        }

        initProxy(application)

    }
    private fun initProxy(application: Application){
        ProxyManager.init(application)
        ProxyManager.setLogger(object: LoggerInterface{
            override fun logMessage(tag: String?, message: String?) {
                Logger.e("$tag $message")
            }

            override fun logException(message: String?, exception: Exception?) {
                // A null message is logged as an empty string.
                Logger.e(exception,message?:"")
            }
        })
        ProxyManager.setDecoder(object: M3U8Interface{
            override fun processBytes(bytes: ByteArray?, context: Context?): ByteArray? {
                return Decode.decrey(bytes,context)
            }

        })
    }

    override fun onTerminate(application: Application) {
    }

    override fun getPriority(): Int {
        return 98
    }
}
