/*
 * Keeps a clock as an offset over SystemClock.elapsedRealtime, first seeded from the wall clock
 * and then re-anchored by syncServerTime. For example, server time 1,000,000 at elapsed 200 gives
 * an offset of 999,800, so at elapsed 500 currentTime returns 1,000,300.
 */
package cn.com.obdarix.ikebang.netlib.util

import android.os.SystemClock

object TimeUtils {
    private var offset: Long = 0

    init {
        offset = System.currentTimeMillis() - SystemClock.elapsedRealtime()
    }

    private fun updateOffset(serverTime: Long) {
        offset = serverTime - SystemClock.elapsedRealtime()
    }

    fun currentTime() = offset + SystemClock.elapsedRealtime()

    fun syncServerTime(serverTime: Long) {
        updateOffset(serverTime)
    }
}
