/*
 * Hosts two tabbed lists, designs first and materials second, in a ViewPager whose pages and tab
 * labels come from CollectAdapter. The tab strip is bound to the pager only after the adapter is
 * set.
 */
package cn.com.obdarix.ikebang.resource

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.resource.design.ui.my.DesignFragment
import cn.com.obdarix.ikebang.resource.material.ui.my.MaterialFragment
import cn.com.obdarix.ikebang.support.activity.BaseActivity
import kotlinx.android.synthetic.main.resource_my_resource_activity.*
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/my/resource")
class MyResourceActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.resource_my_resource_activity)
        tv_resource_title_bar.setLeftIconClickListener { finish() }
        vp_resource.adapter = CollectAdapter(
            this@MyResourceActivity, this@MyResourceActivity.supportFragmentManager)
        st_resource.setViewPager(vp_resource)
    }

    class CollectAdapter(context: Context, fm: FragmentManager): FragmentPagerAdapter(fm) {
        /**
         * Both fragments are built once, together with the adapter, and getItem hands back these
         * same instances every time.
         */
        private val fragments = listOf(
            DesignFragment(),
            MaterialFragment())

        /**
         * Titles are matched to fragments by index, so the string array needs at least two
         * entries, or getPageTitle throws for the second page.
         */
        private val titles = context.resources.getStringArray(R.array.resource_collect_titles).toList()

        override fun getItem(position: Int): Fragment = fragments[position]

        override fun getCount(): Int = fragments.size

        override fun getPageTitle(position: Int): CharSequence? = titles[position]
    }
}
