/*
 * Throttles repeated clicks. It returns true at most once per 800 ms, using one shared timestamp
 * for all callers.
 */
package cn.com.obdarix.ikebang.support.utils

private var lastCheckTime: Long = 0


fun isClickAllowed(): Boolean {
    val currentTime = System.currentTimeMillis()
    return if (currentTime > (lastCheckTime + 800)) {
        lastCheckTime = currentTime
        true
    } else {
        false
    }
}
