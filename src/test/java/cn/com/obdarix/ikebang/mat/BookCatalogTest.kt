/*
 * Walks from the lesson-prepare fragment's book shelf to a book catalog, then taps lessons. An
 * ended paper must raise a dialog and start nothing, and an open lesson must start the prepare
 * detail page with its URL. Lists are found by walking the view tree, rows are tapped after a
 * forced layout, and starts are read from the application's shadow.
 */
package cn.com.obdarix.ikebang.mat

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.obdarix.ikebang.TestServer
import cn.com.obdarix.ikebang.prepare.ui.book.BookCatalogActivity
import cn.com.obdarix.ikebang.prepare.ui.detail.PrepareDetailActivity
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
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BookCatalogTest {
    /**
     * Initialised with the test instance, so TestServer is up before setUp runs.
     */
    private val server = TestServer.server
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        startNetwork()
    }

    private fun nextStarted(): android.content.Intent {
        var intent: android.content.Intent? = null
        // nextStartedActivity consumes the intent it returns, so each start is seen once.
        waitUntil { intent = shadowOf(app).nextStartedActivity; intent != null }
        return intent!!
    }

    /**
     * Depth-first, parent before children, so first() is the outermost list. A tree without a
     * RecyclerView makes first() throw.
     */
    private fun lists(root: View): List<RecyclerView> =
        if (root is RecyclerView) listOf(root)
        else if (root is ViewGroup) (0 until root.childCount).flatMap { lists(root.getChildAt(it)) } else emptyList()

    private fun tap(view: View) {
        Thread.sleep(850) // isClickAllowed: one tap per 800 ms of wall time
        view.performClick()
    }

    @Test
    fun bookOpensItsCatalogAndALessonOpensItsPrepareDetail() {
        // Starting an activity that is not in the manifest then throws instead of being recorded
        // silently.
        shadowOf(app).checkActivities(true)
        val fragment = getLessonPrepareFragment()
        host(fragment)
        val shelf = lists(fragment.view!!).first()
        // At least two rows are needed because the tap goes to position 1.
        waitUntil { (shelf.adapter?.itemCount ?: 0) > 1 }
        // measure(0, 0) passes UNSPECIFIED specs. The layout to 1080×4000 then binds holders for
        // the visible rows.
        shelf.measure(0, 0); shelf.layout(0, 0, 1080, 4000)
        tap(shelf.findViewHolderForAdapterPosition(1)!!.itemView)
        val open = nextStarted()
        assertEquals(BookCatalogActivity::class.java.name, open.component!!.className)

        // The catalog is built from the caught intent, so it gets the extras the shelf put in.
        val catalog = Robolectric.buildActivity(BookCatalogActivity::class.java, open).setup().get()
        val units = lists(catalog.window.decorView).first()
        waitUntil { (units.adapter?.itemCount ?: 0) > 0 }
        units.measure(0, 0); units.layout(0, 0, 1080, 4000)
        assertEquals("人教版", catalog.findViewById<TextView>(cn.com.obdarix.ikebang.R.id.bookTitle).text.toString())
        // The lessons list is nested inside the first unit's row.
        val lessons = lists(units.findViewHolderForAdapterPosition(0)!!.itemView).first()
        lessons.measure(0, 0); lessons.layout(0, 0, 1080, 2000)

        // an ended paper shows its dates instead of opening
        tap(lessons.findViewHolderForAdapterPosition(1)!!.itemView)
        // Idling lets the posted dialog show before it is checked.
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(null, shadowOf(app).nextStartedActivity)

        tap(lessons.findViewHolderForAdapterPosition(0)!!.itemView)
        val detail = nextStarted()
        assertEquals(PrepareDetailActivity::class.java.name, detail.component!!.className)
        // The routed URL must end with the lesson's id parameter.
        assertTrue(detail.getStringExtra("url")!!.endsWith("lesson_id=1111"))
    }
}
