/*
 * Backs the brief introduction item of a resource: it copies display fields out of a
 * ResourceWrapperModel once, shares the resource, and toggles its collected state through the
 * material data source. Only collected is observable, so it alone can change the view after
 * construction; every other field stays as read from the model.
 */
package cn.com.obdarix.ikebang.material.ui.widget

import android.content.Context
import android.databinding.ObservableBoolean
import android.view.View

import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.material.data.model.ResourceWrapperModel
import cn.com.obdarix.ikebang.material.inject.Inject
import cn.com.obdarix.ikebang.netlib.rx.IKBSingleObserver
import cn.com.obdarix.ikebang.social.Social
import cn.com.obdarix.ikebang.support.toast.IKBToast

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class BriefIntroduceItemViewModel(model: ResourceWrapperModel) {

    val title = model.resource.title

    val published = model.resourceExt.publish == 2

    /**
     * Starts from isCollectable and is changed only by a successful toggleCollect response.
     */
    val collected = ObservableBoolean(model.isCollectable)

    val authorName = model.author.name

    val authorId = model.author.id

    val subjectId = model.resource.subjectId

    private val coverUrl = model.resource.coverUrl

    private val shareUrl = model.resource.shareUrl

    private val resourceId = model.resource.id

    private val subjectName = model.resource.subjectName

    fun share(context: Context) {
        Social.share(context.getString(R.string.resource_component_icon_online),
                     context.getString(R.string.resource_component_share_title_format2, title, subjectName),
                     context.getString(R.string.resource_component_share_description), shareUrl)
    }

    fun toggleCollect(view: View) {
        // The application context is kept for the callback so that it holds no reference to the
        // view's own context.
        val context = view.context.applicationContext
        // collected is not flipped here but waits for the server's answer, so a failed call leaves
        // the view as it was.
        val single = if (collected.get()) {
            Inject.materialDataSource2.uncollect(resourceId)
        } else {
            Inject.materialDataSource2.collect(resourceId)
        }

        single.b(Schedulers.b())
                .a(AndroidSchedulers.mainThread())
                .subscribe(object : IKBSingleObserver<Boolean>() {
                    override fun onSuccess(t: Boolean) {
                        collectResult(t)
                    }

                    override fun onFailure(code: Int, message: String) {
                        IKBToast.show(context, message.toString())
                    }

                    // The returned Boolean becomes the new flag and picks the toast; for example,
                    // an uncollect that answers false shows material_uncollect_success and clears
                    // collected.
                    private fun collectResult(result: Boolean) {
                        IKBToast.show(context, context.getString(
                                if (result) R.string.material_collect_success else R.string.material_uncollect_success))
                        collected.set(result)

                    }
                })
    }
}
