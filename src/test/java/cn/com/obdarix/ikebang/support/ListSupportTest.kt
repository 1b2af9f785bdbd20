/*
 * Robolectric tests for the paging list and single-fetch view models and the list widgets they
 * bind to. Numbers and Fetch supply scripted server replies. Each test drives a model or a view,
 * then polls its LiveData with await, idling the main looper, until the expected value appears or
 * ten seconds pass. The companion's results queue is shared by every Fetch. It is filled before a
 * Fetch is built, and each call of the fetcher removes and returns the next reply.
 */
package cn.com.obdarix.ikebang.support

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import org.robolectric.RuntimeEnvironment
import cn.com.obdarix.ikebang.netlib.exception.ApiException
import cn.com.obdarix.ikebang.support.mvvm.Status
import cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadandretry.setLoadingState
import cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadandretry.setOnRetry
import cn.com.obdarix.ikebang.support.mvvm.bindingadapter.pullrefreshlayout.callRefresh
import cn.com.obdarix.ikebang.support.mvvm.bindingadapter.pullrefreshlayout.setRefreshListener
import cn.com.obdarix.ikebang.support.mvvm.viewmodel.FetchViewModel
import cn.com.obdarix.ikebang.support.mvvm.viewmodel.ListViewModel
import cn.com.obdarix.loadmore.LoadMoreRecyclerView
import cn.com.obdarix.mooc.component.loadandretry.LoadingAndRetryLayout
import cn.com.obdarix.refresh.PullRefreshLayout
import cn.like.library.ItemBindingHolder
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class ListSupportTest {

    /** Pages of 10, 10 and 3 numbers, then the server's code 5; the first call can fail. */
    class Numbers(var failFirst: Boolean) : ListViewModel<Int, String>() {
        /**
         * Every requested page number in call order, including a call that then failed; tests
         * compare it with the sequence they expect.
         */
        val pages = mutableListOf<Int>()
        /**
         * Items are page*100 plus 1..n, so page 2 gives 201..210 and page 3 ends at 303, the value
         * the paging test expects last.
         */
        override fun createRemoteData(): (Int) -> Single<List<Int>> = { page ->
            Single.fromCallable {
                pages.add(page)
                // failFirst is cleared before throwing, so only the first call fails and a repeat
                // of the same page succeeds; that page is still recorded in pages.
                if (failFirst) { failFirst = false; throw IOException("offline") }
                if (page > 3) throw ApiException("没有更多数据了", 5)
                (1..(if (page == 3) 3 else 10)).map { page * 100 + it }
            }
        }
        override fun convert(item: Int) = item.toString()
        override fun bindItems(holder: ItemBindingHolder) {}
    }

    /**
     * Observes forever so the LiveData stays active while polling, and stops after 10 s. It
     * returns the current value whether or not test accepted it, so callers must assert on the
     * result; a timeout alone raises no error.
     */
    private fun <T> LiveData<T>.await(test: (T?) -> Boolean): T? {
        val observer = Observer<T> {}
        observeForever(observer)
        val end = System.currentTimeMillis() + 10000
        while (!test(value) && System.currentTimeMillis() < end) {
            // Idling the shadow main looper runs tasks posted to the main thread, so values set
            // through it can arrive between checks.
            ShadowLooper.idleMainLooper(); Thread.sleep(10)
        }
        removeObserver(observer)
        return value
    }

    @Test
    fun pagingEndsOnCodeFive() {
        val model = Numbers(false)
        // The first page of 10 items is expected to load without an explicit call.
        assertEquals(10, model.dataLiveData.await { it?.size == 10 }?.size)
        // each call asks for the page after the last item shown, until the server says there is no more
        val dataEnd = model.dataEnd.apply { observeForever {} }
        // Four tries are enough for pages 2, 3 and the code-5 reply to page 4; the guard skips
        // further tries once the end is flagged.
        repeat(4) {
            if (dataEnd.value != true) {
                val shown = model.dataLiveData.value!!.size
                model.loadMore()
                // Waits for either a longer list or the end flag, because the page-4 call adds no
                // items.
                model.dataLiveData.await { it!!.size > shown || dataEnd.value == true }
            }
        }
        assertEquals(true, dataEnd.value)
        assertEquals("303", model.dataLiveData.value!!.last())
        // Page 1 from the initial load, then 2, 3 and 4; a repeated or skipped page would change
        // this list.
        assertEquals(listOf(1, 2, 3, 4), model.pages)
    }

    @Test
    fun failedFirstLoadOffersRetryThatReloads() {
        val context = RuntimeEnvironment.getApplication()
        val model = Numbers(true)
        // With failFirst set, the first load throws IOException, and the model is expected to
        // report it through initNetError.
        assertEquals(true, model.initNetError.await { it == true })
        // After the failed load the data is expected to be an empty list rather than null.
        assertEquals(0, model.dataLiveData.await { it != null }?.size)
        model.loadMore() // nothing shown: nothing to load around

        // the views the list screens bind: the retry view calls retry, whose trigger pulls to refresh
        val refresh = PullRefreshLayout(context)
        val list = LoadMoreRecyclerView(context)
        refresh.addView(list)
        refresh.setRefreshListener(model.refresh)
        // A retry trigger value starts a refresh on the layout, with null treated as false.
        model.retryTrigger.observeForever { refresh.callRefresh(it ?: false) }
        list.setOnRetry(model.retry)
        // With these arguments, the wrapper around the list is expected to show exactly one
        // visible child, and that child is not the list.
        list.setLoadingState(false, true)
        // setLoadingState is expected to have placed a LoadingAndRetryLayout between the refresh
        // layout and the list.
        val wrapper = list.parent as LoadingAndRetryLayout
        val retryView = (0 until wrapper.childCount).map { wrapper.getChildAt(it) }.single { it.visibility == View.VISIBLE }
        assertTrue(retryView !== list)

        retryView.performClick()
        assertEquals(10, model.dataLiveData.await { it?.size == 10 }?.size)
        // The failed page 1 followed by a reloaded page 1: the retry is expected to restart from
        // the first page, not to load the next one.
        assertEquals(listOf(1, 1), model.pages)
        // isRefreshing shows that the click went through retryTrigger and callRefresh, not only a
        // direct reload.
        assertTrue(refresh.isRefreshing)
    }

    @Test
    fun listAsksForMoreOnceTheFooterShows() {
        val list = LoadMoreRecyclerView(RuntimeEnvironment.getApplication())
        var asked = 0
        list.setLoadMoreListener { asked++ }
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 3
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context)) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
        // Three rows laid out in an 800-pixel-high list leave the end of the list in view, which
        // should ask for more exactly once.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        assertEquals(1, asked)
        // After noMoreData, a further scroll must not ask again, so the count stays at 1.
        list.noMoreData()
        list.scrollBy(0, 10)
        assertEquals(1, asked)
    }

    @Test
    fun aRowRemovedFromTheListLeavesIt() {
        val list = LoadMoreRecyclerView(RuntimeEnvironment.getApplication())
        val rows = mutableListOf("a", "b", "c")
        val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = rows.size
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context)) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) { (holder.itemView as TextView).text = rows[position] }
        }
        list.adapter = adapter
        // Measure and layout are kept in a lambda so the list can be laid out again after the
        // removal.
        val layout = { list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY)); list.layout(0, 0, 480, 800) }
        layout()
        rows.removeAt(0)
        adapter.notifyItemRemoved(0)
        layout()
        // After row a is removed, the first two children are expected to show b and c; a stale
        // child would still show a.
        assertEquals(listOf("b", "c"), (0..1).map { (list.getChildAt(it) as TextView).text.toString() })
    }

    class Fetch : FetchViewModel<String>() {
        override val fetcher: () -> Single<String>
            get() = { results.removeAt(0) }
    }

    companion object {
        /**
         * Replies are handed out in order, and each fetch removes the first one, so fetching from
         * an empty list throws IndexOutOfBoundsException.
         */
        val results = mutableListOf<Single<String>>()
    }

    @Test
    fun fetchErrorShowsMessageAndRetryFetchesAgain() {
        // Three replies for three fetches: a network failure, a server error with code 10105, and
        // a success.
        results += listOf(Single.error(IOException("offline")), Single.error(ApiException("验证码错误", 10105)), Single.just("ok"))
        val model = Fetch()
        val netError = model.initNetError.apply { observeForever {} }
        assertEquals(true, netError.await { it == true })
        // The second reply is an ApiException, so its message is expected in errorMessage while
        // initNetError turns false.
        model.retry()
        assertEquals("验证码错误", model.errorMessage.await { it == "验证码错误" })
        assertEquals(false, netError.value)
        model.retry()
        // The third reply succeeds, so data is expected to hold the string and networkState to
        // report SUCCESS.
        assertEquals("ok", model.data.await { it != null })
        assertEquals(Status.SUCCESS, model.networkState.value?.status)
    }
}
