/*
 * Robolectric tests for the favourites and history screens against TestServer. Each test logs in
 * with a phone and password, builds the activity, and waits on ViewModel LiveData and on the shown
 * RecyclerView rows before tapping them. A tapped row must start the detail activity for its item
 * type. The last test swaps the token parameter provider for one that throws while offline to
 * force a failed load, then lets it succeed and taps retry.
 */
package cn.com.obdarix.ikebang.my

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.TestServer
import cn.com.obdarix.ikebang.activity.MyCollectActivity
import cn.com.obdarix.ikebang.activity.MyHistoryActivity
import cn.com.obdarix.ikebang.fragment.CollectItemsFragment
import cn.com.obdarix.ikebang.fragment.CollectViewModelFactory
import cn.com.obdarix.ikebang.netlib.IKeBangNetwork
import cn.com.obdarix.ikebang.netlib.InitContentProvider
import cn.com.obdarix.ikebang.prepare.ui.detail.PrepareDetailActivity
import cn.com.obdarix.ikebang.resource.design.ui.detail.DesignDetailActivity
import cn.com.obdarix.ikebang.utils.StoreHelper
import cn.com.obdarix.ikebang.viewmodel.CollectItemsViewModel
import cn.com.obdarix.ikebang.viewmodel.HistoryViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class ListsTest {

    @Before
    fun startProviders() {
        // Starts the shared test server and creates InitContentProvider, which Robolectric does
        // not create by itself.
        TestServer.server
        Robolectric.setupContentProvider(InitContentProvider::class.java)
    }

    @Test
    fun favouritesListTheServersRowsByTabAndEndWithCodeFive() {
        login("13800000001", "teach123")
        val activity = Robolectric.buildActivity(MyCollectActivity::class.java).setup().get()
        val pager = activity.findViewById<ViewPager>(R.id.vpCollect)
        // A teacher sees four favourites tabs, while the student test below expects three.
        assertEquals(4, pager.adapter!!.count)
        val first = activity.supportFragmentManager.fragments.filterIsInstance<CollectItemsFragment>().first()
        // ViewModelProviders returns the model already stored for the first fragment. The factory
        // with 0 is only used if none exists yet.
        val model = ViewModelProviders.of(first, CollectViewModelFactory(0)).get(CollectItemsViewModel::class.java)
        assertTrue(await { model.dataLiveData.value?.size == 2 })
        val rows = first.view!!.shownViews().filterIsInstance<RecyclerView>().first()
        assertTrue(await { rows.childCount == 3 }) // two rows and the load-more footer
        assertTrue(await { rows.getChildAt(0).shownViews().filterIsInstance<ImageView>().first().drawable != null }) // its icon
        rows.getChildAt(0).performClick() // newest first: a design
        assertTrue(await { nextStarted() == DesignDetailActivity::class.java.name })

        model.loadMore()
        // observeForever on a LiveData that holds a value delivers that value at once, so v is
        // true once dataEnd has been set to true. The list must still hold its two rows.
        assertTrue(await { model.dataEnd.let { end -> var v: Boolean? = null; end.observeForever { v = it }; v == true } })
        assertEquals(2, model.dataLiveData.value!!.size)
    }

    @Test
    fun studentsSeeOneFavouritesTabLess() {
        login("13800000002", "stud1234")
        val activity = Robolectric.buildActivity(MyCollectActivity::class.java).setup().get()
        assertEquals(3, activity.findViewById<ViewPager>(R.id.vpCollect).adapter!!.count)
    }

    @Test
    fun historyListsTheServersRowsAndAnEmptyHistoryShowsTheEmptyView() {
        login("13800000001", "teach123")
        val teacher = Robolectric.buildActivity(MyHistoryActivity::class.java).setup().get()
        // The teacher's history holds two rows on the server.
        assertTrue(await { ViewModelProviders.of(teacher).get(HistoryViewModel::class.java).dataLiveData.value?.size == 2 })
        val rows = teacher.window.decorView.shownViews().filterIsInstance<RecyclerView>().first()
        assertTrue(await { rows.childCount == 3 }) // two rows and the load-more footer
        rows.getChildAt(0).performClick() // newest first: a prepare pack
        assertTrue(await { nextStarted() == PrepareDetailActivity::class.java.name })

        login("13800000002", "stud1234")
        val student = Robolectric.buildActivity(MyHistoryActivity::class.java).setup().get()
        // The student's history is empty on the server, so the empty-state text must appear.
        assertTrue(await { student.window.decorView.hasText("暂无数据") })
    }

    @Test
    fun aFailedHistoryLoadShowsRetryWhichLoadsAgain() {
        login("13800000001", "teach123")
        var offline = true
        val token = StoreHelper.tokenLiveData.value!!
        // The token parameter now comes from this provider. While offline is true it throws
        // IOException so the history load fails, and afterwards it returns the token saved before
        // the swap.
        IKeBangNetwork.instance.registerParamProvider("token") { if (offline) throw IOException("offline") else token }
        val activity = Robolectric.buildActivity(MyHistoryActivity::class.java).setup().get()
        assertTrue(await { activity.window.decorView.hasText("加载失败，点击重试") })

        offline = false
        (activity.window.decorView.shownText("加载失败，点击重试").parent as View).performClick()
        // The retry has to load both rows again with the working token.
        assertTrue(await { ViewModelProviders.of(activity).get(HistoryViewModel::class.java).dataLiveData.value?.size == 2 })
    }
}
