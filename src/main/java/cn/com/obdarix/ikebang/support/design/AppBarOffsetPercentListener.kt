/*
 * Converts each app bar offset change into a collapse fraction, 0 when expanded, and hands it to
 * subclasses.
 */
package cn.com.obdarix.ikebang.support.design

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

abstract class AppBarOffsetPercentListener: AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        val totalScrollRange = appBarLayout?.totalScrollRange?:0
        // A zero scroll range reports 0 instead of dividing by zero; otherwise offset -150 over
        // range 300 gives 0.5.
        val percent =  if(totalScrollRange == 0){
            0f
        }else{
            abs(verticalOffset / totalScrollRange.toFloat())
        }
        onOffsetPercentChanged(percent)
    }

    abstract fun onOffsetPercentChanged(percent: Float)
}
