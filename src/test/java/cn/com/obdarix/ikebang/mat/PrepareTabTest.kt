/*
 * Checks that the prepare tab fragment returned by the router lists books grouped under drawer
 * titles once the network load finishes. The fragment is hosted and its first RecyclerView is
 * found by a depth-first search. After a layout pass, row 0 is a title TextView and row 1 is a
 * clickable book cell.
 */
package cn.com.obdarix.ikebang.mat

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.obdarix.ikebang.TestServer
import cn.com.obdarix.ikebang.prepare.ui.book.PrepareLessonFragment
import cn.com.obdarix.ikebang.router.leaf.getLessonPrepareFragment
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
class PrepareTabTest {
    private val server = TestServer.server

    @Before
    fun setUp() {
        startNetwork()
    }

    @Test
    fun tabShowsTheBooksByDrawer() {
        val fragment = getLessonPrepareFragment()
        assertTrue(fragment is PrepareLessonFragment)
        host(fragment)
        val list = findList(fragment.view!!)
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // measure(0, 0) passes unspecified specs; the explicit layout gives the list a 1080 by
        // 4000 frame so that positions 0 and 1 get view holders.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        // the first drawer title spans the row, then its books
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView as TextView
        assertTrue(first.text.isNotEmpty())
        // a book cell follows the title; tapping it routes to the book's catalog
        val book = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertTrue(book.hasOnClickListeners())
    }

    /**
     * Returns the first RecyclerView in depth-first child order. A subtree without one throws
     * NoSuchElementException, which runCatching swallows so the loop moves on to the next child.
     * The return inside the inline lambda leaves findList directly when a list is found.
     */
    private fun findList(root: android.view.View): RecyclerView {
        if (root is RecyclerView) return root
        if (root is android.view.ViewGroup) for (i in 0 until root.childCount) {
            runCatching { return findList(root.getChildAt(i)) }
        }
        throw NoSuchElementException()
    }
}
