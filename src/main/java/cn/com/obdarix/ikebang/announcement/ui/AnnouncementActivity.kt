/*
 * Shows two tabs, notices and messages, that share one pull-to-refresh list: AnnouncementViewModel
 * feeds the notice tab and MsgViewModel feeds the message tab. onCreate wires the title bar and
 * tab clicks and gives each view model's networkState a toast observer that stays for the
 * activity's life. It then marks the notice tab as selected and binds the list to notices. A tab
 * click restyles both labels, rebinds the list to the chosen view model through bindListData, and
 * only then calls that model's refresh.
 */
package cn.com.obdarix.ikebang.announcement.ui

import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.netlib.exception.ApiException
import cn.com.obdarix.ikebang.support.activity.BaseActivity
import cn.com.obdarix.ikebang.support.mvvm.NetworkState
import cn.com.obdarix.ikebang.support.mvvm.Status
import cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadandretry.setEmptyText
import cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadandretry.setLoadingState
import cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadandretry.setOnRetry
import cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadmorerecyclerview.netState
import cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadmorerecyclerview.setItems
import cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadmorerecyclerview.noMoreData
import cn.com.obdarix.ikebang.support.mvvm.bindingadapter.pullrefreshlayout.callRefresh
import cn.com.obdarix.ikebang.support.mvvm.bindingadapter.pullrefreshlayout.refreshFinish
import cn.com.obdarix.ikebang.support.mvvm.bindingadapter.pullrefreshlayout.setRefreshListener
import cn.com.obdarix.ikebang.support.title.TitleBar
import cn.com.obdarix.ikebang.support.toast.IKBToast
import cn.com.obdarix.loadmore.LoadMoreRecyclerView
import cn.com.obdarix.refresh.PullRefreshLayout
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * ARouter opens this screen by this path.
 */
@Route(path = "/announcement/list")
class AnnouncementActivity : BaseActivity() {

    /**
     * Both view models must be assigned before bindListData first runs, because it removes
     * observers from both of them.
     */
    lateinit var noticeViewModel: AnnouncementViewModel
    lateinit var msgViewModel: MsgViewModel
    private var page = 1
    /**
     * This is the networkState observer that bindListData added for the current tab, kept so the
     * next rebind can remove just that one.
     */
    private var listNetworkObserver: Observer<NetworkState>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131492923)

        findViewById<TitleBar>(R.id.titleBar).setLeftIconClickListener { finish() }

        findViewById<TextView>(R.id.tv_notice).setOnClickListener {
            selectTab(true, findViewById(R.id.tv_notice), findViewById(R.id.tv_msg))
        }

        findViewById<TextView>(R.id.tv_msg).setOnClickListener {
            selectTab(false, findViewById(R.id.tv_msg), findViewById(R.id.tv_notice))
        }

        // On FAILED with an ApiException, the observer toasts the exception message. When the code
        // is 5, it returns early and shows nothing. Any other status or throwable is ignored.
        noticeViewModel = ViewModelProviders.of(this).get(AnnouncementViewModel::class.java).apply {
            networkState.observe(this@AnnouncementActivity, Observer {
                val throwable = it?.throwable
                when {
                    it?.status == Status.FAILED && throwable is ApiException -> {
                        if (throwable.code == 5) {
                            return@Observer
                        }
                        throwable.message?.let { message ->
                            IKBToast.show(this@AnnouncementActivity, message.toString())
                        }
                    }
                }
            })
        }

        // This observer has the same failure-toast logic as the notice one. Neither is ever
        // removed by bindListData.
        msgViewModel = ViewModelProviders.of(this).get(MsgViewModel::class.java).apply {
            networkState.observe(this@AnnouncementActivity, Observer {
                val throwable = it?.throwable
                when {
                    it?.status == Status.FAILED && throwable is ApiException -> {
                        if (throwable.code == 5) {
                            return@Observer
                        }
                        throwable.message?.let { message ->
                            IKBToast.show(this@AnnouncementActivity, message.toString())
                        }
                    }
                }
            })
        }

        findViewById<PullRefreshLayout>(R.id.pullRefresh).setRefreshHeader(2131493064)

        // The first state is the notice tab with the list bound to notices. No explicit refresh
        // call is made here.
        updateTabStyle(findViewById(R.id.tv_notice), findViewById(R.id.tv_msg))
        bindListData(true)
    }

    /**
     * Rebinding comes before refresh, so the state changes the refresh produces reach the newly
     * chosen tab's observers.
     */
    private fun selectTab(isNotice: Boolean, selectTab: TextView, otherTab: TextView) {
        updateTabStyle(selectTab, otherTab)
        bindListData(isNotice)
        if (isNotice) {
            noticeViewModel.refresh.invoke()
        } else {
            msgViewModel.refresh.invoke()
        }
    }

    // 更新切换条样式
    private fun updateTabStyle(selectedTab: TextView, unSelectedTab: TextView) {
        // The selected and unselected labels get opposite background and text resources. Each
        // tab's click handler passes itself as selectedTab.
        selectedTab.setBackgroundResource(2131099801)
        selectedTab.setTextColor(selectedTab.context.resources.getColor(2131099824))
        unSelectedTab.setBackgroundResource(2131230827)
        unSelectedTab.setTextColor(unSelectedTab.context.resources.getColor(2131099801))
    }

    /**
     * The shared recyclerView and pullRefresh get attached to one view model: items, load-more,
     * network state, end of data, retry, empty text, the initial error and the pull gesture.
     * Calling it again for the other tab replaces that wiring.
     */
    private fun bindListData(isNotice: Boolean) {
        // Only the chosen tab drives the shared list: the list observers set for a tab before are
        // removed first.
        listOf(noticeViewModel, msgViewModel).forEach {
            // removeObservers(this) drops every observer this activity holds on these four
            // LiveData. networkState is not cleared this way, because that would also drop the
            // toast observer from onCreate.
            it.dataLiveData.removeObservers(this); it.dataEnd.removeObservers(this); it.initNetError.removeObservers(this); it.retryTrigger.removeObservers(this)
            // removeObserver runs on both models with the stored reference. A model that never
            // held that observer is left unchanged, and on the first call the reference is null,
            // so nothing is removed.
            listNetworkObserver?.let(it.networkState::removeObserver)
        }
        if (isNotice) {
            // Each new list replaces the adapter items. setLoadingState gets whether the list is
            // null or empty, plus the current initNetError value, which counts as false when
            // unset.
            noticeViewModel.dataLiveData.observe(this, Observer {
                findViewById<LoadMoreRecyclerView>(R.id.recyclerView).setItems(noticeViewModel.itemBindingHolder, it)
                findViewById<LoadMoreRecyclerView>(R.id.recyclerView).setLoadingState(it.isNullOrEmpty(), noticeViewModel.initNetError.value ?: false)
            })
            findViewById<LoadMoreRecyclerView>(R.id.recyclerView).setLoadMoreListener { noticeViewModel.loadMore.invoke() }
            noticeViewModel.networkState.observe(this, Observer<NetworkState> {
                findViewById<LoadMoreRecyclerView>(R.id.recyclerView).netState(it)
                // refreshFinish gets true once the status is anything other than RUNNING, for
                // example SUCCESS or FAILED.
                findViewById<PullRefreshLayout>(R.id.pullRefresh).refreshFinish(it!!.status != Status.RUNNING)
            }.also { listNetworkObserver = it })
            // A null dataEnd is treated as more data still available.
            noticeViewModel.dataEnd.observe(this, Observer { findViewById<LoadMoreRecyclerView>(R.id.recyclerView).noMoreData(it ?: false) })
            findViewById<LoadMoreRecyclerView>(R.id.recyclerView).setOnRetry(noticeViewModel.retry)
            findViewById<LoadMoreRecyclerView>(R.id.recyclerView).setEmptyText(getString(R.string.announcement_empty_label))
            // Emptiness falls back to true when no list has arrived yet: a null value gives true,
            // an empty list gives true, and a list of three items gives false.
            noticeViewModel.initNetError.observe(this, Observer { findViewById<LoadMoreRecyclerView>(R.id.recyclerView).setLoadingState(noticeViewModel.dataLiveData.value?.isNullOrEmpty() ?: true, it ?: false) })
            // A retryTrigger of true starts a refresh on the pull layout, while null is passed on
            // as false.
            noticeViewModel.retryTrigger.observe(this, Observer { findViewById<PullRefreshLayout>(R.id.pullRefresh).callRefresh(it ?: false) })
            // A pull gesture calls the notice model's refresh.
            findViewById<PullRefreshLayout>(R.id.pullRefresh).setRefreshListener(noticeViewModel.refresh)
        } else {
            // This branch repeats the notice wiring against msgViewModel, with the message empty
            // label.
            msgViewModel.dataLiveData.observe(this, Observer {
                findViewById<LoadMoreRecyclerView>(R.id.recyclerView).setItems(msgViewModel.itemBindingHolder, it)
                findViewById<LoadMoreRecyclerView>(R.id.recyclerView).setLoadingState(it.isNullOrEmpty(), msgViewModel.initNetError.value ?: false)
            })
            findViewById<LoadMoreRecyclerView>(R.id.recyclerView).setLoadMoreListener { msgViewModel.loadMore.invoke() }
            msgViewModel.networkState.observe(this, Observer<NetworkState> {
                findViewById<LoadMoreRecyclerView>(R.id.recyclerView).netState(it)
                findViewById<PullRefreshLayout>(R.id.pullRefresh).refreshFinish(it!!.status != Status.RUNNING)
            }.also { listNetworkObserver = it })
            msgViewModel.dataEnd.observe(this, Observer { findViewById<LoadMoreRecyclerView>(R.id.recyclerView).noMoreData(it ?: false) })
            findViewById<LoadMoreRecyclerView>(R.id.recyclerView).setOnRetry(msgViewModel.retry)
            findViewById<LoadMoreRecyclerView>(R.id.recyclerView).setEmptyText(getString(R.string.msg_empty_label))
            // This uses the same fallback as the notice branch: emptiness is true while
            // msgViewModel has no list value.
            msgViewModel.initNetError.observe(this, Observer { findViewById<LoadMoreRecyclerView>(R.id.recyclerView).setLoadingState(msgViewModel.dataLiveData.value?.isNullOrEmpty() ?: true, it ?: false) })
            msgViewModel.retryTrigger.observe(this, Observer { findViewById<PullRefreshLayout>(R.id.pullRefresh).callRefresh(it ?: false) })
            findViewById<PullRefreshLayout>(R.id.pullRefresh).setRefreshListener(msgViewModel.refresh)
        }
    }
}
