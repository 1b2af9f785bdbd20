/*
 * Holds replaceable handlers for bridge actions that JSSupport forwards: playing a video, logging
 * in and starting an evaluation. The defaults only show a toast or write a log line. Assigning a
 * new lambda to one of these vars changes what the next bridge call does.
 */
package cn.com.obdarix.ikebang.support.jssupport

import android.content.Context
import android.util.Log
import cn.com.obdarix.ikebang.support.toast.IKBToast

object JSSUpportCustom {
    /**
     * Receives the page's arguments unchanged, as strings; the context is null once the WebView
     * has been released.
     */
    var playVideo: (Context?, mongoId: String, pic: String, lessonName: String, lessonId: String, needUnLock: String, unLockPoints: String, userPoints: String) -> Unit =
        { context, mongoId, pic, lessonName, lessonId, needUnLock, unLockPoints, userPoints ->
            context?.let {
                IKBToast.show(it, "播放视频$mongoId pic $pic")
            }
        }


    var login: () -> Unit =
        {
            Log.e("LIKE", "登陆实现")
        }


    var startEvaluation: (Context?, lessonId: String, evaluate: Boolean) -> Unit =
            { context, lessonId, evaluate ->
                context?.let {
                    IKBToast.show(it, "startEvaluation $lessonId, $evaluate")
                }
            }
}
