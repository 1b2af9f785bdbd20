/*
 * Bridge object that page JavaScript calls through the nativeFun interface. Each exposed method
 * wraps its work in validateCheck, which posts the work to the WebView's thread. The work runs
 * only when the current page host is edusite.example, and it then goes to a JSSUpportCustom
 * handler, to Social.share or to a toast. The WebView is held through a soft reference, so calls
 * do nothing once it has been collected.
 */
package cn.com.obdarix.ikebang.support.jssupport

import android.net.Uri
import android.webkit.JavascriptInterface
import android.webkit.WebView
import cn.com.obdarix.ikebang.social.Social
import cn.com.obdarix.ikebang.support.toast.IKBToast
import java.lang.ref.SoftReference

class JSSupport constructor(webView: WebView){
    /**
     * Returns null once the WebView has been collected, and every call path checks for that.
     */
    private val webViewRef = SoftReference(webView)

    @JavascriptInterface
    fun login() {
        validateCheck {
            JSSUpportCustom.login.invoke()
        }
    }

    /**
     * 播放视频
     */
    @JavascriptInterface
    fun playVideo(mongoId: String, pic: String, lessonName: String, lessonId: String, needUnLock: String, unLockPoints: String, userPoints: String) {
        validateCheck {
            JSSUpportCustom.playVideo.invoke(webViewRef.get()?.context, mongoId, pic, lessonName, lessonId, needUnLock, unLockPoints, userPoints)
        }
    }


    /**
     * 分享
     */
    @JavascriptInterface
    fun share(title: String, desc: String, img: String, url: String) {
        validateCheck {
            Social.share(img, title, desc, url)
        }

    }

    @JavascriptInterface
    fun startEvaluation(lessonId: String, evaluate: Boolean) {
        validateCheck {
            JSSUpportCustom.startEvaluation.invoke(webViewRef.get()?.context, lessonId, evaluate)
        }
    }

    @JavascriptInterface
    fun toast(string: String) {
        validateCheck {
            webViewRef.get()?.context?.let {
                IKBToast.show(it, string.toString())
            }
        }
    }

    // Runs the function on the UI thread, only while the loaded page is on the app's own host.
    private fun validateCheck(function: () -> Unit) {
        webViewRef.get()?.apply {
            // JavascriptInterface methods run on a background thread, while the WebView's url may
            // only be read on its UI thread, so the check and the work are posted there.
            post {
                if (url.isNotBlank() && Uri.parse(url).host?.equals("edusite.example", ignoreCase = true) == true) {
                    function()
                }
            }
        }
    }

}
