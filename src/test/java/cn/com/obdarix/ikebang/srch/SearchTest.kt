/*
 * Robolectric tests for search: the history screen with hot words and saved words, running a
 * search, type and book filters, the empty view, and the search tab that lists books. Tests type
 * into `SearchResultActivity`, fire the search action and wait until its first fragment switches
 * from `SearchHistoryFragment` to `SearchResultFragment`. They read results from that fragment's
 * `SearchResultViewModel`. Filter popups are driven by binding and clicking a row of their list
 * directly. Saved history lives in `SafeKeyStore` under `hot_history`, so tests seed or check it
 * there.
 */
package cn.com.obdarix.ikebang.srch

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.TestServer
import androidx.fragment.app.FragmentActivity
import cn.com.obdarix.ikebang.databinding.FragmentSearchBinding
import cn.com.obdarix.ikebang.databinding.FragmentSearchHistoryBinding
import cn.com.obdarix.ikebang.databinding.FragmentSearchResultBinding
import cn.com.obdarix.ikebang.netlib.InitContentProvider
import cn.com.obdarix.ikebang.router.leaf.getSearchFragment
import cn.com.obdarix.ikebang.resource.design.ui.detail.DesignDetailActivity
import cn.com.obdarix.ikebang.search.ui.activity.SearchResultActivity
import cn.com.obdarix.ikebang.search.ui.fragment.SearchHistoryFragment
import cn.com.obdarix.ikebang.search.ui.fragment.SearchResultFragment
import cn.com.obdarix.ikebang.search.ui.viewmodel.SearchResultViewModel
import cn.com.obdarix.ikebang.support.safeKeyStore.SafeKeyStore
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

@RunWith(RobolectricTestRunner::class)
class SearchTest {

    @Before
    fun startProviders() {
        // Read only so the test server object exists before the provider starts.
        TestServer.server
        Robolectric.setupContentProvider(InitContentProvider::class.java)
        // the app's start reads the session on the main thread before any request
        StoreHelper.getTokenLiveData()
        // This drops the cached view-model factory, so view models built in this test get this
        // test's `Application`.
        useThisApplication()
    }

    private fun searchScreen() = Robolectric.buildActivity(SearchResultActivity::class.java).setup().get()

    private fun search(activity: SearchResultActivity, word: String): SearchResultFragment {
        // Setting the text does not search by itself; the IME search action below starts it.
        activity.binding.searchEditText.setText(word)
        activity.binding.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The fragment is swapped asynchronously, so the cast below happens only after the wait
        // has seen a result fragment.
        waitFor { activity.supportFragmentManager.fragments.firstOrNull() is SearchResultFragment }
        return activity.supportFragmentManager.fragments[0] as SearchResultFragment
    }

    /**
     * `ViewModelProviders.of(fragment)` gives back the instance already stored for that fragment,
     * the one its screen fills.
     */
    private fun results(fragment: SearchResultFragment) =
            ViewModelProviders.of(fragment).get(SearchResultViewModel::class.java).dataLiveData.value

    /** Picks row [position] of the list in the popup that is showing. */
    private fun pick(listId: Int, position: Int) {
        // The popup is the latest one the application shadow has seen, so this should be called
        // only while the right popup is showing.
        val list = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<RecyclerView>(listId)
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // A holder is created and bound by hand, so the row is clicked even if the popup never
        // laid it out; view type 0 is used for every row.
        val holder = adapter.onCreateViewHolder(list, 0)
        adapter.onBindViewHolder(holder, position)
        holder.itemView.performClick()
    }

    @Test
    fun searchScreenShowsHotWordsAndHistoryThenSearches() {
        // Seeding the history before the screen opens makes it show one saved word.
        SafeKeyStore.put("hot_history", arrayListOf("拼音"))
        val activity = searchScreen()
        val history = activity.supportFragmentManager.fragments[0] as SearchHistoryFragment
        val binding = DataBindingUtil.getBinding<FragmentSearchHistoryBinding>(history.requireView())!!
        // Hot words come from the server, so the test waits for them; the history is local and is
        // checked without a wait.
        assertTrue(waitFor { texts(binding.hotFlow).contains("天地人") })
        assertEquals(listOf("拼音"), texts(binding.historyFlow))

        val result = search(activity, "天地人")
        assertTrue(waitFor { results(result)?.size == 4 })
        // Searching puts the new word at the front of the saved history, before the older one.
        assertEquals(arrayListOf("天地人", "拼音"), SafeKeyStore.get("hot_history"))
    }

    @Test
    fun clearingHistoryHidesItAndBlankWordIsNotSearched() {
        SafeKeyStore.put("hot_history", arrayListOf("拼音"))
        val activity = searchScreen()
        val binding = DataBindingUtil.getBinding<FragmentSearchHistoryBinding>(activity.supportFragmentManager.fragments[0].requireView())!!
        binding.clearButton.performClick()
        // The return value of the wait is ignored; the next line checks the same state and fails
        // with a clear message.
        waitFor { binding.historyContainer.visibility == View.GONE }
        assertEquals(View.GONE, binding.historyContainer.visibility)
        // Clearing deletes the key itself, so reading it gives null rather than an empty list.
        assertEquals(null, SafeKeyStore.get("hot_history"))

        // A word made only of spaces counts as blank: a toast appears and the history fragment
        // stays in place.
        activity.binding.searchEditText.setText("  ")
        activity.binding.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("请输入搜索内容", toastText())
        assertTrue(activity.supportFragmentManager.fragments[0] is SearchHistoryFragment)
    }

    @Test
    fun filtersNarrowTheResultsKeepTheWordOpenADetailUntilNothingIsLeft() {
        val activity = searchScreen()
        val fragment = search(activity, "天地人")
        assertTrue(waitFor { results(fragment)?.size == 4 })
        val binding = DataBindingUtil.getBinding<FragmentSearchResultBinding>(fragment.requireView())!!

        // type filter: designs only
        binding.tvSortSecond.performClick()
        // The popup opens asynchronously, so the test waits before picking from it.
        waitFor { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.isShowing == true }
        // Row 2 of the type list selects designs only, which leaves one result out of four.
        pick(R.id.recyclerview_search_root_choice, 2)
        assertTrue(waitFor { results(fragment)?.size == 1 })
        assertEquals("教学设计", binding.tvSortSecond.text.toString())
        // Filtering keeps the typed word in the search box.
        assertEquals("天地人", activity.binding.searchEditText.text.toString())
        // a result opens its detail
        assertTrue(waitFor { binding.recyclerView.findViewHolderForAdapterPosition(0) != null })
        binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        var detail: android.content.Intent? = null
        // `nextStartedActivity` removes the intent it returns, so the condition stores it the
        // first time it is non-null.
        assertTrue(waitFor { detail = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; detail != null })
        assertEquals(DesignDetailActivity::class.java.name, detail!!.component!!.className)

        // book filter: another book has no design about the word: the empty view shows
        binding.tvSortFirst.performClick()
        waitFor { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.isShowing == true }
        // Row 2 of the root list picks a subject, then row 0 of the unit list picks its book.
        pick(R.id.recyclerview_search_root_choice, 2)
        pick(R.id.recyclerview_search_unit_choice, 0)
        assertTrue(waitFor { results(fragment)?.isEmpty() == true })
        // The empty view shows the tip text once the filtered results come back empty.
        assertTrue(waitFor { fragment.requireView().findViewById<View>(R.id.tv_tip_text)?.isShown == true })
        assertEquals("数学 一年级上册", binding.tvSortFirst.text.toString())
    }

    @Test
    fun searchTabListsBooksAndOpensTheSearchScreenForOne() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = getSearchFragment()
        // `commitNow` adds the fragment at once, so its view exists on the next line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        val binding = DataBindingUtil.getBinding<FragmentSearchBinding>(tab.requireView())!!
        assertTrue(waitFor { texts(binding.recyclerView).containsAll(listOf("小学", "语文 一年级上册")) })
        // Tapping the search box opens the search screen from the host activity.
        binding.container.performClick()
        assertEquals(SearchResultActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)

        val book = java.util.ArrayList<View>()
        // The book row is found by its visible text, not by its position in the list.
        binding.recyclerView.findViewsWithText(book, "语文 一年级上册", View.FIND_VIEWS_WITH_TEXT)
        book[0].performClick()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The chosen book's id travels to the search screen as a string extra.
        assertEquals("11", intent.getStringExtra("book_id"))
        // Building the screen from the captured intent shows that the book id alone opens it on
        // results, not on the history.
        val screen = Robolectric.buildActivity(SearchResultActivity::class.java, intent).setup().get()
        val fragment = screen.supportFragmentManager.fragments[0] as SearchResultFragment
        assertTrue(waitFor { results(fragment)?.size == 4 })
    }
}
