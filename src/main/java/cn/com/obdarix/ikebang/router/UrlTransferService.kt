/*
 * Maps web and app-scheme URLs onto native screens and falls back to a browser. open asks
 * openNative, which tests the URL against regexGroup in list order and dispatches on the source
 * string of the first matching pattern. Handlers get a numeric id from firstIntSplit, a query
 * value from paresParams, or the full URL. When openNative returns false, open hands the URL to
 * openBrowser.
 */
package cn.com.obdarix.ikebang.router

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.ActivityNotFoundException
import android.content.Context
import android.net.Uri

import cn.com.obdarix.ikebang.router.leaf.openBookDetail
import cn.com.obdarix.ikebang.router.leaf.openBrowser
import cn.com.obdarix.ikebang.router.leaf.openDesignDetail
import cn.com.obdarix.ikebang.router.leaf.openMainPage
import cn.com.obdarix.ikebang.router.leaf.openMaterialDetail
import cn.com.obdarix.ikebang.router.leaf.openMinicoursePlay
import cn.com.obdarix.ikebang.router.leaf.openMyCollect
import cn.com.obdarix.ikebang.router.leaf.openMyPoints
import cn.com.obdarix.ikebang.router.leaf.openMyResource
import cn.com.obdarix.ikebang.router.leaf.openTaskDetail
import cn.com.obdarix.ikebang.router.service.UrlService

import kotlin.Pair

@Route(path = "/router/service/urlTransfer")
class UrlTransferService : UrlService {

    private var mContext: Context? = null

    /**
     * Each pattern string is paired with its compiled Regex, so the string can serve as the key of
     * the when in openNative.
     */
    private val regexGroup: List<Pair<String, Regex>>

    private val onlyNativePageRegexGroup: List<String>

    init {
        //网页正则、H5页地址
        val urlRegexList = listOf(
                "^(http(s)?://)?^.+.learnhub.example(/)?$",                             //首页
                "^(http(s)?://)?^.+.learnhub.example/book/\\d+([/|?]\\S*)?",            //专辑详情页
                "^(http(s)?://)?^.+.learnhub.example/lesson/\\d+([/|?]\\S*)?",          //课程详情
                "^(http(s)?://)?^.+.learnhub.example/res/\\d+([/|?]\\S*)?",             //课程详情
                "^(http(s)?://)?^.+.learnhub.example/designlist/\\d+([/|?]\\S*)?",      //图册详情页
                "^(http(s)?://)?^.+.learnhub.example/resource/\\d+([/|?]\\S*)?",        //素材详情页
                "^(http(s)?://)?^.+.learnhub.example/design/\\d+([/|?]\\S*)?",          //图册创图
                "^(http(s)?://)?^.+.learnhub.example/u/\\d+/designlist([/|?]\\S*)?",        //我的图册
                "^(http(s)?://)?^.+.learnhub.example/u/\\d+/resource([/|?]\\S*)?",          //我的素材
                "^(http(s)?://)?^.+.learnhub.example/u/\\d+/col([/|?]\\S*)?",               //我的收藏
                "^(http(s)?://)?^.+.learnhub.example/u/\\d+/credit([/|?]\\S*)?"             //我的积分
        )
        //只允许原生页面打开的界面
        val onlyNativePageRegexList = listOf(
                "learnhub://task_detail",    //任务详情/考试详情
                "learnhub://home"            //首页
        )
        regexGroup = urlRegexList.map {
            it to Regex(it)
        }
        this.onlyNativePageRegexGroup = onlyNativePageRegexList
    }

    private fun firstIntSplit(url: String): String {
        return url
                .substringBefore("?")
                .split("/")
                .firstOrNull { it matches ("-?\\d+(\\.\\d+)?".toRegex()) } ?: ""
    }

    /**
     * Returns false instead of throwing when no activity can handle the main-page intent.
     */
    private fun openApp(context: Context): Boolean {
        return try {
            openMainPage(context)
            true
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            false
        }
    }

    override fun init(mContext: Context) {
        this.mContext = mContext
    }

    override fun open(
            url: String,
            isNoOpenNative: Boolean?
    ) {
        if (!openNative(url)) {
            // A null isNoOpenNative is passed on as true.
            openBrowser(url, null, isNoOpenNative ?: true)
        }
    }

    override fun openNative(url: String): Boolean {
        // Regex.matches needs the whole URL to match, and the first match in list order wins.
        val regex = regexGroup.firstOrNull { it.second.matches(url) }
        when (regex?.first) {
            "^(http(s)?://)?^.+.learnhub.example(/)?$" -> mContext?.apply { openApp(this) }
            "^(http(s)?://)?^.+.learnhub.example/book/\\d+([/|?]\\S*)?" -> openBookDetail(
                    firstIntSplit(
                            url
                    )
            )
            "^(http(s)?://)?^.+.learnhub.example/resource/\\d+([/|?]\\S*)?" -> {
                //判断是否跳转迷你课程
                if (url.contains("native=1", true)) {
                    // native=1 is a case-insensitive substring test over the whole URL. The
                    // mini-course player gets the numeric id, while the material page gets the
                    // full URL.
                    openMinicoursePlay(firstIntSplit(url))
                } else {
                    openMaterialDetail(url)
                }
            }
            "^(http(s)?://)?^.+.learnhub.example/design/\\d+([/|?]\\S*)?" -> openDesignDetail(
                    url
            )
            "^(http(s)?://)?^.+.learnhub.example/u/\\d+/designlist([/|?]\\S*)?" -> openMyResource()
            "^(http(s)?://)?^.+.learnhub.example/u/\\d+/resource([/|?]\\S*)?" -> openMyResource()
            "^(http(s)?://)?^.+.learnhub.example/u/\\d+/col([/|?]\\S*)?" -> openMyCollect()
            "^(http(s)?://)?^.+.learnhub.example/u/\\d+/credit([/|?]\\S*)?" -> openMyPoints()
            else -> {
                // App-scheme pages are matched by plain prefix. Http URLs matching the lesson, res
                // or designlist/id patterns also land here, fail every prefix and return false.
                val onlyNative =
                        onlyNativePageRegexGroup.firstOrNull { url.startsWith(it) }
                        // Only the task_detail prefix opens a screen, with task_id read from the
                        // query, and any other prefix, home included, returns false.
                        when (onlyNative) {
                            "learnhub://task_detail" -> openTaskDetail(null, -1, paresParams(url, "task_id"))
                            else -> return false
                        }
            }
        }
        // Every branch that matched a pattern reaches this line, so such a URL counts as handled
        // and is not sent to the browser.
        return true
    }

    private fun paresParams(url: String, key: String): String {
        return Uri.parse(url).getQueryParameter(key) ?: ""
    }
}
