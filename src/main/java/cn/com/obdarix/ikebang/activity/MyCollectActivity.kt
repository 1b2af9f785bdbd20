/*
 * Shows the user's collected items as swipeable tabs. The activity inflates its layout, lets the
 * title bar's back icon close it, and hands a CollectAdapter to the view pager, which the tab
 * strip then follows. The adapter builds its page fragments and title list once, when it is
 * constructed. It trims both according to the logged-in user's type, as read from StoreHelper at
 * that moment.
 */
package cn.com.obdarix.ikebang.activity

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.fragment.CollectItemsFragment
import cn.com.obdarix.ikebang.support.activity.BaseActivity
import cn.com.obdarix.ikebang.utils.StoreHelper
import kotlinx.android.synthetic.main.activity_my_collect.*
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/my/collect")
class MyCollectActivity : BaseActivity() {

    class CollectAdapter(context: Context, fm: FragmentManager)
        : FragmentPagerAdapter(fm) {

        /**
         * Pages appear in list order, so the argument sequence 0, 1, 3, 2 sets the tab order.
         * Index 3 holds the fragment made with argument 2, and that is the entry the init block
         * removes.
         */
        private val fragments = mutableListOf<CollectItemsFragment>(
                CollectItemsFragment.newInstance(0),
                CollectItemsFragment.newInstance(1),
                CollectItemsFragment.newInstance(3),
                CollectItemsFragment.newInstance(2))

        /**
         * getPageTitle indexes this list by page position, so whichever array is used must have at
         * least as many entries as the pages kept.
         */
        private var titles = context.resources.getStringArray(R.array.collect_stock_m).asList()

        init {
            // The login state is read only here, so a login change after construction does not
            // alter the tabs.
            val model = StoreHelper.loginLiveData.value
            if (model != null && model.userType == 2) {
                //用户类型为2时去掉第四个标签并换用对应的标题
                fragments.removeAt(3)
                titles = context.resources.getStringArray(R.array.collect_stock_m_for_doctor).asList()
            }
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_collect)

        tvCollectTitleBar.setLeftIconClickListener {
            finish()
        }
        vpCollect.adapter = CollectAdapter(this, supportFragmentManager)
        // The strip is bound after the adapter is assigned, so the pager already has its pages
        // when the strip attaches.
        stCollect.setViewPager(vpCollect)

    }
}
