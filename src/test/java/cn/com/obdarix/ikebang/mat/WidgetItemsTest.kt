/*
 * Binds the three search-result row layouts to their item view models with data binding. It checks
 * the shown texts, badges and status, and that a tap on each row starts its detail activity with
 * the item's URL. bind inflates a layout, sets the item variable and runs pending bindings so the
 * texts can be read at once. tapOpens clicks the root view and checks the started Intent.
 */
package cn.com.obdarix.ikebang.mat

import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import cn.com.obdarix.ikebang.BR
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.databinding.WidgetItemPrepareResouceBinding
import cn.com.obdarix.ikebang.databinding.WidgetItemTeachingDesginBinding
import cn.com.obdarix.ikebang.databinding.WidgetItemTeachingResourceBinding
import cn.com.obdarix.ikebang.prepare.ui.detail.PrepareDetailActivity
import cn.com.obdarix.ikebang.resource.design.ui.detail.DesignDetailActivity
import cn.com.obdarix.ikebang.resource.material.ui.detail.MaterialDetailActivity
import cn.com.obdarix.ikebang.support.text.RoundBackgroundSpan
import cn.com.obdarix.ikebang.widget.prepareresouce.ItemViewModel
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import cn.com.obdarix.ikebang.widget.teachingdesign.ItemViewModel as DesignItem
import cn.com.obdarix.ikebang.widget.teachingresouce.ItemViewModel as ResourceItem

/** The three result rows the search list (and the mini-course page) shows. */
@RunWith(RobolectricTestRunner::class)
class WidgetItemsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        startNetwork()
    }

    /**
     * Inflates against a throwaway FrameLayout without attaching to it, so layout params resolve
     * but the view has no parent. executePendingBindings applies the item synchronously instead of
     * on the next frame.
     */
    private fun <T : ViewDataBinding> bind(layout: Int, item: Any): T =
        DataBindingUtil.inflate<T>(LayoutInflater.from(app), layout, FrameLayout(app), false).apply {
            setVariable(BR.item, item)
            executePendingBindings()
        }

    /**
     * Takes started intents from Robolectric's queue until one arrives, then checks its target
     * class and its "url" extra.
     */
    private fun tapOpens(binding: ViewDataBinding, screen: Class<*>, url: String) {
        binding.root.performClick()
        var intent: android.content.Intent? = null
        waitUntil { intent = shadowOf(app).nextStartedActivity; intent != null }
        assertEquals(screen.name, intent!!.component!!.className)
        assertEquals(url, intent!!.getStringExtra("url"))
    }

    @Test
    fun rowsShowTheirTextsAndATapOpensTheDetail() {
        val prepare = bind<WidgetItemPrepareResouceBinding>(R.layout.widget_item_prepare_resouce,
            ItemViewModel("教案", "a<span  class='highlight'>分数</span>&amp;b", "小学 数学", "http://h/p"))
        // The highlight span markup is dropped and the &amp; entity becomes "&", so the shown
        // title is plain text.
        assertEquals("a分数&b", prepare.thirdText.text.toString())
        assertEquals("教案", prepare.secondText.text.toString())
        tapOpens(prepare, PrepareDetailActivity::class.java, "http://h/p")

        // both flags: one joined badge; a modify status wins over the publication state
        val design = bind<WidgetItemTeachingDesginBinding>(R.layout.widget_item_teaching_desgin,
            DesignItem(true, true, "设计", "", 12, "http://h/d", modifying = true, modifyStatus = 2))
        // The badges are appended to the title after a space, with the two flags joined into a
        // single badge.
        assertEquals("设计 推荐·原创", design.fourthText.text.toString())
        // The read count of 12 is shown after its label.
        assertEquals("阅读 12", design.secondText.text.toString())
        assertEquals("修改未通过", design.thirdText.text.toString())
        // firstText is hidden for this row.
        assertEquals(View.GONE, design.firstText.visibility)
        tapOpens(design, DesignDetailActivity::class.java, "http://h/d")

        val resource = bind<WidgetItemTeachingResourceBinding>(R.layout.widget_item_teaching_resource,
            ResourceItem("r9", 1, false, true, "素材", 3, 5, "", "http://h/m", state = 1, showStatus = true))
        assertEquals("素材 原创", resource.fourthText.text.toString())
        val title = resource.fourthText.text as Spanned
        // The badge is drawn by exactly one RoundBackgroundSpan over the title.
        assertEquals(1, title.getSpans(0, title.length, RoundBackgroundSpan::class.java).size)
        assertEquals("下载 5", resource.firstText.text.toString())
        assertEquals("审核中", resource.thirdText.text.toString())
        tapOpens(resource, MaterialDetailActivity::class.java, "http://h/m")
    }
}
