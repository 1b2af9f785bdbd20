/*
 * Loads one resource by id as soon as the view model is built and spreads the result across
 * LiveData fields the screen observes: loading and network-error flags, collected and praised
 * state, the resource model, evaluation tags and a flat list of mixed item objects. The item list
 * follows a fixed order: an optional state row, a brief introduction, up to three headed sections
 * of related entries, then a trailing empty string. itemBindingHolder maps each item class to its
 * layout. A failed load stores a Completable that repeats the load when retry is invoked. The
 * collect and praise handlers read the cached wrapper, send a request and, on success, update both
 * the cached model and the LiveData.
 */
package cn.com.obdarix.ikebang.resource.material.ui.minicourse

import android.util.Log
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.netlib.rx.IKBCompletableObserver
import cn.com.obdarix.ikebang.netlib.rx.IKBSingleObserver
import cn.com.obdarix.ikebang.resource.material.data.model.MiniCourseEvaluationTagModel
import cn.com.obdarix.ikebang.resource.material.data.model.ResourceModel
import cn.com.obdarix.ikebang.resource.material.data.model.ResourceState
import cn.com.obdarix.ikebang.resource.material.data.model.ResourceWrapperModel
import cn.com.obdarix.ikebang.resource.material.data.model.VideoState
import cn.com.obdarix.ikebang.resource.material.inject.Inject
import cn.com.obdarix.ikebang.resource.material.ui.widget.BriefIntroduceItemViewModel
import cn.com.obdarix.ikebang.resource.material.ui.widget.StateItemViewModel
import cn.com.obdarix.ikebang.support.Otherwise
import cn.com.obdarix.ikebang.support.WithData
import cn.com.obdarix.ikebang.support.toast.IKBToast
import cn.like.library.ItemBindingHolder
import cn.like.library.ItemViewBinder
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class MiniCourseViewModel(val resourceId: String) : ViewModel() {

    /**
     * Holds the last successfully loaded wrapper. videoState is derived from it, and both toggle
     * methods read and mutate it, so they do nothing until a load has succeeded.
     */
    private val resourceWrapper = MutableLiveData<ResourceWrapperModel>()
    private val errorMessage = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()
    val networkError = MutableLiveData<Boolean>()
    val itemBindingHolder = ItemBindingHolder()
    val items = MutableLiveData<List<Any>>()
    val resourceState = MutableLiveData<ResourceState>()
    val collected = MutableLiveData<Boolean>()
    val praised = MutableLiveData<Boolean>()
    val resourceModel = MutableLiveData<ResourceModel>()
    val evaluationTags = MutableLiveData<List<MiniCourseEvaluationTagModel>>()

    /**
     * A null wrapper maps to a null state. Because the property is lazy, the mapping is only
     * created on first access rather than during construction.
     */
    val videoState: LiveData<VideoState> by lazy {
        Transformations.map(resourceWrapper, {
            it?.videoState
        })
    }

    /**
     * Set only by a failed load and null before then, so invoking retry before any failure does
     * nothing.
     */
    private var pendingRetry: Completable? = null

    /**
     * Subscribing runs the stored action on the calling thread. That thread must be the main
     * thread, because loadResource writes LiveData with setValue. An error thrown by the action is
     * only logged.
     */
    val retry: () -> Unit = {
        pendingRetry?.subscribe(Action {

        }, Consumer {
            Log.e("MiniCourseViewModel", it.message)
        })
    }

    init {
        // Registers a binder for every class that loadResource puts into items, including String,
        // which covers both the section headers and the trailing empty entry.
        itemBindingHolder.register(StateItemViewModel::class.java, ItemViewBinder(2, 2131493002))
        itemBindingHolder.register(BriefIntroduceItemViewModel::class.java, ItemViewBinder(2, 2131493001))
        itemBindingHolder.register(String::class.java, ItemViewBinder(2, 2131493003))
        itemBindingHolder.register(cn.com.obdarix.ikebang.widget.prepareresouce.ItemViewModel::class.java, ItemViewBinder(2, R.layout.widget_item_prepare_resouce))
        itemBindingHolder.register(cn.com.obdarix.ikebang.widget.teachingdesign.ItemViewModel::class.java, ItemViewBinder(2, R.layout.widget_item_teaching_desgin))
        itemBindingHolder.register(cn.com.obdarix.ikebang.widget.teachingresouce.ItemViewModel::class.java, ItemViewBinder(2, R.layout.widget_item_teaching_resource))

        // Called from init, so construction must happen on the main thread for the setValue calls
        // inside loadResource.
        loadResource()
    }

    private fun loadResource() {
        loading.value = true
        networkError.value = false
        Inject.getMaterialDataSource().getResource(resourceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(Action {
                    loading.value = false
                })
                .subscribe(object : IKBSingleObserver<ResourceWrapperModel>() {
                    override fun onFailure(errorCode: Int, errorMsg: String) {
                        errorMessage.value = errorMsg
                        // Only error code -1 marks a network error. Any other code still records
                        // the message and schedules a retry.
                        if (errorCode == -1) {
                            networkError.value = true
                        }
                        // Each failure replaces the pending retry with one that repeats the whole
                        // load, including resetting the loading and network-error flags.
                        setPendingRetry(Action {
                            loadResource()
                        })
                    }

                    override fun onSuccess(t: ResourceWrapperModel) {
                        resourceWrapper.value = t
                        // collected is the negation of isNotCollected. praised is true only when
                        // isAgreeWith equals 1; for example, 0 gives false.
                        collected.value = !t.isNotCollected
                        praised.value = t.isAgreeWith == 1
                        resourceModel.value = t.resource
                        evaluationTags.value = t.commentTagList
                        resourceState.value = t.resourceState

                        val items = mutableListOf<Any>()

                        // The !! assertions mean a response missing its state, resource or id
                        // throws here, after the LiveData fields above have already been set. The
                        // row is added only when it reports itself retryable.
                        val stateItemModel = StateItemViewModel(t.resourceState!!, t.resource!!.id!!)
                        if (stateItemModel.retryable) {
                            items.add(stateItemModel)
                        }
                        items.add(BriefIntroduceItemViewModel(t))

                        // Each related list gets a header string only when it is non-empty,
                        // followed by one item per entry. For example, two packs, no designs and
                        // one material give: header, pack, pack, header, material.
                        with(t.relativePack!!) {
                            if (isNotEmpty()) {
                                WithData(items.add("相关备课资源"))
                            } else {
                                Otherwise
                            }
                            forEach {
                                // The subtitle joins five names with single spaces; a null name
                                // appears as the text null through the string template.
                                items.add(cn.com.obdarix.ikebang.widget.prepareresouce.ItemViewModel(it.tagName!!, it.name!!, "${it.stageName} ${it.subjectName} ${it.versionName} ${it.bookName} ${it.unitName}", it.url!!))
                            }
                        }
                        with(t.relativeDesign!!) {
                            if (isNotEmpty()) {
                                WithData(items.add("相关教学设计"))
                            } else {
                                Otherwise
                            }
                            forEach {
                                items.add(cn.com.obdarix.ikebang.widget.teachingdesign.ItemViewModel(it.isRecommend, it.isOriginal, it.name!!, it.resourceCount!!, it.viewNum, it.url!!, it.state))
                            }
                        }
                        with(t.relativeMaterial!!) {
                            if (isNotEmpty()) {
                                WithData(items.add("猜你喜欢"))
                            } else {
                                Otherwise
                            }
                            forEach {
                                items.add(cn.com.obdarix.ikebang.widget.teachingresouce.ItemViewModel(it.resourceId!!, it.fileType, it.isRecommend, it.isOriginal, it.resourceName!!, it.readNum, it.downloadNum, it.iconUrl!!, it.url!!, it.state))
                            }
                        }
                        // Always appended, so the list is never empty and always ends with a
                        // String item.
                        items.add("")
                        // The qualified name is required because the local items list shadows the
                        // property.
                        this@MiniCourseViewModel.items.value = items

                    }

                })
    }

    private fun setPendingRetry(action: Action?) {
        // Completable.fromAction defers the action until subscription and runs it again on every
        // subscription. A null action clears the pending retry.
        pendingRetry = if (action == null) null else Completable.fromAction(action)
    }

    fun toggleCollect(view: View) {
        val resourceWrapperModel = resourceWrapper.value
        // Does nothing while no resource has loaded. Otherwise it picks collect or unCollect from
        // the cached flag, so the request always goes opposite to the current state.
        resourceWrapperModel?.let {
            // The application context is captured rather than the view's, so the callbacks below
            // keep no reference to the view.
            val applicationContext = view.context.applicationContext
            (if (resourceWrapperModel.isNotCollected) Inject.getMaterialDataSource().collect(resourceWrapperModel.resource!!.id!!) else Inject.getMaterialDataSource().unCollect(resourceWrapperModel.resource!!.id!!))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : IKBSingleObserver<Boolean>() {
                        override fun onFailure(errorCode: Int, errorMsg: String) {
                            IKBToast.show(applicationContext, errorMsg.toString())
                        }

                        override fun onSuccess(t: Boolean) {
                            // The flag is updated on the cached model so the next tap sends the
                            // opposite request; a true result stores 1, false stores 0.
                            resourceWrapperModel.isCollect = if (t) 1 else 0
                            IKBToast.show(applicationContext, applicationContext.getString(if (t) 2131755208 else 2131755218))
                            collected.value = t
                        }

                    })
        }
    }

    fun togglePraise(view: View) {
        val resourceWrapperModel = resourceWrapper.value
        resourceWrapperModel?.let {
            val applicationContext = view.context.applicationContext
            // Praise is one-way: once isAgreeWith is 1, later taps return here without a request,
            // and nothing in this class undoes it.
            if (resourceWrapperModel.isAgreeWith == 1) return
            cn.com.obdarix.ikebang.points.inject.Inject.pointsDataSource.agreeWith(3, resourceWrapperModel.resource!!.id!!)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : IKBCompletableObserver() {
                        override fun onComplete() {
                            // Setting the cached flag makes later taps stop at the early return
                            // above.
                            resourceWrapperModel.isAgreeWith = 1
                            IKBToast.show(applicationContext, applicationContext.getString(2131755214))
                            praised.value = true
                        }

                        override fun onFailure(errorCode: Int, errorMsg: String) {
                            IKBToast.show(applicationContext, errorMsg.toString())
                        }

                    })
        }
    }
}
