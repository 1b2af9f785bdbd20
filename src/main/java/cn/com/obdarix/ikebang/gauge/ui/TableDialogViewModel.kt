/*
 * Drives a dialog that shows one table of observation items and lets the user fill it in, time it
 * or count it, then submit it. initTable loads a locally cached copy of the table, picks the row
 * layouts for the table type and calls fetch, which publishes the table through data so that
 * itemsValue can rebuild the list. Type 1 tables use option selection plus an optional suggestion
 * field, type 2 tables use per-item stopwatches sharing one CountDownTimer, and type 3 tables use
 * counters. Progress is written to SafeKeyStore by stopTimer and removed once submit succeeds.
 */
package cn.com.obdarix.ikebang.gauge.ui

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.text.Editable
import android.view.View
import android.widget.EditText

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import cn.com.obdarix.ikebang.gauge.data.model.InputItem
import cn.com.obdarix.ikebang.gauge.data.model.Option
import cn.com.obdarix.ikebang.gauge.data.model.TableItemModel
import cn.com.obdarix.ikebang.gauge.data.model.TableModel
import cn.com.obdarix.ikebang.gauge.inject.Inject
import cn.com.obdarix.ikebang.netlib.IKeBangNetwork
import cn.com.obdarix.ikebang.netlib.rx.IKBCompletableObserver
import cn.com.obdarix.ikebang.support.mvvm.SingleLiveEvent
import cn.com.obdarix.ikebang.support.mvvm.viewmodel.FetchViewModel
import cn.com.obdarix.ikebang.support.safeKeyStore.SafeKeyStore
import cn.like.library.ItemBindingHolder
import cn.like.library.ItemViewBinder

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.launcher.ARouter

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TableDialogViewModel : FetchViewModel<TableModel>(false) {

    companion object {
        /**
         * Prefix of the SafeKeyStore key; the table id is appended, so each table has its own
         * cached draft.
         */
        private const val TABLE_DIALOG_INPUT_DATA_ID_KEY = "table_dialog_input_data_id_"
    }

    lateinit var table: TableModel

    val timer: CountDownTimer?
        get() = countDownTimer

    val itemsValue: LiveData<List<Any>>
    val timerEnabled: MutableLiveData<Boolean> = MutableLiveData()
    val editEnabled: MutableLiveData<Boolean> = MutableLiveData()
    val activeItemValue: TableItemModel?
        get() = activeItem

    private var countDownTimer: CountDownTimer? = null
    private var activeItem: TableItemModel? = null

    val itemBindingHolder = ItemBindingHolder()
    val submitSuccess: MutableLiveData<Boolean> = MutableLiveData()
    val refreshEvent = SingleLiveEvent<Void>()
    val status: MutableLiveData<Int> = MutableLiveData()
    val message: MutableLiveData<String> = MutableLiveData()
    val tableName: MutableLiveData<String> = MutableLiveData()
    var editable = true
        private set

    override val fetcher: () -> Single<TableModel>
        get() = { Single.just(table) }

    /**
     * itemsValue follows data, so it only updates after fetch has delivered a table.
     */
    init {
        itemsValue = Transformations.map(data) { table ->
            mutableListOf<Any>().also {
                it.addAll(table!!.tableItems!!)
                // The suggestion row is added only for type 1 tables with showSuggest equal to 1,
                // and always comes after every table item.
                if (table.type == 1 && table.showSuggest == 1) it.add(InputItem(table.suggest))
            }
        }
    }

    /**
     * Applied to each created view; when the table is read-only it removes focus and the key
     * listener, so the text cannot change.
     */
    val onViewCreated: (View) -> Unit = { view ->
        if (!editable) {
            val editText = view as EditText
            editText.isFocusable = false
            editText.keyListener = null
        }
    }

    fun initTable(table: TableModel) {
        // The cached draft replaces the remote table unless the remote one is already submitted.
        this.table = loadSavedTable(table.id!!, table)
        // Editing is allowed only while taskStatus is 3 and status is 0; every mutating method
        // below checks this flag.
        editable = table.taskStatus == 3 && table.status == 0
        timerEnabled.value = this.table.type == 2 && editable
        editEnabled.value = editable
        status.value = this.table.type
        tableName.value = this.table.name

        // The suggestion-row binder is registered for every type and hands this view model to its
        // layout.
        ItemViewBinder<Any>(
            2,
            2131493073
        ).also {
            it.setVariable(3, this)
            itemBindingHolder.register(
                InputItem::class.java,
                it
            )
        }

        when (this.table.type) {
            1 -> {
                // 内容列表
                ItemViewBinder<Any>(
                    2,
                    2131493074
                ).also {
                    it.setVariable(3, this)
                    itemBindingHolder.register(
                        TableItemModel::class.java,
                        it
                    )
                }
            }
            2 -> {
                ItemViewBinder<Any>(
                    2,
                    2131493077
                ).also {
                    it.setVariable(3, this)
                    itemBindingHolder.register(
                        TableItemModel::class.java,
                        it
                    )
                }


                // Restores a stopwatch left running before the dialog closed, using the
                // lastTimestamp recorded by stopTimer.
                activeItem = this.table.tableItems!!.find { it.isTimeRunning }
                activeItem?.also { tableItem ->
                    if (tableItem.isTimeRunning && tableItem.lastTimestamp > 0) {
                        // The time gap is divided by 1000 and added to the item; with a gap of
                        // 10000 and a stored time of 3595, time becomes 3605 and is clamped to
                        // 3600, so the timer is not restarted and the item is marked stopped.
                        val offset = (IKeBangNetwork.instance.getTimestamp().toLong() - tableItem.lastTimestamp) / 1000
                        tableItem.time += offset
                        tableItem.time = 3600L.coerceAtMost(tableItem.time)
                        tableItem.formatTime = formatTime(tableItem.time)
                        refreshEvent.call()
                        if (tableItem.time < 3600) startTimer(tableItem)
                        else tableItem.run {
                            isTimeRunning = false
                            lastTimestamp = 0
                        }
                    }
                }

                // Every item's display string is refreshed, including items whose timers are not
                // running.
                for (tableItem in this.table.tableItems!!) {
                    tableItem.formatTime = formatTime(tableItem.time)
                }
            }
            3 -> {
                ItemViewBinder<Any>(
                    2,
                    2131493070
                ).also {
                    it.setVariable(3, this)
                    itemBindingHolder.register(
                        TableItemModel::class.java,
                        it
                    )
                }
            }
        }
        // Must run after table is set, because fetcher reads table.
        fetch()
    }


    /**
     * Only type 1 tables are checked; all other types count as complete. Each item needs at least
     * one selected option, and the suggestion must be non-empty when shown; otherwise a message is
     * posted and false is returned.
     */
    fun isInputComplete(): Boolean {
        if (table.type == 1) {
            val selected =
                table.tableItems!!.filter { model -> model.optionList!!.any { it.select == 1 } }.size
            if (selected != table.tableItems!!.size) {
                message.value = ("您有观察内容尚未完成，请全部完成后点击提交")
                return false
            }

            if (table.showSuggest == 1) {
                if (table.suggest.isEmpty()) {
                    message.value = "您有观察内容尚未完成，请全部完成后点击提交"
                    return false
                }
            }

            return true
        }

        return true
    }


    /**
     * With force, or once the table is submitted, the running item is marked stopped and its
     * timestamp cleared; otherwise a running item keeps its flag and records the current timestamp
     * so initTable can add the elapsed time later.
     */
    fun stopTimer(force: Boolean = false) {
        when (table.type) {
            2 -> {
                countDownTimer?.cancel()
                countDownTimer = null
                activeItem?.also {
                    if (force || table.status == 1) {
                        it.isTimeRunning = false
                        activeItem?.lastTimestamp = 0
                    } else {
                        if (it.isTimeRunning) {
                            activeItem?.lastTimestamp = IKeBangNetwork.instance.getTimestamp().toLong()
                        }
                    }
                }
            }
        }
        // The table is saved for every type, not only timer tables, so selections and counts
        // survive closing the dialog.
        val savedKey = "$TABLE_DIALOG_INPUT_DATA_ID_KEY${table.id}"
        SafeKeyStore.put(savedKey, table)
        refreshEvent.call()
    }


    private fun loadSavedTable(bTableId: String, onRemote: TableModel): TableModel {
        // 如果已经提交了，就不用再读取缓存了
        if (onRemote.status == 1) return onRemote

        val savedKey = "$TABLE_DIALOG_INPUT_DATA_ID_KEY${bTableId}"
        val saved = SafeKeyStore.getWithDefault(savedKey, onRemote)
        // 状态始终以远程为准
        saved.taskStatus = onRemote.taskStatus
        return saved
    }


    /**
     * 设置观察建议时的回调
     */
    fun setInput(editable: Editable) {
        table.suggest = editable.toString()
    }

    /**
     * 选择观察内容
     */
    fun selectOption(optionList: List<Option>, position: Int) {
        // Makes the options single-choice: all are cleared, then the one at position is set.
        if (!editable) return
        optionList.forEach { option ->
            option.select = 0
        }
        optionList[position].select = 1
        refreshEvent.call()
    }

    fun setActiveItem(tableItem: TableItemModel?) {
        activeItem = tableItem
    }

    /**
     * Splits seconds into hours, minutes and seconds with two-digit padding; 3725 gives hour 1,
     * minute 2 and second 5, shown as 01：02：05.
     */
    fun formatTime(time: Long): String {
        val hour = time / 3600
        val minute = (time - 3600 * hour) / 60
        val second = time % 60
        return (if (hour < 10) "0$hour" else "" + hour) + "：" +
                (if (minute < 10) "0$minute" else "" + minute) + "：" +
                (if (second < 10) "0$second" else "" + second)
    }

    /**
     * 调整数量
     */
    fun changeCount(item: TableItemModel, isAdd: Boolean) {
        if (!editable) return
        item.count = if (isAdd) item.count + 1 else item.count - 1
        // The count never drops below zero.
        item.count = item.count.coerceAtLeast(0)
        refreshEvent.call()
    }

    /**
     * 开始计时
     */
    fun startTimer(tableItemModel: TableItemModel) {
        if (!editable) return
        // 3600 seconds is the ceiling for each item's stopwatch.
        if (tableItemModel.time >= 3600) {
            message.value = "当前计时器已达到最大计时时间"
            return
        }
        // Tapping the item whose timer is already running only makes it active again.
        if (tableItemModel.isTimeRunning && countDownTimer != null) {
            activeItem = tableItemModel
        } else {
            // Only one item runs at a time: the previous active item is stopped and its timer
            // cancelled before the new one starts.
            if (activeItem?.isTimeRunning == true) activeItem?.isTimeRunning = false
            countDownTimer?.cancel()
            tableItemModel.isTimeRunning = true
            activeItem = tableItemModel
            // A countdown of Long.MAX_VALUE ticking every 1000 ms works as an open-ended
            // one-second ticker; onFinish is never reached in practice.
            countDownTimer = object : CountDownTimer(Long.MAX_VALUE, 1000) {
                override fun onTick(l: Long) {
                    activeItem?.also {
                        it.time = it.time + 1
                        activeItem?.formatTime = formatTime(it.time)
                        refreshEvent.call()
                        // On reaching 3600 the timer stops itself and clears activeItem, so later
                        // ticks and stopTimer do nothing to this item.
                        if (it.time >= 3600) {
                            timer?.cancel()
                            activeItem?.isTimeRunning = false
                            setActiveItem(null)
                        }
                    }
                }

                override fun onFinish() {}
            }
            countDownTimer?.start()
        }
    }


    @SuppressLint("CheckResult")
    fun submit() {
        // Forcing the stop clears the running state and saves the table before it is serialized.
        stopTimer(true)
        ARouter.getInstance().navigation(SerializationService::class.java).run {
            // The table is turned into JSON by the SerializationService that ARouter resolves, and
            // the request runs on the io scheduler with results delivered on the main thread.
            Inject.gaugeDataSource.saveTableInfo(table.taskId!!, object2Json(table))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : IKBCompletableObserver() {
                    override fun onFailure(code: Int, message: String) {
                        // The qualified name is needed because the observer's parameter named
                        // message hides the LiveData field.
                        this@TableDialogViewModel.message.value = message
                    }
                    override fun onComplete() {
                        table.status = 1
                        // Deleting the draft, together with status 1, makes loadSavedTable return
                        // the remote table from now on.
                        SafeKeyStore.remove("$TABLE_DIALOG_INPUT_DATA_ID_KEY${table.id}")
                        submitSuccess.value = true
                    }
                })
        }
    }
}
