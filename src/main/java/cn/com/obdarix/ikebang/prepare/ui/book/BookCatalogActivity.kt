/*
 * Shows a book's catalog screen, reached by route, with a collapsing app bar that changes as it
 * scrolls. onCreate first injects bookId, then builds the view, then attaches a
 * BookCatalogViewModel. The view model is bound into the layout, and LiveData updates reach the
 * views because the binding has a lifecycle owner. Two offset listeners on appBarLayout react to
 * the app bar scrolling. One blends the toolbar tint and fades the two titles. The other switches
 * the status bar between transparent and white when the bar fully expands or collapses.
 */
package cn.com.obdarix.ikebang.prepare.ui.book

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders

import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.databinding.PrepareActivityBookCatalogBinding
import cn.com.obdarix.ikebang.support.activity.BaseActivity
import cn.com.obdarix.ikebang.support.design.AppBarOffsetPercentListener
import cn.com.obdarix.ikebang.support.design.AppBarStateChangeListener
import cn.com.obdarix.ikebang.support.design.State
import cn.com.obdarix.ikebang.support.resouce.getResourceColor
import cn.com.obdarix.ikebang.support.toast.IKBToast
import cn.com.obdarix.ikebang.support.utils.blendColors
import cn.com.obdarix.ikebang.support.utils.statusBarHeight

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.githang.statusbar.StatusBarCompat
import com.google.android.material.appbar.AppBarLayout

import kotlinx.android.synthetic.main.prepare_activity_book_catalog.*

import org.jetbrains.anko.dip
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/book/detail")
class BookCatalogActivity : BaseActivity() {

    /**
     * Set by ARouter.inject from the route's extras. If it is still null, loadCatalog shows an
     * error toast and finishes.
     */
    @Autowired
    @JvmField
    var bookId: String? = null
    lateinit var binding: PrepareActivityBookCatalogBinding
    /**
     * startColor and endColor are read in initView before the listeners are added, and
     * computeToolbarColor blends between them.
     */
    private var startColor: Int = 0
    private var endColor: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before loadCatalog, which reads bookId.
        ARouter.getInstance().inject(this)
        initView()
        loadCatalog()
    }

    override fun seizeStateBar(): Boolean = true

    private fun initView() {
        startColor = baseContext.getResourceColor(R.color.cn_com_obdarix_ikebang_resource_prepare_color_catalog_text)
        endColor = baseContext.getResourceColor(R.color.cn_com_obdarix_ikebang_resource_prepare_color_catalog_point_red)

        binding = DataBindingUtil.setContentView<PrepareActivityBookCatalogBinding>(this, R.layout.prepare_activity_book_catalog)
        // Without a lifecycle owner, the view model's LiveData would not update the bound views.
        binding.setLifecycleOwner(this)

        with(appBarLayout){
            // Deferred with post so the status bar height is applied after the view is attached.
            post {
                val statusBarHeight = this@BookCatalogActivity.statusBarHeight

                //修正appBar高度
                val layoutParams = appBarLayout.layoutParams
                // With a density of 2 and a 48 px status bar, the height becomes 188 + 48 = 236
                // px.
                layoutParams.height = this@BookCatalogActivity.dip(94) + statusBarHeight
                appBarLayout.layoutParams = layoutParams

                //修正标题栏距离屏幕上边缘的距
                setTopMargin(toolBar, statusBarHeight)
                setTopMargin(bookTipTitle, statusBarHeight)
                setTopMargin(bookTitle, statusBarHeight)
            }

            addOnOffsetChangedListener(object : AppBarOffsetPercentListener() {
                override fun onOffsetPercentChanged(percent: Float) {
                    // One percent value drives everything here. The icons and collapsed title get
                    // the blended tint, tvCollapseTitle fades in while bookTipTitle fades out, so
                    // 0.25 gives alphas of 0.25 and 0.75.
                    val computeToolbarColor = computeToolbarColor(percent)

                    // SRC_ATOP paints the tint only over the icon's opaque pixels, so the icon
                    // keeps its shape.
                    ivBackButton.setColorFilter(computeToolbarColor, PorterDuff.Mode.SRC_ATOP)
                    ivShareButton.setColorFilter(computeToolbarColor, PorterDuff.Mode.SRC_ATOP)
                    tvCollapseTitle.setTextColor(computeToolbarColor)
                    tvCollapseTitle.alpha = percent
                    bookTipTitle.alpha = 1 - percent
                    bookTipTitle.alpha = 1 - percent
                }
            })

            addOnOffsetChangedListener(object : AppBarStateChangeListener() {
                override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
                    when(state) {

                        // A color of 0 is fully transparent, so the expanded header shows through
                        // the status bar. The third argument turns the light status bar mode off
                        // here and on for the white collapsed bar.
                        State.EXPANDED -> StatusBarCompat.setStatusBarColor(this@BookCatalogActivity, 0, false)

                        State.COLLAPSED -> StatusBarCompat.setStatusBarColor(this@BookCatalogActivity, Color.WHITE, true)

                        // IDLE leaves the status bar as it was last set.
                        State.IDLE -> { }
                    }
                }
            })
        }
    }

    private fun computeToolbarColor(percent: Float): Int {
        return blendColors(startColor, endColor, percent)
    }

    /**
     * Casts to FrameLayout.LayoutParams, so the view's parent must be a FrameLayout or the cast
     * throws. The margin is added to the current one, not replaced. Reassigning layoutParams makes
     * the view lay out again.
     */
    private fun setTopMargin(view: View, topMargin: Int) {
        val layoutParams = view.layoutParams
        val topLayoutParams = layoutParams as FrameLayout.LayoutParams
        topLayoutParams.setMargins(topLayoutParams.leftMargin, topLayoutParams.topMargin + topMargin, topLayoutParams.rightMargin, topLayoutParams.bottomMargin)
        view.layoutParams = layoutParams
    }

    private fun loadCatalog() {
        // The factory passes bookId into the view model. ViewModelProviders returns the same
        // instance after a configuration change, so the catalog is not fetched again.
        bookId?.let {
            val viewModel = ViewModelProviders.of(this, BookCatalogViewModelFactory(it)).get(BookCatalogViewModel::class.java)
            binding.viewModel = viewModel
        } ?: run { IKBToast.show(this, getString(R.string.iKBCatalogError)); finish() }

        // The listener is set even when the null-bookId branch has already called finish.
        binding.backButton.setOnClickListener { finish() }
    }
}
