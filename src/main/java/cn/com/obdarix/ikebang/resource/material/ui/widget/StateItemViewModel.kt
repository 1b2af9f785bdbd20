/*
 * Maps a resource's isPublish code to a spinner flag, a label and two colors held in observables.
 * updateState runs in init and again after a successful requestResource. That request calls
 * reportView on an io thread, then on the main thread moves the code to 1 and refreshes the
 * observables.
 */
package cn.com.obdarix.ikebang.resource.material.ui.widget

import android.content.Context

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.netlib.rx.IKBCompletableObserver
import cn.com.obdarix.ikebang.netlib.util.AppEnvironment
import cn.com.obdarix.ikebang.resource.material.data.model.ResourceState
import cn.com.obdarix.ikebang.resource.material.inject.Inject
import cn.com.obdarix.ikebang.support.resouce.getResourceColor
import cn.com.obdarix.ikebang.support.toast.IKBToast

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Turns the resource's isPublish code into a spinner flag, a label and colors. They are observables
 * so the bound view follows when the code changes.
 */
class StateItemViewModel(private val state: ResourceState, private val resourceId: String) {

    /**
     * True only while the code is 0.
     */
    val loadingVisible = ObservableBoolean()

    val statusText = ObservableField<String>()
    val textColor = ObservableInt()
    val backgroundColor = ObservableInt()

    /**
     * A mutable copy of isPublish; only a successful requestResource changes it, to 1.
     */
    private var stateCode = state.isPublish

    /**
     * Evaluated once at construction and not recomputed when requestResource sets stateCode to 1;
     * for example, isLoginer true with isPublish 3 gives true.
     */
    val retryable = state.isLoginer && stateCode != 2

    init {
        updateState()
    }

    private fun updateState() {
        loadingVisible.set(stateCode == 0)
        statusText.set(when (stateCode) {
            // A null AppEnvironment.context leaves the label null.
            0 -> AppEnvironment.context?.getString(R.string.material_detail_code_upload)
            1 -> AppEnvironment.context?.getString(R.string.material_detail_code_review)
            2 -> ""
            // Code 3 formats refuseReason into the refusal text.
            3 -> AppEnvironment.context?.getString(R.string.material_detail_code_refuse, state.refuseReason)
            else -> ""
        })
        // A null context, code 2 and unknown codes all end as 0 through the ?: 0 fallback; for
        // example, code 2 gives null, then 0.
        textColor.set(when (stateCode) {
            0 -> AppEnvironment.context?.getResourceColor(R.color.material_corner_gray_text)
            1 -> AppEnvironment.context?.getResourceColor(R.color.text_secondary)
            2 -> {
                null
            }
            3 -> AppEnvironment.context?.getResourceColor(R.color.material_corner_gray_text)
            else -> 0
        }?: 0)
        backgroundColor.set(when (stateCode) {
            0 -> AppEnvironment.context?.getResourceColor(R.color.material_corner_gray_bg)
            1 -> AppEnvironment.context?.getResourceColor(R.color.text_white)
            2 -> {
                null
            }
            3 -> AppEnvironment.context?.getResourceColor(R.color.material_corner_gray_bg)
            else -> 0
        }?: 0)
    }

    fun requestResource(context: Context) {
        // Only the application context is kept, so the callback does not hold the Context passed
        // in.
        val appContext = context.applicationContext
        Inject.getMaterialDataSource().reportView(resourceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : IKBCompletableObserver() {
                    // On failure the code stays as it was and only the server message is shown.
                    override fun onFailure(code: Int, message: String) {
                        IKBToast.show(appContext, message.toString())

                    }

                    override fun onComplete() {
                        // stateCode must change before updateState so the refresh reads 1: spinner
                        // hidden, the review label, text_secondary on text_white.
                        stateCode = 1
                        updateState()
                        val title = appContext.getString(R.string.material_detail_toast_oss)
                        IKBToast.show(appContext, title)
                    }
                })
    }
}
