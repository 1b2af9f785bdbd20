/*
 * The three outcomes a NetworkState carries for a load.
 */
package cn.com.obdarix.ikebang.support.mvvm

enum class Status {
    RUNNING, SUCCESS, FAILED
}
