/*
 * A title bar view that inflates a fixed layout and exposes its title, right-hand text, four icon
 * slots and a logo as properties whose setters write straight to the inflated child views. XML
 * attributes are read once at construction and routed through those same setters, so values set in
 * XML and in code behave alike. Each setter finds its child view by id on every call instead of
 * caching it, and the backing field only records the last value applied. Click handlers for three
 * of the icons and for the right text are attached through separate methods.
 */
package cn.com.obdarix.ikebang.support.title

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import cn.com.obdarix.ikebang.support.R

class TitleBar : FrameLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The layout must be inflated before applyAttributes, since every setter it reaches looks up
     * its child view by id. Property initializers have already run when this body executes, so the
     * values applied here are not reset to null afterwards.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.support_title_bar, this)
        attrs?.let {
            applyAttributes(attrs)
        }
    }

    /**
     * Looked up on each access rather than cached.
     */
    val toolbar: Toolbar get() = findViewById<Toolbar>(R.id.defaultToolbar)

    /**
     * Zero stands for "not set" for colors and dimensions, so a fully transparent color or a zero
     * size given in XML is skipped and the layout's own value stays.
     */
    private fun applyAttributes(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.support_title_bar)
        typedArray.getString(R.styleable.support_title_bar_bar_title)?.let {
            title = it
        }

        val titleColor = typedArray.getColor(R.styleable.support_title_bar_title_color, 0)
        if(titleColor != 0){
            this.titleColor = titleColor
        }

        val titleSize = typedArray.getDimension(R.styleable.support_title_bar_title_size, 0f)
        if(titleSize != 0f){
            this.titleSize = titleSize
        }

        typedArray.getString(R.styleable.support_title_bar_title_right_text)?.let {
            rightText = it
        }

        val titleRightTextColor = typedArray.getColor(R.styleable.support_title_bar_title_right_text_color, 0)
        if(titleRightTextColor != 0){
            rightTextColor = titleRightTextColor
        }

        val titleRightTextSize = typedArray.getDimension(R.styleable.support_title_bar_title_right_text_size, 0f)
        if(titleRightTextSize != 0f){
            rightTextSize = titleRightTextSize
        }

        // Icon and logo ids are assigned even when the attribute is absent; the default 0 makes
        // the setter clear the image.
        leftIcon = typedArray.getResourceId(R.styleable.support_title_bar_left_image, 0)

        val leftIconColor = typedArray.getColor(R.styleable.support_title_bar_left_image_color, 0)
        if(leftIconColor != 0){
            this.leftIconColor = leftIconColor
        }

        leftSecondIcon = typedArray.getResourceId(R.styleable.support_title_bar_left_second_image, 0)

        val leftSecondIconColor = typedArray.getColor(R.styleable.support_title_bar_left_second_image_color, 0)
        if(leftSecondIconColor != 0){
            this.leftSecondIconColor = leftSecondIconColor
        }

        rightIcon = typedArray.getResourceId(R.styleable.support_title_bar_right_image, 0)

        val rightIconColor = typedArray.getColor(R.styleable.support_title_bar_right_image_color, 0)
        if(rightIconColor != 0){
            this.rightIconColor = rightIconColor
        }

        rightSecondIcon = typedArray.getResourceId(R.styleable.support_title_bar_right_second_image, 0)

        val rightSecondIconColor = typedArray.getColor(R.styleable.support_title_bar_right_second_image_color, 0)
        if(rightSecondIconColor != 0){
            this.rightSecondIconColor = rightSecondIconColor
        }

        logo = typedArray.getResourceId(R.styleable.support_title_bar_bar_logo, 0)
        // The TypedArray must not be read after it is recycled.
        typedArray.recycle()
    }

    /**
     * A null title clears the text and is stored as null.
     */
    var title: String? = null
        set(value) {
            findViewById<TextView>(R.id.tvTitle).text = value
            field = value
        }

    /**
     * Null is ignored: neither the view nor the stored value changes, so assigning null cannot
     * reset a color.
     */
    var titleColor: Int? = null
        set(value) {
            value?.let {
                findViewById<TextView>(R.id.tvTitle).setTextColor(it)
                field = it
            }
        }

    /**
     * Taken as pixels, matching getDimension in applyAttributes, which already converts XML units;
     * e.g. 16sp at a scaled density of 3 arrives as 48f.
     */
    var titleSize: Float? = null
        set(value) {
            value?.let {
                findViewById<TextView>(R.id.tvTitle).setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
                field = it
            }
        }

    /**
     * Holds a drawable resource id; null or 0 clears the image, and the field keeps whichever of
     * them was given.
     */
    var leftIcon: Int? = null
        set(value) {
            val imageView = findViewById<ImageView>(R.id.ivTitleIcon)
            if (null == value || value == 0) {
                imageView.setImageDrawable(null)
            } else {
                imageView.setImageDrawable(AppCompatResources.getDrawable(imageView.context, value))
            }
            field = value
        }

    /**
     * Tints the icon through a color filter; null leaves the current tint and stored value as they
     * are.
     */
    var leftIconColor: Int? = null
        set(value) {
            value?.let {
                findViewById<ImageView>(R.id.ivTitleIcon).setColorFilter(it)
                field = value
            }
        }

    /**
     * Same rules as leftIcon, for the second left slot.
     */
    var leftSecondIcon: Int? = null
        set(value) {
            val imageView = findViewById<ImageView>(R.id.ivTitleIconSecond)
            if (null == value || value == 0) {
                imageView.setImageDrawable(null)
            } else {
                imageView.setImageDrawable(AppCompatResources.getDrawable(imageView.context, value))
            }
            field = value
        }

    /**
     * Null is ignored here as in leftIconColor.
     */
    var leftSecondIconColor: Int? = null
        set(value) {
            value?.let {
                findViewById<ImageView>(R.id.ivTitleIconSecond).setColorFilter(it)
                field = value
            }
        }

    /**
     * Same rules as leftIcon, for the right slot.
     */
    var rightIcon: Int? = null
        set(value) {
            val imageView = findViewById<ImageView>(R.id.ivRightIcon)
            if (null == value || value == 0) {
                imageView.setImageDrawable(null)
            } else {
                imageView.setImageDrawable(AppCompatResources.getDrawable(imageView.context, value))
            }
            field = value
        }

    var rightIconColor: Int? = null
        set(value) {
            value?.let {
                findViewById<ImageView>(R.id.ivRightIcon).setColorFilter(it)
                field = value
            }
        }

    /**
     * Same rules as leftIcon, for the second right slot.
     */
    var rightSecondIcon: Int? = null
        set(value) {
            val imageView = findViewById<ImageView>(R.id.ivRightSecondIcon)
            if (null == value || value == 0) {
                imageView.setImageDrawable(null)
            } else {
                imageView.setImageDrawable(AppCompatResources.getDrawable(imageView.context, value))
            }
            field = value
        }

    var rightSecondIconColor: Int? = null
        set(value) {
            value?.let {
                findViewById<ImageView>(R.id.ivRightSecondIcon).setColorFilter(it)
                field = value
            }
        }

    /**
     * Same rules as leftIcon, for the logo image.
     */
    var logo: Int? = null
        set(value) {
            val imageView = findViewById<ImageView>(R.id.ivLogo)
            if (null == value || value == 0) {
                imageView.setImageDrawable(null)
            } else {
                imageView.setImageDrawable(AppCompatResources.getDrawable(imageView.context, value))
            }
            field = value
        }

    /**
     * Null clears the right-hand text.
     */
    var rightText: String? = null
        set(value) {
            findViewById<TextView>(R.id.tvRightText).text = value
            field = value
        }

    var rightTextColor: Int? = null
        set(value) {
            value?.let {
                findViewById<TextView>(R.id.tvRightText).setTextColor(it)
                field = value
            }
        }

    /**
     * Taken as pixels, as with titleSize.
     */
    var rightTextSize: Float? = null
        set(value) {
            value?.let {
                findViewById<TextView>(R.id.tvRightText).setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
                field = it
            }
        }

    /**
     * Each call replaces the view's earlier click listener; the lambda receives the clicked view.
     */
    fun setLeftIconClickListener(action: (v: View) -> Unit) {
        findViewById<ImageView>(R.id.ivTitleIcon).setOnClickListener {
            action(it)
        }
    }

    fun setLeftSecondIconClickListener(action: (v: View) -> Unit) {
        findViewById<ImageView>(R.id.ivTitleIconSecond).setOnClickListener {
            action(it)
        }
    }

    fun setRightIconClickListener(action: (v: View) -> Unit) {
        findViewById<ImageView>(R.id.ivRightIcon).setOnClickListener {
            action(it)
        }
    }

    /**
     * Replaces any earlier listener on the right-hand text.
     */
    fun setRightTextClickListener(action: (v: View) -> Unit) {
        findViewById<TextView>(R.id.tvRightText).setOnClickListener {
            action(it)
        }
    }
}
