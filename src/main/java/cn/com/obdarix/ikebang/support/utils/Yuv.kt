/*
 * Converts an RGB color to Y, U and V floats once, at construction. blendColors reads them back
 * through the getters.
 */
package cn.com.obdarix.ikebang.support.utils

import android.graphics.Color

// 定义一个内部类来表示颜色的 YUV 值
internal class Yuv(color: Int) {
    private var y: Float = 0f

    fun getY(): Float {
        return y
    }

    private var u: Float = 0f
    fun getU(): Float {
        return u
    }

    private var v: Float = 0f
    fun getV(): Float {
        return v
    }

    init {
        val r = Color.red(color)
        val g = Color.green(color)
        val b = Color.blue(color)
        y = (0.299f * r + 0.587f * g + 0.114f * b)
        // For example, pure red (255, 0, 0) gives y 76.245, u about -37.59 and v about 156.77.
        u = (0.493f * (b - y))
        v = (0.877f * (r - y))
    }
}
