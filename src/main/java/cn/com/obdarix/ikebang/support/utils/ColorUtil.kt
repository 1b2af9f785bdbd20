/*
 * Blends two colors by converting both to Yuv, interpolating each component, and converting the
 * result back to RGB.
 */
package cn.com.obdarix.ikebang.support.utils

import android.graphics.Color

fun blendColors(color1: Int, color2: Int, ratio: Float): Int {
    val yuv1 = Yuv(color1)
    val yuv2 = Yuv(color2)
    val Y = lerp(yuv1.getY(), yuv2.getY(), ratio)
    val U = lerp(yuv1.getU(), yuv2.getU(), ratio)
    val V = lerp(yuv1.getV(), yuv2.getV(), ratio)
    val Cr = Y + V / 0.877f
    val Cb = Y + U / 0.493f
    val r = Cr.toInt()
    val b = Cb.toInt()
    // Green is solved from the luma formula: (Y - 0.299r - 0.114b) / 0.587 is about 1.7Y - 0.509r
    // - 0.194b.
    val g = (1.7f * Y - 0.509f * r - 0.194f * b).toInt()
    return Color.rgb(r, g, b)
}

private fun lerp(src: Float, dst: Float, ratio: Float): Float {
    // The step is rounded to a whole number. For example, ratio 0.5 from 100 to 55 gives
    // round(-22.5) = -22, so the result is 78.
    val step = Math.round(ratio * (dst - src)).toFloat()
    return src + step
}
