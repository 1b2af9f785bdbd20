/*
 * Static null-aware list tests for binding expressions. E.g. for an empty list, isEmpty and
 * isNullOrEmpty are true; for a one-item list, only isNotEmpty is true.
 */
package cn.com.obdarix.ikebang.support.mvvm

/**
 * List checks for binding expressions. A null list (nothing loaded yet) is neither empty nor
 * not empty; only isNullOrEmpty counts it.
 */
object ListUtils {
    @JvmStatic
    fun isEmpty(list: List<*>?): Boolean = list != null && list.isEmpty()

    @JvmStatic
    fun isNotEmpty(list: List<*>?): Boolean = list != null && list.isNotEmpty()

    @JvmStatic
    fun isNullOrEmpty(list: List<*>?): Boolean = list == null || list.isEmpty()
}
