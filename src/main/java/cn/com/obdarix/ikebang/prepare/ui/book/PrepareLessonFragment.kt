/*
 * Shows the lesson-preparation screen: a two-column grid of books grouped under full-width section
 * titles, plus static binding helpers that color a tag's background and fill an ad banner. The
 * view model is obtained in onCreate so that onCreateView can hand it to the data binding and read
 * its books list while sizing cells. Cell width and padding both depend on each element's type in
 * that list: String and StringBuilder entries take both columns and all other entries take one.
 * Toast text comes from the view model's toastMessage LiveData, and each time the fragment becomes
 * visible it asks the view model to refresh the announcement state.
 */
package cn.com.obdarix.ikebang.prepare.ui.book

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.databinding.PrepareFragmentPrepareLessonBinding
import cn.com.obdarix.ikebang.resource.material.data.model.AdDataModel
import cn.com.obdarix.ikebang.router.leaf.openBrowser
import cn.com.obdarix.ikebang.router.service.UrlService
import cn.com.obdarix.ikebang.support.mvvm.bindingadapter.imageview.loadImage
import cn.com.obdarix.ikebang.support.toast.IKBToast
import cn.com.obdarix.ikebang.support.utils.isClickAllowed
import cn.kevin.banner.BannerAdapter
import cn.kevin.banner.BannerViewPager
import cn.kevin.banner.IBannerItem
import cn.kevin.banner.ImageLoader
import cn.like.library.Items
import com.alibaba.android.arouter.launcher.ARouter
import org.jetbrains.anko.dip
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * Registered with ARouter under this path so other modules can create the fragment by path.
 */
@Route(path = "/lesson/prepare")
class PrepareLessonFragment : Fragment() {

    private var viewModel: PrepareLessonViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the same instance is returned after a configuration change;
        // it must exist before onCreateView, which binds it and reads it in the span lookup.
        viewModel = ViewModelProviders.of(this).get(PrepareLessonViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<PrepareFragmentPrepareLessonBinding>(inflater, R.layout.prepare_fragment_prepare_lesson, container, false).apply {
            // Needed so LiveData used in the layout's binding expressions updates the views.
            lifecycleOwner = this@PrepareLessonFragment
            viewModel = this@PrepareLessonFragment.viewModel
        }

        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(activity, 2, LinearLayoutManager.VERTICAL, false).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // Section titles take the whole row, books take one column
                    override fun getSpanSize(position: Int): Int {
                        // Reads the current books value on every call, so the result follows the
                        // latest list. If the list is null or the element is neither String nor
                        // StringBuilder, the span is 1. Example: ["A", book, book,
                        // StringBuilder("B"), book] gives spans 2, 1, 1, 2, 1.
                        return if ((viewModel?.books?.value as? Items)?.get(position) as? String != null
                                || (viewModel?.books?.value as? Items)?.get(position) as? StringBuilder != null) {
                            2
                        } else {
                            1
                        }
                    }
                }
            }
            // Reuses the span lookup, so padding always matches cell width.
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    val position = parent.getChildAdapterPosition(view)
                    if (parent.layoutManager is GridLayoutManager) {
                        // Single-column book cells get 16dp on both sides; full-width titles get
                        // no side offset.
                        if ((parent.layoutManager as GridLayoutManager).spanSizeLookup.getSpanSize(position) == 1) {
                            outRect.right = this@apply.context.dip(16)
                            outRect.left = this@apply.context.dip(16)
                        } else {
                            outRect.right = 0
                            outRect.left = 0
                        }
                    }
                }
            })
            isNestedScrollingEnabled = false
        }

        // Observed with the fragment as owner. Null messages are skipped, and no toast is shown
        // while the fragment has no activity.
        viewModel?.toastMessage?.observe(this, Observer {
            it?.apply {
                activity?.apply {
                    IKBToast.show(this, it)
                }
            }
        })

        return binding.root
    }

    /**
     * Can run before onCreate; viewModel is then null and no refresh happens.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            viewModel?.refreshAnnouncement()
        }
    }

    companion object {
        @JvmStatic
        fun setTagColor(view: TextView, tag: String?) {
            tag?.let {
                (view.background as GradientDrawable).setColor(Color.parseColor(it))
            }
        }

        @JvmStatic
        fun setBannerItems(bannerViewPager: BannerViewPager, data: List<AdDataModel>?) {
            data?.let {
                val items = arrayListOf<PrepareLessonFragment.BannerItem>()
                it.forEach {
                    items.add(BannerItem(it))
                }

                val bannerAdapter = BannerAdapter(object : ImageLoader {
                    override fun displayImage(context: Context?, imageView: ImageView, url: String?) {
                        // While an image loads, and if it fails, the placeholder drawable is
                        // shown.
                        imageView.loadImage(url, false, R.drawable.common_ic_shape_placeholder_rec)
                    }
                })
                bannerAdapter.setData(bannerViewPager.context, items)
                bannerViewPager.setBannerAdapter(bannerAdapter)
                bannerViewPager.setBannerItemClick(object : BannerViewPager.OnBannerItemClick<Any> {
                    override fun onItemClick(item: Any?) {
                        // Clicks act only when the item is a BannerItem and isClickAllowed()
                        // returns true; a null or empty url does nothing.
                        if (item as? BannerItem != null && isClickAllowed()) {
                            val url = (item as BannerItem).url
                            if (!url.isNullOrEmpty()) {
                                // openNative returns false when no in-app page handles the url.
                                val navigation = ARouter.getInstance().navigation(UrlService::class.java)
                                // Fall back to the browser when no native page handles the link
                                if (!navigation.openNative(url!!)) {
                                    openBrowser(url, item.adData?.name)
                                }
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * Adapts one AdDataModel to the banner's item interface. getImageUrl requires a non-null
     * adData; url is null when adData is null.
     */
    private class BannerItem(val adData: AdDataModel?) : IBannerItem {
        override fun getImageUrl(): String {
            return adData!!.pic
        }

        val url: String?
            get() = adData?.links
    }
}
