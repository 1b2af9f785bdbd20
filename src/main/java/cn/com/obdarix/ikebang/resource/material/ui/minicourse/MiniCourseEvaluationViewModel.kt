/*
 * Loads the pages of evaluations for one resource and drives submitting the user's own evaluation.
 * The list side supplies a page loader and maps each loaded item, noticing an evaluation by the
 * logged-in user. It then binds each item to one of two layouts. The submit side collects the
 * score set by the fragment, the tag positions picked in the tag layout, and the shared tag list
 * and resource state, and sends them to checkScore. It reports the outcome through submitSuccess
 * and toastMessage, which the fragment observes.
 */
package cn.com.obdarix.ikebang.resource.material.ui.minicourse

import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import cn.com.obdarix.ikebang.BR
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.data.model.ScoreCheckResult
import cn.com.obdarix.ikebang.netlib.rx.IKBSingleObserver
import cn.com.obdarix.ikebang.resource.material.data.model.MiniCourseEvaluationModel
import cn.com.obdarix.ikebang.resource.material.data.model.MiniCourseEvaluationTagModel
import cn.com.obdarix.ikebang.resource.material.data.model.ResourceState
import cn.com.obdarix.ikebang.resource.material.inject.Inject
import cn.com.obdarix.ikebang.support.flowlayout.FlowLayout
import cn.com.obdarix.ikebang.support.flowlayout.TagFlowLayout
import cn.com.obdarix.ikebang.support.mvvm.viewmodel.ListViewModel
import cn.com.obdarix.ikebang.utils.StoreHelper
import cn.like.library.ItemBindingHolder
import cn.like.library.ItemViewBinder
import cn.like.library.Linker
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MiniCourseEvaluationViewModel(val resourceId: String) : ListViewModel<MiniCourseEvaluationModel, Any>() {
    /**
     * Supplied by the host through setTagList. While it is null or empty of value, submit sends no
     * tags.
     */
    private var tagList: MutableLiveData<List<MiniCourseEvaluationTagModel>>? = null
    /**
     * Holds positions into the tag list, not tag ids, and is replaced whenever the tag layout's
     * select callback fires.
     */
    private var selectedPositions: MutableSet<Int>? = null
    /**
     * A value of -1 means no rating has been chosen, and submit refuses to send while the score is
     * negative.
     */
    private var score: Int = -1
    private var resourceState: MutableLiveData<ResourceState>? = null
    private var submitting = false

    val toastMessage = MutableLiveData<String>()
    val submitSuccess = MutableLiveData<Boolean>()

    /**
     * The Int handed in by ListViewModel is passed straight to getMiniCourseEvaluations together
     * with resourceId.
     */
    override fun createRemoteData(): (Int) -> Single<List<MiniCourseEvaluationModel>> = {
        Inject.getMaterialDataSource().getMiniCourseEvaluations(it, resourceId)
    }

    override fun convert(item: MiniCourseEvaluationModel): Any {
        // An evaluation written by the logged-in user means this user has already evaluated
        if (submitSuccess.value == null){
            // This check runs only while submitSuccess has never been set, so after any submit
            // result, even false, loaded items no longer change it. A null uid never counts as a
            // match.
            if (item.uid != null && item.uid == StoreHelper.loginLiveData.value?.uid) {
                submitSuccess.value = true
            }
        }
        return item
    }

    override fun bindItems(holder: ItemBindingHolder) {
        // Both binders also receive this view model as vm, so the item layouts can reach its
        // listeners and data.
        holder.register(MiniCourseEvaluationModel::class.java).to(
            ItemViewBinder<Any>(
                BR.item,R.layout.material_evaluation_head_item
            ).apply { setVariable(BR.vm, this@MiniCourseEvaluationViewModel) },
            ItemViewBinder<Any>(
                BR.item,R.layout.material_evaluation_item
            ).apply { setVariable(BR.vm, this@MiniCourseEvaluationViewModel) }
        ).withLinker(object : Linker<Any> {
            // Items without a uid use the first binder, the others the second
            override fun getViewType(position: Int, item: Any): Int =
                if ((item as MiniCourseEvaluationModel).uid.isNullOrEmpty()) 0 else 1
        })
    }

    /**
     * Keeps the set handed over by the tag layout as the selection that submit reads.
     */
    val selectListener = TagFlowLayout.OnSelectListener { selectPosSet ->
        selectedPositions = selectPosSet
        println("------ selectPosSet ${selectPosSet.size}")
    }

    /**
     * Toggles the tapped tag's selected state, colours it primary when selected and uses the tag
     * colour otherwise, then returns true.
     */
    val tagClickListener = TagFlowLayout.OnTagClickListener { view: View, position: Int, parent: FlowLayout ->
        view.isSelected = !view.isSelected
        (view as TextView).setTextColor(if (view.isSelected) view.resources.getColor(R.color.colorPrimary) else view.resources.getColor(R.color.minicouse_evalua_tag_color))
        println("------ OnTagClickListener position $position")
        true
    }

    fun getTagList(): MutableLiveData<List<MiniCourseEvaluationTagModel>>? {
        return tagList
    }

    fun setTagList(tagList: MutableLiveData<List<MiniCourseEvaluationTagModel>>){
        this.tagList = tagList
    }

    fun setScore(score: Int){
        this.score = score
    }

    fun setResourceState(resourceState: MutableLiveData<ResourceState>){
        this.resourceState = resourceState
    }

    fun setSelectedPositions(selectedPositions: MutableSet<Int>){
        this.selectedPositions = selectedPositions
    }

    fun setSubmitting(bl: Boolean){
        submitting = bl
    }

    fun submit(){
        // One submit at a time. Only the error paths clear this, so after a successful submit this
        // instance refuses further submits.
        if (submitting) return
        submitting = true

        // Maps selected positions to tag ids through the shared list. For example, positions {0,
        // 2} over tags with ids 5, 8 and 9 give [5, 9].
        val ids = arrayListOf<Int>().apply {
            getTagList()?.value?.also { tagList ->
                selectedPositions?.forEach {
                    add(tagList[it].tagId)
                }
            }
        }
        // The ids are joined with commas, so [5, 9] is sent as "5,9".
        val tags = ids.joinToString(",")
        // This check runs after the submitting flag is set, so the flag must be cleared here or
        // every later submit would be ignored.
        if (score < 0){
            toastMessage.value = "请选择评分"
            setSubmitting(false)
            return
        }
        // The request runs on an io thread and its results come back on the main thread, where
        // LiveData values can be set directly. When the resource state or its lesson id is
        // missing, an empty string is sent in its place.
        Inject.getMaterialDataSource().checkScore(score, resourceId, tags, resourceState?.value?.lessonId?:"")
            .subscribeOn(Schedulers.io())
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribe(object : IKBSingleObserver<ScoreCheckResult>() {
                override fun onFailure(code: Int, message: String) {
                    submitSuccess.value = false
                    // Clearing submitting lets the user try again after a failure.
                    setSubmitting(false)
                    toastMessage.value = message
                }
                override fun onSuccess(t: ScoreCheckResult) {
                    submitSuccess.value = true
                    toastMessage.value = t.tip
                    // Submitting stays set on success, and refresh reloads the evaluation list.
                    refresh()
                }
            })
    }
}
