/*
 * Fetches one resource by id as soon as it is created and exposes the response as LiveData. The
 * wrapper feeds the resource and video-state views, and a flat list of cards and section titles
 * feeds itemsLiveData. Loading, empty and message LiveData report progress and errors. After a
 * failure, the retry lambda runs load again. Every value is set with setValue, so load must run on
 * the main thread.
 */
package cn.com.obdarix.ikebang.material.ui.minicourse

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import android.arch.lifecycle.ViewModel
import android.util.Log
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.material.data.model.ResourceModel
import cn.com.obdarix.ikebang.material.data.model.ResourceWrapperModel
import cn.com.obdarix.ikebang.material.data.model.VideoState
import cn.com.obdarix.ikebang.material.inject.Inject
import cn.com.obdarix.ikebang.material.ui.widget.BriefIntroduceItemViewModel
import cn.com.obdarix.ikebang.material.ui.widget.StateItemViewModel
import cn.com.obdarix.ikebang.netlib.rx.IKBSingleObserver
import cn.com.obdarix.ikebang.support.Otherwise
import cn.com.obdarix.ikebang.support.WithData
import cn.com.obdarix.ikebang.widget.prepareresouce.ItemViewModel
import cn.like.library.ItemBindingHolder
import cn.like.library.ItemViewBinder
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers

class MiniCourseViewModel(private val resourceId: String) : ViewModel() {

    /**
     * This is null until the first failure, and each failure replaces it with a Completable that
     * calls load again.
     */
    private var retryCompletable: Completable? = null
    private val wrapperLiveData = MutableLiveData<ResourceWrapperModel>()
    val messageLiveData = MutableLiveData<String>()
    /**
     * Both views derive from wrapperLiveData, so they change only when a load succeeds, and
     * input?. stops a null wrapper from throwing.
     */
    val resource: LiveData<ResourceModel?> by lazy { Transformations.map(wrapperLiveData) { input -> input?.resource } }
    val videoState: LiveData<VideoState?> by lazy { Transformations.map(wrapperLiveData) { input -> input?.videoData } }

    val loadingLiveData = MutableLiveData<Boolean>()
    val emptyLiveData = MutableLiveData<Boolean>()

    val binderHolder = ItemBindingHolder()
    val itemsLiveData = MutableLiveData<List<Any>>()

    /**
     * Before any failure this does nothing; after one, each call subscribes again, reruns load and
     * logs any exception it throws.
     */
    val retry: () -> Unit = { retryCompletable?.subscribe({}, { Log.e("MiniCourseViewModel", it.message) }) }

    init {
        // Each class that load puts into itemsLiveData is registered here, including String for
        // the section titles.
        binderHolder.apply {
            register(StateItemViewModel::class.java, ItemViewBinder<StateItemViewModel>(1, R.layout.material_item_state_card))
            register(BriefIntroduceItemViewModel::class.java, ItemViewBinder<BriefIntroduceItemViewModel>(1, R.layout.material_item_detail_card))
            register(String::class.java, ItemViewBinder<String>(1, R.layout.material_item_subtitle_card))
            register(ItemViewModel::class.java, ItemViewBinder<ItemViewModel>(1, R.layout.widget_item_prepare_resouce))
            register(cn.com.obdarix.ikebang.widget.teachingdesign.ItemViewModel::class.java, ItemViewBinder<cn.com.obdarix.ikebang.widget.teachingdesign.ItemViewModel>(1, R.layout.widget_item_teaching_desgin))
            register(cn.com.obdarix.ikebang.widget.teachingresouce.ItemViewModel::class.java, ItemViewBinder<cn.com.obdarix.ikebang.widget.teachingresouce.ItemViewModel>(1, R.layout.widget_item_teaching_resource))
        }

        // Because the request starts in init, it runs once per ViewModel and before any observer
        // attaches, and LiveData keeps the results for observers that attach later.
        load()
    }


    private fun load() {
        loadingLiveData.value = true
        emptyLiveData.value = false
        // The request runs on the io scheduler and its result comes back on the main thread.
        // doFinally sits after observeOn, so loading is cleared on the main thread after either
        // success or failure.
        Inject.materialDataSource.fetchResource(resourceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { loadingLiveData.value = false }
                .subscribe(object : IKBSingleObserver<ResourceWrapperModel>() {
                    override fun onSuccess(t: ResourceWrapperModel) {
                        wrapperLiveData.value = t

                        val itemList = mutableListOf<Any>()

                        val stateItemViewModel = StateItemViewModel(t.resourceExt, t.resource.id)
                        // The state card appears only when StateItemViewModel marks the resource
                        // as editable.
                        if (stateItemViewModel.editable) {
                            itemList.add(stateItemViewModel)
                        }
                        itemList.add(BriefIntroduceItemViewModel(t))

                        t.relevantPack.run {
                            // A section title is added only when the list is non-empty, and the if
                            // result is thrown away. For example, two packs give the title plus
                            // two cards, and no packs give nothing.
                            if (isNotEmpty()) WithData(itemList.add("相关备课资源")) else Otherwise
                            itemList.addAll(map { ItemViewModel(it.id, it.name, it.publisher + " " + it.edition + " " + it.grade + " " + it.subject + " " + it.semester, it.cover) })
                        }

                        t.relevantDesign.run {
                            if (isNotEmpty()) WithData(itemList.add("相关教学设计")) else Otherwise
                            itemList.addAll(map { cn.com.obdarix.ikebang.widget.teachingdesign.ItemViewModel(it.id, it.name, it.author, it.type, it.subject, it.cover) })
                        }

                        t.relevantMaterial.run {
                            if (isNotEmpty()) WithData(itemList.add("相关资料")) else Otherwise
                            itemList.addAll(map { cn.com.obdarix.ikebang.widget.teachingresouce.ItemViewModel(it.id, it.name, it.type, it.ext, it.size, it.downloadNum, it.viewNum, it.score, it.cover) })
                        }
                        // An empty String ends the list and is bound with the subtitle layout.
                        itemList.add("")

                        itemsLiveData.value = itemList
                    }

                    override fun onFailure(code: Int, message: String) {
                        messageLiveData.value = message
                        // Only code -1 turns on the empty state; any other code only posts the
                        // message.
                        if (code == -1) emptyLiveData.value = true
                        makeCompletable { load() }
                    }
                })
    }

    private fun makeCompletable(completableAction: Action?) {
        // A null action clears the retry; otherwise fromAction runs the action on every
        // subscription.
        retryCompletable = if (completableAction == null) null else Completable.fromAction(completableAction)
    }
}
