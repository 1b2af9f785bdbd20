/*
 * Drives the publish-state badge of a resource and its publish request. updateViews turns the
 * private status into the observable text, colors and initial flag that the layout reads. It runs
 * once from init and again after publish succeeds. When AppEnvironment.context is null, the texts
 * become null and the colors 0.
 */
package cn.com.obdarix.ikebang.material.ui.widget

import android.content.Context
import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.databinding.ObservableInt

import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.material.data.model.ResourceState
import cn.com.obdarix.ikebang.material.inject.Inject
import cn.com.obdarix.ikebang.netlib.rx.IKBCompletableObserver
import cn.com.obdarix.ikebang.netlib.util.AppEnvironment
import cn.com.obdarix.ikebang.support.resouce.getColorCompat
import cn.com.obdarix.ikebang.support.toast.IKBToast

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class StateItemViewModel(private val state: ResourceState, private val resourceId: String) {

    val initial = ObservableBoolean()

    val statusText = ObservableField<String>()

    val statusColor = ObservableInt()

    val statusBackground = ObservableInt()

    /**
     * Starts at state.publish and is changed only by a successful publish, which sets it to 1.
     */
    private var status = state.publish

    /**
     * Evaluated once at construction from the first status; later status changes do not update it.
     */
    val isEditable = state.isLoginer && status != 2

    /**
     * Placed after the property declarations so that updateViews reads the real status rather than
     * a default value.
     */
    init {
        updateViews()
    }

    private fun updateViews() {
        initial.set(status == 0)
        // Statuses other than 0, 1 and 3 get empty text, and status 3 passes state.refuseReason
        // into the format string.
        statusText.set(when (status) {
                          0 -> AppEnvironment.context?.getString(R.string.material_state_init)
                          1 -> AppEnvironment.context?.getString(R.string.material_state_checking)
                          2 -> ""
                          3 -> AppEnvironment.context?.getString(R.string.material_state_refuse, state.refuseReason)
                          else -> ""
                      })
        // Statuses 0 and 3 share yellow text and the same background, while any value other than
        // 0, 1 and 3 gets 0 for both colors.
        statusColor.set(when (status) {
                           0 -> AppEnvironment.context?.getColorCompat(R.color.resource_component_yellow) ?: 0
                           1 -> AppEnvironment.context?.getColorCompat(R.color.resource_component_blue_light) ?: 0
                           3 -> AppEnvironment.context?.getColorCompat(R.color.resource_component_yellow) ?: 0
                           else -> 0
                       })
        statusBackground.set(when (status) {
                               0 -> AppEnvironment.context?.getColorCompat(R.color.material_publish_state_refuse__bg) ?: 0
                               1 -> AppEnvironment.context?.getColorCompat(R.color.resource_component_blue_light_two) ?: 0
                               3 -> AppEnvironment.context?.getColorCompat(R.color.material_publish_state_refuse__bg) ?: 0
                               else -> 0
                           })
    }

    fun publish(context: Context) {
        val applicationContext = context.applicationContext
        Inject.materialDataSource2.applyPublish(resourceId)
                .b(Schedulers.b())
                .a(AndroidSchedulers.mainThread())
                .subscribe(object : IKBCompletableObserver() {
                    override fun onComplete() {
                        // Status is set before updateViews so the badge redraws as status 1:
                        // initial turns false, the text becomes material_state_checking and both
                        // colors turn blue. On failure the status stays as it was.
                        status = 1
                        updateViews()
                        IKBToast.show(applicationContext, applicationContext.getString(R.string.material_apply_publish_success))
                    }

                    override fun onFailure(code: Int, message: String) {
                        IKBToast.show(applicationContext, message.toString())
                    }
                })
    }
}
