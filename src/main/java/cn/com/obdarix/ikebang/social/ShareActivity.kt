/*
 * Shows the share sheet in an invisible activity and sends the chosen share to the Umeng share
 * SDK. onCreate reads the share data from intent extras and posts the display of BottomShare. It
 * also sets Social.callback, so a tap on a tile comes back here, dismisses the sheet, and then
 * either copies the link or builds a ShareAction that reports to shareListener. Every outcome
 * returns through onBackPressed, which closes the activity. Activity results are forwarded to
 * UMShareAPI, and onDestroy releases it.
 */
package cn.com.obdarix.ikebang.social

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import cn.com.obdarix.ikebang.social.share.BottomShare

import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.umeng.socialize.shareboard.SnsPlatform

class ShareActivity : FragmentActivity() {

    private var title: String? = null
    private var description: String? = null
    private var url: String? = null
    private var imageUrl: String? = null
    private var imageResource: Int? = null

    private lateinit var bottomShare: BottomShare

    /**
     * Every result is passed to UMShareAPI so it can learn the outcome of shares that return from
     * another app.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }
    /**
     * This is the single exit path: the sheet's cancel callback, the touch layer, the copy branch
     * and each listener outcome all call it, and it closes with no transition animation.
     */
    override fun onBackPressed() {
        finish()
        overridePendingTransition(0, 0)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The statusBarColor setter exists only from API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            window.apply {
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                // 0xffffffff is opaque white; toInt gives the signed ARGB value -1.
                statusBarColor = 0xffffffff.toInt()
            }
        }

        // The content is one transparent view that fills the window, so a touch that misses the
        // sheet reaches it and closes the activity.
        this.setContentView(View(this).apply {
            setBackgroundColor(0x00000000)
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setOnTouchListener { view, motionEvent ->
                onBackPressed()
                false
            }
        } )

        // A missing string extra stays null, and a missing imageresource becomes 0, which shareWeb
        // treats as no resource.
        intent?.let {
            title = it.getStringExtra("title")
            description = it.getStringExtra("description")
            url = it.getStringExtra("url")
            imageUrl = it.getStringExtra("imageurl")
            imageResource = it.getIntExtra("imageresource", 0)
        }

        // Posting to the decor view delays showing the dialog until the view is attached and
        // onCreate has returned.
        window.decorView.post(Runnable {
            run {
                bottomShare = BottomShare().also {
                    it.setDismissCallback { onBackPressed() }
                    it.show(supportFragmentManager, "Dialog")
                }
            }
        })
        // This replaces any earlier callback. ViewHolder calls it when a tile is tapped, which can
        // only happen after the posted runnable has shown the sheet and assigned bottomShare.
        Social.callback = { platform: SnsPlatform ->
            bottomShare.dismiss()
            if (platform.mKeyword == "copyUrl") {
                val cm: ClipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                // The clip label is the title and the copied text is the url.
                val mClipData = ClipData.newPlainText(
                    title, url
                )
                cm.setPrimaryClip(mClipData)
                val toast = Toast.makeText(this, R.string.share_link_copy_success, Toast.LENGTH_SHORT)
                toast.show()
                onBackPressed()
            } else if (platform.mKeyword == "sina" && !UMShareAPI.get(this).isInstall(this,
                    SHARE_MEDIA.SINA)){
                // When the Sina app is not installed, the share falls back to the same web link
                // card that other platforms use.
                shareWeb(platform)
            } else if (platform.mKeyword == "sina") {
                // When the Sina app is installed, the share sends plain text made of title,
                // description and url joined by spaces, plus an image loaded from imageUrl with
                // the round launcher icon as its thumbnail.
                ShareAction(this)
                    .setPlatform(platform.mPlatform)
                    .setCallback(shareListener)
                    .withText("$title $description $url")
                    .withMedia(UMImage(application, imageUrl).apply {
                        setThumb(UMImage(application, R.mipmap.ic_launcher_round))
                    })
                    .share()
            } else {
                shareWeb(platform)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This releases the SDK state held for this activity.
        UMShareAPI.get(this).release()
    }

    /**
     * Cancel, success and error each close the activity; onStart does nothing.
     */
    private val shareListener = object : UMShareListener {
        override fun onCancel(platform: SHARE_MEDIA) {
            onBackPressed()
        }

        override fun onResult(platform: SHARE_MEDIA) {
            Toast.makeText(this@ShareActivity, "分享成功", Toast.LENGTH_LONG).show()
            onBackPressed()
        }

        override fun onStart(platform: SHARE_MEDIA) {
        }

        override fun onError(platform: SHARE_MEDIA, t: Throwable) {
            // The toast appends the throwable's message directly after the failure text.
            Toast.makeText(this@ShareActivity, "分享失败" + t.message, Toast.LENGTH_LONG).show()
            onBackPressed()
        }
    }

    /**
     * The thumbnail is chosen in this order: imageUrl if it is not blank, else imageResource if it
     * is non-zero, else the round launcher icon. For example, an imageUrl of "" with an
     * imageResource of 0 gives the launcher icon.
     */
    private fun shareWeb(platform: SnsPlatform) {
        val image: UMImage = if (!imageUrl.isNullOrBlank()) {
            UMImage(this, imageUrl)
        } else if (imageResource != 0){
            UMImage(this, imageResource!!)
        } else {
            UMImage(this, R.mipmap.ic_launcher_round)
        }

        // The link card carries the url, title, description and the chosen thumbnail.
        val shareWeb = UMWeb(url)
        shareWeb.title = title
        shareWeb.setThumb(image)
        shareWeb.description = description
        ShareAction(this)
            .setPlatform(platform.mPlatform)
            .setCallback(shareListener)
            .withMedia(shareWeb)
            .share()
    }

}
