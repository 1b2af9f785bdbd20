/*
 * LOADING and LOADED are shared instances with no throwable; error builds a FAILED state, and
 * equality compares status and throwable.
 */
package cn.com.obdarix.ikebang.support.mvvm

/**
 * The state of a load: running, done, or failed with the throwable that ended it.
 */
data class NetworkState(val status: Status, val throwable: Throwable? = null) {
    companion object {
        val LOADING = NetworkState(Status.RUNNING)
        val LOADED = NetworkState(Status.SUCCESS)
        fun error(throwable: Throwable) = NetworkState(Status.FAILED, throwable)
    }
}
