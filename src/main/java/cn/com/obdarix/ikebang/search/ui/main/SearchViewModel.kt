/*
 * Drives a search screen: on creation it loads stage groups, hot keywords, filter units and
 * categories from searchApi, and turns them into list items, tag views and filter lists. The
 * central state is pageParams. Stage item clicks, tag clicks, filters, sorting, text changes and
 * paging each put a PageBean there. An observer registered through loadingVisible then records
 * non-empty keywords in the persisted "hot_history" list and calls loadSearchResults. Results
 * replace the list for a fresh PageBean and are appended after nextPage, and a counter drops
 * answers from searches that a newer one has replaced.
 */
package cn.com.obdarix.ikebang.search.ui.main

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.MediatorLiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import android.databinding.DataBindingUtil
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View

import cn.com.obdarix.ikebang.databinding.SearchHistoryHotItemLayoutBinding
import cn.com.obdarix.ikebang.netlib.rx.IKBSingleObserver
import cn.com.obdarix.ikebang.search.data.model.SearchClassyDataModel
import cn.com.obdarix.ikebang.search.data.model.SearchDataModel
import cn.com.obdarix.ikebang.search.data.model.SearchResultDataModel
import cn.com.obdarix.ikebang.search.data.model.SearchResultFilterDataModel
import cn.com.obdarix.ikebang.search.data.model.UnitDataModel
import cn.com.obdarix.ikebang.search.inject.Inject
import cn.com.obdarix.ikebang.support.flowlayout.FlowLayout
import cn.com.obdarix.ikebang.support.flowlayout.TagFlowLayout
import cn.com.obdarix.ikebang.support.mvvm.bindingadapter.tagflowlayout.ViewBinding
import cn.com.obdarix.ikebang.support.safeKeyStore.SafeKeyStore
import cn.com.obdarix.ikebang.widget.prepareresouce.ItemViewModel
import cn.like.library.ItemBindingHolder
import cn.like.library.ItemViewBinder

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers

/**
 * The screen binds the LiveData fields below. Of all of them, only a change of pageParams starts a
 * network search.
 */
class SearchViewModel(application: Application) : AndroidViewModel(application) {
    val emptyVisible = MutableLiveData<Boolean>()
    val errorVisible = MutableLiveData<Boolean>()

    val loadingVisible = MediatorLiveData<Boolean>()
    val contentVisible  = MutableLiveData<Boolean>()
    val progressVisible = MutableLiveData<Boolean>()
    val refreshing = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String>()
    val networkError = MutableLiveData<Boolean>()

    val pageParams = MutableLiveData<PageBean>()
    val selectedUnit = MutableLiveData<UnitDataModel>()

    val resultItems = MutableLiveData<List<Any>>()

    val searchItems = MutableLiveData<List<SearchItemModel>>()
    // 搜索页热搜的关键字
    val suggestionWords = MutableLiveData<List<String>>()
    val hotHistoryVisible = MutableLiveData<Boolean>()

    // 搜索历史
    val historyKeywords = MutableLiveData<ArrayList<String>>()
    val historyVisible = MutableLiveData<Boolean>()

    // 搜索页分类条目binder
    val searchItemBinder = ItemBindingHolder()

    var hotTagBinding: ViewBinding.TagFlowBinding<String>
        private set
    var historyTagListener: TagFlowLayout.OnTagClickListener
        private set
    var hotTagListener: TagFlowLayout.OnTagClickListener
        private set

    val filterMap = LinkedHashMap<String, SearchResultFilterDataModel>()
    val filterList = MutableLiveData<List<SearchResultFilterDataModel>>()
    val filterBinder = ItemBindingHolder()
    val filterUnitVisible = MutableLiveData<Boolean>()

    val classyVisible = MutableLiveData<Boolean>()
    val classyList = MutableLiveData<List<SearchClassyDataModel>>()

    /**
     * Points at reloadFirstPage, so a refresh keeps the current word, category, unit and sort but
     * restarts at page 1.
     */
    private val refreshAction: () -> Unit = ::reloadFirstPage
    /**
     * Stays null until a search fails; after that it wraps a rerun of loadSearchResults, which
     * reads pageParams at retry time, not at failure time.
     */
    private var retryCompletable: Completable? = null
    /**
     * Raised once per search; callbacks compare their captured copy with it. For example, if
     * search 1 answers after search 2 started, 1 != 2 and the answer is ignored.
     */
    private var searchRequestId = 0
    /**
     * Does nothing while no failure has stored a retry; each invocation subscribes again, so
     * repeated taps rerun the search each time.
     */
    val retryAction: () -> Unit = {
        retryCompletable?.subscribe({ }, { e -> Log.e("BookCatalogViewModel", e.message) })
    }
    val loadMoreAction: () -> Unit = ::loadMore

    /**
     * The visibility flags get their starting values before any request is sent.
     */
    init {
        errorVisible.a(false)
        historyVisible.a(false)
        loadingVisible.a(true)
        contentVisible.a(false)
        progressVisible.a(false)
        refreshing.a(false)
        hotHistoryVisible.a(false)
        classyVisible.a(false)
        filterUnitVisible.a(false)

        // Each stage group becomes one header item followed by one entry per stage.
        Inject.searchApi().getStageList(1)
                .b(Schedulers.a()).a(AndroidSchedulers.mainThread())
                .a(Action {
                    loadingVisible.a(false)
                })
                .a(object : IKBSingleObserver<List<SearchDataModel>>() {
                    override fun onFailure(code: Int, message: String) {
                        errorMessage.a(message)
                    }

                    override fun onSuccess(t: List<SearchDataModel>) {
                        // For example, a group with two stages yields three items: the header,
                        // then the two stage entries in their given order.
                        val items = ArrayList<SearchItemModel>()
                        t.forEach {
                            items.add(SearchItemModel(true, it.name, "","", "", null))
                            it.stages.forEach {
                                // Content is fixed to "0", so a stage click always searches with
                                // unit 0.
                                items.add(SearchItemModel(false, "", it.id,"0", it.name,
                                        object : SearchItemModel.onItemClickListener {
                                            override fun onItemClick(view: View, itemModel: SearchItemModel) {
                                                selectedUnit.a(UnitDataModel(itemModel.stageId, itemModel.stageName))
                                                // Starts a page-1 search with an empty word and the
                                                // stage id as categoryId; Integer.parseInt throws
                                                // NumberFormatException if the id is not numeric.
                                                pageParams.a(PageBean(1, "", Integer.parseInt(itemModel.stageId), Integer.parseInt(itemModel.content), 0))
                                            }
                                        }))
                            }
                        }
                        searchItems.b(items)
                    }
                })
        searchItemBinder.a(SearchItemModel::class.java, ItemViewBinder<SearchItemModel>(1, 2131427387))
        Inject.searchApi().getHotKeys()
                .b(Schedulers.a()).a(AndroidSchedulers.mainThread())
                .a(Action {
                    loadingVisible.a(false)
                })
                .a(object : IKBSingleObserver<List<String>>() {
                    override fun onFailure(code: Int, message: String) {
                        hotHistoryVisible.a(false)
                    }

                    override fun onSuccess(t: List<String>) {
                        // Suggestions are stored only when the list is non-empty, and the hot
                        // section is shown only in that case.
                        if (t.isNotEmpty()) {
                            suggestionWords.a(t)
                        }
                        hotHistoryVisible.a(t.isNotEmpty())
                    }
                })
        // Builds one tag view per keyword by inflating the item layout into the flow layout and
        // binding the keyword through setVariable.
        hotTagBinding = ViewBinding.TagFlowBinding<String> { parent, position, t ->
            val binding: SearchHistoryHotItemLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(parent!!.context), 2131427431, parent, false)
            binding.setVariable(4, t)
            binding.root
        }
        hotTagListener=object :TagFlowLayout.OnTagClickListener{
            override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
                // The tag position indexes the current suggestion list; nothing happens while that
                // list is null.
                suggestionWords.value?.get(position)?.let {
                    // A hot tag search keeps only the keyword: category, unit and sort are all
                    // reset to 0, starting on page 1.
                    pageParams.a(PageBean(1, it, 0, 0, 0))
                    selectedUnit.a(UnitDataModel("0", application.getString(2131558550)))
                }
                return true
            }
        }
        historyTagListener=object :TagFlowLayout.OnTagClickListener{
            override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
                // Same as a hot tag, but the keyword comes from the history list at the tapped
                // position.
                historyKeywords.value?.get(position)?.let {
                    pageParams.a(PageBean(1, it, 0, 0, 0))
                    selectedUnit.a(UnitDataModel("0", application.getString(2131558550)))
                }
                return true
            }
        }
        Inject.searchApi().getFilterUnitByCId(2)
                .b(Schedulers.a()).a(AndroidSchedulers.mainThread())
                .a(Action {
                    loadingVisible.a(false)
                })
                .a(object : IKBSingleObserver<List<SearchResultFilterDataModel>>() {
                    override fun onFailure(code: Int, message: String) {
                        errorMessage.a(message)
                    }

                    override fun onSuccess(t: List<SearchResultFilterDataModel>) {
                        // Prepends an "all" entry with id "0" and an empty unit list. The map then
                        // inserts a unit with id "0" at the head of every entry's unit list and
                        // returns the same objects.
                        filterList.b(mutableListOf<SearchResultFilterDataModel>().apply {
                            this.add(0, SearchResultFilterDataModel("0", "0",  getApplication<Application>().getString(2131558550), ArrayList<UnitDataModel>()))
                            this.addAll(t)
                        }.map { it.units?.add(0, UnitDataModel("0", "全部单元")); it })
                        // Indexes filters by id for later lookup. A duplicate id overwrites the
                        // earlier value but keeps the first key's position in the LinkedHashMap.
                        filterList.value?.forEach {
                            filterMap.put(it.id, it)
                        }

                    }

                })
        Inject.searchApi().getClassyList().b(Schedulers.a()).a(AndroidSchedulers.mainThread())
                .a(object : IKBSingleObserver<List<SearchClassyDataModel>>() {
                    override fun onFailure(code: Int, message: String) {
                        errorMessage.a(message)
                    }

                    override fun onSuccess(t: List<SearchClassyDataModel>) {
                        // A default category with id "0" is always placed first, ahead of the
                        // server's categories.
                        classyList.b(mutableListOf<SearchClassyDataModel>().apply {
                            this.add(SearchClassyDataModel(getApplication<Application>().getString(2131558551), "0"))
                            this.addAll(t)
                        })

                    }

                })
        filterBinder.a(ItemViewModel::class.java, ItemViewBinder<ItemViewModel>(1, cn.com.obdarix.ikebang.widget.R.layout.widget_item_prepare_resouce))

        filterBinder.a(cn.com.obdarix.ikebang.widget.teachingdesign.ItemViewModel::class.java
                , ItemViewBinder<cn.com.obdarix.ikebang.widget.teachingdesign.ItemViewModel>(1, cn.com.obdarix.ikebang.widget.R.layout.widget_item_teaching_desgin))

        filterBinder.a(cn.com.obdarix.ikebang.widget.teachingresouce.ItemViewModel::class.java, ItemViewBinder<cn.com.obdarix.ikebang.widget.teachingresouce.ItemViewModel>(1, cn.com.obdarix.ikebang.widget.R.layout.widget_item_teaching_resource))

        // Stored history is restored only when non-empty; otherwise an empty list is used and the
        // history section stays hidden.
        if (SafeKeyStore.get("hot_history", listOf<String>()).isNotEmpty()) {
            historyKeywords.b(SafeKeyStore.getList("hot_history"))
            historyVisible.a(true)
        } else {
            historyKeywords.b(ArrayList<String>())
        }

        // 搜索参数变化时请求搜索结果
        loadingVisible.addSource(pageParams, Observer<PageBean> {
            it?.apply {
                // 如果搜索关键词不为空,保存输入的关键词
                pageParams.value!!.let {
                    // Only non-empty words are recorded. Because every text change sets a new
                    // PageBean, each non-empty edit passes through here.
                    if (!TextUtils.isEmpty(it.word)) {

                        val history = ArrayList<String>()
                        if (historyKeywords.value != null) {
                            history.addAll(historyKeywords.value!!)
                            //如果历史记录包含重复的 保存时删除重复的并添加到历史记录顶部
                            val repeatIndex = history.indexOf(pageParams.value!!.word)
                            if (repeatIndex >= 0) {
                                history.removeAt(repeatIndex)
                            }
                            history.add(0, pageParams.value!!.word)
                        } else {
                            history.add(0, pageParams.value!!.word)
                        }
                        // At most ten words are persisted. For example, with eleven in memory only
                        // the first ten, the newest, are written to the store.
                        if (history.size > 10) {
                            SafeKeyStore.put("hot_history", history.subList(0, 10))
                        } else {
                            SafeKeyStore.put("hot_history", history)
                        }
                        this@SearchViewModel.historyKeywords.b(history)
                    }
                }


                // Runs for every non-null value, including the same PageBean instance advanced by
                // nextPage.
                loadSearchResults()
            }
        })
    }

    private fun loadSearchResults() {
        networkError.a(false)
        // The captured id lets both callbacks recognise a search that a newer one has replaced.
        val requestId = ++searchRequestId
        val page = pageParams.value!!.page
        // Only the request word is trimmed; history records the untrimmed word.
        val word = pageParams.value!!.word.trim()
        val categoryId = pageParams.value!!.categoryId
        val unitId = pageParams.value!!.unitId
        val sortType = pageParams.value!!.sortType
        val searchObservable = Inject.searchApi().run {
            search(page, word, categoryId, unitId, sortType)
        }
        searchObservable.b(Schedulers.a()).a(AndroidSchedulers.mainThread())
                .a(Action {
                    loadingVisible.a(false)
                    contentVisible.a(true)
                    progressVisible.a(false)
                })
                .a(object : IKBSingleObserver<List<SearchResultDataModel>>() {
                    override fun onFailure(code: Int, message: String) {
                        // Failures of replaced searches are ignored, so they neither show errors
                        // nor set a retry.
                        if (requestId != searchRequestId) return
                        errorMessage.a(message)
                        when (code) {
                            5 -> {
                                refreshing.a(false)
                                emptyVisible.b(true)
                                // On a first page the list is cleared and the error view is shown.
                                // After nextPage, already loaded items stay visible.
                                if (!pageParams.value!!.nextRequested) {
                                    resultItems.b(ArrayList())
                                    errorVisible.a(true)
                                }
                            }
                            -1 -> {
                                networkError.a(true)
                            }
                        }
                        // Every failure that passes the id check stores a retry, whatever the
                        // code.
                        setRetryCompletable( Action { loadSearchResults() })
                    }

                    override fun onSuccess(t: List<SearchResultDataModel>) {
                        if (requestId != searchRequestId) return
                        emptyVisible.b(false)
                        errorVisible.a(false)
                        val iterms = ArrayList<Any>()
                        // A fresh PageBean replaces the list, while a paged one appends to it. For
                        // example, 10 loaded items plus 5 from page 2 give 15.
                        if (!pageParams.value!!.nextRequested) {
                            iterms.clear()
                        } else {
                            if (this@SearchViewModel.resultItems.value != null) {
                                iterms.addAll(this@SearchViewModel.resultItems.value!!)
                            }
                        }
                        iterms.addAll(t.map { toItemViewModel(it) })
                        this@SearchViewModel.resultItems.b(iterms)
                    }
                })
    }

    // 根据结果类型转换为对应的列表条目
    fun toItemViewModel(t: SearchResultDataModel): Any {
        // Types "1", "2" and "3" map to the three item classes registered on filterBinder, and a
        // recommend value of "1" becomes true.
        return when (t.type) {
            "1" -> ItemViewModel(t.cover, t.bookName, "${t.stage} ${t.grade} ${t.subject} ${t.edition} ${t.volume}", t.id)
            "2" -> cn.com.obdarix.ikebang.widget.teachingdesign.ItemViewModel("1" == t.recommend, t.designTitle, t.designAuthor, t.createTime, t.id)
            "3" -> cn.com.obdarix.ikebang.widget.teachingresouce.ItemViewModel(t.fileType, t.resourceTitle, "1" == t.recommend, t.fileSize, t.createTime, t.authorName, t.downloadCount, t.id)
            else -> {
            }
        }
    }

    /**
     * 加载历史记录
     */
    fun refreshHistory() {
        refreshing.a(true)

        // History is reloaded from the store only while results are hidden. The !! throws if
        // contentVisible has no value.
        if (!contentVisible.value!!) {
            errorVisible.a(false)
            progressVisible.a(true)
            contentVisible.a(false)

            var history = SafeKeyStore.getList("hot_history")
            this@SearchViewModel.historyKeywords.b(history)
            this@SearchViewModel.historyVisible.a(historyKeywords.value != null && historyKeywords.value!!.isNotEmpty())
            progressVisible.a(false)
        }
        refreshing.a(false)
    }
    fun resetState() {
        errorVisible.a(false)

        // Clearing pageParams leaves the observer nothing to search, so no request is sent.
        pageParams.a(null)

        progressVisible.a(false)
        refreshing.a(false)
        contentVisible.a(false)
        filterUnitVisible.a(false)
        classyVisible.a(false)
    }

    fun clearHistory() {
        // Clears the stored key and the in-memory list together so that both stay consistent.
        SafeKeyStore.put("hot_history", null)
        historyKeywords.b(ArrayList<String>())
        historyVisible.a(false)
    }

    fun loadMore() {
        loadingVisible.b(true)
        // nextPage changes the current instance in place and returns it, so the same object is set
        // again with nextRequested true. If pageParams is null, null is passed on and no search
        // runs.
        pageParams.b(pageParams.value?.nextPage())
    }

    /**
     * 重新加载第一页数据
     */
    fun reloadFirstPage() {
        loadingVisible.b(true)
        // A new PageBean starts with nextRequested false, so the results replace the list rather
        // than being appended.
        pageParams.b(PageBean(1, pageParams.value!!.word, pageParams.value!!.categoryId, pageParams.value!!.unitId, pageParams.value!!.sortType))
    }

    /**
     * Changing the sort closes the category panel and restarts at page 1 with the current word and
     * filters; it needs a non-null pageParams.
     */
    fun setSortType(sortType: Int) {
        classyVisible.a(false)
        pageParams.a(PageBean(1, pageParams.value!!.word, pageParams.value!!.categoryId, pageParams.value!!.unitId, sortType))
    }


    fun hideFilterPanel(type: Int) {
        // Type 0 closes the unit panel, and any other value closes the category panel.
        if (type == 0) {
            filterUnitVisible.a(false)
        } else {
            classyVisible.a(false)
        }
    }

    fun searchWithFilter(searchString: String, categoryId: Int, selectUnit: UnitDataModel?) {
        if (selectUnit != null) {
            // The unit id string is parsed to an Int; with no unit selected, unit 0 is used. The
            // current sort is kept in both cases.
            pageParams.a(PageBean(1, searchString, categoryId, Integer.parseInt(selectUnit.id), pageParams.value!!.sortType))
        } else {
            pageParams.a(PageBean(1, searchString, categoryId, 0, pageParams.value!!.sortType))
        }
        filterUnitVisible.a(false)
    }

    /**
     * Keeps the existing category, unit and sort when parameters exist; otherwise every filter
     * starts at 0. Either way the search goes back to page 1.
     */
    fun onSearchTextChanged(s: CharSequence?) {
        pageParams.value?.let {
            pageParams.b(PageBean(1, s.toString(), it.categoryId, it.unitId, it.sortType))
            return
        }
        pageParams.b(PageBean(1, s.toString(), 0, 0, 0))

    }

    fun setFilterUnitVisible(visible: Boolean) {
        filterUnitVisible.b(visible)
    }

    fun setClassyVisible(visible: Boolean) {
        classyVisible.b(visible)
    }

    /**
     * A null action removes the retry, so retryAction then does nothing.
     */
    private fun setRetryCompletable(action: Action?) {
        if (action == null) {
            retryCompletable = null
        } else {
            retryCompletable = Completable.fromAction(action)
        }
    }
    /**
     * Holds the search request parameters. The constructor values are copied in init, and the
     * setters are private, so only nextPage changes an instance afterwards.
     */
    class PageBean(page: Int, word: String, categoryId: Int, unitId: Int, sortType: Int) {
        var nextRequested: Boolean = false
            private set

        var page = 1
            private set

        var word:String=""
            private set
        var categoryId: Int = 0
            private set
        var unitId: Int = 0
            private set
        var sortType: Int = 0
            private set

        init {
            this.word = word
            this.page = page
            this.categoryId = categoryId
            this.unitId = unitId
            this.sortType = sortType
        }

        /**
         * Marks the instance as paged and advances it one page, returning the same object. For
         * example, page 1 becomes page 2 with nextRequested true.
         */
        fun nextPage(): PageBean {
            nextRequested = true
            page += 1
            return this
        }

    }
}
