/*
 * Opens the announcement screen, waits for its two notices, switches to the messages tab through
 * tv_msg, and checks that a message label appears. It then writes an empty list into the notice
 * LiveData and expects the shown list's item count to stay the same, so notice results no longer
 * reach the list the messages tab uses.
 */
package cn.com.obdarix.ikebang.my

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.TestServer
import cn.com.obdarix.ikebang.announcement.ui.AnnouncementActivity
import cn.com.obdarix.ikebang.netlib.InitContentProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MessagesTabTest {

    @Before
    fun startProviders() {
        TestServer.server
        Robolectric.setupContentProvider(InitContentProvider::class.java)
    }

    @Test
    fun theMessagesTabListsTheUsersMessages() {
        login("13800000001", "teach123")
        val activity = Robolectric.buildActivity(AnnouncementActivity::class.java).setup().get()
        assertTrue(await { activity.noticeViewModel.dataLiveData.value?.size == 2 })
        activity.findViewById<View>(R.id.tv_msg).performClick()
        assertTrue(await { activity.window.decorView.hasText("【认证通过】") })

        // a late notice result no longer reaches the list the messages tab shows
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // The count is taken before the late notice result arrives, so any change to it would mean
        // the notice data reached this list.
        val shown = list.adapter!!.itemCount
        activity.noticeViewModel.dataLiveData.value = emptyList()
        assertEquals(shown, list.adapter!!.itemCount)
    }
}
