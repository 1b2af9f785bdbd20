/*
 * Opens the user's own resources screen as a logged-in user and checks both tabs, designs and
 * materials, against the test server's rows. For each tab it checks the row names in order, the
 * publish state column and the screen a tap opens. rows waits until a list has bound its two named
 * rows. tapOpens clicks a row and returns the Intent it started.
 */
package cn.com.obdarix.ikebang.mat

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.obdarix.ikebang.TestServer
import cn.com.obdarix.ikebang.my.login
import cn.com.obdarix.ikebang.resource.MyResourceActivity
import cn.com.obdarix.ikebang.resource.design.ui.detail.DesignDetailActivity
import cn.com.obdarix.ikebang.resource.design.ui.my.DesignFragment
import cn.com.obdarix.ikebang.resource.material.ui.detail.MaterialDetailActivity
import cn.com.obdarix.ikebang.resource.material.ui.my.MaterialFragment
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
class MyResourceTest {
    private val server = TestServer.server
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = startNetwork()

    /**
     * The names lambda measures with unspecified specs and lays the list out at 1080 by 4000 so
     * that view holders exist, then reads each row's name. mapNotNull drops positions with no
     * bound holder or no name. The method polls until exactly two names are present, then reads
     * them once more for the result.
     */
    private fun rows(list: RecyclerView): List<String> {
        // rows with a name (the load-more footer has none)
        val names = { list.measure(0, 0); list.layout(0, 0, 1080, 4000)
            (0 until (list.adapter?.itemCount ?: 0)).mapNotNull {
                list.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(cn.com.obdarix.ikebang.R.id.publish_item_name)?.text?.toString()
            } }
        waitUntil { names().size == 2 }
        return names()
    }

    /**
     * Assumes the holder at position is bound. The wait loop takes started intents from
     * Robolectric's queue until one arrives, and returns that Intent.
     */
    private fun tapOpens(list: RecyclerView, position: Int): android.content.Intent {
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        var intent: android.content.Intent? = null
        waitUntil { intent = shadowOf(app).nextStartedActivity; intent != null }
        return intent!!
    }

    @Test
    fun tabsListTheTeachersOwnDesignsAndMaterialsAndATapOpensTheDetail() {
        login("13800000001", "teach123")
        val activity = Robolectric.buildActivity(MyResourceActivity::class.java).setup().get()
        val fragments = activity.supportFragmentManager.fragments
        val designs = fragments.filterIsInstance<DesignFragment>().single().binding.recyclerView
        val materials = fragments.filterIsInstance<MaterialFragment>().single().binding.recyclerView

        // newest first, the teacher's own only (701/703 and 601/603 of 1001)
        assertEquals(listOf("《对韵歌》教学设计（草稿）", "《天地人》教学设计"), rows(designs))
        assertEquals(listOf("拼音卡片 a o e原创", "天地人 课件原创 推荐"), rows(materials))
        // the state column tells the private draft from the public one (no change pending)
        val state = { l: RecyclerView, i: Int -> l.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(cn.com.obdarix.ikebang.R.id.publish_item_status).text.toString() }
        // States are read designs first, then materials, rows 0 and 1 of each, so the expected
        // list is two pairs of private followed by public.
        assertEquals(listOf("未公开", "已公开", "未公开", "已公开"), listOf(designs, materials).flatMap { l -> (0..1).map { state(l, it) } })

        // Row 1 is the older, public design; its detail URL in the "url" extra carries its id.
        val design = tapOpens(designs, 1)
        assertEquals(DesignDetailActivity::class.java.name, design.component!!.className)
        assertTrue(design.getStringExtra("url")!!.endsWith("design?id=701"))
        val material = tapOpens(materials, 1)
        assertEquals(MaterialDetailActivity::class.java.name, material.component!!.className)
    }
}
