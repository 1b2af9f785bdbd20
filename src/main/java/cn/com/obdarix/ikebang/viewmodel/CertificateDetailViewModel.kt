/*
 * Loads the user's certificate through the FetchViewModel fetcher and derives display fields from
 * the fetched data LiveData with Transformations.map. Each derived LiveData is recomputed whenever
 * data changes. statusText turns the numeric status into a localized message using the Context
 * passed to the constructor, and the mapping lambdas keep a reference to that Context.
 * openTakeCertificate replaces this screen with the certificate submission page.
 */
package cn.com.obdarix.ikebang.viewmodel

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.activity.TakeCertificateActivity
import cn.com.obdarix.ikebang.support.mvvm.viewmodel.FetchViewModel
import cn.com.obdarix.ikebang.teachsubject.data.model.CertificateModel
import cn.com.obdarix.ikebang.teachsubject.inject.Inject
import io.reactivex.Single
import org.jetbrains.anko.startActivity

class CertificateDetailViewModel(context: Context) : FetchViewModel<CertificateModel>() {
    override val fetcher: () -> Single<CertificateModel> get() = {
         Inject.teachSubjectDataSource.getCertificate()
    }

    fun openTakeCertificate(context: Context) {
        context.startActivity<TakeCertificateActivity>()
        // The current screen is finished only when the context is an Activity, so going back does
        // not return to this detail page.
        if (context is Activity) context.finish()
    }

    private val certificateStatus: LiveData<Int>
    fun getCertificateStatus() = certificateStatus

    private val statusText: LiveData<String>
    fun getStatusText() = statusText

    private val name: LiveData<String>
    fun getName() = name

    private val idNumber: LiveData<String>
    fun getIdNumber() = idNumber

    private val teachDesc: LiveData<String>
    fun getTeachDesc() = teachDesc

    private val pictureUrl: LiveData<String>
    fun getPictureUrl() = pictureUrl


    init {
        certificateStatus = Transformations.map(data) {
            it.certificateStatus
        }
        statusText = Transformations.map(data) {
            val certificateState = data.value?.certificateStatus
            // Status 1 gives the pending text, and status 3 gives the failure text with
            // authReason, or an unknown-reason fallback when authReason is empty; any status other
            // than 1, 2 or 3 gives an empty string.
            when (certificateState) {
                1 -> context.getString(R.string.certificate_pending)
                3 -> context.getString(R.string.certificate_status_failed,
                        if (it.authReason.isEmpty()) {
                            context.getString(R.string.certificate_status_failed_unknow_reason)
                        }else{
                            it.authReason
                        })
                2 -> context.getString(2131755341)
                else -> ""
            }
        }
        name = Transformations.map(data) {
            it.name
        }
        idNumber = Transformations.map(data) {
            it.idNumber
        }
        teachDesc = Transformations.map(data) {
            "${it.state}，${it.subject}"
        }
        pictureUrl = Transformations.map(data) {
            it.picture
        }
    }
}
