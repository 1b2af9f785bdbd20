/*
 * A GridLayoutManager that reads an optional maximum height from the MaxHeightRecyclerView
 * attributes when it is built, and on every measure pass puts its own height spec in place of the
 * parent's.
 */
package cn.com.obdarix.ikebang.widget.layoutmamager

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import cn.com.obdarix.ikebang.widget.R

class MaxHeightGridLayoutManager constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int): GridLayoutManager(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Zero or below means no cap. Zero is also the fallback when the attribute is absent.
     */
    private var maxHeight: Int = 0

    init {
        readAttributes(context, attrs)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet) {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView)
        maxHeight = attributes.getLayoutDimension(R.styleable.MaxHeightRecyclerView_maxHeight, maxHeight)
        attributes.recycle()
    }

    // Caps the measured height at maxHeight when one is configured.
    override fun setMeasuredDimension(childrenBounds: Rect, wSpec: Int, hSpec: Int) {
        // While a cap is set, the incoming hSpec is ignored entirely; AT_MOST still lets shorter
        // content measure below maxHeight.
        super.setMeasuredDimension(childrenBounds, wSpec, if (maxHeight > 0) View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST) else hSpec)
    }
}
