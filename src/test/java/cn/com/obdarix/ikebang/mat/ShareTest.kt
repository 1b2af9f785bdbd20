/*
 * Exercises the share board. Social.share starts ShareActivity, which shows a dialog fragment
 * tagged "Dialog" that holds a list of share targets. openBoard rebuilds that activity from the
 * captured Intent, so each test starts from the same board. One test taps the copy-link cell and
 * checks the clipboard; the other taps the first platform and checks what ShareAction recorded.
 * Both expect the activity to be finishing after the tap.
 */
package cn.com.obdarix.ikebang.mat

import android.content.ClipboardManager
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.social.ShareActivity
import cn.com.obdarix.ikebang.social.Social
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMWeb
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ShareTest {

    private fun openBoard(): Pair<ShareActivity, RecyclerView> {
        val app = RuntimeEnvironment.getApplication()
        // Social.init runs before share so the share call has the application to start the
        // activity from.
        Social.init(app)
        Social.share("", "第一单元", "备课资源", "http://edusite.example/book/7")
        // The Intent started by share is read from the application's shadow and replayed into a
        // built ShareActivity, so the activity sees the same extras.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ShareActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(ShareActivity::class.java, intent).setup().get()
        // Idling the main looper lets the dialog fragment commit and create its view before it is
        // looked up by tag.
        ShadowLooper.idleMainLooper()
        val list = activity.supportFragmentManager.findFragmentByTag("Dialog")!!.view!!
            .findViewById<RecyclerView>(R.id.recyclerView)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        return activity to list
    }

    @Test
    fun boardShowsThePlatformsAndCopyLinkCopiesTheUrl() {
        val (activity, list) = openBoard()
        // There are six cells; the last one, at position 5, copies the link.
        assertEquals(6, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(5)!!.itemView.performClick()
        val clip = (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("http://edusite.example/book/7", clip.getItemAt(0).text.toString())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aPlatformSharesTheLinkAsAWebPage() {
        // Clears any earlier record so that getLastShare reflects only this tap.
        ShareAction.clearLastShare()
        val (activity, list) = openBoard()
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val share = ShareAction.getLastShare()!!
        // Position 0 is the WEIXIN target, and the link goes out as a UMWeb whose url and title
        // come from the arguments of the share call.
        assertEquals(SHARE_MEDIA.WEIXIN, share.platform)
        val web = share.media as UMWeb
        assertEquals("http://edusite.example/book/7", web.url)
        assertEquals("第一单元", web.title)
        assertTrue(activity.isFinishing)
    }
}
