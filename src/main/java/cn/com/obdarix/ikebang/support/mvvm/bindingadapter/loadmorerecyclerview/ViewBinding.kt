/*
 * Binding helpers for LoadMoreRecyclerView that forward load-more events to a lambda. They map a
 * flag and a NetworkState onto the widget's no-more, failed and succeeded states, and bind a list
 * through a single reused MultiTypeAdapter.
 */
package cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadmorerecyclerview

import androidx.recyclerview.widget.RecyclerView

import cn.com.obdarix.ikebang.support.mvvm.NetworkState
import cn.com.obdarix.ikebang.support.mvvm.Status
import cn.com.obdarix.loadmore.LoadMoreRecyclerView
import cn.like.library.ItemBindingHolder
import cn.like.library.MultiTypeAdapter

fun LoadMoreRecyclerView.onLoadMore(loadMore: () -> Any) {
    setLoadMoreListener(object : LoadMoreRecyclerView.LoadMoreListener {
        override fun onLoadMore(recyclerView: RecyclerView?) {
            loadMore()
        }
    })
}

fun LoadMoreRecyclerView.noMoreData(noMoreData: Boolean) {
    if (noMoreData) {
        noMoreData()
    } else {
        hasMoreData()
    }
}

fun LoadMoreRecyclerView.netState(networkState: NetworkState?) {
    networkState?.let {
        // A null state, or any status other than FAILED or SUCCESS, leaves the load-more state
        // unchanged.
        when (it.status) {
            Status.FAILED -> loadMoreFailed()
            Status.SUCCESS -> loadMoreSucceeded()
            else -> {

            }
        }
    }
}

fun <T> LoadMoreRecyclerView.setItems(
        itemBinding: ItemBindingHolder?,
        items: List<T>?) {

    requireNotNull(itemBinding) { "itemBinding must not be null" }

    val realItems: List<T> = items ?: arrayListOf()

    // An existing adapter must be a MultiTypeAdapter or the cast throws. setAdapter runs only when
    // a new adapter was created here.
    val adapter = if (realAdapter == null) {
        MultiTypeAdapter()
    } else {
        realAdapter as MultiTypeAdapter
    }.also { it.setItemBindingHolder(itemBinding) }

    if (realAdapter != adapter) {
        setAdapter(adapter)
    }

    adapter.setItems(realItems)
    adapter.notifyDataSetChanged()

}
