/*
 * A TabLayout whose only addition is setViewPager, which hands the pager to setupWithViewPager so
 * that tabs and selection follow the pager and its adapter.
 */
package cn.com.obdarix.slidingtablayout

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout

/**
 * Tab strip for a ViewPager: one tab per page, titled by the adapter's page titles.
 */
class SlidingTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TabLayout(context, attrs) {

    fun setViewPager(viewPager: ViewPager) = setupWithViewPager(viewPager)
}
