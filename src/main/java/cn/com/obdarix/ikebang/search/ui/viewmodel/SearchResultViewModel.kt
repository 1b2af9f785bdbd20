/*
 * Drives the search results list. It extends ListViewModel by supplying the paged remote source in
 * createRemoteData and turning each result into one of three item view models in convert, with
 * bindItems pairing each of those classes with its layout. Query parameters live in the mutable
 * PageBean; setKeyword, setSortType and setStageAndUnit each change a field, call the inherited
 * refresh and set loadingFinishedLiveData to true. Construction starts two independent requests,
 * one for book filters and one for search types, and each result list gets an "all" entry at its
 * head.
 */
package cn.com.obdarix.ikebang.search.ui.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import cn.com.obdarix.ikebang.BR
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.netlib.rx.IKBSingleObserver
import cn.com.obdarix.ikebang.search.data.model.SearchClassyDataModel
import cn.com.obdarix.ikebang.search.data.model.SearchResultDataModel
import cn.com.obdarix.ikebang.search.data.model.SearchResultFilterDataModel
import cn.com.obdarix.ikebang.search.data.model.UnitDataModel
import cn.com.obdarix.ikebang.search.inject.Inject
import cn.com.obdarix.ikebang.support.mvvm.viewmodel.ListViewModel
import cn.com.obdarix.ikebang.widget.prepareresouce.ItemViewModel
import cn.com.obdarix.ikebang.widget.teachingdesign.ItemViewModel as TeachingDesignItemViewModel
import cn.com.obdarix.ikebang.widget.teachingresouce.ItemViewModel as TeachingResourceItemViewModel
import cn.like.library.ItemBindingHolder
import cn.like.library.ItemViewBinder
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers

class SearchResultViewModel(application: Application, pageBean: PageBean) : ListViewModel<SearchResultDataModel, Any>(
) {

    private var pageNumber = MutableLiveData<Int>()
    private var emptyStateLiveData = MutableLiveData<Boolean>()
    val loadingFinishedLiveData = MediatorLiveData<Boolean>()

    val keywordLiveData = MutableLiveData<String>()

    // 删选
    val filterListLiveData = MutableLiveData<List<SearchResultFilterDataModel>>()
    /**
     * Keyed by filter id in insertion order, so iteration follows the loaded list with the "all
     * book" entry first; a repeated id replaces the earlier entry.
     */
    val selectedFilters = LinkedHashMap<String, SearchResultFilterDataModel>()

    // 分类
    val classyListLiveData = MutableLiveData<List<SearchClassyDataModel>>()
    val filterExpandedLiveData = MutableLiveData<Boolean>()
    val classyExpandedLiveData = MutableLiveData<Boolean>()

    private var pageBean: PageBean? = pageBean

    init {
        pageNumber.setValue(1)
        emptyStateLiveData.setValue(false)
        classyExpandedLiveData.setValue(false)
        filterExpandedLiveData.setValue(false)
        // Starts true and is set false in the filter request's doFinally, whether that request
        // succeeds or fails.
        loadingFinishedLiveData.setValue(true)
        Inject.searchApi.getSearchBookFilters(2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(Action { loadingFinishedLiveData.setValue(false) })
                .subscribe(object : IKBSingleObserver<List<SearchResultFilterDataModel>>() {
                    override fun onSuccess(t: List<SearchResultFilterDataModel>) {
                        // For a response [A, B] the published list is [all book ("0"), A, B]. Each
                        // entry with a non-null unit list then gets an "all units" unit with id
                        // "0" inserted at index 0. The map mutates and returns the same objects,
                        // so the "all book" entry gets one in its empty list as well.
                        filterListLiveData.setValue(t.toMutableList().apply {
                            add(0, SearchResultFilterDataModel("0", "0", application.getString(R.string.search_filter_text_all_book), arrayListOf()))
                        }.map { data ->
                            data.unitList?.add(0, UnitDataModel("0", "全部单元"))
                            data
                        })
                        // setValue on the main thread updates value synchronously, so this
                        // iterates the list just built.
                        filterListLiveData.value?.forEach {
                            selectedFilters.put(it.id, it)
                        }
                    }

                    override fun onFailure(code: Int, message: String) {
                        // The failure message is written into keywordLiveData, the same LiveData
                        // that holds the keyword.
                        keywordLiveData.setValue(message)
                    }
                })

        Inject.searchApi.getSearchTypes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : IKBSingleObserver<List<SearchClassyDataModel>>() {
                    override fun onSuccess(t: List<SearchClassyDataModel>) {
                        classyListLiveData.setValue(t.toMutableList().apply {
                            // The "all classy" entry is inserted at index 0 with value 0, ahead of
                            // the server's types.
                            add(0, SearchClassyDataModel(application.getString(R.string.search_filter_text_all_classy), 0))
                        })
                    }

                    override fun onFailure(code: Int, message: String) {
                        keywordLiveData.setValue(message)
                    }
                })
    }

    /**
     * Returns a function from page number to request. pageBean is read on each call, so a setter's
     * change applies to the refresh that follows it. The keyword is trimmed, and sortType falls
     * back to 0 when pageBean is null.
     */
    override fun createRemoteData(): (Int) -> Single<List<SearchResultDataModel>> {
        return {
            Inject.searchApi.search(it, pageBean?.keyword?.trim(), pageBean?.stageId,
                    pageBean?.unitId, pageBean?.sortType ?: 0)
        }
    }

    fun toggleFilterExpanded() {
        // The non-null assertion depends on init having set false first; the toggle then
        // alternates false, true, false.
        filterExpandedLiveData.setValue(!filterExpandedLiveData.value!!)
    }

    fun toggleClassyExpanded() {
        classyExpandedLiveData.setValue(!classyExpandedLiveData.value!!)
    }



    fun setKeyword(word:String) {
        pageBean?.let {
            it.keyword =  word
            // The keyword is stored even when it is empty, so a later refresh from a sort or
            // filter change searches with it.
            if(!TextUtils.isEmpty(word)) {
                // 数据为空 无需刷新数据
                refresh.invoke()
                loadingFinishedLiveData.setValue(true)
            }
        }
    }

    fun setSortType(sortType: Int) {
        pageBean?.let {
            it.sortType = sortType
            refresh.invoke()
            loadingFinishedLiveData.setValue(true)
        }
    }

    fun setStageAndUnit(stageId:String?, unitId:String) {
        pageBean?.let {
            // Both ids are parsed with toInt. A null stageId stays null, and the "0" id of the
            // "all units" entry becomes 0.
            it.stageId = stageId?.toInt()
            it.unitId = unitId.toInt()
            refresh.invoke()
            loadingFinishedLiveData.setValue(true)
        }
    }

    override fun bindItems(holder: ItemBindingHolder) {
        // Items are matched to a binder by their runtime class, so each class returned by convert
        // needs its own registration.
        holder.register(ItemViewModel::class.java, ItemViewBinder(BR.item, R.layout.widget_item_prepare_resouce))
        holder.register(TeachingDesignItemViewModel::class.java, ItemViewBinder(BR.item, R.layout.widget_item_teaching_desgin))
        holder.register(TeachingResourceItemViewModel::class.java, ItemViewBinder(BR.item, R.layout.widget_item_teaching_resource))
    }

    override fun convert(t: SearchResultDataModel): Any {
        // Type "1" builds a prepare-resource item whose subtitle joins stage, subject, version,
        // book and unit with spaces. Type "2" builds a teaching-design item and type "3" a
        // teaching-resource item; in both, recommend counts only when it equals "1". The asserted
        // fields throw if null. Any other type yields Unit.
        when(t.type) {
            "1" -> return ItemViewModel(t.tagName!!, t.lessonName!!, "${t.stageName} ${t.subjectName} " +
                    "${t.versionName} ${t.bookName} ${t.unitName}", t.url!!)
            "2" -> return TeachingDesignItemViewModel("1" == t.recommend, t.isOriginal,
                    t.name!!, t.resourceCount!!, t.readNum, t.url!!)
            "3" -> return TeachingResourceItemViewModel(t.typeId!!,t.fileType,"1" == t.recommend, t.isOriginal, t.resourceName!!,
                    t.readNum, t.downloadNum, t.icon!!, t.url!!)
        }
        return Unit
    }

    /**
     * Only keyword, stageId, unitId and sortType are read here, and the setters change them in
     * place.
     */
    class PageBean(private val type: Int, var keyword: String?, var stageId:Int?, var unitId:Int?, var sortType:Int)
}
