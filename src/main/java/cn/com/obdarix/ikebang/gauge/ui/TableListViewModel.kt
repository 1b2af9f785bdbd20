/*
 * Holds the list screen's state on top of FetchViewModel. Its fetcher loads a TableListModel for
 * the current taskId. The resulting data is split into tableList and videoItems. Item binders map
 * each model class to its row layout, and selecting a table row opens a dialog whose positive
 * result triggers a fresh fetch.
 */
package cn.com.obdarix.ikebang.gauge.ui

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import cn.com.obdarix.ikebang.BR
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.gauge.data.model.TableListModel
import cn.com.obdarix.ikebang.gauge.data.model.TableModel
import cn.com.obdarix.ikebang.gauge.data.model.VideoItemModel
import cn.com.obdarix.ikebang.gauge.inject.Inject
import cn.com.obdarix.ikebang.support.activity.BaseActivity
import cn.com.obdarix.ikebang.support.mvvm.SingleLiveEvent
import cn.com.obdarix.ikebang.support.mvvm.viewmodel.FetchViewModel
import cn.like.library.ItemBindingHolder
import cn.like.library.ItemViewBinder
import io.reactivex.Single

class TableListViewModel: FetchViewModel<TableListModel>(false) {
    /**
     * Assigned once in init, as a mapping of data.
     */
    val tableList:LiveData<List<Any>>
    /**
     * Written only while the tableList mapping runs, so it stays empty until tableList has an
     * active observer.
     */
    val videoItems :MutableLiveData<List<VideoItemModel>> = MutableLiveData()

    val bindingHolder :ItemBindingHolder = ItemBindingHolder()
    private var defaultText = ""
    //传入taskId
    private var taskId = ""
    val finishEvent = SingleLiveEvent<Void>()

    /**
     * The view's context must be a BaseActivity, because the dialog is shown through its fragment
     * manager.
     */
    fun selectItem(view: View, listItem: TableModel){
        val fragment = TableDialogFragment()
        // The dialog reports a Boolean, and only true refetches the list.
        fragment.callback = {
            if(it) fetch()
        }
        fragment.show((view.context as BaseActivity).supportFragmentManager,  "tableDialog")
        fragment.setTableModel(listItem)
    }

    /**
     * The lambda reads taskId when it runs, so a fetch before setTaskId would ask for the empty
     * id.
     */
    override val fetcher: () -> Single<TableListModel> get() = {
        Inject.gaugeDataSource.fetchTableList(getTaskId())
    }
    /**
     * 0 maps to ic_check_on and any other value maps to ic_check_off; for example, 0 gives on and
     * 3 gives off.
     */
    fun getIconResource(resourceId: Int):Int {
        return  if (resourceId ==0) R.drawable.ic_check_on else R.drawable.ic_check_off
    }

    fun getTaskId():String{
        return taskId
    }
    fun setTaskId(taskId: String){
        this.taskId = taskId
        // Every call fetches again, even when the id has not changed.
        fetch()
    }

    init {
        // Each binder also receives this view model as listViewModel, so item layouts can reach
        // selectItem and getIconResource.
        bindingHolder.register(VideoItemModel::class.java, ItemViewBinder<VideoItemModel>(BR.item, R.layout.table_item_videoview).apply { setVariable(BR.listViewModel, this@TableListViewModel) })
        bindingHolder.register(TableModel::class.java, ItemViewBinder<TableModel>(BR.item, R.layout.table_list_item).apply { setVariable(BR.listViewModel, this@TableListViewModel) })
        // Each new TableListModel pushes its videoList into videoItems as a side effect and emits
        // its tableList.
        tableList = Transformations.map(data){
            videoItems.value = it.videoList
            it.tableList
        }

    }

}
