/*
 * Binding helpers for PullRefreshLayout that forward refresh events to a lambda and act only on
 * true flags: true finishes or starts a refresh, and false does nothing.
 */
package cn.com.obdarix.ikebang.support.mvvm.bindingadapter.pullrefreshlayout

import cn.com.obdarix.refresh.PullRefreshLayout

fun PullRefreshLayout.setRefreshListener(invoke: () -> Any) {
        setRefreshListener(object : PullRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                invoke()
            }
        })
}

fun PullRefreshLayout.refreshFinish(finished: Boolean) {
    if (finished) {
        setRefreshFinish(true)
    }
}

fun PullRefreshLayout.callRefresh(refresh: Boolean) {
    if (refresh) {
        autoRefresh()
    }
}
