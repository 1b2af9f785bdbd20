/*
 * Lets a condition be written as cond.yes { a }.otherwise { b }. For example, (3 > 2).yes { "a"
 * }.otherwise { "b" } gives "a", and a false condition runs only the otherwise block.
 */
package cn.com.obdarix.ikebang.support

/**
 * A Boolean turned into a value: WithData carries the result of the true branch, Otherwise stands
 * for the false branch.
 */
sealed class BooleanExt<out T>

object Otherwise : BooleanExt<Nothing>()

class WithData<T>(val value: T) : BooleanExt<T>()

inline fun <T> Boolean.yes(block: () -> T): BooleanExt<T> = if (this) WithData(block()) else Otherwise

inline fun <T> Boolean.withData(block: () -> T): BooleanExt<T> = yes(block)

@Suppress("UNCHECKED_CAST")
inline fun <T> BooleanExt<T>.otherwise(block: () -> T): T = when (this) {
    is WithData<*> -> value as T
    Otherwise -> block()
}
