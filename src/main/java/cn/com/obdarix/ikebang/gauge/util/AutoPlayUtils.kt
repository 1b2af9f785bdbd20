/*
 * Releases the current JZVD video once its list item is mostly off screen. autoPlay needs a
 * current player and a recorded playPosition. It returns while that position lies strictly inside
 * the visible range, and otherwise compares getVisibleRatio of the current player with the
 * caller's threshold. playPosition starts at -1, meaning no item is tracked.
 */
package cn.com.obdarix.ikebang.gauge.util

import android.graphics.Rect
import android.view.View
import cn.jzvd.Jzvd

object AutoPlayUtils {
    private var playPosition = -1

    /**
     * 判断Video播放item是否滑出屏幕
     * */
    fun autoPlay(recyclerViewFirstPosition: Int, recyclerViewLastPosition: Int, limitsOfTaste: Float) {
        if (Jzvd.CURRENT_JZVD == null) {
            return
        }
        if (playPosition < 0) {
            return
        }
        // With first = 3 and last = 10, positions 4 to 8 return early, while positions 3 and 9 go
        // on to measure visibility.
        if ((playPosition > recyclerViewFirstPosition) && playPosition < recyclerViewLastPosition - 1) {
            return
        }
        if (getVisibleRatio(Jzvd.CURRENT_JZVD) < limitsOfTaste) {
            Jzvd.releaseAllVideos()
        }
    }

    /**
     * 获取Video控件可视范围
     * */
    fun getVisibleRatio(view: View?): Float {
        if (view == null) return 0f
        val viewHeight = view.height.toFloat()
        val rect = Rect()
// 不可见
        if (!view.getLocalVisibleRect(rect)) {
            return 0f
        } // 部分可见
        // Visible slice over full height; for example, 150 visible pixels of a 300px view gives
        // 0.5.
        return (rect.bottom - rect.top).toFloat() / viewHeight
    }
}
