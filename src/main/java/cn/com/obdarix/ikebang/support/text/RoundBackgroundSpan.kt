/*
 * Draws the covered text as a bold label on a rounded colored background. getSize measures the
 * text with the span's own text size and typeface, stores the pill width and adds an end margin;
 * draw then paints a rounded rectangle of that stored width and draws the text over it.
 */
package cn.com.obdarix.ikebang.support.text

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.text.style.ReplacementSpan
import org.jetbrains.anko.dip
import org.jetbrains.anko.sp

class RoundBackgroundSpan(private val context: Context,
                          private val backgroundColor: Int,
                          private val textColor: Int,
                          private val textSize: Int = 10,
                          private val cornerRadius: Int = 4,
                          private val endMargin: Int = 4) : ReplacementSpan() {

    private val textPx by lazy {
        context.sp(textSize)
    }

    private val cornerRadiusPx by lazy {
        context.dip(cornerRadius)
    }

    private val endMarginPx by lazy {
        context.dip(endMargin)
    }

    /**
     * Written by getSize and read by draw, so draw depends on getSize having measured this text
     * first; until then it is 0.
     */
    private var width: Float = 0f

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val rect = RectF(x, top.toFloat() + context.dip(1), x + width, bottom.toFloat())
        paint.setColor(backgroundColor)
        canvas.drawRoundRect(rect, cornerRadiusPx.toFloat(), cornerRadiusPx.toFloat(), paint)

        paint.color = textColor
        paint.textSize = textPx.toFloat()
        paint.typeface = Typeface.create("DEFAULT", Typeface.BOLD)
        // Text is shifted right by half the corner radius and raised 1dp from the baseline.
        canvas.drawText(text, start, end, x + cornerRadiusPx / 2, y.toFloat() - context.dip(1), paint)
    }

    override fun getSize(paint: Paint?, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        return if (paint != null) {
            paint.textSize = textPx.toFloat()
            paint.typeface = Typeface.create("DEFAULT", Typeface.BOLD)
            // E.g. a 4dp radius at density 2 is 8px; with 40px of text, width is 48 and the
            // returned size adds an 8px end margin, giving 56.
            width = cornerRadiusPx + paint.measureText(text, start, end)
            // Line metrics come from the span's own text size, so the line height follows the
            // label text.
            if (fm != null) {
                fm.top = paint.fontMetricsInt.top
                fm.ascent = paint.fontMetricsInt.ascent
                fm.descent = paint.fontMetricsInt.descent
                fm.bottom = paint.fontMetricsInt.bottom
            }
            (width + endMarginPx).toInt()
        } else {
            0
        }
    }
}
