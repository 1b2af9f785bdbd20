/*
 * Builds its row in code: title, right text, right image and a fixed arrow text. It then fills the
 * title and the right text from the XML attributes. The title takes all spare width, which pushes
 * the rest to the right edge. rightImageView is public so other code can show a picture in it.
 */
package cn.com.obdarix.ikebang.support.settingitem

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cn.com.obdarix.ikebang.support.R

/**
 * A settings row: the title (app:entry_title) on the left, a text or an image on the right,
 * and an arrow. Clicks go to the row's own click listener.
 */
class InformationEntryLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val titleView = TextView(context)
    private val rightTextView = TextView(context)
    val rightImageView = ImageView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        // 32 dp in pixels, the fixed square size of the right image.
        val iconSize = (32 * resources.displayMetrics.density).toInt()
        rightTextView.setTextColor(Color.parseColor("#999999"))
        rightImageView.visibility = GONE
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(rightTextView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(rightImageView, LayoutParams(iconSize, iconSize))
        addView(TextView(context).apply { text = " >"; setTextColor(Color.parseColor("#CCCCCC")) })
        // An absent attribute reads as null and leaves the text empty; the array is recycled, as
        // TypedArray requires.
        val array = context.obtainStyledAttributes(attrs, R.styleable.InformationEntryLayout)
        titleView.text = array.getString(R.styleable.InformationEntryLayout_entry_title)
        rightTextView.text = array.getString(R.styleable.InformationEntryLayout_entry_right_text)
        array.recycle()
    }

    fun setRightText(text: CharSequence?) {
        rightTextView.text = text
    }

    fun getRightText(): CharSequence = rightTextView.text
}
