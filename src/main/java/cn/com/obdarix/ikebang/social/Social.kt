/*
 * Holds the share configuration in one process-wide object: the tiles shown in the sheet, the tap
 * callback and an application Context. init must run first, because share does nothing while
 * context is null. The configure methods and setLogEnabled pass their arguments straight to the
 * SDK's PlatformConfig and UMConfigure.
 */
package cn.com.obdarix.ikebang.social

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent

import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.shareboard.SnsPlatform

@SuppressLint("StaticFieldLeak")
object Social {

    /**
     * The list order is the tile order in the three-column grid, which gives two rows of three.
     * mShowWord replaces the label, and QQ and QZONE keep their default labels.
     */
    val platforms = listOf(
        SHARE_MEDIA.WEIXIN.toSnsPlatform().apply {
            mShowWord = "微信好友"
        },
        SHARE_MEDIA.WEIXIN_CIRCLE.toSnsPlatform().apply {
            mShowWord = "朋友圈"
        },
        SHARE_MEDIA.QQ.toSnsPlatform(),
        SHARE_MEDIA.SINA.toSnsPlatform().apply {
            mShowWord = "微博"
        },
        SHARE_MEDIA.QZONE.toSnsPlatform(),
        createCopyUrlPlatform()
    )
    /**
     * This adds a tile that is not a real platform. Its keyword "copyUrl" is matched by
     * ShareActivity's callback, which copies the link instead of sharing.
     */
    private fun createCopyUrlPlatform(): SnsPlatform {
        return SHARE_MEDIA.createSnsPlatform(
            "复制链接",
            "copyUrl",
            "umeng_socialize_copy_url",
            "umeng_socialize_copy_url",
            0
        )
    }

    /**
     * ShareActivity sets this callback and ViewHolder calls it; while it is null, tile taps do
     * nothing.
     */
    var callback: ((SnsPlatform) -> Unit)? = null

    private var context : Context? = null

    fun init(context: Context) {
        // Only the application context is kept, so the singleton holds no activity.
        Social.context = context.applicationContext
    }

    fun setLogEnabled(enalbed: Boolean) {
        UMConfigure.setLogEnabled(enalbed)
    }

    fun configureWeixin(appId: String, secret: String) {
        PlatformConfig.setWeixin(appId, secret)
    }

    fun configureSinaWeibo(appId: String, secret: String, redirectUrl: String) {
        PlatformConfig.setSinaWeibo(appId, secret, redirectUrl)
    }

    fun configureQqZone(appId: String, secret: String) {
        PlatformConfig.setQQZone(appId, secret)
    }

    fun share(image: String, title: String, description: String, url: String) {
        context?.apply {
            val intent = Intent(this, ShareActivity::class.java)
            // NEW_TASK is needed because the start comes from an application context. No
            // imageresource extra is sent, so ShareActivity reads 0.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("title", title)
            intent.putExtra("description", description)
            intent.putExtra("url", url)
            intent.putExtra("imageurl", image)
            startActivity(intent)
        }
    }


}
