/*
 * Inflates a data-bound layout, hands it a PrepareLessonViewModel, and sets the list to a
 * two-column grid with a gap between the columns. It shows the model's toast messages and asks the
 * model to load whenever the page becomes visible. Its companion exposes two binding adapters, for
 * the "bannerList" and "backColor" layout attributes. The banner adapter turns ad models into
 * clickable banner pages that open their link through ARouter.
 */
package cn.com.obdarix.ikebang.material.ui.prepare

import android.arch.lifecycle.Observer
import android.databinding.BindingAdapter
import android.databinding.DataBindingUtil
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.databinding.PrepareFragmentPrepareLessonBinding
import cn.com.obdarix.ikebang.material.data.model.AdDataModel
import cn.com.obdarix.ikebang.prepare.ui.book.PrepareLessonViewModel
import cn.com.obdarix.ikebang.router.service.UrlService
import cn.com.obdarix.ikebang.support.Otherwise
import cn.com.obdarix.ikebang.support.WithData
import cn.com.obdarix.ikebang.support.utils.checkFastClick
import cn.com.obdarix.ikebang.support.mvvm.bindingadapter.imageview.loadImage
import cn.kevin.banner.BannerAdapter
import cn.kevin.banner.BannerViewPager
import cn.kevin.banner.IBannerItem
import cn.kevin.banner.ImageLoader

import com.alibaba.android.arouter.launcher.ARouter

import org.jetbrains.anko.support.v4.dip

class PrepareLessonFragment : Fragment() {

    /**
     * Created on first access, which may be in setUserVisibleHint before onCreateView, and then
     * kept for this fragment instance.
     */
    private val viewModel by lazy { PrepareLessonViewModel() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<PrepareFragmentPrepareLessonBinding>(inflater, R.layout.prepare_fragment_prepare_lesson, container, false)
        // Lets LiveData used in the layout's binding expressions refresh the views while this
        // fragment is active.
        binding.setLifecycleOwner(this)
        binding.viewModel = viewModel

        binding.loadMoreRecycleView.layoutManager = GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false)
        binding.loadMoreRecycleView.addItemDecoration(object: RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State?) {
                // Even positions form the left column and get a 16dp right gap, and odd positions
                // get a 16dp left gap. For example, position 3 gets left = 16dp.
                if (parent.getChildAdapterPosition(view)%2 == 0) {
                    outRect.right = dip(16f)
                } else {
                    outRect.left = dip(16f)
                }
            }
        })
        // Stops the list from passing nested scroll events to a scrolling parent.
        binding.loadMoreRecycleView.isNestedScrollingEnabled = false

        // Tied to this fragment's lifecycle, and a null message shows no toast.
        viewModel.toastMessage.observe(this, Observer<String> { p->
            p?.let { Toast.makeText(activity, p, Toast.LENGTH_SHORT).show() }
        })

        return binding.root
    }

    /**
     * Reloads on every switch to visible, so returning to this page triggers loadData again.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            viewModel.loadData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * a() needs a non-null model, while getUrl returns null for a null model.
     */
    private class BannerItem(private val model: AdDataModel?) : IBannerItem {
        override fun a() = model!!.imageUrl

        fun getUrl() = model?.linkUrl
    }

    companion object {

        /**
         * A null list leaves the pager untouched. Each new list builds a fresh adapter and click
         * listener, and images that fail fall back to prepare_ic_absence.
         */
        @BindingAdapter("bannerList")
        @JvmStatic fun setBannerItems(bannerViewPager: BannerViewPager, list: List<AdDataModel>?) {
            if (list != null) {
                val list = list.map { BannerItem(it) }
                val adapter = BannerAdapter(ImageLoader { _, imageView, url ->
                    imageView.loadImage(url, false, R.mipmap.prepare_ic_absence)
                })

                adapter.a(bannerViewPager.context, list)
                bannerViewPager.setBannerAdapter(adapter)
                bannerViewPager.setBannerItemClick(BannerViewPager.OnBannerItemClick<Any> { item ->
                    if (item is BannerItem && checkFastClick()) {
                        item.getUrl()?.let {
                            // An empty link opens nothing.
                            if (it.isNotEmpty()) {
                                ARouter.getInstance().navigation(UrlService::class.java).open(it)
                                WithData(Unit)
                            } else {
                                Otherwise
                            }
                        }
                    }
                })
            }
        }

        /**
         * A null color leaves the background unchanged. Otherwise the view's background must be a
         * GradientDrawable for the cast to work, and the string must parse with Color.parseColor,
         * such as "#FF8800". An unparsable string throws IllegalArgumentException.
         */
        @BindingAdapter("backColor")
        @JvmStatic
        fun setGradientColor(view: TextView, color: String?) {
            color?.let {
                (view.background as GradientDrawable).setColor(Color.parseColor(color))
            }
        }
    }
}
