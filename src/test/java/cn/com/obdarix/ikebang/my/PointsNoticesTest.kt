/*
 * Robolectric tests for the points history, the notices and messages screen, and the unread-notice
 * dot. Each test signs in through `login`, builds a real activity against the test server and
 * waits on its view models' LiveData. The dot test subscribes to `AnnouncementService` before
 * opening the screen, so it sees the state change from unread to read.
 */
package cn.com.obdarix.ikebang.my

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.TestServer
import cn.com.obdarix.ikebang.announcement.ui.AnnouncementActivity
import cn.com.obdarix.ikebang.netlib.InitContentProvider
import cn.com.obdarix.ikebang.points.ui.PointsDetailActivity
import cn.com.obdarix.ikebang.points.viewmodel.PointsDetailViewModel
import cn.com.obdarix.ikebang.router.service.AnnouncementService
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PointsNoticesTest {

    /**
     * `TestServer.server` is read only so the server object exists before `InitContentProvider`
     * starts; the order of the two lines matters.
     */
    @Before
    fun startProviders() {
        TestServer.server
        Robolectric.setupContentProvider(InitContentProvider::class.java)
    }

    @Test
    fun pointsHistoryShowsSignedAmounts() {
        login("13800000001", "teach123")
        val activity = Robolectric.buildActivity(PointsDetailActivity::class.java).setup().get()
        val model = ViewModelProviders.of(activity).get(PointsDetailViewModel::class.java)
        // The history loads asynchronously, so the test idles until at least two rows are there
        // before it reads them.
        assertTrue(await { (model.dataLiveData.value?.size ?: 0) >= 2 })
        // The upload row is found by its name prefix, not by its position, so the order of rows
        // from the server does not matter.
        val upload = model.dataLiveData.value!!.first { it.name.startsWith("上传资源") }
        // The earned amount is shown with an explicit sign, here +100.
        assertEquals("+100", upload.pointsSpan.toString())
        assertEquals("当前积分：120", upload.totalText.toString())
    }

    @Test
    fun noticesAndMessagesLoadFromTheServer() {
        login("13800000001", "teach123")
        val activity = Robolectric.buildActivity(AnnouncementActivity::class.java).setup().get()
        // The notice list must hold exactly two items, while the message list only needs at least
        // two.
        assertTrue(await { activity.noticeViewModel.dataLiveData.value?.size == 2 })
        assertTrue(await { (activity.msgViewModel.dataLiveData.value?.size ?: 0) >= 2 })
    }

    @Test
    fun unreadDotShowsWhileTheServerHasNewNoticesAndClearsOnOpening() {
        // This account is used because the server has unread notices for it.
        login("13800000004", "zhao1234")
        val service = ARouter.getInstance().navigation(AnnouncementService::class.java)
        var dot: Boolean? = null
        // `dot` stays null until the service emits for the first time, and then always holds the
        // latest state.
        service.announcementState().subscribe { dot = it }
        service.refresh()
        assertTrue(await { dot == true })

        val activity = Robolectric.buildActivity(AnnouncementActivity::class.java).setup().get()
        // No wait is used here, so opening the screen must already have cleared the dot during
        // `setup()`.
        assertFalse(dot!!)
        assertTrue(await { activity.noticeViewModel.dataLiveData.value?.isNotEmpty() == true })
        // After the notices have loaded, a fresh refresh must still report nothing unread; the
        // read state comes back from the server.
        service.refresh()
        assertTrue(await { dot == false })
    }
}
