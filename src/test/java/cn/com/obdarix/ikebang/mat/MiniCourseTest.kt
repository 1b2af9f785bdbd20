/*
 * Drives the mini-course screen under Robolectric against the shared test server. It covers
 * playback, the description and comment tabs, the collect and praise toggles, posting a rated
 * comment and the download tips dialog. Each test opens the activity through open, which returns
 * only once the view model has loaded the resource, and then reaches into a tab's view through tab
 * or text. Text checks go through hasText, which forces a measure and layout pass so that list
 * rows exist before anyText walks the tree. Tests that depend on the user call login or
 * StoreHelper.logout first.
 */
package cn.com.obdarix.ikebang.mat

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.TestServer
import cn.com.obdarix.ikebang.my.login
import cn.com.obdarix.ikebang.resource.material.ui.minicourse.DownloadTipsDialogFragment
import cn.com.obdarix.ikebang.resource.material.ui.minicourse.MiniCourseActivity
import cn.com.obdarix.ikebang.resource.material.ui.minicourse.MiniCourseDescriptionFragment
import cn.com.obdarix.ikebang.resource.material.ui.minicourse.MiniCourseEvaluationFragment
import cn.com.obdarix.ikebang.support.flowlayout.TagFlowLayout
import cn.com.obdarix.ikebang.utils.StoreHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MiniCourseTest {
    private val server = TestServer.server
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = startNetwork()

    /**
     * Builds the activity with the id as the "resourceId" extra and runs it through setup. It
     * returns only after resourceModel has a value, so callers can read the loaded page. Each call
     * creates a new activity, and the toggle test relies on that to read state back from the
     * server.
     */
    private fun open(id: String = "602"): MiniCourseActivity {
        val intent = Intent(app, MiniCourseActivity::class.java).putExtra("resourceId", id)
        val activity = Robolectric.buildActivity(MiniCourseActivity::class.java, intent).setup().get()
        waitUntil { activity.viewModel!!.resourceModel.value != null }
        return activity
    }

    /**
     * Returns the root view of the first attached fragment of the given class. first throws if no
     * such fragment is attached, and view!! fails if that fragment has not created its view yet.
     */
    private fun MiniCourseActivity.tab(type: Class<*>): View =
        supportFragmentManager.fragments.first { type.isInstance(it) }.view!!

    /**
     * Looks up a TextView inside the description tab, where the collect, praise and subtitle
     * controls are found.
     */
    private fun MiniCourseActivity.text(id: Int) = tab(MiniCourseDescriptionFragment::class.java).findViewById<TextView>(id)

    @Test
    fun courseShowsItsVideoDescriptionAndCommentsFromTheServer() {
        val activity = open()
        // a transcoded video: the play button on the cover; on a mobile network playing asks first
        val play = activity.findViewById<View>(R.id.ivPlay)
        assertEquals(View.VISIBLE, play.visibility)
        play.performClick()
        // Confirms the mobile-network prompt through its tv_confirm button; the wait for
        // isActuallyPlaying that follows depends on this click.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        val video = activity.findViewById<cn.com.obdarix.mooc.component.ijkplayer_core.widget.IjkVideoView>(R.id.player_view)
        waitUntil { video.isActuallyPlaying }
        // the brief card and the other resources of the lesson
        val cards = activity.tab(MiniCourseDescriptionFragment::class.java)
        assertTrue(hasText(cards, "天地人 微课"))
        // The related-resources section is checked on the view model's items list rather than on
        // screen.
        assertTrue(activity.viewModel!!.items.value!!.contains("猜你喜欢"))
        // comments: the summary row first, then the student's 9 points
        val comments = activity.tab(MiniCourseEvaluationFragment::class.java)
        waitUntil { hasText(comments, "9分") }
        assertTrue(hasText(comments, "1人评价"))
    }

    private fun hasText(root: View, text: String): Boolean {
        // Measures with an exact 1080 by 4000 size and lays the tree out, so RecyclerView children
        // are created and bound. Without this pass the rows would not be in the hierarchy and
        // anyText would not find them.
        val spec = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY)
        root.measure(spec, View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY)); root.layout(0, 0, 1080, 4000)
        return anyText(root, text)
    }

    /**
     * Walks the tree depth first and matches a TextView only when its whole text equals the
     * target, so a longer string that merely contains the target does not count.
     */
    private fun anyText(view: View, text: String): Boolean = when (view) {
        is TextView -> view.text.toString() == text
        is android.view.ViewGroup -> (0 until view.childCount).any { anyText(view.getChildAt(it), text) }
        else -> false
    }

    @Test
    fun collectAndPraiseToggleOnTheServerAndShowTheirState() {
        // Logs in first so that collect and praise are sent to the server for that account.
        login("13800000002", "stud1234")
        val activity = open()
        val collect = activity.text(R.id.tvCollection)
        val praise = activity.text(R.id.tvPraise)
        assertEquals("收藏", collect.text.toString())
        assertEquals("点赞", praise.text.toString())

        // The first click collects: the label changes and the success toast appears. A second
        // click further down reverses it, and the same read-back confirms the server state after
        // each change.
        collect.performClick()
        waitUntil { collect.text.toString() == "已收藏" }
        assertEquals("收藏成功", toastText())
        // a fresh load reads the state back from the server
        assertEquals("已收藏", open().text(R.id.tvCollection).text.toString())
        collect.performClick()
        waitUntil { collect.text.toString() == "收藏" }
        assertEquals("收藏", open().text(R.id.tvCollection).text.toString())

        praise.performClick()
        waitUntil { praise.text.toString() == "已点赞" }
        assertEquals("已点赞", open().text(R.id.tvPraise).text.toString())
    }

    @Test
    fun aRatedCommentNeedsALoginThenPublishesAndHidesTheEntry() {
        // Starts as a visitor so that submitting must route to the login screen first.
        StoreHelper.logout()
        val activity = open()
        val tab = activity.tab(MiniCourseEvaluationFragment::class.java)
        waitUntil { hasText(tab, "1人评价") }
        // a visitor's entry stays (the summary row has no uid to match)
        assertEquals(View.VISIBLE, tab.findViewById<View>(R.id.tv_evaluation).visibility)
        tab.findViewById<View>(R.id.tv_evaluation).performClick()
        tab.findViewById<View>(R.id.tv_submit).performClick()
        // nextStartedActivity removes each started intent from Robolectric's queue as it is read,
        // so the condition keeps polling until the login screen's intent appears.
        waitUntil { shadowOf(app).nextStartedActivity?.component?.className?.endsWith("LoginActivity") == true }

        // Logging in here changes the stored session for the screen that is already open, so the
        // next submit goes out as that user.
        login("13800000001", "teach123")
        // no stars yet: asked for a rating, and the comment can still be sent once rated
        tab.findViewById<View>(R.id.tv_submit).performClick()
        assertEquals("请选择评分", toastText())
        val rating = tab.findViewById<RatingBar>(R.id.ratingBar_inner)
        // Calls the listener directly with fromUser set to true, as a drag would. A rating of 3.5
        // stars is shown as the score "7.0", which is twice the star value.
        rating.onRatingBarChangeListener.onRatingChanged(rating, 3.5f, true)
        assertEquals("7.0", tab.findViewById<TextView>(R.id.tv_score).text.toString())
        // The tag flow is found as the single TagFlowLayout among tv_select's siblings; single
        // throws if there is none or more than one.
        val tags = tab.findViewById<View>(R.id.tv_select).let { (it.parent as android.view.ViewGroup) }
            .let { p -> (0 until p.childCount).map { p.getChildAt(it) }.filterIsInstance<TagFlowLayout>().single() }
        tags.getChildAt(0).performClick()
        tab.findViewById<View>(R.id.tv_submit).performClick()
        waitUntil { toastText()?.startsWith("评价成功") == true }
        // the list is reloaded: summary, the new 7 points as shown, the student's 9 (no layout while it reloads)
        val comments = androidx.lifecycle.ViewModelProviders.of(activity.supportFragmentManager.fragments.first { it is MiniCourseEvaluationFragment })
            .get(cn.com.obdarix.ikebang.resource.material.ui.minicourse.MiniCourseEvaluationViewModel::class.java)
        waitUntil { comments.dataLiveData.value?.size == 3 }
        assertTrue(hasText(tab, "2人评价") && hasText(tab, "7分"))
        // After posting, the entry for writing a comment is hidden for this user.
        assertEquals(View.GONE, tab.findViewById<View>(R.id.tv_evaluation).visibility)
    }

    @Test
    fun downloadTipsCopyTheLinkAndAskTheUploaderNoPoints() {
        login("13800000004", "zhao1234")
        val activity = open()
        // Tapping the subtitle shows the download tips dialog fragment; idling the main looper
        // lets its transaction commit before the fragment is looked up.
        activity.text(R.id.subtitleTextView).performClick()
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<DownloadTipsDialogFragment>().single()
        assertEquals("0积分", dialog.requireView().findViewById<TextView>(R.id.tv_points).text.toString())
        // The download button copies the resource link to the clipboard instead of starting a
        // download, and a toast confirms the copy.
        dialog.requireView().findViewById<View>(R.id.tv_down_load).performClick()
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()
        assertTrue(clip, clip.endsWith("res/602.mp4") || clip.contains("602"))
        assertEquals("已复制到剪贴板", toastText())
    }
}
